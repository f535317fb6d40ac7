package com.soltefen.mobile.service;

public interface Settings {
    /** The setting under key, or def when unset. */
    <T> T getValue(String key, T def);
}
