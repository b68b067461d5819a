/*
 * Scrolls the category list so row currentChannelIndex sits half the list's height below its top.
 */
package com.welvania.iptv.ui.view.tv

private fun TvFragment.onViewCreated5() {
    binding.categoryList.setSelectionFromTop(currentChannelIndex, binding.categoryList.height / 2)
}
