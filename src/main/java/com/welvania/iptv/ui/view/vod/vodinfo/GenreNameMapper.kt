/*
 * Maps a Genre to its name, throwing if the name is null.
 */
package com.welvania.iptv.ui.view.vod.vodinfo

import com.melvetia.tmdb.Genre

internal object GenreNameMapper : (Genre) -> String{

    override fun invoke(genre: Genre) = genre.name!!
}
