/*
 * Holds a city list keyed by integer id, kept in insertion order by LinkedHashMap.
 */
package parser;

import java.util.LinkedHashMap;

public final class CityListResponse extends ApiResponse3 {
    public LinkedHashMap<Integer, String> CITY;

}
