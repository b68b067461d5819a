/*
 * Downloads an XMLTV document as text and parses it with a pull parser into a Tv model. getEpg
 * throws for an unsuccessful response or a null body. parse walks the start tags, creating a
 * channel and the programmes, and attaches title, description and category text to the programme
 * currently open.
 */
package app.iptv.core.data

import app.network.api.ApiService
import com.welvania.iptv.api.models.epg.Category
import com.welvania.iptv.api.models.epg.Channel
import com.welvania.iptv.api.models.epg.Desc
import com.welvania.iptv.api.models.epg.Programme
import com.welvania.iptv.api.models.epg.Title
import com.welvania.iptv.api.models.epg.Tv
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.io.StringReader

/** A channel's XMLTV file (its weekly EPG address), read into the Tv model. */
class EpgRemoteSource(private val api: ApiService, private val xmlFactory: XmlPullParserFactory) {

    suspend fun getEpg(url: String): Tv {
        val response = api.getText(url)
        val body = response.body()
        // A non-2xx response or a null body throws with the HTTP code in the message, e.g. "EPG
        // 404".
        if (!response.isSuccessful || body == null) throw IllegalStateException("EPG " + response.code())
        return parse(body)
    }

    fun parse(xml: String): Tv {
        val parser = xmlFactory.newPullParser()
        parser.setInput(StringReader(xml))
        val tv = Tv()
        var programme: Programme? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            // Checked before the START_TAG filter, since end tags are skipped below. After
            // </programme>, title, desc and category tags are ignored until the next programme
            // opens.
            if (parser.eventType == XmlPullParser.END_TAG && parser.name == "programme") programme = null
            if (parser.eventType != XmlPullParser.START_TAG) continue
            // Read for every start tag and null when absent; only title, desc and category use it.
            val lang = parser.getAttributeValue(null, "lang")
            when (parser.name) {
                "channel" -> tv.channel = Channel(id = parser.getAttributeValue(null, "id"))
                "display-name" -> tv.channel?.displayName = parser.nextText()
                "programme" -> programme = Programme(
                    start = parser.getAttributeValue(null, "start"),
                    stop = parser.getAttributeValue(null, "stop"),
                    channel = parser.getAttributeValue(null, "channel")
                ).also { tv.programme.add(it) }
                "title" -> programme?.title?.add(Title(lang, parser.nextText()))
                "desc" -> programme?.desc = Desc(lang, parser.nextText())
                "category" -> programme?.category?.add(Category(lang, parser.nextText()))
            }
        }
        return tv
    }
}
