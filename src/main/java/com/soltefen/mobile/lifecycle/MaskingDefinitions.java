/*
 * Fills lookup tables once in a static block. Masking modes are mapped both ways between name and
 * number, while input modes and mask strategies are mapped one way each.
 */
package com.soltefen.mobile.lifecycle;

import java.util.HashMap;
import java.util.Map;

/**
 * Names and numbers of the masking modes, input modes and mask strategies of the configuration.
 */
public final class MaskingDefinitions {

    public static final Map<Integer, String> MASK_MODE_NAMES = new HashMap<>();
    public static final Map<String, Integer> MASK_MODES = new HashMap<>();
    public static final Map<Integer, String> INPUT_MODE_NAMES = new HashMap<>();
    public static final Map<String, Integer> MASK_STRATEGIES = new HashMap<>();

    static {
        String[] modes = {"draw", "mask", "hide"};
        // Each mode's number is its position in the array, so draw is 0, mask is 1 and hide is 2.
        // This keeps MASK_MODE_NAMES and MASK_MODES exact inverses of each other.
        for (int i = 0; i < modes.length; i++) {
            MASK_MODE_NAMES.put(i, modes[i]);
            MASK_MODES.put(modes[i], i);
        }
        INPUT_MODE_NAMES.put(0, "input");
        INPUT_MODE_NAMES.put(1, "password");
        MASK_STRATEGIES.put("none", 0);
        MASK_STRATEGIES.put("blur", 1);
        MASK_STRATEGIES.put("fill", 2);
    }

    private MaskingDefinitions() {
    }
}
