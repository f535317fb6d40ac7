package parser;

import java.util.LinkedHashMap;

/**
 * The country table bundled with the app (assets/COUNTRY_ASSETS.json): key -> name, with the Tamil names in COUNTRYTM.
 */
public class CountryAssets {
    public LinkedHashMap<String, String> COUNTRY;
    public LinkedHashMap<String, String> COUNTRYTM;
}
