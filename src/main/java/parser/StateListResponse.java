/*
 * Holds a state list keyed by integer id, kept in insertion order by LinkedHashMap.
 */
package parser;

import java.util.LinkedHashMap;

public final class StateListResponse extends ApiResponse3 {
    public LinkedHashMap<Integer, String> STATE;

}
