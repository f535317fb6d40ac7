// Stand-in for datatransport's EventInternal under its R8 name h: an event with its metadata;
// m() gives a builder (a) that copies it, a(name, value) adds metadata, b() builds.
package com.google.android.datatransport.runtime;

import java.util.LinkedHashMap;
import java.util.Map;

public class h {
    public final Map<String, String> metadata;

    public h(Map<String, String> metadata) {
        this.metadata = new LinkedHashMap<>(metadata);
    }

    public a m() {
        return new a(metadata);
    }

    public static final class a {
        private final Map<String, String> metadata;

        a(Map<String, String> metadata) {
            this.metadata = new LinkedHashMap<>(metadata);
        }

        public a a(String name, String value) {
            metadata.put(name, value);
            return this;
        }

        public h b() {
            return new h(metadata);
        }
    }
}
