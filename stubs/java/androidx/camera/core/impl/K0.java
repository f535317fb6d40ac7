// Stand-in for CameraX's UseCaseAttachState under its R8 name K0: a maps use-case id to its
// attach info (e = attached, f = active); e(...) records a use case's updated config; d(session)
// tells whether the state applies to the given capture session.
package androidx.camera.core.impl;

import java.util.LinkedHashMap;
import java.util.List;

public class K0 {
    public static final class a {
        public boolean e;
        public boolean f;
        public A0 config;
        public L0 useCaseConfig;
        public E0 streamSpec;
        public List<?> types;
    }

    public final LinkedHashMap<String, a> a = new LinkedHashMap<>();

    public void e(String id, A0 config, L0 useCaseConfig, E0 streamSpec, List<?> types) {
        a info = a.get(id);
        if (info == null) {
            return;
        }
        info.config = config;
        info.useCaseConfig = useCaseConfig;
        info.streamSpec = streamSpec;
        info.types = types;
    }

    public boolean d(Object session) {
        return session != null;
    }
}
