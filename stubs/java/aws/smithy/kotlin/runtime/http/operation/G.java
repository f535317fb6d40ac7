// Stand-in for smithy-kotlin's operation builder under its R8 name G: b(config) adds an
// interceptor configuration to the operation.
package aws.smithy.kotlin.runtime.http.operation;

import java.util.ArrayList;
import java.util.List;

public class G {
    public final List<v> configs = new ArrayList<>();

    public void b(v config) {
        configs.add(config);
    }
}
