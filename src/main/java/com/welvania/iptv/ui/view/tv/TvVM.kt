/*
 * Holds the TV screen's state as LiveData and loads the content index, content list and favourite
 * channels through the two repositories and the Room DAO. getContentIndex and getContentList start
 * a load only while their LiveData holds no data, and downloadContent chains them so the list is
 * requested once an index with data arrives. The filter and build methods work only on the lists
 * passed in and return new lists without posting to any LiveData. Room writes run as transactions
 * through CoroutinesRoom, and getAllFavChannels keeps one live query collector in favChannelsJob,
 * cancelling the previous one on each call.
 */
package com.welvania.iptv.ui.view.tv

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.Resource
import app.di.db.local.dao.DeleteProgrammesBeforeCallable
import app.di.db.local.dao.LanguageLiveItemsCallable
import app.di.db.local.dao.SetFavoriteChannelCallable
import app.di.repository.RedIptvRepository
import app.di.repository.TvDataHolder
import app.tv.listeners.ContentIndexCollector
import app.tv.listeners.CountryCollector
import com.welvania.iptv.api.models.contentindex.ContentIndex
import com.welvania.iptv.api.models.contentindex.ContentIndex.CountryAndLanguage
import com.welvania.iptv.api.models.contentlist.ContentList
import com.welvania.iptv.api.models.contentlist.LiveItem
import com.welvania.iptv.api.models.epg.Programme
import com.welvania.iptv.api.models.epg.Tv
import com.welvania.iptv.base.BaseVM
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

class TvVM(
    val context: Context,
    val redIptvRepository: RedIptvRepository,
    val tvRepository: TvDataHolder
) : BaseVM() {

    /**
     * getContentIndex checks this value's data to decide whether to load again, and returns this
     * object to callers.
     */
    val contentIndexData = MutableLiveData<Resource<ContentIndex>>()
    /**
     * Receives every emission of the repository's content-list flow; non-null data stops
     * getContentList from loading again.
     */
    val contentListData = MutableLiveData<Resource<ContentList>>()
    val epgData = MutableLiveData<Resource<Tv>>()
    val favChannels = MutableLiveData<List<LiveItem>>()
    val allChannels = MutableLiveData<List<LiveItem>>()
    val downloadStatus = MutableLiveData<Resource<Boolean>>()
    val selectedFilter = MutableLiveData<String>()
    val channels  = MutableLiveData<List<LiveItem>>()

    private fun paddingZero() = "0"


    private fun allLabel() = "ALL"
    /**
     * Language filter type, language group type and the ALL entry's itemType all share the same
     * value, so an ALL entry passed to filterLiveItems counts as a language filter.
     */
    private fun languageFilterType() = "1"
    private fun countryFilterType() = "2"
    /**
     * Used in filterFavChannels as the one genre id that the all-genre marker leaves out.
     */
    private fun thirdFilterType() = "3"
    private fun languageGroupType() = "1"

    private fun languageFavQuery() = "SELECT * FROM live_item WHERE language_id=?"
    private fun liveItemTable() =  "live_item"

    private fun timeFormatPattern() = "HH:mm"



    /**
     * The same marker is the ALL entry's id here, the all-genre id in filterFavChannels and the
     * all-category id in filterLiveItems, so choosing ALL matches all three checks.
     */
    private fun allLanguageMarker() = "-21"
    private fun allGenreMarker() = "-21"
    private fun allCategoryMarker() = "-21"

    private fun allItemId() = "0"

    /** loads the content index unless it is already loaded */
    fun getContentIndex(): LiveData<Resource<ContentIndex>> {
        // The check is on data, not on the value, so a call made while an earlier load has posted
        // nothing, or only a Resource without data, launches another collection.
        if (contentIndexData.value?.data == null) {
            viewModelScope.launch {
                // Each success stores the content index's VOD API token before it is posted.
                ContentIndexCollector(redIptvRepository.getContentIndex(), this@TvVM)
                    .collect(CountryCollector(this@TvVM))
            }
        }
        return contentIndexData
    }

    /** get the content list from the repository */
    fun getContentList(): LiveData<Resource<ContentList>> {
        if (contentListData.value?.data == null) {
            viewModelScope.launch {
                // Collection runs in viewModelScope until the flow completes or the view model is
                // cleared.
                redIptvRepository.getContentList()
                    .collect { contentListData.postValue(it) }
            }
        }
        return contentListData
    }

    /** download the content index and content list from the repository */
    fun downloadContent(): Flow<Resource<ContentList>> {

        // getContentIndex runs as soon as downloadContent is called, but getContentList runs only
        // during collection. Each index Resource with data restarts the inner flow, and catch logs
        // the error and ends the flow without emitting.
        return getContentIndex().asFlow().filter { it.data != null }
            .flatMapLatest {
                getContentList().asFlow()
            }.filter { it.data != null }
            .catch { e -> Timber.e(e) }
    }

    /** runs the DAO call for [before] inside a Room transaction */
    suspend fun deleteProgrammesBefore(before: Long) {
        val dao = tvRepository.ipTvDao
        // The true argument runs the callable inside a transaction on the DAO's database.
        CoroutinesRoom.execute(dao.db, true, DeleteProgrammesBeforeCallable(dao, before))
    }

    /** returns the last programme of [tv] that is airing now, or null */
    fun getCurrentProgramme(tv: Tv): Programme? {
        val datesHolder = tvRepository.datesHolder
        var currentProgramme: Programme? = null

        tv.programme.forEach { programme ->
            val st = LocalDateTime.now()
            // Both times are parsed with the repository's format, so a start or stop string in any
            // other layout throws.
            val programmeStart = LocalDateTime.parse(programme.start, datesHolder.timeFormat)
            val programmeStop = LocalDateTime.parse(programme.stop, datesHolder.timeFormat)

            // Comparisons are strict and the list is scanned to the end, so the last match wins:
            // with 10:00–11:00 and 10:30–11:30 at 10:45, the second is returned. A programme
            // starting exactly now does not match.
            if (st.isAfter(programmeStart) && st.isBefore(programmeStop))
                currentProgramme = programme
        }
        return currentProgramme
    }

    fun filterFavChannels(
        genreId: String,
        text: String,
        channelList: List<LiveItem>
    ): List<LiveItem> {
        var tmpList: MutableList<LiveItem> = mutableListOf()
        channelList.forEach {
            val tmpGenreId = it.genreId

            // the "all" marker keeps every channel outside genre "3"
            if ((tmpGenreId != thirdFilterType() && genreId == allGenreMarker()) || tmpGenreId == genreId)
                tmpList.add(it)
        }

        val tmpList2 = mutableListOf<LiveItem>()
        tmpList.forEach {
            // Case-insensitive, so an empty text keeps every item. A null title throws.
            if (it.title!!.contains(text, true))
                tmpList2.add(it)
        }
        tmpList = tmpList2

        return tmpList
    }

    /** [filterOption] picks language or country, [filterType] is the id to match */
    fun filterLiveItems(
        filterOption: String?,
        filterType: String?,
        contentList: ContentList
    ): List<LiveItem> {
        // The marker returns the content list's own live list unfiltered.
        if (filterType == allCategoryMarker()) {
            return contentList.live
        }

        // Any other option, null included, filters by country id. A null filterType that is not
        // the marker throws.
        val isLanguageFilter = filterOption == languageFilterType()
        val id = filterType!!
        return if (isLanguageFilter) {
            contentList.live.filter { liveItem -> liveItem.languageId == id }
        } else {
            contentList.live.filter { liveItem -> liveItem.countryId == id }
        }
    }

    fun buildCountryAndLanguages(contentIndex: ContentIndex?): List<CountryAndLanguage> {
        val tmpList = mutableListOf<CountryAndLanguage>()

        val languageGpType = languageGroupType()
        // Groups are walked in sortOrder order; each matches countries when its type is the
        // country type and languages when its type is the language type, by id. An id named by
        // several groups yields several entries, and any null list or group throws.
        contentIndex!!.index!!.groups!!.sortedBy { it?.sortOrder }.forEach { group ->
            contentIndex.index!!.countries!!.forEach { country ->
                val countryGpType = countryFilterType()
                if (group!!.type == countryGpType && country!!.id == group.id) {
                    tmpList.add(
                        CountryAndLanguage(
                            name = country.name,
                            id = country.id,
                            itemType = countryGpType,
                            sortOrder = group.sortOrder
                        )
                    )
                }
            }

            contentIndex.index!!.languages!!.forEach { language ->
                if (group!!.type == languageGpType && language!!.id == group.id) {
                    tmpList.add(
                        CountryAndLanguage(
                            name = language.name,
                            id = language.id,
                            itemType = languageGpType,
                            sortOrder = group.sortOrder
                        )
                    )
                }
            }
        }

        val allTmpCountryAndLanguage= CountryAndLanguage(
            name = allLabel(),
            id = allLanguageMarker(),
            itemType = languageGpType,
            sortOrder = allItemId()
        )
        tmpList.add(0, allTmpCountryAndLanguage)

        // sortOrder takes the string "0", so the order is lexicographic ("10" before "2").
        // sortedBy is stable, so ALL stays ahead of entries that also sort as "0".
        return tmpList.sortedBy { cal -> cal.sortOrder }
    }

    /** minutes from the current wall-clock time (to the minute) until [onPlayLocalTime] */
    fun minutesUntil(onPlayLocalTime: LocalTime): Int {
        val youFormat = timeFormatPattern()
        val customPattern = DateTimeFormatter.ofPattern(youFormat)
        // Hour and minute come from two separate now() calls and are padded to two digits,
        // dropping seconds: 09:05:40 becomes "09:05".
        val hour = LocalDateTime.now().hour.toString()
        val minute = LocalDateTime.now().minute.toString()
        val tmpHour =
            if (hour.toInt() < 10) paddingZero() + hour else hour
        val tmpMinute =
            if (minute.toInt() < 10) paddingZero() + minute else minute
        val formatStringDate = tmpHour + ":" + tmpMinute
        val parseLocalTime = LocalTime.parse(formatStringDate, customPattern)

        // Continuing the example, a 09:30 target gives 25. The result does not wrap at midnight,
        // so at 23:50 a 00:10 target gives -1420.
        return parseLocalTime.until(onPlayLocalTime, ChronoUnit.MINUTES).toInt()
    }


    /** seconds from [time] until the current wall-clock time */
    fun secondsSince(time: LocalTime): Int = time.until(LocalTime.now(), ChronoUnit.SECONDS).toInt()

    suspend fun setFavorite(aLiveItem: LiveItem) {
        val dao = tvRepository.ipTvDao
        CoroutinesRoom.execute(dao.db, true, SetFavoriteChannelCallable(dao, aLiveItem))
    }


    /**
     * The collector started by getAllFavChannels; cancelling it stops the previous language's
     * query before a new one starts.
     */
    private var favChannelsJob: Job? = null

    fun getAllFavChannels(languageId: String) {
        favChannelsJob?.cancel()
        favChannelsJob = viewModelScope.launch {
            val dao = tvRepository.ipTvDao
            // The query has one argument, bound at index 1 to languageId.
            val roomSQLiteQuery = RoomSQLiteQuery.acquire(languageFavQuery(), 1)
            roomSQLiteQuery.bindString(1, languageId)
            // The flow re-runs the query on every change to live_item and posts each result; each
            // call replaces the previous collector.
            CoroutinesRoom.createFlow(
                dao.db,
                false,
                arrayOf(liveItemTable()),
                LanguageLiveItemsCallable(dao, roomSQLiteQuery)
            ).collect { favChannels.postValue(it) }
        }
    }
}
