package parser;

import java.util.LinkedHashMap;

/**
 * The countrycode table bundled with the app (assets/COUNTRYCODE.json): key -> name, with the Tamil names in COUNTRYCODETM.
 */
public class CountryCodeAssets {
    public LinkedHashMap<String, String> COUNTRYCODE;
    public LinkedHashMap<String, String> COUNTRYCODETM;
}
