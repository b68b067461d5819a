package app.iptv.core.util

import android.widget.Adapter
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import app.network.dralatra.DralatraRequest
import app.prefs.getPreferences
import app.prefs.json
import app.util.ViewUtils
import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage
import com.welvania.iptv.api.models.dralatra.year.DralatraYear
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString

/** A page of every series, with the stored series language and year filters. */
fun seriesQuery(fragment: Fragment, request: DralatraRequest, page: Int): Map<String, String> =
    seriesQueryByGenre(fragment, request, page, "")

/**
 * A page of the series of [genreId] ("" for every genre), filtered by the language and year the
 * series dialogs stored ("All", id -1 or nothing stored: no filter).
 */
fun seriesQueryByGenre(fragment: Fragment, request: DralatraRequest, page: Int, genreId: String): Map<String, String> {
    val prefs = getPreferences(fragment.requireContext())
    val language = runCatching { json.decodeFromString<DralatraLanguage>(prefs.getString("lastSeriesLanguage", "")!!) }.getOrNull()
    val year = runCatching { json.decodeFromString<DralatraYear>(prefs.getString("lastSeriesYear", "")!!) }.getOrNull()
    val languageId = language?.id?.takeIf { it > 0 }?.toString() ?: ""
    val yearValue = year?.year?.takeIf { it.isNotEmpty() && it != "All" } ?: ""
    return ViewUtils.createGenreRequest(fragment, request, page, genreId, languageId, yearValue)
}

/** A page of the series whose ids are listed in [ids] (comma-separated). */
fun favSeriesQuery(request: DralatraRequest, page: Int, ids: String): Map<String, String> {
    val params = HashMap(request.params)
    params["page"] = page.toString()
    params["ids"] = ids
    return params
}

/** Chooses the row at [position], as a click on it would. */
fun selectListItem(list: AdapterView<*>, adapter: Adapter, position: Int) =
    ViewUtils.selectItem(list, adapter, position)

/** Moves the list's selection to [position] on the main thread. */
fun selectListPosition(scope: CoroutineScope, list: AdapterView<*>, position: Int) =
    ViewUtils.focusListItem(scope, list, position)
