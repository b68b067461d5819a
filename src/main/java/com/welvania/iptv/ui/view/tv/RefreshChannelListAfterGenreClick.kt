/*
 * After a 200 ms pause, scrolls the TV channel list back to the channel position saved in
 * preferences.
 */
package com.welvania.iptv.ui.view.tv

import android.annotation.SuppressLint
import app.util.ViewUtils
import app.prefs.PrefsUtils
import kotlinx.coroutines.delay
import kotlinx.serialization.decodeFromString

@SuppressLint("NotifyDataSetChanged")
suspend fun TvFragment.refreshChannelListAfterGenreClick() {
    delay(200)
    // The saved position is stored as a JSON-encoded integer string, so it is decoded before
    // scrolling.
    ViewUtils.scrollTo(
        binding!!.tvChannelList,
        tvChannelAdapter,
        PrefsUtils.json.decodeFromString<Int>(
            PrefsUtils.prefs(requireContext()).getString("lastTvChannelPosition", "")!!
        )
    )
}
