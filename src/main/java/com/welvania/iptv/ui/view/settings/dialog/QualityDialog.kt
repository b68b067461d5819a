/*
 * Lists four stream quality labels, marks the one saved under channelQuality, and passes row
 * clicks to QualityItemClickListener. onCreate sets the theme, onCreateView binds the layout, and
 * onViewCreated fills the adapter and restores the selection. The dialog also serves as the
 * QualityOption handed to the adapter. tvVM and settingsVM hold lazy handles to view models scoped
 * to nav_graph.
 */
package com.welvania.iptv.ui.view.settings.dialog

import android.os.Bundle
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.navGraphViewModels
import app.ui.settings.qualitydialog.QualityItemClickListener
import app.ui.binding.QualityDialogBinding
import app.ui.settings.adapter.QualityAdapter
import app.ui.settings.adapter.QualityOption
import app.prefs.PrefsUtils
import com.welvania.iptv.ui.view.settings.SettingsVM
import com.welvania.iptv.ui.view.tv.TvVM
import com.rediptv.plus.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.serialization.decodeFromString

@AndroidEntryPoint
class QualityDialog : Hilt_QualityDialog(), QualityOption {

    lateinit var binding: QualityDialogBinding
    /**
     * These store the Lazy returned by navGraphViewModels rather than delegating to it, so callers
     * read .value to get the view model.
     */
    @JvmField val tvVM = navGraphViewModels<TvVM>(R.id.nav_graph) { defaultViewModelProviderFactory }
    @JvmField val settingsVM = navGraphViewModels<SettingsVM>(R.id.nav_graph) { defaultViewModelProviderFactory }
    @JvmField var qualities: List<String> = ArrayList()
    lateinit var qualityAdapter: QualityAdapter
    /**
     * -1 means no saved quality matched, which is the result whenever the stored value is absent
     * or unknown.
     */
    @JvmField var selectedIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_quality, container, false)
        binding = QualityDialogBinding.bind(view)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        requireDialog().window?.setWindowAnimations(R.style.DialogAnimation)

        // This order fixes the indices: SD 0, HD 1, FHD 2, 4K 3.
        qualities = arrayListOf("SD", "HD", "FHD", "4K")

        qualityAdapter = QualityAdapter(
            requireContext(),
            qualities,
            this@QualityDialog
        )

        binding.listView.adapter = qualityAdapter

        // The preference is JSON-decoded on each pass, so a stored value of "FHD" in JSON quotes
        // gives selectedIndex 2.
        qualities.indices.forEach { index ->
            if (qualities[index] == PrefsUtils.json.decodeFromString<String>(PrefsUtils.prefs(requireContext()).getString("channelQuality", "")!!)) {
                selectedIndex = index
            }
        }

        // The adapter's position marks the chosen row, and notifyDataSetChanged redraws so the
        // mark shows.
        qualityAdapter.position = selectedIndex
        qualityAdapter.notifyDataSetChanged()
        binding.listView.setSelection(selectedIndex)
        // The listener receives the dialog itself, giving it the public qualities, selectedIndex
        // and adapter.
        binding.listView.onItemClickListener = QualityItemClickListener(this@QualityDialog
        )
    }

    companion object {
        const val ZERO = 0
    }
}
