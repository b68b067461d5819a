/*
 * Attaches epgDayAdapter to the days list, passing 1 as attachAdapter's second argument.
 */
package com.welvania.iptv.ui.view.tv

import app.shared.common.util.attachAdapter

private fun TvFragment.initTvDaysList() {
    binding.tvChannelDaysList.apply {
        attachAdapter(
            epgDayAdapter,
            1
        )
    }
}
