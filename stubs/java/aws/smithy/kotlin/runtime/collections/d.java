// Stand-in for smithy-kotlin's attributes functions under their R8 name d: c() makes an empty
// mutable attribute set.
package aws.smithy.kotlin.runtime.collections;

public class d {
    public static c c() {
        return new c();
    }
}
