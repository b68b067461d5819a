package com.welvania.iptv.ui.view.vod.vodinfo

import com.welvania.iptv.data.local.entity.Favorite
import app.util.hide
import app.util.show

/**
 * Toggle: true removes the movie id and hides the icon. Otherwise a Favorite with that id is added
 * and the icon shown.
 */
internal suspend fun VodInfoFragment.addToFav(isAlreadyInFav: Boolean) {
    when (isAlreadyInFav) {
        true -> {
            vodVM.removeToFavorite(movieItem.id!!.toLong())
            binding.favInfoIcon.hide()
        }
        else -> {
            val favorite = Favorite(null, movieItem.id?.toLong()!!, 1)
            vodVM.addToFavorite(favorite)
            binding.favInfoIcon.show()
        }
    }
}
