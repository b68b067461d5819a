package com.welvania.iptv.ui.view.tv

import android.annotation.SuppressLint
import app.prefs.PrefsUtils
import kotlinx.serialization.decodeFromString

/**
 * Restores the saved genre position in the genre adapter and refreshes it.
 */
@SuppressLint("NotifyDataSetChanged")
fun TvFragment.refreshGenreAdapterPosition() {
    // The saved genre position is a JSON-encoded Int string, so it is decoded with PrefsUtils.json
    // instead of being read with getInt.
    tvGenreAdapter.position = PrefsUtils.json.decodeFromString<Int>(
        PrefsUtils.prefs(requireContext()).getString("lastTvGenrePosition", "")!!
    )
    tvGenreAdapter.notifyDataSetChanged()
    tvGenreAdapter.notifyDataSetChanged()
}
