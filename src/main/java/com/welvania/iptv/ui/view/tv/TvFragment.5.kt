/*
 * Switches the TV screen between its channel, program and EPG panes, plays live or archive HLS
 * streams with an auth header, and filters channels from a search box. playEpgItem chooses between
 * the live stream and an archive URL, then hands it to startStream. startStream builds the media
 * source with a retrying load-error policy and replaces the event logger on the player. Position,
 * URL and timestamp fields are public state that these methods read and update. h0 acts only when
 * streamUrl is non-empty and player().K() is false.
 */
package com.welvania.iptv.ui.view.tv

import a1.j.a.b.a0
import a1.j.a.b.d1_2
import a1.j.a.b.u1.i
import a1.j.a.b.v1.v
import a1.j.a.b.v1.y
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.iptv.core.databinding.FragmentTvBinding
import app.iptv.core.device.model.DeviceInfo
import app.prefs.PrefsUtils
import app.tv.ui.model.EpgDayAdapter
import app.tv.ui.model.TvGenreAdapter
import app.tv.ui.model.TvLanguageAdapter
import app.iptv.core.util.bindAdapter
import app.util.gone
import app.util.visible
import app.ui.search.DebouncingTextWatcher
import com.StringPool
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.welvania.iptv.api.models.contentindex.ContentIndex
import com.welvania.iptv.repository.DeviceRepository
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import org.threeten.bp.LocalTime
import y0.s.o
import y0.s.p
import y0.s.q
import y0.s.r
import y0.s.s
import java.io.IOException
import java.util.ArrayDeque

@AndroidEntryPoint
class TvFragment : Hilt_TvFragment() {
    /**
     * These properties are lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deviceRepository: DeviceRepository
    lateinit var deviceInfo: DeviceInfo
    lateinit var genreAdapter: TvGenreAdapter
    lateinit var countryAdapter: TvLanguageAdapter
    lateinit var epgDayAdapter: EpgDayAdapter

    /**
     * Holds the latest text passed to the search watcher and is handed to filterChannels. It stays
     * empty until the first callback.
     */
    var searchQuery = ""
    /**
     * Index that openEpg selects and scrolls to in epgListView when it leaves the content layout.
     */
    var epgPosition = 0
    /**
     * EPG index that playEpgItem treats as the live stream. Any other index plays from the
     * archive.
     */
    var livePosition = 0
    /**
     * String.format pattern that receives the selected program's start timestamp. An empty result
     * means nothing is played.
     */
    var archiveUrlFormat = ""
    var streamUrl = ""
    /**
     * Live playback sets playbackTimestamp and currentTimestamp to the token's timestamp, and
     * archive playback sets both to the program start.
     */
    var playbackTimestamp = 0L
    var currentTimestamp = 0L
    /**
     * Set to the local time when live playback starts; null until then.
     */
    var liveStartTime: LocalTime? = null
    /**
     * Kept so the next startStream can remove this logger before adding a new one, which stops
     * loggers piling up across calls.
     */
    private var lastEventLogger: a1.j.a.b.w1.q? = null
    /**
     * Kept so searchChannels can detach the previous watcher before attaching a new one.
     */
    private var searchWatcher: DebouncingTextWatcher? = null

    /**
     * Force-unwraps and casts _binding, so any access while it is null throws
     * NullPointerException.
     */
    private val binding: FragmentTvBinding
        get() = _binding!! as FragmentTvBinding

    /**
     * Value pair whose equality needs both strings to match in order.
     */
    class NamePair(val first: String, val second: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is NamePair) {
                return false
            }
            if (first != other.first) {
                return false
            }
            if (second != other.second) {
                return false
            }
            return true
        }

        /**
         * Computed as first.hashCode() * 31 + second.hashCode(). Equal pairs hash alike, and
         * swapping the two strings usually changes the hash.
         */
        override fun hashCode(): Int {
            return second.hashCode() + first.hashCode() * 31
        }

        override fun toString(): String {
            return StringPool.XYI3m1() + first + StringPool.PPTKGUbF() + second + ')'
        }
    }

    /**
     * Does nothing unless the header's h_2 is visible and the search box is hidden. Both branches
     * hide the channel list and program layout and show the EPG list.
     */
    fun openEpg() {
        if (binding.tvHeader.h_2.visibility != View.VISIBLE) {
            return
        }
        if (binding.searchText.visibility == View.VISIBLE) {
            return
        }
        val isContentVisible = binding.contentLayout.visibility == View.VISIBLE
        // When the content layout is showing, it is hidden and focus goes to the EPG list at
        // epgPosition. Otherwise the content layout is shown, the timetable gets epgDayAdapter and
        // index 1 is selected.
        if (isContentVisible) {
            binding.channelList.gone()
            binding.programLayout.gone()
            binding.epgListView.visible()
            binding.contentLayout.gone()
            hideOverlays()
            // The coroutine runs after this call returns, so focus and selection apply once the
            // visibility changes above are in place.
            lifecycleScope.launch(Dispatchers.Main) {
                binding.epgListView.requestFocus()
                binding.epgListView.setSelection(epgPosition)
                binding.epgListView.smoothScrollToPosition(epgPosition)
            }
        } else {
            binding.channelList.gone()
            binding.programLayout.gone()
            binding.epgListView.visible()
            hideOverlays()
            binding.contentLayout.visible()
            lifecycleScope.launch(Dispatchers.Main) {
                binding.timeTableListView.bindAdapter(epgDayAdapter, 1)
                binding.timeTableListView.requestFocus()
                binding.timeTableListView.setSelection(1)
            }
        }
    }

    override fun h0() {
        super.h0()
        // If controller.e() is 1, a task stack is rebuilt and the activity finishes; any other
        // value goes to controller.h().
        if (streamUrl.isNotEmpty() && !player().K()) {
            val controller: NavController = NavHostFragment.H0(this)
            if (controller.e() == 1) {
                // Only one destination left: rebuild the parent task stack for the up destination
                var destination: q = controller.d()
                // Climbs parents from controller.d() for as long as the parent's x equals the id
                // just left. If any step has no parent, h0 returns without navigating. For
                // example, leaving id 5 for a parent whose x is 5 climbs again, while a parent
                // whose x is 7 stops the loop with destination set to that parent.
                do {
                    val destinationId = destination.q_2
                    val parent = destination.p ?: return
                    destination = parent
                } while (parent.x == destinationId)
                val bundle = Bundle()
                val activity = controller.b
                val intentKey = DEEP_LINK_INTENT_KEY
                // The current intent and its matched arguments go into the bundle only when the
                // activity's intent carries data.
                if (activity != null && activity.intent != null && controller.b.intent.data != null) {
                    bundle.putParcelable(intentKey, controller.b.intent)
                    val match: p? = controller.d.i(o(controller.b.intent))
                    if (match != null) {
                        bundle.putAll(match.o.b(match.p))
                    }
                }
                val context: Context = controller.a_3
                // Relaunches the same activity class when the context is an Activity. Otherwise it
                // falls back to the package's launch intent, or an empty Intent if there is none.
                val intent: Intent = if (context is Activity) {
                    Intent(context, context.javaClass)
                } else {
                    context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()
                }
                intent.addFlags(268468224)
                val graph: s = controller.d ?: throw IllegalStateException(GRAPH_NOT_SET_ERR)
                val targetId = destination.q_2
                // Breadth-first search of the graph: nodes leave the deque in FIFO order, s nodes
                // add their children through r, and the first node whose q_2 equals targetId ends
                // the search.
                val deque = ArrayDeque<q>()
                deque.add(graph)
                var target: q? = null
                while (!deque.isEmpty() && target == null) {
                    val node = deque.poll()
                    if (node.q_2 == targetId) {
                        target = node
                        continue
                    }
                    if (node is s) {
                        val iterator = r(node)
                        while (iterator.hasNext()) {
                            deque.add(iterator.next() as q)
                        }
                    }
                }
                // No node in the graph has the target id, so the error names the destination and
                // the graph.
                if (target == null) {
                    val displayName = q.h(context, targetId)
                    throw IllegalArgumentException(NAV_DEST_PREFIX + displayName + NAV_GRAPH_ERR_SUFFIX + graph)
                }
                val deepLinkIds = target.c()
                val idsKey = DEEP_LINK_IDS_KEY
                intent.putExtra(idsKey, deepLinkIds)
                intent.putExtra(DEEP_LINK_EXTRAS_KEY, bundle)
                if (intent.getIntArrayExtra(idsKey) == null) {
                    throw IllegalStateException(DEEP_LINK_DEST_ERR)
                }
                // Every intent in the stack gets the relaunch intent under the same key before d()
                // runs and the activity is finished.
                val taskStack = y0.h.b.r(context)
                taskStack.b(Intent(intent))
                for (index in 0 until taskStack.o.size) {
                    taskStack.o[index].putExtra(intentKey, intent)
                }
                taskStack.d()
                controller.b?.finish()
                return
            }
            controller.h()
        }
    }

    fun playEpgItem(value: Int) {
        // Read first so the live branch uses the token's timestamp; the archive branch overwrites
        // it with the program start.
        currentTimestamp = requireAuthInterceptor().currentToken().timestamp
        if (value == livePosition) {
            startStream(player(), streamUrl)
            playbackTimestamp = currentTimestamp
            liveStartTime = LocalTime.now()
            return
        }
        val timeStamp = selectedProgramStart()
        currentTimestamp = timeStamp
        playbackTimestamp = timeStamp
        // With a pattern ending in %d and a start of 1000, the URL ends in 1000. An empty pattern
        // yields an empty URL, and nothing plays.
        val url = String.format(archiveUrlFormat, timeStamp)
        if (url.isNotEmpty()) {
            val path = url.substring(url.indexOf(URL_SEPARATOR) + 3)
            val parts = path.split(SLASH).toTypedArray()
            startStream(player(), url)
            player().L(1L)
        }
    }

    fun startStream(player: a0, url: String) {
        val headers = LinkedHashMap<String, String>()
        // Stamps the token with current epoch seconds before the header is built, so 1700000000123
        // ms becomes 1700000000.
        requireAuthInterceptor().currentToken().timestamp = System.currentTimeMillis() / 1000L
        val header = deviceRepository.createAuthHeader(requireAuthInterceptor().currentToken())
        val authHeaderName = R_AUTH_INTERCEPTOR_KEY
        headers[authHeaderName] = header

        // The user agent is APP_NAME_PREFIX followed by the device's user-agent suffix.
        val userAgent = APP_NAME_PREFIX + deviceInfo.userAgentSuffix
        val httpDataSourceFactory: y = v(userAgent, 10000, 10000, true)
        httpDataSourceFactory.b(
            authHeaderName,
            deviceRepository.createAuthHeader(requireAuthInterceptor().currentToken())
        )

        val factory = HlsMediaSource.Factory(httpDataSourceFactory)
        // Any load exception restarts playback of the same URL on the main thread, with a 5000 ms delay. Every data type
        // is given the largest possible value from b.
        val loadErrorPolicy = object : a1.j.a.b.v1.a0 {
            // exception is Exception holds for every non-null IOException, so only a null
            // exception reaches the else branch, which returns Long.MIN_VALUE + 1. Each restart
            // runs startStream again, which rebuilds the source and restamps the auth header.
            override fun a(dataType: Int, loadDurationMs: Long, exception: IOException?, errorCount: Int): Long {
                return if (exception is Exception) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        startStream(player, url)
                    }
                    5000L
                } else {
                    -9223372036854775807L
                }
            }

            override fun b(dataType: Int): Int {
                return Int.MAX_VALUE
            }

            // Returns 5000 whatever the data type, duration, exception or error count.
            override fun c(dataType: Int, loadDurationMs: Long, exception: IOException?, errorCount: Int): Long {
                return 5000L
            }
        }
        i.o(!factory.h)
        factory.g = loadErrorPolicy
        val source = factory.createMediaSource(Uri.parse(url))
        player.b(true)
        // The cast throws ClassCastException if the player passed in is not a d1_2.
        val simplePlayer = player as d1_2
        val eventLogger = a1.j.a.b.w1.q(null, EVENT_LOGGER)
        simplePlayer.U()
        // Removes the previous logger before adding the new one, so at most one logger set by this
        // method stays in m_2.o.
        lastEventLogger?.let { simplePlayer.m_2.o.remove(it) }
        lastEventLogger = eventLogger
        simplePlayer.m_2.o.add(eventLogger)
        player.p(source)
    }

    /**
     * Toggles the soft keyboard, shows the search box and focuses it in a later main-thread turn.
     * Any earlier watcher is detached so only one from this method stays attached.
     */
    fun searchChannels() {
        val inputManager =
            u0().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 1)
        binding.searchText.visible()
        lifecycleScope.launch(Dispatchers.Main) {
            binding.searchText.requestFocus()
        }
        val searchText = binding.searchText
        searchWatcher?.let { searchText.removeTextChangedListener(it) }
        val watcher =
            DebouncingTextWatcher(lifecycle) { text: String? ->
                searchQuery = text!!
                val prefsName = StringPool.LfDHuEv()
                // The genre and language positions are read from shared preferences as JSON
                // integers and looked up in their adapters. A different item type throws
                // ClassCastException.
                val genre = genreAdapter.getItem(
                    PrefsUtils.json.decodeFromString<Int>(
                        u0().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                            .getString(StringPool.lastTvGenrePosition(), "")!!
                    )
                ) as ContentIndex.Index.Genre
                val country = countryAdapter.getItem(
                    PrefsUtils.json.decodeFromString<Int>(
                        u0().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                            .getString(StringPool.lastTvLanguagePosition(), "")!!
                    )
                ) as ContentIndex.CountryAndLanguage
                // A genre with a null id throws NullPointerException before filterChannels runs.
                filterChannels(country, genre.id!!, searchQuery)
            }
        searchWatcher = watcher
        searchText.addTextChangedListener(watcher)
    }
}
