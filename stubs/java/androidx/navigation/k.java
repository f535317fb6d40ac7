// Stand-in for androidx.navigation's NavController internals under its R8 name k: l_3 maps a
// destination id to its back-stack state.
package androidx.navigation;

import java.util.LinkedHashMap;
import java.util.Map;

public class k {
    public final Map<Integer, Object> l_3 = new LinkedHashMap<>();
}
