/*
 * Decodes and encodes MovieList.Data.Subtitle through a two-element descriptor, language and url,
 * built once in the static block and shared by every method. The decoder either reads both
 * elements at fixed positions or loops over the indexes it is handed, recording each arrival in a
 * bit mask passed to the Subtitle constructor. The encoder writes language and then url, leaving
 * out a value for which h.a(value, "") holds unless t returns true for that index.
 */
package app.dralatra.movies.codec;

import com.welvania.iptv.api.models.dralatra.movies.MovieList;

import g1.b.k.i1_2;
import g1.b.k.v;
import g1.b.k.w0_2;
import g1.b.k.x0_2;

import kotlinx.serialization.UnknownFieldException;

public final class SubtitleSerializer implements v {
    public static final SubtitleSerializer INSTANCE = new SubtitleSerializer();
    public static final g1.b.i.p descriptor;

    static {
        // Names are added as language then url, matching indexes 0 and 1 in d and e.
        w0_2 serialClassDesc = new w0_2(classNameKey(), INSTANCE, 2);
        serialClassDesc.h(languageKey(), true);
        serialClassDesc.h(urlKey(), true);
        descriptor = serialClassDesc;
    }

    public static String decoderKey() {
        return "decoder";
    }

    public static String urlKey() {
        return "url";
    }

    public static String valueKey() {
        return "value";
    }

    public static String encoderKey() {
        return "encoder";
    }

    public static String selfKey() {
        return "self";
    }

    public static String languageKey() {
        return "language";
    }

    public static String serialDescKey() {
        return "serialDesc";
    }

    public static String classNameKey() {
        return "com.welvania.iptv.api.models.dralatra.movies.MovieList.Data.Subtitle";
    }

    public static String outputKey() {
        return "output";
    }

    @Override
    public g1.b.i.p a() {
        return descriptor;
    }

    @Override
    public g1.b.b<?>[] b() {
        // One i1_2.b entry per element, in index order, the same object d uses to read both
        // strings.
        return new g1.b.b[]{f1.n.q.a.e1.m.s1.a.B0(i1_2.b), f1.n.q.a.e1.m.s1.a.B0(i1_2.b)};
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
        Object language = null;
        Object url;
        // bit mask of the fields that were read
        int seen;
        // When o() is true, both elements are read once in index order and n is not consulted.
        if (beginStructure.o()) {
            language = beginStructure.j(serialClassDesc, 0, i1_2.b, null);
            url = beginStructure.j(serialClassDesc, 1, i1_2.b, null);
            // 3 is 1|2, marking both elements as read.
            seen = 3;
        } else {
            url = null;
            seen = 0;
            boolean reading = true;
            while (reading) {
                // -1 ends the loop. Getting only index 1 leaves language null and seen at 2, and a
                // repeated index passes the earlier value back into j.
                int index = beginStructure.n(serialClassDesc);
                if (index != -1) {
                    if (index == 0) {
                        language = beginStructure.j(serialClassDesc, 0, i1_2.b, language);
                        seen |= 1;
                    } else if (index == 1) {
                        url = beginStructure.j(serialClassDesc, 1, i1_2.b, url);
                        seen |= 2;
                    } else {
                        // Any index other than -1, 0 or 1 stops decoding with this exception.
                        throw new UnknownFieldException(index);
                    }
                } else {
                    reading = false;
                }
            }
        }
        beginStructure.q(serialClassDesc);
        return new MovieList.Data.Subtitle(seen, (String) language, (String) url);
    }

    @Override
    public void e(g1.b.j.d encoder, Object value) {
        MovieList.Data.Subtitle subtitle = (MovieList.Data.Subtitle) value;
        f1.j.b.h.e(encoder, encoderKey());
        f1.j.b.h.e(subtitle, valueKey());
        g1.b.i.p serialClassDesc = descriptor;
        // Any encoder that is not a g1.b.l.q.n throws ClassCastException here. The output returned
        // by b is cast to the same class.
        g1.b.j.b output = ((g1.b.l.q.n) encoder).b(serialClassDesc);
        f1.j.b.h.e(subtitle, selfKey());
        f1.j.b.h.e(output, outputKey());
        f1.j.b.h.e(serialClassDesc, serialDescKey());
        g1.b.l.q.n structure = (g1.b.l.q.n) output;
        // With t false, a language for which h.a(language, "") holds is skipped, while a null
        // language still reaches m, because h.a decides the skip, not a null check.
        if (structure.t(serialClassDesc, 0) || !f1.j.b.h.a(subtitle.language, "")) {
            structure.m(serialClassDesc, 0, i1_2.b, subtitle.language);
        }
        if (structure.t(serialClassDesc, 1) || !f1.j.b.h.a(subtitle.url, "")) {
            structure.m(serialClassDesc, 1, i1_2.b, subtitle.url);
        }
        // s follows both optional writes and gets the same descriptor that was given to b.
        structure.s(serialClassDesc);
    }
}
