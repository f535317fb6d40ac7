package com.seldenor.model.api.preference

import android.content.Context
import storage.PreferenceStore

/**
 * Settings of the model.api layer (RETROFIT_TIMER, RETRORETRYATTEMPT …), kept in the app's
 * PreferenceStore.
 */
class StoreSharedPrefData {
    /** The stored value of key in the type of defaultValue; defaultValue when unset. */
    fun getPref(key: String, defaultValue: Any, context: Context): Any? =
        PreferenceStore.getInstance().get(defaultValue, key)

    companion object {
        @JvmField
        val INSTANCE = StoreSharedPrefData()
    }
}
