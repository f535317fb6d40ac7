/*
 * Wraps two ordered string maps, each inside a holder whose only field repeats the outer field's
 * name, so a map is read in two steps, for example r.GOTHRA_DYNAMIC.GOTHRA_DYNAMIC.
 */
package parser;

import java.util.LinkedHashMap;

public final class DynamicFilterResponse extends ApiResponse3 {

    public GothraDynamicMap GOTHRA_DYNAMIC;

    public SubcasteDynamicMap SUBCASTE_DYNAMIC;

    public static final class GothraDynamicMap {
        public LinkedHashMap<String, String> GOTHRA_DYNAMIC;
    }

    public static final class SubcasteDynamicMap {
        public LinkedHashMap<String, String> SUBCASTE_DYNAMIC;
    }
}
