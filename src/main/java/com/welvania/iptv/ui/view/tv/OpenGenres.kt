package com.welvania.iptv.ui.view.tv

private fun TvFragment.openGenres() {
    // Only moves focus to programList; nothing is selected or loaded here.
    binding.programList.requestFocus()
}
