/*
 * Converts Url objects to and from kotlinx.serialization formats as a four-element structure:
 * status (0), subtitle list (1), url string (2) and video_type int (3). The descriptor built in
 * the static block fixes those names and indexes, and b, d and e all address elements by the same
 * numbers. Decoding records each element it reads in a bit mask that is passed to the Url
 * constructor. Encoding skips any element that holds its default, unless the format forces it.
 */
package app.api.series.serializers;

import com.welvania.iptv.api.models.dralatra.series.Url;

import f1.j.b.h;
import f1.n.q.a.e1.m.s1.a;

import g1.b.b;
import g1.b.i.p;
import g1.b.j.c;
import g1.b.j.d;
import g1.b.k.c0;
import g1.b.k.e;
import g1.b.k.i1_2;
import g1.b.k.v;
import g1.b.k.w0_2;
import g1.b.k.x0_2;
import g1.b.l.q.n;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.serialization.UnknownFieldException;

public final class UrlSerializer implements v {
    public static final p descriptor;
    public static final UrlSerializer INSTANCE = new UrlSerializer();

    public static String serialName() {
        return "com.welvania.iptv.api.models.dralatra.series.Url";
    }

    public static String videoTypeName() {
        return "video_type";
    }

    public static String subtitleName() {
        return "subtitle";
    }

    public static String urlName() {
        return "url";
    }

    public static String encoderName() {
        return "encoder";
    }

    public static String selfName() {
        return "self";
    }

    public static String valueName() {
        return "value";
    }

    public static String decoderName() {
        return "decoder";
    }

    public static String outputName() {
        return "output";
    }

    public static String serialDescName() {
        return "serialDesc";
    }

    public static String statusName() {
        return "status";
    }

    @Override
    public p a() {
        return descriptor;
    }

    @Override
    public b<?>[] b() {
        // Entries are listed in descriptor index order, and the subtitle entry wraps
        // SubtitleSerializer.INSTANCE. The last entry is the only one not passed through a.B0,
        // matching video_type being read with v and written with i rather than with j and m.
        return new b[]{a.B0(c0.b), a.B0(new e<>(a.B0(SubtitleSerializer.INSTANCE))), a.B0(i1_2.b), c0.b};
    }

    @Override
    public b<?>[] c() {
        return x0_2.a;
    }

    @Override
    public Object d(c decoder) {
        h.e(decoder, decoderName());
        p desc = descriptor;
        g1.b.j.a input = decoder.d(desc);
        Object status;
        Object subtitles = null;
        Object urlValue;
        int videoType;
        // Bit mask of the elements that were decoded
        int seen;
        if (input.o()) {
            status = input.j(desc, 0, c0.b, null);
            subtitles = input.j(desc, 1, new e<>(a.B0(SubtitleSerializer.INSTANCE)), null);
            urlValue = input.j(desc, 2, i1_2.b, null);
            videoType = input.v(desc, 3);
            // All four bits are set: 1 + 2 + 4 + 8.
            seen = 15;
        } else {
            boolean reading = true;
            status = null;
            urlValue = null;
            videoType = 0;
            seen = 0;
            // The bits are 1 for status, 2 for subtitle, 4 for url and 8 for video_type. For
            // example, input holding only url and video_type ends with seen = 12, and videoType
            // stays 0 for any absent element.
            while (reading) {
                int index = input.n(desc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    status = input.j(desc, 0, c0.b, status);
                    seen |= 1;
                } else if (index == 1) {
                    subtitles = input.j(desc, 1, new e<>(a.B0(SubtitleSerializer.INSTANCE)), subtitles);
                    seen |= 2;
                } else if (index == 2) {
                    urlValue = input.j(desc, 2, i1_2.b, urlValue);
                    seen |= 4;
                } else if (index == 3) {
                    videoType = input.v(desc, 3);
                    seen |= 8;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
        }
        input.q(desc);
        return new Url(seen, (Integer) status, (List) subtitles, (String) urlValue, videoType);
    }

    @Override
    public void e(d encoder, Object value) {
        Url url = (Url) value;
        h.e(encoder, encoderName());
        h.e(url, valueName());
        p desc = descriptor;
        g1.b.j.b output = ((n) encoder).b(desc);
        h.e(url, selfName());
        h.e(output, outputName());
        h.e(desc, serialDescName());
        n writer = (n) output;

        // Elements equal to their defaults are written only when the format asks for them
        Integer status = url.status;
        boolean statusForced = writer.t(desc, 0);
        boolean writeStatus = true;

        // A null status is still written; only a non-null 0 is skipped, and only when element 0 is
        // not forced. For example, status 0 is omitted, while a null status is written.
        if (!statusForced) {
            if (status != null && status == 0) {
                writeStatus = false;
            }
        }

        if (writeStatus) {
            writer.m(desc, 0, c0.b, url.status);
        }
        boolean subtitleForced = writer.t(desc, 1);

        // The subtitle list is skipped when h.a reports it equal to EmptyList.INSTANCE and element
        // 1 is not forced.
        if (subtitleForced || !h.a(url.subtitle, EmptyList.INSTANCE)) {
            writer.m(desc, 1, new e<>(a.B0(SubtitleSerializer.INSTANCE)), url.subtitle);
        }
        if (writer.t(desc, 2) || !h.a(url.url, "")) {
            writer.m(desc, 2, i1_2.b, url.url);
        }
        // A videoType of 0 is treated as the default and is left out unless element 3 is forced.
        if (writer.t(desc, 3) || url.videoType != 0) {
            writer.i(desc, 3, url.videoType);
        }
        writer.s(desc);
    }

    static {
        String serialClassName = serialName();
        // The 4 passed here matches the four names registered below, one for each index from 0 to
        // 3.
        w0_2 generated = new w0_2(serialClassName, INSTANCE, 4);
        generated.h(statusName(), true);
        generated.h(subtitleName(), true);
        generated.h(urlName(), true);
        generated.h(videoTypeName(), true);
        descriptor = generated;
    }
}
