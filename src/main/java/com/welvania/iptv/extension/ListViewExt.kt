/*
 * Sets the ListView's selected item to the given position.
 */
package com.welvania.iptv.extension

import android.widget.ListView

suspend fun loopList(listView: ListView, position: Int) {
    listView.setSelection(position)
}
