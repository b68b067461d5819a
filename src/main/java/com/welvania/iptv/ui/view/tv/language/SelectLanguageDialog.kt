/*
 * Shows a full-screen grid of countries and languages and hands grid clicks to
 * LanguageItemClickListener. The content list and content index LiveData from the shared TV view
 * model are turned into flows and combined. Each time either one emits, the grid adapter is
 * rebuilt inside the combine transform and the saved position is restored. The values then go on
 * to LanguageListCollector. The view model is scoped to nav_graph, so every destination in that
 * graph shares its state.
 */
package com.welvania.iptv.ui.view.tv.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import app.ui.binding.DialogSelectLanguageBinding as SelectLanguageDialogBinding
import app.prefs.PrefsUtils
import app.tv.ui.language.LanguageItemClickListener
import app.tv.ui.language.LanguageListCollector
import app.ui.grid.language.GridLanguageAdapter
import com.welvania.iptv.ui.view.tv.TvVM
import com.rediptv.plus.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString

@AndroidEntryPoint
class SelectLanguageDialog : Hilt_SelectLanguageDialog() {

    lateinit var binding: SelectLanguageDialogBinding

    private val tvVM: TvVM by navGraphViewModels(R.id.nav_graph) {
        defaultViewModelProviderFactory
    }

    lateinit var languageGridAdapter: GridLanguageAdapter

    /**
     * Gives code that holds this dialog access to the graph-scoped view model.
     */
    fun getViewModel() = tvVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_select_language, container, false)
        binding = SelectLanguageDialogBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireDialog().window?.run {
            setWindowAnimations(R.style.DialogAnimation)
            // Inflated without a parent, the layout loses its root size; the window gives it the screen.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        lifecycleScope.launch {
            // combine waits until both flows have emitted once. After that, a new value from
            // either flow reruns this whole block.
            tvVM.getContentList().asFlow().combine(tvVM.getContentIndex().asFlow()) { tvList, cI ->
                val optionList: MutableSet<String> = mutableSetOf()
                val genreList: MutableSet<String> = mutableSetOf()

                // The non-null assertions throw when data or an id is null. The exception passes
                // through the flow to the catch below.
                tvList.data!!.live.forEach {
                    genreList.add(it.genreId!!)
                    optionList += it.languageId!!
                }

                val countryAndLanguageList = tvVM.buildCountryAndLanguages(cI.data)

                // Entries named "other" are only listed while adult content is switched on
                val adultSetting = PrefsUtils.getPreferences(requireContext()).getString("is_adult_on", "")
                // The adult flag is stored as JSON text and decoded here. A decode failure ends up
                // in the catch.
                languageGridAdapter = if (PrefsUtils.json.decodeFromString<Boolean>(adultSetting!!)) {
                    GridLanguageAdapter(context = requireContext(), dataList = countryAndLanguageList)
                } else {
                    val filteredList = countryAndLanguageList.filter {
                        // The match ignores case, so "Other" and "OTHER" are dropped too.
                        !it.name.equals("other", ignoreCase = true)
                    }
                    GridLanguageAdapter(context = requireContext(), dataList = filteredList)
                }

                binding.languageGrid.adapter = this@SelectLanguageDialog.languageGridAdapter
                val lastPosition = PrefsUtils.getPreferences(requireContext()).getString("lastTvLanguagePosition", "")
                // The position is set before notifyDataSetChanged so that the redraw shows it.
                this@SelectLanguageDialog.languageGridAdapter.position =
                    PrefsUtils.json.decodeFromString<Int>(lastPosition!!)
                this@SelectLanguageDialog.languageGridAdapter.notifyDataSetChanged()
                val selectedPosition = PrefsUtils.getPreferences(requireContext()).getString("lastTvLanguagePosition", "")
                // Scrolls the saved position so it sits 200 pixels below the top edge of the grid.
                binding.languageGrid.setSelectionFromTop(
                    PrefsUtils.json.decodeFromString<Int>(selectedPosition!!),
                    200
                )
            }.catch {
                // Only the exception's cause is logged. After this the flow completes and no more
                // updates come.
                timber.log.Timber.e(it.cause)
            }.collect(LanguageListCollector())
        }

        // The listener is attached right away, outside the coroutine, so it is in place before the
        // first adapter is built.
        binding.languageGrid.onItemClickListener = LanguageItemClickListener(this)
    }
}
