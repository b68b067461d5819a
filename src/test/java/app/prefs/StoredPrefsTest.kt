/*
 * Checks that a preference stored as a JSON string through PrefsUtils.json reads back the same
 * through each helper the screens use to open and decode preferences. The position test writes the
 * integer 7 through CollectionUtils and decodes it three ways. All three helpers return 7, so they
 * read the same stored values. The quality test shows that a stored String keeps its JSON quotes.
 */
package app.prefs

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.support.CollectionUtils
import app.util.PrefsJsonHelpers
import kotlinx.serialization.decodeFromString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoredPrefsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun aPositionStoredByAListenerReadsBackInTheScreens() {
        // Stored as the live TV language listener stores it ...
        val json = PrefsUtils.json
        CollectionUtils.putString(PrefsUtils.getSharedPreferences(context), "lastTvChannelPosition",
            CollectionUtils.encodeValue(Integer.TYPE, json.serializersModule, json, 7))
        // ... and read as BaseFragment and the adult live screen read a position.
        assertEquals(7, json.decodeFromString<Int>(getPreferences(context).getString("lastTvChannelPosition", "")!!))
        assertEquals(7, context.sharedPreferences().getString("lastTvChannelPosition", "")!!.jsonToInt())
        assertEquals(7, CollectionUtils.decode(Integer.TYPE, json.serializersModule, json,
            PrefsUtils.getPrefs(context).getString("lastTvChannelPosition", "")))
    }

    @Test
    fun aQualityStoredByTheQualityDialogReadsBackAsText() {
        val json = PrefsUtils.json
        PrefsJsonHelpers.putString(PrefsUtils.getPreferences(context), "channelQuality",
            PrefsJsonHelpers.encodeToString(String::class.java, json.serializersModule, json, "FHD"))
        // The raw stored text is the JSON literal with its quotes, so a reader must decode it
        // rather than use it as it is.
        assertEquals("\"FHD\"", context.preferences.getString("channelQuality", ""))
        assertEquals("FHD", PrefsUtils.json.decodeFromString<String>(PrefsUtils.prefs(context).getString("channelQuality", "")!!))
    }
}
