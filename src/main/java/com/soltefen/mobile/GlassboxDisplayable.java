package com.soltefen.mobile;

/**
 * An activity or fragment that names itself in recordings.
 */
public interface GlassboxDisplayable {
    String displayName();
}
