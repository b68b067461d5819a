package app.support;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Type;
import java.util.List;

import app.prefs.PrefsUtils;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

/**
 * Small shared helpers. Most keep a value in the preferences as JSON text: decode reads a stored
 * text back as the given class, encode turns a value into the text to store, putString stores it
 * with apply(). The other names are the same helpers under the names their callers use.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * Decodes JSON text as the given class, for example "3" as Integer.TYPE gives 3. Text that does
     * not fit the class throws SerializationException.
     */
    public static Object decode(Class<?> type, SerializersModule module, Json json, String text) {
        KSerializer<Object> serializer = SerializersKt.serializer(module, (Type) type);
        return json.decodeFromString(serializer, text);
    }

    /** Encodes a value of the given class as JSON text, for example 3 as "3" and "a" as "\"a\"". */
    public static String encode(Class<?> type, SerializersModule module, Json json, Object value) {
        KSerializer<Object> serializer = SerializersKt.serializer(module, (Type) type);
        return json.encodeToString(serializer, value);
    }

    /** Stores the text under the key; apply() writes to disk later. */
    public static void putString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Reads a stored text through the fragment's context; message is the name of the context
     * expression, kept for the callers' null checks.
     */
    public static String readString(Fragment fragment, String message, String key, String defaultValue) {
        return PrefsUtils.getPreferences(fragment.requireContext()).getString(key, defaultValue);
    }

    public static Object decodeJson(Class<?> type, SerializersModule module, Json json, String text) {
        return decode(type, module, json, text);
    }

    public static Object decodeValue(Class<?> type, SerializersModule module, Json json, String text) {
        return decode(type, module, json, text);
    }

    public static Object decodeFromString(Class<?> type, SerializersModule module, Json json, String text) {
        return decode(type, module, json, text);
    }

    public static String encodeJson(Class<?> type, SerializersModule module, Json json, Object value) {
        return encode(type, module, json, value);
    }

    public static String encodeJsonObject(Class<?> type, SerializersModule module, Json json, Object value) {
        return encode(type, module, json, value);
    }

    public static String encodeValue(Class<?> type, SerializersModule module, Json json, Object value) {
        return encode(type, module, json, value);
    }

    public static String encodeObject(Class<?> type, SerializersModule module, Json json, Object value) {
        return encode(type, module, json, value);
    }

    public static String encodeString(Class<?> type, SerializersModule module, Json json, Object value) {
        return encode(type, module, json, value);
    }

    public static String encodeText(Class<?> type, SerializersModule module, Json json, Object value) {
        return encode(type, module, json, value);
    }

    public static void updatePrefs(SharedPreferences preferences, String key, String value) {
        putString(preferences, key, value);
    }

    public static void putPreference(SharedPreferences preferences, String key, String value) {
        putString(preferences, key, value);
    }

    public static String getPreferenceString(Fragment fragment, String message, String key, String defaultValue) {
        return readString(fragment, message, key, defaultValue);
    }

    /** A builder that already holds the given text. */
    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder(text);
    }

    /** (hash + text's hash) * factor, one step of a data class hashCode. */
    public static int combineHash(String text, int hash, int factor) {
        return (text.hashCode() + hash) * factor;
    }

    /** first, the separator, then second: "08", ':' and "30" give "08:30". */
    public static String join(String first, char separator, String second) {
        return first + separator + second;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** The list's size less the amount; a null list throws NullPointerException. */
    public static int sizeMinus(List<?> list, int amount) {
        return list.size() - amount;
    }
}
