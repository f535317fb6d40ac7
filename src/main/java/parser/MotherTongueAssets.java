package parser;

import java.util.LinkedHashMap;

/**
 * The mothertongue table bundled with the app (assets/MOTHERTONGUE_ASSETS.json): key -> name, with the Tamil names in MOTHERTONGUETM.
 */
public class MotherTongueAssets {
    public LinkedHashMap<String, String> MOTHERTONGUE;
    public LinkedHashMap<String, String> MOTHERTONGUETM;
}
