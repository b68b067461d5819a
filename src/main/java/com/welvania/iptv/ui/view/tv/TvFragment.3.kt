/*
 * Drives a live-TV screen: it builds the genre list from the filtered content index, restores the
 * saved genre and channel positions from preferences, and plays channels by index from
 * channelList. Focus listeners fade rows between full and 0.7 opacity, and focus on a channel row
 * asks the view model for that channel's programmes, which are searched in programmes.
 * updateCurrentProgramme and updateNextProgramme find the programme whose time window holds
 * currentTime, seek the player back or forward by a number of minutes, and bind that programme and
 * its time range to the layout. Both read currentTime, which must be set before either runs. Digit
 * presses build a channel number that is shown in the title while a ChannelScrollTimer runs.
 */
package com.welvania.iptv.ui.view.tv

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.lifecycleScope
import app.model.ChannelEntry
import app.prefs.PrefsUtils
import app.iptv.core.storage.Prefs
import app.tv.listeners.ChannelScrollTimer
import app.tv.listeners.TvBackPressCallback
import app.tv.ui.model.EpgDayAdapter
import app.tv.ui.model.TvChannelAdapter
import app.tv.ui.model.TvGenreAdapter
import app.iptv.core.util.fadeIn
import app.iptv.core.util.hideKeyboard
import app.iptv.core.util.setListAdapter
import com.StringPool
import com.rediptv.plus.R
import com.welvania.iptv.api.models.contentindex.ContentIndex
import com.welvania.iptv.api.models.contentlist.LiveItem
import com.welvania.iptv.api.models.epg.Programme
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

class TvFragment : Hilt_TvFragment() {

	var isActive: Boolean = false
	/**
	 * Replaced by a fresh ChannelScrollTimer on each accepted digit press; onDigitPressed cancels
	 * it first, so it must be assigned before the first press.
	 */
	lateinit var countdownTimer: CountDownTimer

	@Inject
	lateinit var prefs: Prefs

	lateinit var genreAdapter: TvGenreAdapter


	lateinit var channelAdapter: TvChannelAdapter
	lateinit var channelAdapter2: EpgDayAdapter


	/**
	 * Indexed by position in playChannel, so that position must lie within its bounds.
	 */
	var channelList: ArrayList<ChannelEntry> = ArrayList()
	/**
	 * Searched by both programme-update methods; when it is empty they seek by a fixed 60 minutes.
	 */
	val programmes: ArrayList<Programme> = ArrayList()

	/**
	 * Holds at most four digits between presses; see onDigitPressed.
	 */
	var channelInput: String = ""
	var favChannels: ArrayList<LiveItem> = arrayListOf()

	var isFirstLoad: Boolean = false
	var currentChannelIndex: Int = 0
	/**
	 * Used as the clock reference by both programme-update methods; being lateinit, it must be set
	 * before they run.
	 */
	lateinit var currentTime: LocalTime
	var hasListZ: Boolean = false
	var hasListW: Boolean = false
	var progress: Int = 0
	var dayMinutes: Int = 0

	var elapsedMillis: Long = 0L
	var elapsedMillis2: Long = 0L


	/**
	 * Shows the channel time only while a row has focus, and fades the row to full opacity on
	 * focus and to 0.7 on blur over 100 ms; the alpha checks skip the animation when the row is
	 * already at its target.
	 */
	val channelFocusListener: View.OnFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
		if (hasFocus) {
			binding!!.channelTime.setVisibility(View.VISIBLE)
			if (view.getAlpha() == 1f) {
				return@OnFocusChangeListener
			}
			view.animate().alpha(1.0f).setDuration(100).start()
		} else {
			binding!!.channelTime.setVisibility(View.GONE)
			if (view.getAlpha() == 0.7f) {
				return@OnFocusChangeListener
			}
			view.animate().alpha(0.7f).setDuration(100).start()
		}
	}
	/**
	 * Fades to full opacity on any focus change, gained or lost, unless the row is already there.
	 */
	val channelFocusListener2: View.OnFocusChangeListener = View.OnFocusChangeListener { view, _ ->
		if (view.getAlpha() != 1.0f) {
			view.animate().alpha(1.0f).setDuration(100).start()
		}
	}

	val channelClickListener2: ChannelClickListener = ChannelClickListener { _ ->
	}

	lateinit var genreClickListener: AdapterView.OnItemClickListener
	lateinit var channelItemClickListener: AdapterView.OnItemClickListener

	/**
	 * Only rows tagged with a ChannelEntry trigger a programme fetch, keyed by the channel url;
	 * other focus gains are ignored.
	 */
	val channelFocusListener3: View.OnFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
		if (hasFocus && view.getTag() is ChannelEntry) {
			val channel = view.getTag() as ChannelEntry
			viewModel.fetchProgrammes(channel.url)
		}
	}

	/**
	 * The url argument is not used: the channel played is the one at the view model's current
	 * index, with the given quality.
	 */
	val channelSelectListener: ChannelSelectListener = ChannelSelectListener { channelUrl, channelQuality ->
		playChannel(channelQuality, viewModel!!.currentIndex)
	}

	/**
	 * Carries the raw start and stop strings; toString places them after two StringPool labels and
	 * closes with a parenthesis.
	 */
	data class TimeRange(val start: String, val stop: String) {
		override fun toString(): String {
			return StringPool.hoursStartTimeLabel() + start + StringPool.stopTimeLabel() + stop + ')'
		}
	}

	/**
	 * Builds the genre list for one country and language pair and restores the saved selections. A
	 * LinkedHashSet keeps ids in first-seen order without duplicates: the all and favourites ids
	 * first, then each filtered channel's genre id. Index genres are then picked in that order, so
	 * genres without a channel are left out. Content-list and content-index data must both be
	 * loaded, or the non-null assertions throw.
	 */
	fun populateGroups(countryAndLanguage: ContentIndex.CountryAndLanguage) {
		val filteredChannels = viewModel.filterLiveItems(countryAndLanguage.language, countryAndLanguage.country, viewModel.contentListData.value?.data!!)
		val genreIds = LinkedHashSet<String>()
		val allGenreId = getAllGenreId()
		genreIds.add(allGenreId)
		val favouritesGenreId = getFavouritesGenreId()
		genreIds.add(favouritesGenreId)
		filteredChannels.forEach { channel ->
			genreIds.add(channel.genreId!!)
		}
		val res = viewModel.contentIndexData.value?.data!!
		// Genres of the index in the order of the collected genre ids
		val genres = ArrayList<ContentIndex.Index.Genre>()
		// For each collected id the whole index genre list is scanned, so repeated ids in the
		// index add every match; if the index has no genre list, nothing is added.
		for (genreId in genreIds) {
			val genreList = res.index?.genres ?: continue
			for (genre in genreList) {
				if (genre != null && genre.id == genreId) {
					genres.add(genre)
				}
			}
		}

		val tempList = ArrayList<ContentIndex.Index.Genre>()
		tempList.addAll(genres)

		// The all and favourites entries are inserted at positions 0 and 1 with localized names
		// and an empty second field.
		tempList.add(0, ContentIndex.Index.Genre(allGenreId, "", getString(R.string.ALL)))
		tempList.add(1, ContentIndex.Index.Genre(favouritesGenreId, "", getString(R.string.favourites)))

		// Drops the first genre whose id contains the hidden marker
		for (i in 0 until tempList.size) {
			if (tempList[i].id!!.contains(getHiddenGenreMarker())) {
				tempList.removeAt(i)
				// Breaking right after removeAt keeps the loop from running on over indices that
				// shifted down after the removal.
				break
			}
		}

		genreAdapter = TvGenreAdapter(
			requireContext(),
			tempList.toList()
		)
		binding!!.programList.adapter = genreAdapter
		// The saved value is decoded from JSON as an Int and used as an index into genreIds, not
		// into tempList; an empty or non-numeric saved string makes decoding throw.
		val selectedPosition = PrefsUtils.getPrefs(requireContext()).getString(getLastGenrePositionKey(), "")
		filterChannelsByGenre(countryAndLanguage, genreIds.elementAt(PrefsUtils.json.decodeFromString<Int>(selectedPosition!!)), "")


		// The channel adapter is attached after a 200 ms delay, with the saved channel position
		// decoded the same way; lifecycleScope cancels the coroutine if the fragment's lifecycle
		// ends first.
		lifecycleScope.launch {
			delay(200)
			binding!!.channelList.setListAdapter(
				channelAdapter,
				PrefsUtils.json.decodeFromString<Int>(
					PrefsUtils.getPrefs(requireContext()).getString(StringPool.lastTvChannelPosition(), "")!!
				)
			)
		}

	}

	/**
	 * Marks the chosen quality button, plays the url found at position in channelList, and then
	 * calls resetPlayer.
	 */
	fun playChannel(channelQuality: String, position: Int) {
		highlightQualityButton(channelQuality)

		playUrl(
			player,
			channelList[position].url,
		)

		resetPlayer()
	}

	/**
	 * Digits are taken only while the tv header is not visible. Each one is appended to
	 * channelInput, and a fifth digit clears the buffer and starts again with that digit, so
	 * pressing 1, 2, 3, 4, 5 shows 1234 and then 5. The running timer is cancelled and a new one
	 * started, so the countdown restarts on every press.
	 */
	fun onDigitPressed(number: Int) {
		if (binding!!.tvHeader.root.visibility != View.VISIBLE) {
			if (channelInput.length < 5) {
				channelInput += number
				if (channelInput.length > 4) {
					channelInput = ""
					channelInput += number
				}
				binding!!.title = (channelInput)
				countdownTimer.cancel()
				binding!!.titleView.fadeIn()
				countdownTimer = ChannelScrollTimer(this).start()
			}
		}
	}


	/**
	 * The back callback is registered with this fragment as lifecycle owner, so it is removed when
	 * the fragment is destroyed; initViews runs afterwards.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		activity?.onBackPressedDispatcher?.addCallback(
			this,
			TvBackPressCallback(this)
		)

		initViews()
	}


	/**
	 * Empties the search field, hides the keyboard and takes focus off the field.
	 */
	fun clearSearch() {
		binding!!.searchInput.setText("")
		binding!!.searchInput.hideKeyboard()
		binding!!.searchInput.clearFocus()

	}

	/**
	 * Finds the programme airing at currentTime and seeks back by the minutes since it began.
	 * Start and stop are parsed as date-times, but only their hour and minute are kept, so the
	 * dates play no part in the match.
	 */
	fun updateCurrentProgramme() {
		val current = currentTime
		val dateTimeFormatter = DateTimeFormatter.ofPattern(getProgrammeDateTimePattern())
		val timeFormatter = DateTimeFormatter.ofPattern(getClockTimePattern())
		val padPrefix = getPadPrefix()

		// Times are rebuilt as zero-padded "hour:minute" strings and compared as times of day
		val currentProgramme = if (programmes.isEmpty()) null else programmes.find {
			val startTime = LocalDateTime.parse(it.start!!, dateTimeFormatter)
			val stopTime = LocalDateTime.parse(it.stop!!, dateTimeFormatter)

			var hour = current.hour.toString()
			var minute = current.minute.toString()

			var hour2 = startTime.hour.toString()
			val hour3 = stopTime.hour.toString()

			var minute2 = startTime.minute.toString()
			val minute3 = stopTime.minute.toString()

			hour2 = if (startTime.hour < 10) padPrefix + startTime.hour else hour2
			minute2 = if (startTime.minute < 10) padPrefix + startTime.minute else minute2

			val hour4 = if (stopTime.hour < 10) padPrefix + stopTime.hour else hour3
			val minute4 = if (stopTime.minute < 10) padPrefix + stopTime.minute else minute3

			if (hour.toInt() < 10) {
				hour = padPrefix + hour
			}
			if (minute.toInt() < 10) {
				minute = padPrefix + minute
			}

			val time = "${hour}:${minute}"
			val time2 = "${hour2}:${minute2}"

			val time3 = "${hour4}:${minute4}"


			val zoneOffset2 = LocalTime.parse(
				time,
				timeFormatter
			)
			val zoneOffset3 = LocalTime.parse(
				time2,
				timeFormatter
			)

			val zoneOffset4 = LocalTime.parse(
				time3,
				timeFormatter
			)


			// When start is after stop the window crosses midnight, and the current time matches
			// if it is after the start or before the stop; for example 23:30 to 01:00 matches
			// 00:15. Otherwise it must lie strictly between them. In both cases a time equal to
			// the stop matches, while one equal only to the start does not.
			if (zoneOffset3.isAfter(zoneOffset4)) zoneOffset2.isAfter(zoneOffset3) || zoneOffset2.isBefore(zoneOffset4) || zoneOffset2 == zoneOffset4
			else zoneOffset2.isAfter(zoneOffset3) && zoneOffset2.isBefore(zoneOffset4) || zoneOffset2 == zoneOffset4
		}


		currentProgramme?.let {
			val startTime = LocalDateTime.parse(it.start, DateTimeFormatter.ofPattern(getProgrammeDateTimePattern()))


			val hour2 = startTime.hour.toString()

			val minute2 = startTime.minute.toString()

			val hour4 = if (startTime.hour < 10) padPrefix + startTime.hour else hour2
			val minute4 = if (startTime.minute < 10) padPrefix + startTime.minute else minute2

			val time3 = "${hour4}:${minute4}"


			val startTimer2 = LocalTime.parse(
				time3,
				DateTimeFormatter.ofPattern(getClockTimePattern())
			)

			// If the programme began this minute, or currentTime is not after its start, the seek
			// is currentTime's minute, or 60 on the hour. Otherwise it is the whole minutes from
			// start to now; a 20:15 start at 20:40 gives 25.
			val diff: Int = if ((startTimer2.hour == currentTime.hour) && startTimer2.minute == currentTime.minute) {
				if (currentTime.minute == 0) {
					60
				} else {
					currentTime.minute
				}
			} else {
				if (currentTime > startTimer2) {
					startTimer2.until(
						currentTime,
						ChronoUnit.MINUTES
					).toInt()
				} else {
					if (currentTime.minute == 0) {
						60
					} else {
						currentTime.minute
					}
				}
			}
			seekBack(diff)

			// The layout receives the start and stop strings wrapped by createTimeRange, together
			// with the programme itself.
			binding!!.setListener(
				createTimeRange(
					it.start!!,
					it.stop!!
				)
			)
			binding!!.setProgramme(it)

		} ?: run {
			// With no matching programme, or an empty list, the player seeks back a fixed 60.
			seekBack(60)
		}
	}

	/**
	 * Finds the programme airing now and seeks forward to its end, with its own date patterns and
	 * pad prefix. Its match differs in one point: a time equal to the start matches, where
	 * updateCurrentProgramme matches a time equal to the stop.
	 */
	fun updateNextProgramme() {
		val current = currentTime
		val dateTimeFormatter = DateTimeFormatter.ofPattern(getNextProgrammeDateTimePattern())
		val timeFormatter = DateTimeFormatter.ofPattern(getNextClockTimePattern())
		val padPrefix = getNextPadPrefix()

		// Times are rebuilt as zero-padded "hour:minute" strings and compared as times of day
		val currentProgramme = if (programmes.isEmpty()) null else programmes.find {
			val startTime = LocalDateTime.parse(it.start!!, dateTimeFormatter)
			val stopTime = LocalDateTime.parse(it.stop!!, dateTimeFormatter)

			var hour = current.hour.toString()
			var minute = current.minute.toString()

			var hour2 = startTime.hour.toString()
			val hour3 = stopTime.hour.toString()

			var minute2 = startTime.minute.toString()
			val minute3 = stopTime.minute.toString()

			hour2 = if (startTime.hour < 10) padPrefix + startTime.hour else hour2
			minute2 = if (startTime.minute < 10) padPrefix + startTime.minute else minute2

			val hour4 = if (stopTime.hour < 10) padPrefix + stopTime.hour else hour3
			val minute4 = if (stopTime.minute < 10) padPrefix + stopTime.minute else minute3

			if (hour.toInt() < 10) {
				hour = padPrefix + hour
			}
			if (minute.toInt() < 10) {
				minute = padPrefix + minute
			}

			val time = "${hour}:${minute}"
			val time2 = "${hour2}:${minute2}"

			val time3 = "${hour4}:${minute4}"


			val zoneOffset2 = LocalTime.parse(
				time,
				timeFormatter
			)
			val zoneOffset3 = LocalTime.parse(
				time2,
				timeFormatter
			)

			val zoneOffset4 = LocalTime.parse(
				time3,
				timeFormatter
			)

			// Both calls to m1.a.b.c run only when m1.a.b.d() is above zero, and pass a prefix
			// followed by the start, current and stop times.
			if (m1.a.b.d() > 0) {
				m1.a.b.c(null, getProgrammeCheckLogPrefix() + zoneOffset3 + " " + zoneOffset2 + " " + zoneOffset4 + " ")
			}

			val matches = if (zoneOffset3.isAfter(zoneOffset4)) zoneOffset2.isAfter(zoneOffset3) || zoneOffset2.isBefore(zoneOffset4) || zoneOffset2 == zoneOffset3
			else zoneOffset2.isAfter(zoneOffset3) && zoneOffset2.isBefore(zoneOffset4) || zoneOffset2 == zoneOffset3
			if (matches && m1.a.b.d() > 0) {
				m1.a.b.c(null, getProgrammeMatchLogPrefix() + zoneOffset3 + " " + zoneOffset2 + " " + zoneOffset4 + " ")
			}
			matches
		}


		currentProgramme?.let {
			// The programme's stop time, not its start, is rebuilt as hour:minute and becomes the
			// seek target.
			val startTime = LocalDateTime.parse(it.stop, DateTimeFormatter.ofPattern(getNextProgrammeDateTimePattern()))

			val hour2 = startTime.hour.toString()

			val minute2 = startTime.minute.toString()

			val hour4 = if (startTime.hour < 10) padPrefix + startTime.hour else hour2
			val minute4 = if (startTime.minute < 10) padPrefix + startTime.minute else minute2

			val time3 = "${hour4}:${minute4}"


			val startTimer2 = LocalTime.parse(
				time3,
				DateTimeFormatter.ofPattern(getNextClockTimePattern())
			)

			// Before the stop, the seek is the minutes until it plus one: at 20:40 with a 21:00
			// stop it seeks 21. Otherwise it uses the minute of the system clock's local time, not
			// currentTime.
			val diff: Int = if (currentTime.isBefore(startTimer2)) currentTime.until(
				startTimer2,
				ChronoUnit.MINUTES
			).toInt() + 1 else LocalDateTime.now().minute


			seekForward(diff)

			binding!!.setListener(
				createTimeRange(
					it.start!!,
					it.stop!!
				)
			)
			binding!!.setProgramme(it)
		} ?: run {
			// With no matching programme, or an empty list, the player seeks forward a fixed 60.
			seekForward(60)
		}


	}

	/**
	 * Clears playWhenReady and then stops the player; nothing is reloaded here.
	 */
	fun refreshChannels() {
		player.setPlayWhenReady(false)
		player.stop()


	}

}
