/*
 * Toggles the favourite flag of the channel at focusPosition, in the same steps as addToFav, which
 * uses savedPositionW instead.
 */
package com.welvania.iptv.ui.view.tv

import com.welvania.iptv.api.models.contentlist.ContentList
import com.welvania.iptv.api.models.contentlist.LiveItem

internal suspend fun TvFragment.onTouchEvents11() {
    val liveItem = tvChannelAdapter.getItem(focusPosition) as LiveItem
    if (liveItem.isFav == true) {
        liveItem.isFav = false
        viewModel.setFavorite(liveItem)
        viewModel.deleteProgrammesBefore(liveItem.contentId!!.toLong())
        favChannels.remove(liveItem)
        // Runs only once the last favourite has been removed.
        if (favChannels.size == 0) applySavedSelection()
    } else {
        liveItem.isFav = true
        viewModel.setFavorite(liveItem)
        favChannels.add(liveItem)
    }

    // The cast throws if the content data is null or not a ContentList.
    markFavoriteChannels((viewModel.contentListData.value?.data as ContentList).live)

    tvChannelAdapter.notifyDataSetChanged()
}
