package app.prefs

import android.content.Context
import android.content.SharedPreferences
import kotlinx.serialization.encodeToString
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * The app's one preferences file and the Json that encodes every value stored in it: each value
 * is kept as JSON text, so an Int 3 is stored as "3" and a String as "\"abc\"". The getters are
 * one method under the names the callers use.
 */
object PrefsUtils {
    @JvmField
    val json: Json = Json

    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    @JvmStatic
    fun getPrefs(context: Context): SharedPreferences = getPreferences(context)

    @JvmStatic
    fun getSharedPreferences(context: Context): SharedPreferences = getPreferences(context)

    @JvmStatic
    fun prefs(context: Context): SharedPreferences = getPreferences(context)

    @JvmStatic
    fun get(context: Context): SharedPreferences = getPreferences(context)
}

/** The Json of [PrefsUtils]. */
val json: Json get() = PrefsUtils.json

fun getPreferences(context: Context): SharedPreferences = PrefsUtils.getPreferences(context)

fun Context.sharedPreferences(): SharedPreferences = PrefsUtils.getPreferences(this)

val Context.preferences: SharedPreferences
    @JvmName("preferencesOf")
    get() = PrefsUtils.getPreferences(this)

/** A position as stored in the preferences: 0 becomes "0". */
fun Int.toJson(): String = json.encodeToString(this)

/** Reads back a position stored by [toJson]. */
fun String.jsonToInt(): Int = json.decodeFromString(this)
