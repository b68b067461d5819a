package com.welvania.iptv.ui.view.vod.vodinfo

/*
Sets focus to source button.
 */
internal fun VodInfoFragment.focusSourceButton() {
    // Nothing happens if the button is hidden or not focusable.
    binding.sourceButton.requestFocus()
}
