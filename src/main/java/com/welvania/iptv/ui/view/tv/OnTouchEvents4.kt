/*
 * Moves focus to the language list without changing its selection.
 */
package com.welvania.iptv.ui.view.tv

internal fun TvFragment.onTouchEvents4() {
    binding!!.tvLangList.requestFocus()
}
