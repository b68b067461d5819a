package com.welvania.iptv.ui.view.tv

suspend fun TvFragment.scrollCategoryListToCurrentChannel(): Unit {
    // Puts the current channel's row half the list's height below its top edge.
    binding.categoryList.setSelectionFromTop(
        /* position = */ currentChannelIndex,
        /* y = */ binding.categoryList.height / 2
    )
}
