/*
 * Shows a full-screen dialog with a grid of languages taken from the VodVM shared across the
 * navigation graph. onCreate sets the dialog theme, onCreateView inflates the layout and stores
 * the binding, and onViewCreated sizes the window, subscribes LanguageListObserver to the language
 * list and attaches LanguageItemClickListener to the grid. Both helpers receive this fragment, so
 * they can reach its binding and view model.
 */
package com.welvania.iptv.ui.view.kids.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.navigation.navGraphViewModels
import com.rediptv.plus.R
import app.ui.binding.LanguageGridBinding as FragmentKidsLanguageBinding
import app.ui.kids.language.LanguageItemClickListener
import app.ui.kids.language.LanguageListObserver
import app.ui.kids.language.adapter.LanguageAdapter
import com.welvania.iptv.ui.view.vod.VodVM
import dagger.hilt.android.AndroidEntryPoint

/**
 * Dialog to display a list of kids languages.
 */
@AndroidEntryPoint
class KidsLanguageFragment : Hilt_KidsLanguageFragment() {

    companion object {
        const val NO_FLAGS = 0
    }

    lateinit var binding: FragmentKidsLanguageBinding
    lateinit var adapter: LanguageAdapter
    /**
     * Scoped to nav_graph, so every destination in that graph that asks for it gets the same VodVM
     * instance.
     */
    val vodViewModel: VodVM by navGraphViewModels(R.id.nav_graph) { defaultViewModelProviderFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because a dialog style only takes effect if it is set before the dialog
        // is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_kids_language, container, false)

        binding = FragmentKidsLanguageBinding.bind(view)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dialogWindow: Window? = requireDialog().window
        dialogWindow?.setWindowAnimations(R.style.DialogAnimation)
        // Inflated without a parent, the layout loses its root size; the window gives it the screen.
        dialogWindow?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not stack a second one.
        vodViewModel.getLanguageList().observe(viewLifecycleOwner, LanguageListObserver(this))
        binding.gridView.onItemClickListener =
            LanguageItemClickListener(this)
    }
}
