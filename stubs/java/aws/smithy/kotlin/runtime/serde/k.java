// Stand-in for smithy-kotlin's SdkObjectDescriptor under its R8 name k: its builder a, whose
// a(field) adds a field descriptor.
package aws.smithy.kotlin.runtime.serde;

import java.util.ArrayList;
import java.util.List;

public class k {
    public static class a {
        public final List<j> fields = new ArrayList<>();

        public void a(j field) {
            fields.add(field);
        }
    }
}
