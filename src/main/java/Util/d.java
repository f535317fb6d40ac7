package Util;

import aws.smithy.kotlin.runtime.http.l;

/**
 * Helper for the request serializers: wraps serialized bytes as a request body.
 */
public class d {
    /** The body of the given bytes; the bytes must not be null (name is the parameter reported). */
    public static l e(String name, byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
        return new l.a(bytes);
    }
}
