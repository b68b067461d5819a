/*
 * Selects the day row given by epgDayAdapter.position in the days list.
 */
package com.welvania.iptv.ui.view.tv

internal fun TvFragment.tvChannelDaysListOnFocusChange() {
    binding!!.tvChannelDaysList.apply {
        setSelection(epgDayAdapter.position)
    }
}
