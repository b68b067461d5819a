/*
 * Places the current channel's row half the list's height below its top.
 */
package com.welvania.iptv.ui.view.tv

suspend fun TvFragment.scrollCategoryListToCurrentChannel(): Unit {
    binding!!.tvChannelProgramList.setSelectionFromTop(
        /* position = */ currentChannelIndex,
        /* y = */ binding!!.tvChannelProgramList.height / 2
    )
}
