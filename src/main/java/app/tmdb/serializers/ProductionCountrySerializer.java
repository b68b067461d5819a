/*
 * Converts ProductionCountry values to and from a keyed format with two optional string fields,
 * "iso_3166_1" at index 0 and "name" at index 1. One static descriptor, built with INSTANCE and
 * the two keys, is passed to every read and write. Decoding in d either reads both fields in order
 * or loops over the indices the input reports, and it records each field it sees in a bit mask
 * that goes to the ProductionCountry constructor. Encoding in e opens an output for the
 * descriptor, writes each field unless its check skips it, and then closes the output with s.
 */
package app.tmdb.serializers;

import com.melvetia.tmdb.ProductionCountry;

import g1.b.k.i1_2;
import g1.b.k.v;
import g1.b.k.w0_2;
import g1.b.k.x0_2;

import kotlinx.serialization.UnknownFieldException;

public final class ProductionCountrySerializer implements v {
    /**
     * INSTANCE must be declared before descriptor because the descriptor's initializer passes
     * INSTANCE, and in the reverse order that field would still be null at that point.
     */
    public static final ProductionCountrySerializer INSTANCE = new ProductionCountrySerializer();
    public static final g1.b.i.p descriptor = new w0_2(serialClassName(), INSTANCE, 2);

    static {
        // Keys are added in the same order as the indices 0 and 1 that d and e use for iso_3166_1
        // and name.
        w0_2 builder = (w0_2) descriptor;
        builder.h(iso31661Key(), true);
        builder.h(nameKey(), true);
    }

    @Override
    public g1.b.b<?>[] b() {
        i1_2 stringSerializer = i1_2.b;
        return new g1.b.b[]{f1.n.q.a.e1.m.s1.a.B0(stringSerializer), f1.n.q.a.e1.m.s1.a.B0(stringSerializer)};
    }

    @Override
    public Object d(g1.b.j.c decoder) {
        f1.j.b.h.e(decoder, decoderKey());
        g1.b.i.p desc = descriptor;
        g1.b.j.a input = decoder.d(desc);
        // Bit 0 marks iso_3166_1 and bit 1 marks name, so the sequential path gives 3, while input
        // that carries only name leaves 2.
        int mask = 0;
        Object iso31661 = null;
        Object name = null;
        if (input.o()) {
            // Sequential decoding: every field is read in declaration order
            i1_2 stringSerializer = i1_2.b;
            iso31661 = input.j(desc, 0, stringSerializer, null);
            name = input.j(desc, 1, stringSerializer, null);
            mask = 3;
        } else {
            boolean reading = true;
            while (reading) {
                int index = input.n(desc);
                // An index of -1 ends the loop, and any index other than 0 or 1 throws
                // UnknownFieldException.
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    iso31661 = input.j(desc, 0, i1_2.b, iso31661);
                    mask |= 1;
                } else if (index != 1) {
                    throw new UnknownFieldException(index);
                } else {
                    name = input.j(desc, 1, i1_2.b, name);
                    mask |= 2;
                }
            }
        }
        // Both paths reach this call, so q runs once per decode before the object is built; a
        // field that was never read reaches the constructor as null.
        input.q(desc);
        return new ProductionCountry(mask, (String) iso31661, (String) name);
    }

    @Override
    public void e(g1.b.j.d encoder, Object value) {
        ProductionCountry productionCountry = (ProductionCountry) value;
        f1.j.b.h.e(encoder, encoderKey());
        f1.j.b.h.e(productionCountry, valueKey());
        g1.b.i.p desc = descriptor;
        g1.b.j.b output = ((g1.b.l.q.n) encoder).b(desc);
        f1.j.b.h.e(productionCountry, selfKey());
        f1.j.b.h.e(output, outputKey());
        f1.j.b.h.e(desc, serialDescKey());
        // The field is written when t reports true for index 0 or when f1.j.b.h.a finds the value
        // unequal to "", so an empty code is left out unless t asks for it.
        if (((g1.b.l.q.n) output).t(desc, 0) || !f1.j.b.h.a(productionCountry.iso31661, "")) {
            ((g1.b.l.q.n) output).m(desc, 0, i1_2.b, productionCountry.iso31661);
        }
        if (((g1.b.l.q.n) output).t(desc, 1) || !f1.j.b.h.a(productionCountry.name, "")) {
            ((g1.b.l.q.n) output).m(desc, 1, i1_2.b, productionCountry.name);
        }
        ((g1.b.l.q.n) output).s(desc);
    }

    @Override
    public g1.b.i.p a() {
        return descriptor;
    }

    @Override
    public g1.b.b<?>[] c() {
        return x0_2.a;
    }

    public static String iso31661Key() {
        return "iso_3166_1";
    }

    public static String selfKey() {
        return "self";
    }

    public static String serialDescKey() {
        return "serialDesc";
    }

    public static String decoderKey() {
        return "decoder";
    }

    public static String valueKey() {
        return "value";
    }

    public static String nameKey() {
        return "name";
    }

    public static String outputKey() {
        return "output";
    }

    public static String serialClassName() {
        return "com.melvetia.tmdb.ProductionCountry";
    }

    public static String encoderKey() {
        return "encoder";
    }
}
