/*
 * Moves input focus to the fragment's change-subtitle button.
 */
package com.welvania.iptv.ui.view.vod.vodinfo

internal fun VodInfoFragment.focusChangeSubtitleButton() {
    binding.changeSubtitleButton.requestFocus()
}
