package parser;

import java.util.LinkedHashMap;

/**
 * The ancestrialorgin table bundled with the app (assets/ANCESTRIAL.json): key -> name, with the Tamil names in ANCESTRIALORGINTM.
 */
public class AncestralOriginAssets {
    public LinkedHashMap<String, String> ANCESTRIALORGIN;
    public LinkedHashMap<String, String> ANCESTRIALORGINTM;
}
