/*
 * Holds one two-level ordered string map under HOBB_OUTPUT; the class is Serializable and does not
 * extend ApiResponse3.
 */
package parser;

import java.io.Serializable;
import java.util.LinkedHashMap;

public final class HobbiesResponse implements Serializable {

    public LinkedHashMap<String, LinkedHashMap<String, String>> HOBB_OUTPUT;
}
