/*
 * Writes a default into shared preferences for each key that the later screens read, then
 * navigates to the splash screen. Every key uses the same pattern: read the stored string, try to
 * decode it as the expected type with the shared json instance, and on any exception write the
 * JSON-encoded default. Values are stored as JSON text, so a string default such as All is saved
 * with its quotes and an Int 0 is saved as the text 0. Keys that already decode are left as they
 * are, so user choices survive each start.
 */
package com.welvania.iptv.ui.view.init

import android.os.Bundle
import android.view.View
import app.ui.binding.FragmentInitBinding
import app.util.navigate
import app.prefs.json
import app.prefs.sharedPreferences
import com.rediptv.plus.R
import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage
import com.welvania.iptv.api.models.dralatra.year.DralatraYear
import com.welvania.iptv.api.models.contentindex.ContentIndex
import com.welvania.iptv.base.BaseFragment
import com.welvania.iptv.sharedpref.model.RTime
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class InitFragment : BaseFragment<FragmentInitBinding>(R.layout.fragment_init) {

    // Series Language
    fun initLastSeriesLanguage() {
        // The decoded value is discarded. This only checks that the stored entry decodes as a
        // DralatraLanguage.
        try {
            json.decodeFromString<DralatraLanguage>(requireContext().sharedPreferences().getString("lastSeriesLanguage", "")!!)
        } catch (e: Exception) {
            // This is the same default written for lastVodLanguage and lastKidsLanguage.
            val language =
                DralatraLanguage("all", 0, name = "All")
            requireContext().sharedPreferences().edit()
                .putString("lastSeriesLanguage" ,json.encodeToString(language)).apply()
        }
    }

    /**
     * Runs each time the view is created, so every check repeats on each visit, and all writes are
     * queued before the navigate call at the end.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        // ---- seed all preference defaults if missing ----


        // RTime
        try {
            // A missing key gives an empty string, and decoding an empty string throws, which
            // sends a first run into the catch for every key.
            json.decodeFromString<RTime>(requireContext().sharedPreferences().getString("rTime", "")!!)
        } catch (e: Exception) {
            val rTime = RTime()
            // apply writes to disk in the background but updates the in-memory map at once, so
            // later reads here and on the next screen already see the value.
            requireContext().sharedPreferences().edit().putString("rTime" ,json.encodeToString(rTime)).apply()
        }

        // Dralatra API Token
        try {
            // The token has to decode as a JSON string. A raw unquoted value such as abc fails and
            // is replaced by an empty JSON string, stored as two quote characters.
            json.decodeFromString<String>(requireContext().sharedPreferences().getString("dralatraApiToken", "")!!)
        } catch (e: Exception) {
            requireContext().sharedPreferences().edit()
                .putString("dralatraApiToken" ,json.encodeToString("")).apply()
        }

        // TV Settings
        val bools_1 = listOf(  "lastTvGenrePosition", "lastTvChannelPosition" ,
            "lastTvLanguagePosition" ,  "lastTvItemType")

        for (items in bools_1) {
            try {
                json.decodeFromString<Int>(requireContext().sharedPreferences().getString(items, "")!!)
                // Each pass also decodes isChangedLanguage, so a missing or malformed flag sends
                // the current key into the catch even when its position is valid.
                json.decodeFromString<Boolean>(requireContext().sharedPreferences().getString("isChangedLanguage", "")!!)
            } catch (e: Exception) {
                // lastTvItemType defaults to 1. The other three keys default to 0, and each of
                // those resets also writes isChangedLanguage as false.
                if (items == "lastTvItemType") {
                    requireContext().sharedPreferences().edit().putString(items, json.encodeToString(1)).apply()
                } else {
                    requireContext().sharedPreferences().edit().putString(items, json.encodeToString(0)).apply()
                    requireContext().sharedPreferences().edit().putString("isChangedLanguage", json.encodeToString(false)).apply()

                }
                continue
            }
        }

        // Channel Quality
        try {
            json.decodeFromString<String>(requireContext().sharedPreferences().getString("channelQuality", "")!!)
        } catch (e: Exception) {
            // The quality default is the string _4K, stored with quotes like the other string
            // values.
            requireContext().sharedPreferences().edit()
                .putString("channelQuality" ,json.encodeToString("_4K")).apply()
        }

        // VOD Settings
        val vodPositions = listOf(
            "lastVodYearPosition",
            "lastVodGenrePosition",
            "lastVodLanguagePosition",
            "lastAdultGenrePosition",
            "lastVodPosition"
        )

        // Each VOD position key is checked on its own, so one bad entry resets only that key to 0.
        for (keyy in vodPositions) {
            try {
                json.decodeFromString<Int>(requireContext().sharedPreferences().getString(keyy, "")!!)
            } catch (e: Exception) {
                requireContext().sharedPreferences().edit().putString(keyy ,json.encodeToString(0)).apply()
            }
        }

        // VOD Year
        try {
            // Year filters are stored as serialized DralatraYear objects. Adding a required field
            // to that class makes older stored entries fail to decode and fall back to All.
            json.decodeFromString<DralatraYear>(requireContext().sharedPreferences().getString("lastVodYear", "")!!)
        } catch (e: Exception) {
            val year = DralatraYear("All")
            requireContext().sharedPreferences().edit()
                .putString("lastVodYear" ,json.encodeToString(year)).apply()
        }

        // VOD Language
        try {
            json.decodeFromString<DralatraLanguage>(requireContext().sharedPreferences().getString("lastVodLanguage", "")!!)
        } catch (e: Exception) {
            val language =
                DralatraLanguage("all", 0, name = "All")
            requireContext().sharedPreferences().edit()
                .putString("lastVodLanguage" ,json.encodeToString(language)).apply()
        }

        // Series Settings
        val seriesPositions = listOf(
            "lastSeriesYearPosition",
            "lastSeriesGenrePosition",
            "lastSeriesLanguagePosition"
        )

        for (positions in seriesPositions) {
            try {
                json.decodeFromString<Int>(requireContext().sharedPreferences().getString(positions, "")!!)
            } catch (e: Exception) {
                requireContext().sharedPreferences().edit().putString(positions, json.encodeToString(0)).apply()
            }
        }

        // Series Year
        try {
            json.decodeFromString<DralatraYear>(requireContext().sharedPreferences().getString("lastSeriesYear", "")!!)
        } catch (e: Exception) {
            val year = DralatraYear("All")
            requireContext().sharedPreferences().edit()
                .putString("lastSeriesYear" ,json.encodeToString(year)).apply()
        }

        // Series Language
        initLastSeriesLanguage()

        // Kids Year
        try {
            json.decodeFromString<DralatraYear>(requireContext().sharedPreferences().getString("lastKidsYear", "")!!)
        } catch (e: Exception) {
            val year = DralatraYear("All")
            requireContext().sharedPreferences().edit()
                .putString("lastKidsYear" ,json.encodeToString(year)).apply()
        }

        // Kids Language
        try {
            json.decodeFromString<DralatraLanguage>(requireContext().sharedPreferences().getString("lastKidsLanguage", "")!!)
        } catch (e: Exception) {
            val language =
                DralatraLanguage("all", 0, name = "All")
            requireContext().sharedPreferences().edit()
                .putString("lastKidsLanguage" ,json.encodeToString(language)).apply()
        }

        // Adult PIN
        try {
            json.decodeFromString<String>(requireContext().sharedPreferences().getString("adult_pin", "")!!)
        } catch (e: Exception) {
            // The PIN is stored as a JSON string, so a stored value that is not valid JSON text is
            // replaced by the built-in default.
            requireContext().sharedPreferences().edit()
                .putString("adult_pin" ,json.encodeToString("6969")).apply()
        }

        // Series Language
        initLastSeriesLanguage()

        // TV Genre Name
        try {
            json.decodeFromString<ContentIndex.Index.Genre>(requireContext().sharedPreferences().getString("lastTvGenreName", "")!!)
        } catch (e: Exception) {
            // The genre default uses the id -21, which is the same text written below for
            // lastTvLanguageId.
            val genre = ContentIndex.Index.Genre("-21", "0", "ALL")
            requireContext().sharedPreferences().edit()
                .putString("lastTvGenreName" ,json.encodeToString(genre)).apply()
        }

        // TV Language Name
        try {
            json.decodeFromString<String>(requireContext().sharedPreferences().getString("lastTvLanguageName", "")!!)
        } catch (e: Exception) {
            requireContext().sharedPreferences().edit()
                .putString("lastTvLanguageName" ,json.encodeToString("All")).apply()
        }

        // TV Language ID
        try {
            json.decodeFromString<String>(requireContext().sharedPreferences().getString("lastTvLanguageId", "")!!)
        } catch (e: Exception) {
            requireContext().sharedPreferences().edit()
                .putString("lastTvLanguageId" ,json.encodeToString("-21")).apply()
        }

        // Menu Position
        try {
            // getString sits inside the try, so a value saved under this key with putInt raises
            // ClassCastException, which is also caught and replaced by the string form.
            json.decodeFromString<Int>(requireContext().sharedPreferences().getString("lastMenuPosition", "")!!)
        } catch (e: Exception) {
            requireContext().sharedPreferences().edit()
                .putString("lastMenuPosition" ,json.encodeToString(0)).apply()
        }

        // Is Adult On
        try {
            json.decodeFromString<Boolean>(requireContext().sharedPreferences().getString("is_adult_on", "")!!)
        } catch (e: Exception) {
            // Adult content starts switched off on a first run or after a bad stored value.
            requireContext().sharedPreferences().edit()
                .putString("is_adult_on" ,json.encodeToString(false)).apply()
        }

        // Navigation comes last, so the splash screen starts only after every default above is in
        // the in-memory preferences.
        navigate(R.id.action_initFragment_to_splashFragment)
    }

}
