/*
 * Decodes and encodes MovieList.Data.Url through a three-element descriptor, status, subtitle and
 * url, built once in the static block and shared by every method. The subtitle element is a list
 * whose entries go through SubtitleSerializer.INSTANCE, wrapped first by B0 and then in a new
 * g1.b.k.e each time it is needed. The decoder reads the elements at fixed positions or by looping
 * over indexes, and builds a bit mask passed to the Url constructor. The encoder writes each
 * element in index order, skipping a status of 0, a subtitle list matching EmptyList.INSTANCE, or
 * a url matching "" unless t returns true.
 */
package app.dralatra.movies.codec;

import com.welvania.iptv.api.models.dralatra.movies.MovieList;

import g1.b.k.c0;
import g1.b.k.i1_2;
import g1.b.k.v;
import g1.b.k.w0_2;
import g1.b.k.x0_2;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.serialization.UnknownFieldException;

public final class UrlSerializer implements v {
    public static final UrlSerializer INSTANCE = new UrlSerializer();
    public static final g1.b.i.p descriptor;

    static {
        // Names are added as status, subtitle, url, matching indexes 0, 1 and 2 in d and e.
        w0_2 serialClassDesc = new w0_2(classNameKey(), INSTANCE, 3);
        serialClassDesc.h(statusKey(), true);
        serialClassDesc.h(subtitleKey(), true);
        serialClassDesc.h(urlKey(), true);
        descriptor = serialClassDesc;
    }

    public static String classNameKey() {
        return "com.welvania.iptv.api.models.dralatra.movies.MovieList.Data.Url";
    }

    public static String valueKey() {
        return "value";
    }

    public static String selfKey() {
        return "self";
    }

    public static String encoderKey() {
        return "encoder";
    }

    public static String subtitleKey() {
        return "subtitle";
    }

    public static String statusKey() {
        return "status";
    }

    public static String decoderKey() {
        return "decoder";
    }

    public static String urlKey() {
        return "url";
    }

    public static String outputKey() {
        return "output";
    }

    public static String serialDescKey() {
        return "serialDesc";
    }

    @Override
    public g1.b.i.p a() {
        return descriptor;
    }

    @Override
    public g1.b.b<?>[] b() {
        // One entry per element in index order. The middle entry wraps the list serializer around
        // SubtitleSerializer.INSTANCE, the same construction d and e build inline.
        return new g1.b.b[]{f1.n.q.a.e1.m.s1.a.B0(c0.b), f1.n.q.a.e1.m.s1.a.B0(new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(SubtitleSerializer.INSTANCE))), f1.n.q.a.e1.m.s1.a.B0(i1_2.b)};
    }

    @Override
    public g1.b.b<?>[] c() {
        return x0_2.a;
    }

    @Override
    public Object d(g1.b.j.c decoder) {
        f1.j.b.h.e(decoder, decoderKey());
        g1.b.i.p serialClassDesc = descriptor;
        g1.b.j.a beginStructure = decoder.d(serialClassDesc);
        Object subtitle = null;
        Object status;
        Object url;
        // bit mask of the fields that were read
        int seen;
        // When o() is true, each of the three elements is read once in index order and n is not
        // asked.
        if (beginStructure.o()) {
            status = beginStructure.j(serialClassDesc, 0, c0.b, null);
            subtitle = beginStructure.j(serialClassDesc, 1, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(SubtitleSerializer.INSTANCE)), null);
            url = beginStructure.j(serialClassDesc, 2, i1_2.b, null);
            // 7 is 1|2|4, marking status, subtitle and url as read.
            seen = 7;
        } else {
            status = null;
            url = null;
            seen = 0;
            boolean reading = true;
            while (reading) {
                // -1 ends the loop. If only url arrives, seen is 4 and status and subtitle stay
                // null. A repeated index passes the earlier value back into j.
                int index = beginStructure.n(serialClassDesc);
                if (index != -1) {
                    if (index == 0) {
                        status = beginStructure.j(serialClassDesc, 0, c0.b, status);
                        seen |= 1;
                    } else if (index == 1) {
                        // A fresh list serializer is built on each pass that sees index 1, and it
                        // reads each entry with SubtitleSerializer.INSTANCE.
                        subtitle = beginStructure.j(serialClassDesc, 1, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(SubtitleSerializer.INSTANCE)), subtitle);
                        seen |= 2;
                    } else if (index == 2) {
                        url = beginStructure.j(serialClassDesc, 2, i1_2.b, url);
                        seen |= 4;
                    } else {
                        // Any index other than -1, 0, 1 or 2 stops decoding with this exception.
                        throw new UnknownFieldException(index);
                    }
                } else {
                    reading = false;
                }
            }
        }
        beginStructure.q(serialClassDesc);
        return new MovieList.Data.Url(seen, (Integer) status, (List) subtitle, (String) url);
    }

    @Override
    public void e(g1.b.j.d encoder, Object value) {
        MovieList.Data.Url url = (MovieList.Data.Url) value;
        f1.j.b.h.e(encoder, encoderKey());
        f1.j.b.h.e(url, valueKey());
        g1.b.i.p serialClassDesc = descriptor;
        // Any encoder that is not a g1.b.l.q.n throws ClassCastException here, and the output
        // returned by b is cast to the same class.
        g1.b.j.b output = ((g1.b.l.q.n) encoder).b(serialClassDesc);
        f1.j.b.h.e(url, selfKey());
        f1.j.b.h.e(output, outputKey());
        f1.j.b.h.e(serialClassDesc, serialDescKey());
        g1.b.l.q.n structure = (g1.b.l.q.n) output;
        // fields equal to their defaults are skipped unless the format asks for them
        if (structure.t(serialClassDesc, 0) || url.status == null || url.status.intValue() != 0) {
            // With t false, a status of 0 is skipped, while a null status or a status of 3 is
            // written.
            structure.m(serialClassDesc, 0, c0.b, url.status);
        }
        // The subtitle list is compared with h.a against the Kotlin EmptyList.INSTANCE singleton
        // and is written unless that holds or t returns true.
        if (structure.t(serialClassDesc, 1) || !f1.j.b.h.a(url.subtitle, EmptyList.INSTANCE)) {
            structure.m(serialClassDesc, 1, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(SubtitleSerializer.INSTANCE)), url.subtitle);
        }
        if (structure.t(serialClassDesc, 2) || !f1.j.b.h.a(url.url, "")) {
            structure.m(serialClassDesc, 2, i1_2.b, url.url);
        }
        // s follows all three optional writes and gets the same descriptor that was given to b.
        structure.s(serialClassDesc);
    }
}
