// Stands in for Firebase Messaging's obfuscated request deduplicator: pending requests by key.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class z {
    public final Map<String, Object> b = new HashMap<>();
}
