// Stand-in for Firebase Messaging's MessagingClientEventExtension under its R8 name b: the
// delivery-metrics event a report carries, as its fields.
package com.google.firebase.messaging.reporting;

import java.util.LinkedHashMap;
import java.util.Map;

public class b {
    public final Map<String, Object> fields = new LinkedHashMap<>();
}
