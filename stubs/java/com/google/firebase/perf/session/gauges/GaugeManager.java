// Stand-in for Firebase Performance's GaugeManager: a(manager, sessionId, state) logs the gauge
// metadata of a session, here kept as the session ids seen.
package com.google.firebase.perf.session.gauges;

import java.util.ArrayList;
import java.util.List;

public class GaugeManager {
    public final List<String> sessions = new ArrayList<>();

    public static void a(GaugeManager manager, String sessionId, com.google.firebase.perf.v1.d state) {
        manager.sessions.add(sessionId);
    }
}
