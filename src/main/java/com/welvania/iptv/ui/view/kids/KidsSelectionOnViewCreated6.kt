/*
 * Moves the kids genre list's selection to the given position.
 */
package com.welvania.iptv.ui.view.kids

suspend fun KidsFragment.selectKidsPositionOnViewCreated6(position: Int) {
    binding!!.kidsGenre.setSelection(position)
}
