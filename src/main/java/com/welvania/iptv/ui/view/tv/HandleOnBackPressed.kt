/*
 * Waits 800 ms, then returns focus to the channel list and scrolls it to focusPosition.
 */
package com.welvania.iptv.ui.view.tv

import kotlinx.coroutines.delay

internal suspend fun TvFragment.handleOnBackPressed() {
    delay(800)
    binding!!.tvChannelList.requestFocus()
    binding!!.tvChannelList.setSelection(focusPosition)
    binding!!.tvChannelList.smoothScrollToPosition(focusPosition)
}
