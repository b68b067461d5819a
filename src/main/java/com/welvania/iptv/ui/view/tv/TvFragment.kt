package com.welvania.iptv.ui.view.tv

import a1.j.a.b.d1_2
import android.os.CountDownTimer
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.MutableLiveData
import androidx.navigation.navGraphViewModels
import app.client.iptv.data.device.DeviceInfo
import app.model.ChannelEntry
import app.network.api.AuthHeaderInterceptor
import app.tv.listeners.FocusHeaderListener
import app.tv.listeners.GenreItemClickListener
import app.tv.listeners.LanguageItemClickListener
import app.tv.listeners.TvChannelItemClickListener
import app.tv.listeners.TvChannelItemClickListener2
import app.tv.listeners.TvGenreFocusListener
import app.tv.listeners.TvHeaderFocusListener2
import app.tv.listeners.TvLayoutFocusListener
import app.tv.ui.model.EpgDayAdapter
import app.tv.ui.model.EpgProgramAdapter
import app.tv.ui.model.TvChannelAdapter
import app.tv.ui.model.TvGenreAdapter
import app.tv.ui.model.TvLanguageAdapter
import com.welvania.iptv.api.models.contentlist.LiveItem
import com.welvania.iptv.api.models.epg.Programme
import com.welvania.iptv.repository.DeviceRepository
import com.rediptv.plus.R
import javax.inject.Inject
import org.threeten.bp.LocalTime

class TvFragment : Hilt_TvFragment(R.layout.fragment_tv) {

    /**
     * Equality and hashCode come from both strings, so two pairs with the same texts compare
     * equal.
     */
    data class TextPair(val first: String, val second: String)

    @Inject lateinit var deviceRepository: DeviceRepository

    /**
     * Scoped to R.id.nav_graph, so fragments in that graph share this TvVM instance. It outlives
     * this fragment's view while the graph stays on the back stack.
     */
    private val tvVM: TvVM by navGraphViewModels(R.id.nav_graph) { defaultViewModelProviderFactory }
    @Inject lateinit var streamConfig : DeviceInfo
    @Inject lateinit var rAuthInterceptor: AuthHeaderInterceptor
    /**
     * Stays null until a player is assigned, so every use needs a null check.
     */
    private var player: d1_2? = null

    private var genreAdapter : TvGenreAdapter? = null
    private var countryAdapter: TvLanguageAdapter? = null
    private var channelAdapter: TvChannelAdapter? = null
    private var channelAdapter2: EpgDayAdapter? = null
    private var adapterZ: EpgProgramAdapter? = null

    /**
     * Both indexes start at the first entry, 0, until a selection changes them.
     */
    private var currentChannelIndex: Int = 0
    private var currentGenreIndex: Int = 0

    private var channelPlayTimer: CountDownTimer? = null
    private var hideTimer: CountDownTimer? = null
    private var countdownTimer: CountDownTimer? = null

    private var channelList: ArrayList<ChannelEntry> = arrayListOf()
    private var channelInput: String = ""
    private var elapsedMillis: Long = 0
    private var currentTime: LocalTime? = null
    private var lastLanguageName: String = ""
    /**
     * -1 means no favourite position is set.
     */
    private var favPosition = -1
    /**
     * Starts out holding null, so an observer's first value can be null before any item is posted.
     */
    private var liveItems: MutableLiveData<LiveItem?> = MutableLiveData(null)
    private var savedPositionW = -1
    private var savedPositionC = -1
    private var savedPositionD = -1
    private var savedPositionZ = -1
    private var gaveFocusToSeachVew = false
    private var elapsedMillis2: Long = 0
    private var gaveFocusToChannel = false
    private var isFirstLoad = true
    private var hasListW = false
    private var hasListC = false
    private var hasListD = false
    private var isLocked = false
    /**
     * Declared val, so the list reference never changes. Only its contents are added or cleared.
     */
    private val vChannels = arrayListOf<Programme>()
    /**
     * A var, so the whole list can be replaced. markFavoriteChannels reads it at call time.
     */
    private var favChannels = arrayListOf<LiveItem>()
    private var type = -1
    /**
     * Minutes in one day: 24 * 60 = 1440.
     */
    private var dayMinutes = 24 * 60
    private var savedPositionX = -1
    private var lastGenreName: String = ""
    private var languageName: String = ""
    private var isActive = true

    /**
     * This and the other listener fields receive this fragment while it is being constructed. They
     * exist before any view does, so they must not touch views until callbacks fire.
     */
    private val languageItemClickListener: AdapterView.OnItemClickListener = LanguageItemClickListener(this)
    /**
     * Records the last position reported by the selection callback. -1 means no selection has been
     * reported yet.
     */
    private val positionWSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            savedPositionW = position
        }

        // When the selection is cleared, the last saved position is kept rather than reset to -1.
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
    private val headerFocusListener: View.OnFocusChangeListener = FocusHeaderListener(this)
    /**
     * Same scheme as savedPositionW: the last reported position, or -1 before any selection.
     */
    private val positionCSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            savedPositionC = position
        }

        // When the selection is cleared, savedPositionC keeps its previous value.
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
    private val genreFocusListener: View.OnFocusChangeListener = TvGenreFocusListener(this)
    /**
     * Same scheme as savedPositionW: the last reported position, or -1 before any selection.
     */
    private val positionZSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            savedPositionZ = position
        }

        // When the selection is cleared, savedPositionZ keeps its previous value.
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
    private val layoutFocusListener: View.OnFocusChangeListener = TvLayoutFocusListener(this)
    private val genreItemClickListener: AdapterView.OnItemClickListener = GenreItemClickListener(this)
    private val channelItemClickListener: AdapterView.OnItemClickListener = TvChannelItemClickListener(this)
    private val headerFocusListener2: View.OnFocusChangeListener = TvHeaderFocusListener2(this)
    /**
     * Same scheme as savedPositionW: the last reported position, or -1 before any selection.
     */
    private val positionDSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            savedPositionD = position
        }

        // When the selection is cleared, savedPositionD keeps its previous value.
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
    private val channelItemClickListener2: AdapterView.OnItemClickListener = TvChannelItemClickListener2(this)

    companion object{
        private const val DEFAULT_INDEX = 0

        private const val  RAUTH_INTERCEPTOR_KEY: String = "rAuthInterceptor"
        private const val DEVICE_INFO_KEY: String = "deviceInfo"
        private const val DEVICE_REPOSITORY_KEY: String = "deviceRepository"
        private const val CHANNEL_LIST_KEY: String = "channelList"
        private const val GENRE_SET_KEY: String = "genreSet"
        private const val FIRST_LOGIN_KEY: String = "firstLogin"
        private const val CONTENT_INDEX_KEY: String = "contentIndex"
        private const val FAV_CHANNEL_LIST_KEY: String = "favChannelList"
        private const val CHANNEL_PLAY_TIMER_KEY: String = "channelPlayTimer"
        private const val INFO_BAR_TIMER_KEY: String = "infoBarTimer"
        private const val CHANNEL_TYPE_INTO_TIMER_KEY: String = "channelTypeIntoTimer"
        private const val LAST_CHANNEL_POSITION_KEY: String = "lastTvChannelPosition"
        private const val LAST_GENRE_POSITION_KEY: String = "lastTvGenrePosition"
        private const val LANGUAGE_ADAPTER_KEY: String = "tvLanguageAdapter"
        private const val GENRE_ADAPTER_KEY: String = "tvGenreAdapter"
        private const val CHANNEL_ADAPTER_KEY: String = "tvChannelAdapter"
        private const val EPG_DAY_ADAPTER_KEY: String = "epgDayAdapter"
        private const val EPG_PROGRAM_ADAPTER_KEY: String = "epgProgramAdapter"
        private const val LAST_GENRE_NAME_KEY: String = "lastTvGenreName"
        private const val TV_HEADER_KEY: String = "binding.tvFragmentHeader.root"
        private const val LANG_LIST_KEY: String = "binding.tvLangList"
        private const val GENRE_LIST_KEY: String = "binding.tvGenreList"
        private const val CHANNEL_LIST_XKEY: String = "binding.tvChannelList"
        private const val CHANNEL_PROGRAM_LIST_KEY: String = "binding.tvChannelProgramList"
        private const val CHANNEL_DAYS_LIST_KEY: String = "binding.tvChannelDaysList"
        private const val CHANNEL_TYPE_INTO_KEY: String = "binding.channelTypeInto"
        private const val VERTICAL_TEXT_KEY: String = "binding.tvVerticalText"
        private const val INFO_BAR_LAYOUT_KEY: String = "binding.infoBarChannel.infoLayout"
        private const val CHANNEL_EPG_LAYOUT_KEY: String = "binding.tvChannelEpgLayout"
        private const val QUALITY_FIRST_CONTAINER_KEY: String = "binding.infoBarChannel.llQualityFirstContainer"
        private const val QUALITY_SECOND_CONTAINER_KEY: String = "binding.infoBarChannel.llQualitySecondContainer"
        private const val QUALITY_THIRD_CONTAINER_KEY: String = "binding.infoBarChannel.llQualityThirdContainer"
        private const val QUALITY_FOURTH_CONTAINER_KEY: String = "binding.infoBarChannel.llQualityFourthContainer"
        private const val SEARCH_TEXT_KEY: String = "binding.searchTvText"
        private const val DVR_PLAY_KEY: String = "binding.ivDvrPlay"

        // These keys repeat the string values of the unsuffixed constants above. Each group holds
        // the same literal text, so changing one key does not change its twins.
        private const val CHANNEL_ADAPTER_KEY_B: String = "tvChannelAdapter"
        private const val GENRE_ADAPTER_KEY_B: String = "tvGenreAdapter"
        private const val LANGUAGE_ADAPTER_KEY_B: String = "tvLanguageAdapter"
        private const val EPG_DAY_ADAPTER_KEY_B: String = "epgDayAdapter"
        private const val TV_HEADER_KEY_B: String = "binding.tvFragmentHeader.root"
        private const val LANG_LIST_KEY_B: String = "binding.tvLangList"
        private const val GENRE_LIST_KEY_B: String = "binding.tvGenreList"
        private const val CHANNEL_LIST_KEY_B: String = "binding.tvChannelList"
        private const val VERTICAL_LANG_TEXT_KEY_B: String = "binding.tvVerticalTextLang"
        private const val INFO_BAR_LAYOUT_KEY_B: String = "binding.infoBarChannel.infoLayout"
        private const val SEARCH_TEXT_KEY_B: String = "binding.searchTvText"
        private const val DVR_PLAY_KEY_B: String = "binding.ivDvrPlay"

        private const val CHANNEL_ADAPTER_KEY_C: String = "tvChannelAdapter"
        private const val GENRE_ADAPTER_KEY_C: String = "tvGenreAdapter"
        private const val TV_HEADER_KEY_C: String = "binding.tvFragmentHeader.root"
        private const val LANG_LIST_KEY_C: String = "binding.tvLangList"
        private const val GENRE_LIST_KEY_C: String = "binding.tvGenreList"
        private const val CHANNEL_LIST_KEY_C: String = "binding.tvChannelList"
        private const val VERTICAL_LANG_TEXT_KEY_C: String = "binding.tvVerticalTextLang"
        private const val SEARCH_TEXT_KEY_C: String = "binding.searchTvText"

        private const val CHANNEL_ADAPTER_KEY_D: String = "tvChannelAdapter"
        private const val LAST_GENRE_POSITION_KEY_D: String = "lastTvGenrePosition"
        private const val TV_HEADER_KEY_D: String = "binding.tvFragmentHeader.root"
        private const val GENRE_LIST_KEY_D: String = "binding.tvGenreList"
        private const val CHANNEL_LIST_KEY_D: String = "binding.tvChannelList"
        private const val SEARCH_TEXT_KEY_D: String = "binding.searchTvText"

        private const val TV_HEADER_KEY_E: String = "binding.tvFragmentHeader.root"
        private const val CHANNEL_LIST_KEY_E: String = "binding.tvChannelList"
        private const val SEARCH_TEXT_KEY_E: String = "binding.searchTvText"


        private const val TV_HEADER_KEY_F: String = "binding.tvFragmentHeader.root"
        private const val CHANNEL_LIST_KEY_F: String = "binding.tvChannelList"
        private const val SEARCH_TEXT_KEY_F: String = "binding.searchTvText"

        private const val TV_HEADER_KEY_G: String = "binding.tvFragmentHeader.root"
        private const val VERTICAL_TEXT_KEY_G: String = "binding.tvVerticalText"
        private const val SEARCH_TEXT_KEY_G: String = "binding.searchTvText"


        private const val THREE: String = "3"

        private const val ZERO: String = "0"
        private const val ZERO2: String = "0"
        private const val ZERO3: String = "0"
        private const val MINUS_TWENTY: String = "-20"
        private const val MINUS_TWENTY2: String = "-20"
        private const val MINUS_TWENTY_ONE: String = "-21"

        private const val EVENT_LOGGER: String = "EventLogger"
        // The trailing space keeps text appended right after the prefix from running into it.
        private const val APP_NAME_PREFIX: String = "Rediptv Plus "
        private const val R_AUTH_INTERCEPTOR_KEY: String = "R-Auth"

        private const val SLASH: String = "/"
        // HH is the 24-hour clock, so a quarter past one in the afternoon formats as 13:15.
        private const val HOUR_MINUTE_FORMAT: String = "HH:mm"
        private const val HOUR_MINUTE_FORMAT2: String = "HH:mm"
        private const val MONTH_FORMAT: String = "MMMM"
        // Digits only for year, month, day, hour, minute and second, then a space and a numeric
        // zone offset such as +0100.
        private const val DATE_TIME_ZONE_FORMAT: String = "yyyMMddHHmmss Z"
        private const val DATE_TIME_ZONE_FORMAT2: String = "yyyMMddHHmmss Z"
        private const val DATE_TIME_ZONE_FORMAT3: String = "yyyMMddHHmmss Z"
        private const val URL_SEPARATOR: String = "://"

        private const val TODAY_LABEL_EXPR: String = "context.getString(R.string.today)"
        private const val EPOCH_MILLIS_EXPR: String = "ofEpochMilli(calendar.ti\u2026           .toLocalDate()"
        private const val FORMAT_EXPR: String = "java.lang.String.format(format, *args)"
        private const val SUBSTRING_EXPR: String = "(this as java.lang.String).substring(startIndex)"
        private const val ARRAY_CAST_ERR: String = "null cannot be cast to non-null type kotlin.Array<T>"
        private const val INPUT_METHOD_CAST_ERR: String = "null cannot be cast to non-null type android.view.inputmethod.InputMethodManager"

        private const val GRAPH_NOT_SET_ERR: String = "You must call setGraph() before calling getGraph()"
        private const val DEEP_LINK_DEST_ERR: String = "You must call setDestination() before constructing the deep link"
        private const val NAV_DEST_PREFIX: String = "Navigation destination "
        private const val NAV_GRAPH_ERR_SUFFIX: String = " cannot be found in the navigation graph "
        private const val FIND_NAV_CONTROLLER_EXPR: String = "NavHostFragment.findNavController(this)"
        private const val FIND_NAV_CONTROLLER_RECEIVER: String = "\$this\$findNavController"

        private const val FORR_PREFIX: String = "FORR: "
        private const val FORR_INSIDE: String = "FORR inside: "
        private const val PLAY_LOCAL_TIME: String = "onPlayLocalTime"
        private const val PLAY_LOCAL_TIME2: String = "onPlayLocalTime"
        private const val PLAY_LOCAL_TIME3: String = "onPlayLocalTime"
        private const val PLAY_LOCAL_TIME4: String = "onPlayLocalTime"
        private const val PLAY_LOCAL_TIME5: String = "onPlayLocalTime"
        private const val PLAY_LOCAL_TIME6: String = "onPlayLocalTime"
        private const val PLAY_LOCAL_TIME7: String = "onPlayLocalTime"
        private const val PLUS_MINUTE_EXPR: String = "onPlayLocalTime.plusMinu\u2026.toLong()).withSecond(12)"
        private const val MINUS_MINUTE_EXPR: String = "onPlayLocalTime.minusMin\u2026\n            12\n        )"
        private const val NOW_EXPR: String = "now()"
        private const val VERTICAL_LANG_TEXT : String ="binding.tvVerticalTextLang"
        private const val VIEWLIFE_CYCLE_OWNER: String = "viewLifecycleOwner"


        // Same string as Context.INPUT_METHOD_SERVICE.
        private const val INPUT_METHOD_SERVICE = "input_method"
        // These strings must match the extra keys used by the Navigation component's controller. A
        // different spelling would not find those extras.
        private const val DEEP_LINK_INTENT_KEY = "android-support-nav:controller:deepLinkIntent"
        private const val DEEP_LINK_EXTRAS_KEY = "android-support-nav:controller:deepLinkExtras"
        private const val DEEP_LINK_IDS_KEY = "android-support-nav:controller:deepLinkIds"
        private const val REQUIRE_CONTEXT_EXPR = "requireContext()"
        private const val REQUIRE_CONTEXT_EXPR2 = "requireContext()"
        private const val REQUIRE_CONTEXT_EXPR3 = "requireContext()"
        private const val REQUIRE_CONTEXT_EXPR4 = "requireContext()"
        private const val LIFECYCLE_KEY = "lifecycle"
        private const val OTHER_PARAM0 = "other"

        private const val REQUIRECONTEXT : String = "requireContext()"

        private const val EXO_PLAYER_KEY: String = "exoPlayer"
        private const val NEW_SIMPLE_INSTANCE_EXPR: String = "newSimpleInstance(requir\u2026player = it\n            }"
        private const val LAST_LANGUAGE_POSITION_KEY: String = "lastTvLanguagePosition"
        private const val INFO_BAR_LAYOUT_KEY_C: String = "binding.infoBarChannel.infoLayout"
        private const val INFO_BAR_LAYOUT_KEY_D: String = "binding.infoBarChannel.infoLayout"
        private const val CHANNEL_EPG_LAYOUT_KEY_B: String = "binding.tvChannelEpgLayout"
        private const val CHANNEL_EPG_LAYOUT_KEY_C: String = "binding.tvChannelEpgLayout"
        private const val LANG_LIST_KEY_D: String = "binding.tvLangList"
        private const val CHANNEL_TYPE_INTO_KEY_B: String = "binding.channelTypeInto"
        private const val CHANNEL_PLAY_TIMER_KEY_B: String = "channelPlayTimer"
        private const val CHANNEL_PLAY_TIMER_KEY_C: String = "channelPlayTimer"
        private const val INFO_BAR_TIMER_KEY_B: String = "infoBarTimer"
        private const val INFO_BAR_TIMER_KEY_C: String = "infoBarTimer"
        private const val INFO_BAR_TIMER_KEY_D: String = "infoBarTimer"
        private const val INFO_BAR_TIMER_KEY_E: String = "infoBarTimer"
        private const val INFO_BAR_TIMER_KEY_F: String = "infoBarTimer"
        private const val CHANNEL_TYPE_INTO_TIMER_KEY_B: String = "channelTypeIntoTimer"
        private const val QUALITY_KEY: String = "quality"

        private const val SHOW_INFO_BAR_SOURCE: String = "private fun showInfoBar(\u2026}.start()\n        }\n    }"
        private const val SHOW_INFO_BAR_SOURCE2: String = "private fun showInfoBarO\u2026}.start()\n        }\n    }"
        private const val SHOW_CHANNEL_SOURCE: String = "private fun showChannelT\u2026}\n        }.start()\n    }"
        private const val NEXT_CHANNEL_SOURCE: String = "private fun nextChannel(\u2026}\n        }.start()\n    }"
        private const val TIMER_START_SOURCE: String = "object : CountDownTimer(\u2026ong) {}\n        }.start()"
        private const val TIMER_FINISH_SOURCE: String = "object : CountDownTimer(\u2026sh() {}\n        }.start()"

        private const val COMPARE_TO_RECEIVER: String = "\$this\$compareTo"
        private const val RECEIVER_PARAM: String = "<this>"
        private const val SETTER_PARAM: String = "<set-?>"
        private const val VIEW_PARAM: String = "view"
        private const val LIST_PARAM: String = "list"
        private const val LIST_PARAM2: String = "list"
        private const val EVENT_PARAM: String = "event"
        private const val EVENT_PARAM2: String = "event"
        private const val INSTANT_PARAM: String = "instant"
        private const val ZONE_PARAM: String = "zone"


        // Flags each item whose content id matches one of the fragment's favourite channels.
        fun markFavoriteChannels(fragment: TvFragment, array: List<LiveItem>) {
            // Every item in the list is checked against every favourite, so the cost grows with
            // items times favourites. Duplicate items are flagged independently.
            for (channelA in array) {
                for (channelB in fragment.favChannels) {
                    // A match depends only on contentId. Other fields of the two LiveItem objects
                    // are not compared.
                    if (channelB.contentId == channelA.contentId) {
                        channelA.isFav = true
                        // Stopping at the first match keeps later, non-matching favourites from
                        // setting the flag back to false.
                        break
                    } else {
                        // This write happens for each favourite checked before a match, so the
                        // final flag depends only on whether a match was found. If favChannels is
                        // empty, the inner loop never runs and isFav keeps whatever value it had
                        // before.
                        channelA.isFav = false
                    }
                }
            }
        }
    }
}
