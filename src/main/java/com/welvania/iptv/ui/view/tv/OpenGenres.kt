/*
 * Moves focus to the genre list without changing its selection.
 */
package com.welvania.iptv.ui.view.tv

internal fun TvFragment.openGenres() {
    binding!!.tvGenreList.requestFocus()
}
