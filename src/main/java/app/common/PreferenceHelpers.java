/*
 * Static pass-through helpers: every method forwards its arguments unchanged to a CollectionUtils
 * method and returns its result, covering string preference reads and writes and JSON encoding and
 * decoding with a given serializers module.
 */
package app.common;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import app.support.CollectionUtils;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

/**
 * JSON values in the preferences under the names the live TV channel listener uses; the work is
 * done by CollectionUtils.
 */
public final class PreferenceHelpers {

    /**
     * Private so the class is never instantiated; all members are static.
     */
    private PreferenceHelpers() {
    }

    /**
     * Makes the same readString call as loadPreference, so the two are interchangeable.
     */
    public static String getPreference(Fragment fragment, String message, String key, String defaultValue) {
        return CollectionUtils.readString(fragment, message, key, defaultValue);
    }

    public static String loadPreference(Fragment fragment, String message, String key, String defaultValue) {
        return CollectionUtils.readString(fragment, message, key, defaultValue);
    }

    public static Object decodeFromJson(Class<?> type, SerializersModule module, Json json, String text) {
        return CollectionUtils.decode(type, module, json, text);
    }

    public static String encodeToJson(Class<?> type, SerializersModule module, Json json, Object value) {
        return CollectionUtils.encode(type, module, json, value);
    }

    /**
     * Writes go straight to the given SharedPreferences, and no Fragment is needed, unlike the
     * reads.
     */
    public static void putPreference(SharedPreferences preferences, String key, String value) {
        CollectionUtils.putString(preferences, key, value);
    }
}
