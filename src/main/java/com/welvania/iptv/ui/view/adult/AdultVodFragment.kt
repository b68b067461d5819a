/*
 * Shows adult VOD genres in one list and the titles of a genre in a second list, using an AdultVM
 * shared across the nav graph. onViewCreated attaches listeners to both lists, observes movies and
 * genres, and requests genres. The observers and listeners receive the fragment itself.
 * selectedPosition follows the genre selection, and a preference value remembers the last chosen
 * genre. A D-pad right press collapses the genre list into a vertical label, and touching or
 * focusing that label sends focus back to the genre list.
 */
package com.welvania.iptv.ui.view.adult

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import app.ui.binding.FragmentAdultVodBinding
import app.iptv.core.event.KeyEventData
import app.network.dralatra.DralatraRequest as AdultHelper
import app.prefs.PrefsUtils as PreferenceHelper
import app.iptv.core.ui.view.adult.AdultBackPressedCallback
import app.adult.ui.listeners.AdultVodGenreClickListener as AdultGenreClickListener
import app.adult.ui.listeners.AdultGenresObserver
import app.iptv.core.ui.view.adult.AdultMovieClickListener
import app.iptv.core.ui.view.adult.AdultMoviesObserver
import app.iptv.core.ui.view.adult.HeaderTouchListener
import app.ui.vod.adapter.FavoriteMovieAdapter as AdultAdapter
import app.ui.vod.adapter.GenreListAdapter as AdultGenreAdapter
import app.util.gone
import app.util.safeNavigateDirection
import app.util.visible
import com.rediptv.plus.R
import com.welvania.iptv.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString

@AndroidEntryPoint
class AdultVodFragment :
    Hilt_AdultVodFragment<FragmentAdultVodBinding>(R.layout.fragment_adult_vod) {
    @Inject
    lateinit var adultHelper: AdultHelper
    @Inject
    lateinit var adultGenreAdapter: AdultGenreAdapter
    @Inject
    lateinit var adultAdapter: AdultAdapter
    /**
     * navGraphViewModels ties one AdultVM to the nav_graph back-stack entry, so genres, movies and
     * the running movie job outlive this fragment's view.
     */
    private val adultViewModel: AdultVM by navGraphViewModels(R.id.nav_graph) { defaultViewModelProviderFactory }
    /**
     * Stays -1 until the genre list reports a selection. It is the scroll target when the vertical
     * label gains focus.
     */
    var selectedPosition = -1
    val viewModel get() = adultViewModel
    /** The genre last clicked, as the genre click listener stores it. */
    @JvmField
    var lastAdultGenrePosition = 0

    /** Restores the stored genre: focuses it and clicks it, which loads its titles. */
    fun restoreGenre(position: Int) {
        // Dispatchers.Main posts the block, so these list calls run after the current UI work has
        // finished.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.adultGenres.requestFocus()
            binding.adultGenres.setSelection(position)
            // getView builds a new row for position, and performItemClick calls the list's
            // onItemClickListener, which onViewCreated sets to itemClickListener.
            binding.adultGenres.performItemClick(adultGenreAdapter.getView(position, null, null), position, position.toLong())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is bound to this fragment's lifecycle, so it is only active while the
        // fragment is started and is removed when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, AdultBackPressedCallback(this))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            adultGenres.onItemClickListener = itemClickListener
            adultGenres.onItemSelectedListener = itemSelectedListener
            adultVerticalText.onFocusChangeListener = textViewOnFocusChangeListener
            adultVodList.onItemClickListener = genreClickListener
        }

        adultViewModel.movies.observe(viewLifecycleOwner, AdultMoviesObserver(this))
        // This does nothing when the shared ViewModel already holds genre data, for example when
        // the fragment is shown again.
        adultViewModel.getAdultGenres()
        // Observing after the request still delivers the genres, because LiveData passes its
        // current value to each new active observer.
        adultViewModel.genres.observe(viewLifecycleOwner, AdultGenresObserver(this))
        binding.adultHeader.headerIcon.setOnTouchListener(HeaderTouchListener(this))
        binding.adultVerticalText.setOnTouchListener { _, _ ->
            // Restores focus, selection and scroll of the last chosen genre
            lifecycleScope.launch {
                binding.adultGenres.requestFocus()
                binding.adultGenres.setSelection(lastAdultGenrePosition())
                binding.adultGenres.smoothScrollToPosition(lastAdultGenrePosition())
            }
            // Returning false leaves the touch unconsumed, so the label still handles it normally.
            false
        }
    }

    /**
     * Reads the stored position as a JSON string and decodes it as an Int with the shared json
     * instance. For example, "3" gives 3.
     */
    private fun lastAdultGenrePosition(): Int {
        val position = PreferenceHelper.getPreferences(requireContext())
            .getString("lastAdultGenrePosition", "")
        return PreferenceHelper.json.decodeFromString<Int>(position!!)
    }

    override fun onKeyDown(event: KeyEventData) {
        // Key releases are ignored, and only ACTION_DOWN events reach the handling below.
        if (event.keyEvent!!.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    // Collapses the genre list into the vertical label and moves focus to the list
                    binding.run {
                        // Runs only while the label is hidden, so more right presses do not repeat
                        // the swap.
                        if (adultVerticalText.visibility != View.VISIBLE) {
                            adultVerticalText.visible()
                            adultGenres.gone()
                            adultVodList.requestFocus()
                        }
                    }
                }
                KeyEvent.KEYCODE_DPAD_UP -> {}
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    // The genre adapter is set when the genres arrive.
                    if (::adultGenreAdapter.isInitialized) {
                        val size = adultGenreAdapter.count
                    }
                }
                KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_PROG_GREEN -> {
                    // Key 1 and the green program key both open the adult live destination.
                    safeNavigateDirection(R.id.action_adultVodFragment_to_adultLiveFragment)
                }
            }
        }
    }

    companion object {
        const val INITIAL_POSITION = 0
    }

    /**
     * These listeners are created with the fragment but only take effect once onViewCreated
     * assigns them to the views.
     */
    private val itemClickListener = AdultGenreClickListener(this)

    private val itemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long,
        ) {
            // Updated on every selection change, including D-pad moves within the genre list.
            selectedPosition = position
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * When the collapsed label gains focus, focus moves to the genre list and the list scrolls to
     * selectedPosition.
     */
    private val textViewOnFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            lifecycleScope.launch {
                binding.adultGenres.requestFocus()
                binding.adultGenres.smoothScrollToPosition(selectedPosition)
            }
        }
    }

    /**
     * Set on the titles list adultVodList in onViewCreated.
     */
    private val genreClickListener = AdultMovieClickListener(this)
}
