package com.welvania.iptv.ui.view.tv

import android.annotation.SuppressLint
import com.welvania.iptv.extensions.scrollToPositionAtPosition
import app.prefs.PrefsUtils
import kotlinx.coroutines.delay
import kotlinx.serialization.decodeFromString

@SuppressLint("NotifyDataSetChanged")
suspend fun TvFragment.refreshChannelListAfterGenreClick() {
    // Suspends for 200 ms without blocking the thread, then scrolls to the last channel position,
    // which is saved as a JSON-encoded Int.
    delay(200)
    binding.tvChannelList.scrollToPositionAtPosition(
        tvChannelAdapter,
        PrefsUtils.json.decodeFromString<Int>(
            PrefsUtils.prefs(requireContext()).getString("lastTvChannelPosition", "")!!
        )
    )
}
