package com.welvania.iptv.ui.view.vod.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.navGraphViewModels
import app.ui.binding.VodLanguageDialogBinding
import app.ui.vod.language.VodLanguageAdapter
import app.vod.language.VodLanguageItemClickListener
import app.vod.language.VodLanguageObserver
import com.rediptv.plus.R
import com.welvania.iptv.ui.view.vod.VodVM

/**
 * The VOD language dialog: a grid of the VOD API's languages; a click stores the choice and the
 * VOD grid reloads with it.
 */
class VodLanguageFragment : Hilt_VodLanguageFragment() {
    lateinit var binding: VodLanguageDialogBinding
    /**
     * Scoped to nav_graph, so the dialog shares VodFragment's VodVM. Kept as the Lazy itself,
     * which the item click listener reads.
     */
    @JvmField
    val viewModel: Lazy<VodVM> = navGraphViewModels(R.id.nav_graph) { defaultViewModelProviderFactory }
    lateinit var languageAdapter: VodLanguageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.vod_language_dialog, container, false)
        binding = VodLanguageDialogBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Dialog window animation
        requireDialog().window?.setWindowAnimations(R.style.DialogAnimation)
        // Inflated without a parent, the layout loses its root size; the window gives it the screen.
        requireDialog().window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Observer for the language list
        viewModel.value.getLanguageList().observe(viewLifecycleOwner, VodLanguageObserver(this))

        // OnClickListener for each item in language list
        binding.languageGrid.onItemClickListener = VodLanguageItemClickListener(this)
    }
}
