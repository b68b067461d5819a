/*
 * Moves focus to the subtitle list and selects its first row.
 */
package com.welvania.iptv.ui.view.player

fun ExoPlayerFragment.focusSubtitleList() {
    subtitleListView.requestFocus()
    subtitleListView.setSelection(0)
}
