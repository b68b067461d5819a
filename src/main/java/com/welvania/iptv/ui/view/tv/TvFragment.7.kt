/*
 * Sets up the live-TV screen's genre reset, EPG time labels and a seven-day picker, keeping
 * selections as JSON strings in shared preferences. setGenreFirst writes index 0 and the first
 * genre to preferences, reads the genre back for the binding, filters channels by the stored
 * country and that genre, then moves focus and restores a channel position after a short delay.
 * createTimeRange turns two date-time strings into a pair of padded "a:b" labels. initTvDaysList
 * builds seven DateKey entries starting yesterday and wires the day list's adapter and listeners.
 */
package com.welvania.iptv.ui.view.tv

import android.annotation.SuppressLint
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.lifecycleScope
import app.ui.binding.TvLiveBindingBase
import app.network.api.AuthHeaderInterceptor
import app.prefs.PrefsUtils
import app.tv.ui.model.EpgDayAdapter
import app.tv.ui.model.TvChannelAdapter
import app.tv.ui.model.TvGenreAdapter
import app.tv.ui.model.TvLanguageAdapter
import app.tv.ui.model.date.DateKey
import app.util.ViewUtils
import com.StringPool
import com.rediptv.plus.R
import com.welvania.iptv.api.models.contentindex.ContentIndex
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

@AndroidEntryPoint
class TvFragment : Hilt_TvFragment() {
    private lateinit var binding2: AuthHeaderInterceptor
    private var elapsedMillis2: Long = 0
    private var currentTime: LocalTime? = null
    private lateinit var countryAdapter: TvLanguageAdapter
    private lateinit var genreAdapter: TvGenreAdapter
    private lateinit var channelAdapter: TvChannelAdapter
    /**
     * Day-list adapter created by initTvDaysList and attached to channelList.
     */
    private lateinit var channelAdapter2: EpgDayAdapter
    /**
     * Holds the two formatted labels returned by createTimeRange.
     */
    data class StringPair(val first: String, val second: String)

    private val channelClickListener2: ChannelClickListener
    private val genreClickListener: AdapterView.OnItemClickListener
    private val channelItemClickListener: AdapterView.OnItemClickListener
    private val channelFocusListener3: View.OnFocusChangeListener
    private val channelSelectListener: ChannelSelectListener
    private val countryClickListener: AdapterView.OnItemClickListener

    // Resets the genre selection to the first genre and reloads its channels.
    fun setGenreFirst() {
        // Each preference value is a JSON string made with PrefsUtils.json, so 0 is written
        // through encodeToString and later reads go through decodeFromString.
        val json = PrefsUtils.json
        val preferences = PrefsUtils.getPreferences(requireContext())
        val zero = json.encodeToString(0)
        val editor = preferences.edit()
        editor.putString(genrePositionKey(), zero)
        editor.apply()
        PrefsUtils.getPreferences(requireContext()).edit()
            .putString(savedPositionKey(), json.encodeToString(0)).apply()

        // The row highlight comes from selectedPosition, so the adapter is notified to redraw.
        genreAdapter.selectedPosition = 0
        genreAdapter.notifyDataSetChanged()
        // Assumes the adapter holds at least one item and that it is a Genre.
        val firstGenre = genreAdapter.getItem(0) as ContentIndex.Index.Genre
        // The genre is stored and then decoded back from preferences, so the binding receives the
        // stored copy.
        PrefsUtils.getPreferences(requireContext()).edit()
            .putString(selectedGenreKey(), json.encodeToString(firstGenre)).apply()
        (binding as TvLiveBindingBase).setGenre(
            json.decodeFromString<ContentIndex.Index.Genre>(
                PrefsUtils.getPreferences(requireContext()).getString(selectedGenreKey(), "")!!
            )
        )

        val genre = genreAdapter.getItem(0) as ContentIndex.Index.Genre
        // The country is looked up by the index saved under countryPositionKey, so that key must
        // already hold an encoded integer.
        val countryAndLanguage = countryAdapter.getItem(
            json.decodeFromString<Int>(
                PrefsUtils.getPreferences(requireContext()).getString(countryPositionKey(), "")!!
            )
        ) as ContentIndex.CountryAndLanguage
        // genre.id must be non-null here.
        filterChannelsByGenre(countryAndLanguage, genre.id!!, "")

        uiScope.launch(Dispatchers.Main) {
            (binding as TvLiveBindingBase).genreList.requestFocus()
            (binding as TvLiveBindingBase).genreList.setSelection(0)
        }

        // Restores the saved channel position once the list has had time to update.
        lifecycleScope.launch {
            delay(200L)
            val listView = (binding as TvLiveBindingBase).channelListView
            val adapter = channelAdapter
            val position = json.decodeFromString<Int>(
                PrefsUtils.getPreferences(requireContext()).getString(StringPool.lastTvChannelPosition2(), "")!!
            )
            // The position comes from the lastTvChannelPosition2 key, not from the
            // savedPositionKey value written above.
            ViewUtils.selectItem(listView, adapter, position)
        }
    }

    /**
     * Both strings are parsed with the formatter from timePattern(). For each time, the values
     * read as .s.s and .s.t get timePadPrefix() prepended when below 10 and are joined with ':'.
     * For example, 14 and 30 give "14:30", while 9 and 5 give timePadPrefix()+"9", then ':', then
     * timePadPrefix()+"5".
     */
    fun createTimeRange(start: String, stop: String): StringPair {
    val formatter = j1.e.a.d.b.a(timePattern())
    val startDateTime = LocalDateTime.w(start, formatter)
    val stopDateTime = LocalDateTime.w(stop, formatter)
    val startHour =
      startDateTime.s.s.toString()
    val stopHour =
      stopDateTime.s.s.toString()
    val startMinutes =
      startDateTime.s.t.toString()
    val stopMinutes =
      stopDateTime.s.t.toString()

    var START = startHour
    // The padded form is always built but is used only when the value is below 10.
    var START2 = timePadPrefix() + startDateTime.s.s
    if (startDateTime.s.s < 10) START = START2
    var END = startMinutes
    var END2 = timePadPrefix() + startDateTime.s.t
    if (startDateTime.s.t < 10) END = END2

    var STOP = stopHour
    var STOP2 = timePadPrefix() + stopDateTime.s.s
    if (stopDateTime.s.s < 10) STOP = STOP2
    var END3 = stopMinutes
    var END4 = timePadPrefix() + stopDateTime.s.t
    if (stopDateTime.s.t < 10) END3 = END4

    val startTime = START + ':' + END
    val stopTime = STOP + ':' + END3

    return StringPair(startTime, stopTime)
  }


    /**
     * Builds the seven-day EPG day list, labels today's entry and attaches the adapter and
     * listeners to channelList.
     */
    @SuppressLint("SimpleDateFormat")
    fun initTvDaysList() {
    val context = requireContext()
    val vm = getViewModel()
    val daysList = ArrayList<DateKey>()
    val calendar = Calendar.getInstance()
    // Read before the calendar is shifted, so this holds today's day of the month.
    val day =
      calendar.get(Calendar.DATE)

    // The list starts with yesterday and holds seven days.
    calendar.add(Calendar.DATE, -1)
    val simpleDateFormat = SimpleDateFormat(dayFormatPattern())
    var i = 0

    // i rises before the check, so the loop runs for i = 1 through 7, which makes seven passes.
    do {
        i++
        val instant = Instant.o(calendar.timeInMillis)
        val zoneId = ZoneId.o()
        f1.n.q.a.e1.m.s1.a.v1(instant, instantCheckLabel())
        f1.n.q.a.e1.m.s1.a.v1(zoneId, zoneCheckLabel())
        val startOfDay = ZonedDateTime.n(instant.p, instant.q, zoneId).o.r

        val dayNumber =
          calendar.get(Calendar.DATE)
        val dayMonth =
          simpleDateFormat.format(calendar.time)
        // The calendar advances only after this day's values are read, so the next pass handles
        // the following day.
        calendar.add(Calendar.DATE, 1)

        var dateText = "$dayNumber $dayMonth"

        // Only the day of the month is compared with today's.
        if (dayNumber == day) {
            dateText = vm.context.getString(R.string.today)
        }
        daysList.add(
          DateKey(
            dateText,
            startOfDay
          )
        )
    } while (i <= 6)


    // A new adapter replaces any earlier one each time this method runs.
    channelAdapter2 = EpgDayAdapter(
      context,
      daysList
    )
    (binding as TvLiveBindingBase).channelList.adapter = channelAdapter2

    // Selects today's entry.
    uiScope.launch(Dispatchers.Main) {
        (binding as TvLiveBindingBase).channelList.setSelection(1)
    }

    (binding as TvLiveBindingBase).channelList.onFocusChangeListener = channelFocusListener3
    (binding as TvLiveBindingBase).channelList.onItemSelectedListener = channelSelectListener
    (binding as TvLiveBindingBase).channelList.onItemClickListener = countryClickListener
}


}
