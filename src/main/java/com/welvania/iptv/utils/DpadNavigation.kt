package com.welvania.iptv.utils

import android.view.View

/**
 * Lets the remote's D-pad reach this view (a player button); OK then presses it.
 */
fun View.addDpadNavigation() {
    isFocusable = true
}
