// Stand-in for smithy-kotlin's MutableAttributes under its R8 name c: e(key, value) stores value
// under key.
package aws.smithy.kotlin.runtime.collections;

import java.util.LinkedHashMap;
import java.util.Map;

public class c {
    private final Map<a<?>, Object> values = new LinkedHashMap<>();

    public <T> void e(a<T> key, T value) {
        values.put(key, value);
    }
}
