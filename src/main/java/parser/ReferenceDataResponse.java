/*
 * Holds ordered lookup maps: flat string maps for stars, gothra and cities, and two-level maps for
 * subcaste, education and occupation. LinkedHashMap keeps entries in the order they were inserted.
 */
package parser;

import java.util.LinkedHashMap;

public final class ReferenceDataResponse extends ApiResponse3 {

    String querySeparator = "&";

    public LinkedHashMap<String, String> COMMONSTAR;

    public LinkedHashMap<String, String> GOTHRA;

    public LinkedHashMap<String, String> RESIDINGDISTCITY;

    public LinkedHashMap<String, String> RESIDINGCITY;

    public LinkedHashMap<String, LinkedHashMap<String, String>> SUBCASTE;

    public LinkedHashMap<String, LinkedHashMap<String, String>> EDUCATION;

    public LinkedHashMap<String, LinkedHashMap<String, String>> OCCUPATION;
}
