/*
 * Restores the language adapter's selected position from preferences and then refreshes the
 * adapter so the list redraws with that selection.
 */
package com.welvania.iptv.ui.view.tv

import android.annotation.SuppressLint
import app.prefs.PrefsUtils
import kotlinx.serialization.decodeFromString

@SuppressLint("NotifyDataSetChanged")
fun TvFragment.refreshLanguageAdapterPosition() {
    // The stored value is a JSON integer string.
    tvLanguageAdapter.position = PrefsUtils.json.decodeFromString<Int>(
        PrefsUtils.prefs(requireContext()).getString("lastTvLanguagePosition", "")!!
    )
    tvLanguageAdapter.notifyDataSetChanged()
    tvLanguageAdapter.notifyDataSetChanged()
}
