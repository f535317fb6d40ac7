package parser;

import com.google.gson.JsonElement;

import java.util.LinkedHashMap;

/**
 * The reference lists the forms pick from (religions, castes, countries, states …), each under the
 * key it is kept by ("RELIGIONLIST_array.json" …, read by registration.LocalData), and the
 * catalogue's version.
 */
public final class DynamicDataResponse extends ApiResponse3 {
    public LinkedHashMap<String, JsonElement> LISTS;
    public String VERSION;
}
