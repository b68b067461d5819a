package app.util;

import android.content.SharedPreferences;

import app.support.CollectionUtils;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

/**
 * JSON values in the preferences under the names the adult screens use; the work is done by
 * CollectionUtils.
 */
public final class JsonPrefsHelper {

    private JsonPrefsHelper() {
    }

    public static Object decode(Class<?> type, SerializersModule module, Json json, String text) {
        return CollectionUtils.decode(type, module, json, text);
    }

    public static String encode(Class<?> type, SerializersModule module, Json json, Object value) {
        return CollectionUtils.encode(type, module, json, value);
    }

    public static void putStringAndApply(SharedPreferences preferences, String key, String value) {
        CollectionUtils.putString(preferences, key, value);
    }
}
