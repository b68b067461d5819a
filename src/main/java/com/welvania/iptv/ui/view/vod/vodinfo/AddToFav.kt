/*
 * Toggles the shown movie's favourite state through vodVM and shows or hides the favourite icon to
 * match. launchAddToFav runs this suspending toggle in the fragment's lifecycleScope.
 */
package com.welvania.iptv.ui.view.vod.vodinfo

import com.welvania.iptv.data.local.entity.Favorite
import app.util.hide
import app.util.show
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal suspend fun VodInfoFragment.addToFav(isAlreadyInFav: Boolean) {
    when (isAlreadyInFav) {
        true -> {
            vodVM.removeFavourite(movieItem.id!!.toLong())
            binding.favInfoIcon.hide()
        }
        else -> {
            // movieItem.id must not be null; if it is, this throws before anything is saved.
            val favorite = Favorite(null, movieItem.id?.toLong()!!, 1)
            vodVM.saveFavourite(favorite)
            binding.favInfoIcon.show()
        }
    }
}

/** Runs addToFav in the fragment's scope, for the favourite button's listener. */
internal fun VodInfoFragment.launchAddToFav(isAlreadyInFav: Boolean) {
    lifecycleScope.launch { addToFav(isAlreadyInFav) }
}
