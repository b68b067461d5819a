/*
 * Converts Subtitle objects to and from kotlinx.serialization formats as a structure of two string
 * elements: language at index 0 and url at index 1. The static block builds the shared descriptor
 * once. Decoding and encoding both open a structure against that descriptor and handle each
 * element by its index. Decoding records which indexes it read in a bit mask, which is handed to
 * the Subtitle constructor.
 */
package app.api.series.serializers;

import com.welvania.iptv.api.models.dralatra.series.Subtitle;

import f1.j.b.h;
import f1.n.q.a.e1.m.s1.a;

import g1.b.b;
import g1.b.i.p;
import g1.b.j.c;
import g1.b.j.d;
import g1.b.k.i1_2;
import g1.b.k.v;
import g1.b.k.w0_2;
import g1.b.k.x0_2;
import g1.b.l.q.n;

import kotlinx.serialization.UnknownFieldException;

public final class SubtitleSerializer implements v {
    public static final p descriptor;
    public static final SubtitleSerializer INSTANCE = new SubtitleSerializer();

    public static String languageName() {
        return "language";
    }

    public static String decoderName() {
        return "decoder";
    }

    public static String urlName() {
        return "url";
    }

    public static String selfName() {
        return "self";
    }

    public static String encoderName() {
        return "encoder";
    }

    public static String serialName() {
        return "com.welvania.iptv.api.models.dralatra.series.Subtitle";
    }

    public static String valueName() {
        return "value";
    }

    public static String serialDescName() {
        return "serialDesc";
    }

    public static String outputName() {
        return "output";
    }

    @Override
    public p a() {
        return descriptor;
    }

    @Override
    public b<?>[] b() {
        // Element serializers are listed in descriptor index order, language first and then url,
        // and the same i1_2.b value is used for both in d and e.
        return new b[]{a.B0(i1_2.b), a.B0(i1_2.b)};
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
        Object language = null;
        Object url;
        // Bit mask of the elements that were decoded
        int seen;
        // When input.o() is true, both elements are read straight in index order and the mask is
        // set to 3 (bits 1 and 2) without asking n for indexes.
        if (input.o()) {
            i1_2 stringSerializer = i1_2.b;
            language = input.j(desc, 0, stringSerializer, null);
            url = input.j(desc, 1, stringSerializer, null);
            seen = 3;
        } else {
            boolean reading = true;
            seen = 0;
            url = null;
            // Otherwise n yields indexes until it returns -1, and each read passes the prior value
            // back in, so a repeated index simply reads again. With only url present, the loop
            // ends with seen = 2 and language stays null.
            while (reading) {
                int index = input.n(desc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    language = input.j(desc, 0, i1_2.b, language);
                    seen |= 1;
                } else if (index == 1) {
                    url = input.j(desc, 1, i1_2.b, url);
                    seen |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
        }
        input.q(desc);
        return new Subtitle(seen, (String) language, (String) url);
    }

    @Override
    public void e(d encoder, Object value) {
        Subtitle subtitle = (Subtitle) value;
        h.e(encoder, encoderName());
        h.e(subtitle, valueName());
        p desc = descriptor;
        g1.b.j.b output = ((n) encoder).b(desc);
        h.e(subtitle, selfName());
        h.e(output, outputName());
        h.e(desc, serialDescName());
        // The casts to n mean this serializer only accepts encoders of that type; any other type
        // throws ClassCastException.
        n writer = (n) output;
        // Elements equal to their defaults are written only when the format asks for them
        if (writer.t(desc, 0) || !h.a(subtitle.language, "")) {
            writer.m(desc, 0, i1_2.b, subtitle.language);
        }
        if (writer.t(desc, 1) || !h.a(subtitle.url, "")) {
            writer.m(desc, 1, i1_2.b, subtitle.url);
        }
        writer.s(desc);
    }

    static {
        String serialClassName = serialName();
        // Names are registered in the index order 0 then 1 that d and e use, so reordering them
        // would pair names with the wrong values.
        w0_2 generated = new w0_2(serialClassName, INSTANCE, 2);
        generated.h(languageName(), true);
        generated.h(urlName(), true);
        descriptor = generated;
    }
}
