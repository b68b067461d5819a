/*
 * Converts DralatraYear objects to and from kotlinx.serialization formats as a structure with a
 * single string element, year, at index 0. The static block builds the descriptor once, and
 * decoding and encoding open a structure against it around that one element. Decoding records
 * whether year was read in a one-bit mask that is passed to the constructor.
 */
package app.dralatra.year;

import com.welvania.iptv.api.models.dralatra.year.DralatraYear;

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

public final class DralatraYearSerializer implements v {
    public static final p descriptor;
    public static final DralatraYearSerializer INSTANCE = new DralatraYearSerializer();

    public static String selfName() {
        return "self";
    }

    public static String outputName() {
        return "output";
    }

    public static String encoderName() {
        return "encoder";
    }

    public static String serialDescName() {
        return "serialDesc";
    }

    public static String decoderName() {
        return "decoder";
    }

    public static String valueName() {
        return "value";
    }

    public static String serialName() {
        return "com.welvania.iptv.api.models.dralatra.year.DralatraYear";
    }

    public static String yearName() {
        return "year";
    }

    @Override
    public p a() {
        return descriptor;
    }

    @Override
    public b<?>[] b() {
        // There is one element serializer, matching the single name registered on the descriptor.
        return new b[]{a.B0(i1_2.b)};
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
        Object year = null;
        // Bit mask of the elements that were decoded
        int seen;
        // When o() is true, the element is read directly and seen is 1. Otherwise the loop below
        // leaves seen at 0 if year never appears, and year then stays null.
        if (input.o()) {
            year = input.j(desc, 0, i1_2.b, null);
            seen = 1;
        } else {
            seen = 0;
            boolean reading = true;
            while (reading) {
                int index = input.n(desc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    year = input.j(desc, 0, i1_2.b, year);
                    seen |= 1;
                } else {
                    // Any index other than 0 or -1 aborts decoding, since the descriptor defines
                    // only index 0.
                    throw new UnknownFieldException(index);
                }
            }
        }
        input.q(desc);
        return new DralatraYear(seen, (String) year);
    }

    @Override
    public void e(d encoder, Object value) {
        DralatraYear dralatraYear = (DralatraYear) value;
        h.e(encoder, encoderName());
        h.e(dralatraYear, valueName());
        p desc = descriptor;
        g1.b.j.b output = ((n) encoder).b(desc);
        h.e(dralatraYear, selfName());
        h.e(output, outputName());
        h.e(desc, serialDescName());
        // The cast to n throws ClassCastException for an encoder of any other type.
        n writer = (n) output;
        // The year is written only when it is set or the format asks for defaults
        if (writer.t(desc, 0) || !h.a(dralatraYear.year, "")) {
            writer.m(desc, 0, i1_2.b, dralatraYear.year);
        }
        writer.s(desc);
    }

    static {
        String serialClassName = serialName();
        // The 1 here matches the single name added on the next line.
        w0_2 generated = new w0_2(serialClassName, INSTANCE, 1);
        generated.h(yearName(), true);
        descriptor = generated;
    }
}
