/*
 * Shows a menu screen that restores focus to the last chosen entry, sizes its button panel by
 * whether an adult option is on, and plays HLS movies in a background player. onViewCreated reads
 * JSON-encoded preferences, hands a click holder to the binding, observes the menu movie flow
 * through MenuMoviesObserver, and then builds the ExoPlayer. When a stream ends, the player
 * listener picks a random entry from movies and replays through playHlsStream. The player is
 * released in onDestroyView, and back presses open an exit dialog.
 */
package com.welvania.iptv.ui.view.menu

import app.network.api.AuthHeaderInterceptor
import app.prefs.PrefsUtils
import app.ui.binding.FragmentMenuBinding
import app.ui.menu.listeners.MenuMoviesObserver
import app.ui.menu.listeners.holder.MenuFragmentHolder
import app.util.ViewUtils

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.asLiveData
import androidx.navigation.navGraphViewModels

import com.StringPool
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.rediptv.plus.R
import com.welvania.iptv.api.models.dralatra.menumovie.MenuMovie
import com.welvania.iptv.repository.DeviceRepository
import com.welvania.iptv.ui.view.diaolog.ExitDialog
import com.welvania.iptv.ui.view.vod.VodVM

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.decodeFromString

import timber.log.Timber

@AndroidEntryPoint
class MenuFragment : Hilt_MenuFragment<FragmentMenuBinding>(R.layout.fragment_menu) {

    @Inject
    lateinit var deviceRepository: DeviceRepository
    @Inject
    lateinit var rAuthInterceptor: AuthHeaderInterceptor
    /**
     * Built anew in each onViewCreated and released in onDestroyView, so it is only usable while
     * the view exists.
     */
    lateinit var exoPlayer: ExoPlayer
    /**
     * Scoped to R.id.nav_graph, so fragments resolving the same graph-scoped VodVM share this
     * instance.
     */
    private val movieVM: VodVM by navGraphViewModels(R.id.nav_graph) { defaultViewModelProviderFactory }
    lateinit var menuClickListener: MenuFragmentHolder
    /**
     * Read by the end-of-stream listener through random(), which throws on an empty list.
     */
    lateinit var movies: List<MenuMovie>

    override fun onDestroyView() {
        super.onDestroyView()

        // Playback is stopped before release; the released player must not be used again.
        exoPlayer.playWhenReady = false
        exoPlayer.release()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so the callback is active only while the fragment is
        // started and is removed on destroy; enabled from the start, it replaces default back
        // handling.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    ExitDialog().show(parentFragmentManager, StringPool.exit())
                }
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Preferences hold JSON text; an unset "firstLogin" defaults to "false" and decodes to
        // false. After navigating, the rest of this method still runs.
        if (PrefsUtils.json.decodeFromString<Boolean>(
                PrefsUtils.getPrefs(requireContext()).getString("firstLogin", "false")!!
            )
        ) {
            ViewUtils.navigate(this, R.id.action_menuFragment_to_tvFragment)
        }

        val lastMenuPositionKey = "lastMenuPosition"
        // Decoding here happens only when a logging tree is planted.
        if (Timber.treeCount() > 0) {
            val loggedPosition = PrefsUtils.json.decodeFromString<Int>(
                PrefsUtils.getPrefs(requireContext()).getString(lastMenuPositionKey, "")!!
            )
            Timber.d("lastMenuPosition -> $loggedPosition")
        }

        // An unset key yields "", which the JSON decoder rejects with an exception rather than
        // returning a default.
        val lastMenuPosition = PrefsUtils.json.decodeFromString<Int>(
            PrefsUtils.getPrefs(requireContext()).getString(lastMenuPositionKey, "")!!
        )
        with(binding!!) {
            // Positions 0 to 4 each focus one view; any other value, such as 7, falls back to vv.
            when (lastMenuPosition) {
                0 -> vv.requestFocus()
                1 -> tv.requestFocus()
                2 -> fl.requestFocus()
                3 -> movie.requestFocus()
                4 -> serial.requestFocus()
                else -> vv.requestFocus()
            }
        }

        menuClickListener = MenuFragmentHolder(this)
        // Setting the holder variable lets the layout's bindings reach this fragment's click
        // handling.
        binding!!.also { it ->
            it.holder = menuClickListener
        }

        // These fresh params replace the panel's layout params, carrying only full size and the
        // margins set below.
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT
        )

        val isAdultOn = PrefsUtils.json.decodeFromString<Boolean>(
            PrefsUtils.getPrefs(requireContext()).getString("is_adult_on", "")!!
        )
        val left: Int
        val top: Int
        val right: Int

        // The top margin is 228sdp in both cases; only the left and right margins and the adult
        // button's visibility differ.
        when {
            isAdultOn -> {
                ViewUtils.show(binding!!.fragmentMenuAdultButton)
                left = resources.getDimension(R.dimen._57sdp).toInt()
                top = resources.getDimension(R.dimen._228sdp).toInt()
                right = resources.getDimension(R.dimen._403sdp).toInt()
            }
            else -> {
                binding!!.fragmentMenuAdultButton.visibility = View.GONE
                left = resources.getDimension(R.dimen._90sdp).toInt()
                top = resources.getDimension(R.dimen._228sdp).toInt()
                right = resources.getDimension(R.dimen._170sdp).toInt()
            }
        }

        val bottom = resources.getDimension(R.dimen._18sdp).toInt()

        params.setMargins(left, top, right, bottom)

        binding!!.fragmentMenuPanelConstraintLayout.layoutParams = params
        binding!!.vv.requestLayout()

        movieVM.getDralatraMenuMovies()
            .flowOn(Dispatchers.IO)
            .asLiveData()
            // The observer assigns movies before any playback starts, so the end-of-stream
            // listener below always has a list.
            .observe(viewLifecycleOwner, MenuMoviesObserver(this))

        // The player is attached to the player view as soon as it is built.
        exoPlayer = ExoPlayer.Builder(requireContext()).build().also {
            binding!!.fragmentMenuVideoPlayerView.player = it
        }
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // When the current movie ends, continue with a random one from the menu list.
                if (playbackState == Player.STATE_ENDED) {
                    // Playback is paused before the source changes; playHlsStream sets
                    // playWhenReady back to true.
                    exoPlayer.playWhenReady = false

                    // A chosen movie with a null url throws here.
                    val streamUrl = movies.random().url!!

                    playHlsStream(exoPlayer, streamUrl)
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                // Falling behind the live window is recovered by seeking to the default position
                // and preparing again; every error, recovered or not, is logged.
                if (error.cause is BehindLiveWindowException) {
                    exoPlayer.seekToDefaultPosition()
                    exoPlayer.prepare()
                }

                Timber.e(error)
            }
        })
    }

    /**
     * Builds an HTTP source carrying the R-Auth header, wraps it in an HLS source for the url, and
     * starts playback on the given player.
     */
    fun playHlsStream(exoPlayer: ExoPlayer, url: String) {
        val map = mutableMapOf<String, String>().also {
            it["R-Auth"] = deviceRepository.buildHeader(rAuthInterceptor.rTime)
        }
        val rAuth = "R-Auth"
        // The timestamp is stored in whole seconds, so 12,345 ms becomes 12; the header built
        // below uses this value.
        rAuthInterceptor.rTime.ts = System.currentTimeMillis() / 1000
        // Connect and read each time out after 10,000 ms, and redirects between http and https are
        // followed.
        val defaultHttpDataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent(
            Util.getUserAgent(
                requireContext(), "World TV 23232323"
            )).setConnectTimeoutMs(10000).setReadTimeoutMs(10000).setAllowCrossProtocolRedirects(true
        ).also {
            // The header value is computed once here and sent on every request this factory makes,
            // playlist and segments alike.
            it.setDefaultRequestProperties(mapOf(rAuth to deviceRepository.buildHeader(rAuthInterceptor.rTime)))
        }

        val mediaSource = HlsMediaSource.Factory(defaultHttpDataSourceFactory)
            .createMediaSource(MediaItem.fromUri(url))

        // Requesting play before prepare makes playback start as soon as enough is buffered.
        exoPlayer.playWhenReady = true
        exoPlayer.setMediaSource(mediaSource)
        exoPlayer.prepare()
    }
}
