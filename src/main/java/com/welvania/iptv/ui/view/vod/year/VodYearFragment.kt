package com.welvania.iptv.ui.view.vod.year

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.navGraphViewModels
import app.ui.binding.YearDialogFragmentBinding
import app.ui.grid.year.GridYearAdapter
import app.vod.year.listener.YearItemClickListener
import app.vod.year.listener.YearListObserver
import com.rediptv.plus.R
import com.welvania.iptv.ui.view.vod.VodVM

/**
 * The VOD year dialog: a grid of the years the VOD API lists; a click stores the choice and the
 * VOD grid reloads with it.
 */
class VodYearFragment : Hilt_VodYearFragment() {
    lateinit var binding: YearDialogFragmentBinding
    /**
     * Scoped to nav_graph, so the dialog shares VodFragment's VodVM. Kept as the Lazy itself,
     * which the item click listener reads.
     */
    @JvmField
    val viewModelLazy: Lazy<VodVM> = navGraphViewModels(R.id.nav_graph) { defaultViewModelProviderFactory }
    lateinit var adapter: GridYearAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.year_dialog_fragment, container, false)
        binding = YearDialogFragmentBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Dialog window animation
        requireDialog().window?.setWindowAnimations(R.style.DialogAnimation)
        // Inflated without a parent, the layout loses its root size; the window gives it the screen.
        requireDialog().window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Year list observer; the list is requested only while none is loaded
        viewModelLazy.value.getMovieYearList().observe(viewLifecycleOwner, YearListObserver(this))

        // OnClickListener for each item on year list
        binding.gridView.onItemClickListener = YearItemClickListener(this)
    }
}
