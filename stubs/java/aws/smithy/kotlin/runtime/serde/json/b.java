// Stand-in for smithy-kotlin's JSON deserializer under its R8 name b: g(descriptor) starts reading
// the list field the descriptor names. This stand-in is given no JSON, so there is nothing to read.
package aws.smithy.kotlin.runtime.serde.json;

import aws.smithy.kotlin.runtime.serde.j;

public class b {
    public void g(j descriptor) {
    }
}
