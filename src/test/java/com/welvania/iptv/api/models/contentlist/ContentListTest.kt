/*
 * Decodes a sample panel content list with a Json that skips unknown keys and checks that the
 * snake_case wire names reach the LiveItem, Epg and Live properties. A Live stream is also
 * round-tripped through a Parcel and must come back equal.
 */
package com.welvania.iptv.api.models.contentlist

import android.os.Parcel
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContentListTest {
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun panelContentListDecodesWithItsWireNames() {
        val list = json.decodeFromString(ContentList.serializer(), """
            {"live":[{"content_id":"7","country_id":"2","genre_id":"3","image_url":"http://img/7.png",
              "language_id":"4","title":"News","epg":{"daily":"d","weekly":"http://epg/7.xml"},
              "streams":{"dvr":"http://dvr/7?start={utc}","live":[
                {"content_stream":"http://live/7/hd.m3u8","default":"1","stream_title":"HD"}]}}]}
        """)
        val item = list.live.single()
        assertEquals("7", item.contentId)
        assertEquals("2", item.countryId)
        assertEquals("4", item.languageId)
        assertEquals("http://epg/7.xml", item.epg?.weekly)
        val stream = item.streams!!.live!!.single()
        assertEquals("http://live/7/hd.m3u8", stream.contentStream)
        assertEquals("HD", stream.streamTitle)
        // An answer without live decodes to an empty list, not null.
        assertEquals(emptyList<LiveItem>(), json.decodeFromString(ContentList.serializer(), "{}").live)
    }

    @Test
    fun aStreamPassesThroughAParcel() {
        // The arguments are the stream URL, the default flag and the title, as in the decoded
        // sample.
        val live = Live("http://live/7/sd.m3u8", "0", "SD")
        val parcel = Parcel.obtain()
        parcel.writeParcelable(live, 0)
        // Resetting the position to 0 is needed before reading what was just written.
        parcel.setDataPosition(0)
        assertEquals(live, parcel.readParcelable<Live>(Live::class.java.classLoader, Live::class.java))
    }
}
