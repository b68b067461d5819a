/*
 * Toggles the favourite flag of the channel at savedPositionW, saves it through the view model and
 * adds it to or removes it from favChannels, then re-marks the live list and redraws every row.
 */
package com.welvania.iptv.ui.view.tv

import com.welvania.iptv.api.models.contentlist.ContentList
import com.welvania.iptv.api.models.contentlist.LiveItem

internal suspend fun TvFragment.addToFav() {
    val liveItem = tvChannelAdapter.getItem(savedPositionW) as LiveItem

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

    markFavoriteChannels((viewModel.contentListData.value?.data as ContentList).live)

    tvChannelAdapter.notifyDataSetChanged()
}
