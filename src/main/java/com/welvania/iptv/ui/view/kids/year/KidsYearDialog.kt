/*
 * Shows a full-screen dialog with a grid of movie years from the VodVM shared across the
 * navigation graph. It follows the same lifecycle steps as KidsLanguageFragment: the theme is set
 * in onCreate and the binding is stored in onCreateView. The binding is then read in
 * onViewCreated, where YearListObserver and YearItemClickListener are wired to this fragment.
 */
package com.welvania.iptv.ui.view.kids.year

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.navigation.navGraphViewModels
import com.rediptv.plus.R
import app.ui.binding.KidsLanguageBinding as FragmentKidsYearBinding
import app.ui.kids.year.YearItemClickListener
import app.ui.kids.year.YearListObserver
import app.ui.kids.year.adapter.YearAdapter
import com.welvania.iptv.ui.view.vod.VodVM
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class KidsYearDialog : Hilt_KidsYearDialog() {

    companion object {
        const val NO_FLAGS = 0
    }

    lateinit var binding: FragmentKidsYearBinding
    lateinit var adapter: YearAdapter
    val vodViewModel: VodVM by navGraphViewModels(R.id.nav_graph) { defaultViewModelProviderFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_kids_year, container, false)

        // binding is lateinit, so onViewCreated relies on this assignment having run first, and
        // reading it earlier throws.
        binding = FragmentKidsYearBinding.bind(view)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireDialog throws if the fragment is not showing as a dialog, and window can still be
        // null, hence the safe calls.
        val dialogWindow: Window? = requireDialog().window
        dialogWindow?.setWindowAnimations(R.style.DialogAnimation)
        // Inflated without a parent, the layout loses its root size; the window gives it the screen.
        dialogWindow?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        vodViewModel.getMovieYearList().observe(viewLifecycleOwner, YearListObserver(this))
        binding.kidsLanguageGridView.onItemClickListener =
            YearItemClickListener(this)
    }
}
