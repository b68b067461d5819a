/*
 * Shows the series language choices as a full-screen dialog whose view model is shared across the
 * navigation graph. onCreate sets the dialog style, onCreateView inflates the layout and fills
 * binding, and onViewCreated sizes the window, observes the view model's language list and
 * attaches the grid's item click handler. It passes the fragment itself to both the observer and
 * the click handler, so they can reach binding, viewModel and languageAdapter.
 */
package com.welvania.iptv.ui.view.series.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.navGraphViewModels
import com.rediptv.plus.R
import app.ui.binding.FragmentSeriesLanguageBinding
import com.welvania.iptv.ui.view.series.SeriesVM
import app.ui.vod.language.VodLanguageAdapter
import app.ui.series.language.listeners.SeriesLanguageItemClickListener
import app.ui.series.language.listeners.SeriesLanguageObserver

class SeriesLanguageFragment : Hilt_SeriesLanguageFragment() {
    /**
     * Assigned in onCreateView, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSeriesLanguageBinding
    /**
     * Scoped to the nav_graph back stack entry, so every fragment in that graph that gets SeriesVM
     * this way shares one instance and its loaded data.
     */
    val viewModel: SeriesVM by navGraphViewModels(R.id.nav_graph) { defaultViewModelProviderFactory }
    @JvmField var languageAdapter: VodLanguageAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_series_language, container, false)
        binding = FragmentSeriesLanguageBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Dialog window animation
        requireDialog().window?.setWindowAnimations(R.style.DialogAnimation)
        // Inflated without a parent, the layout loses its root size; the window gives it the screen.
        requireDialog().window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Observer for the language list
        viewModel.getLanguageList().observe(viewLifecycleOwner, SeriesLanguageObserver(this))

        // OnClickListener for each item in language list
        binding.gridView.setOnItemClickListener(SeriesLanguageItemClickListener(this))
    }
}
