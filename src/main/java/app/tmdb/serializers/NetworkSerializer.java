/*
 * Converts Network objects to and from a four-element form whose elements are, by index, name, id,
 * logo_path and origin_country. The static block registers those names on a w0_2 builder, which
 * becomes the shared descriptor that a() returns. b() lists one element serializer per index, d
 * reads the elements into a new Network, and e writes a Network back out. Each method refers to
 * elements only by number, so indices 0 to 3 must mean the same element in the builder calls, in
 * b(), in d and in e.
 */
package app.tmdb.serializers;

import com.melvetia.tmdb.Network;

import g1.b.k.i1_2;
import g1.b.k.m0;
import g1.b.k.v;
import g1.b.k.w0_2;
import g1.b.k.x0_2;

import kotlinx.serialization.UnknownFieldException;

public final class NetworkSerializer implements v {
    /**
     * INSTANCE is declared above descriptor, and static initializers run in textual order, so
     * INSTANCE is already non-null when the static block passes it to the builder.
     */
    public static final NetworkSerializer INSTANCE = new NetworkSerializer();
    public static final g1.b.i.p descriptor;

    static {
        // The 4 is the element count. The h calls below assign indices in call order, so moving
        // one of them renumbers that element, and b(), d and e must then be changed to match.
        w0_2 builder = new w0_2(serialName(), INSTANCE, 4);
        builder.h(nameKey(), true);
        builder.h(idKey(), true);
        builder.h(logoPathKey(), true);
        builder.h(originCountryKey(), true);
        descriptor = builder;
    }

    /**
     * These helpers return fixed literals. The element keys go to the builder, while decoderKey,
     * encoderKey, valueKey, selfKey, outputKey and serialDescKey are only passed as labels to
     * f1.j.b.h.e.
     */
    public static String idKey() {
        return "id";
    }

    public static String originCountryKey() {
        return "origin_country";
    }

    public static String valueKey() {
        return "value";
    }

    public static String nameKey() {
        return "name";
    }

    public static String serialName() {
        return "com.melvetia.tmdb.Network";
    }

    public static String logoPathKey() {
        return "logo_path";
    }

    public static String encoderKey() {
        return "encoder";
    }

    public static String selfKey() {
        return "self";
    }

    public static String outputKey() {
        return "output";
    }

    public static String serialDescKey() {
        return "serialDesc";
    }

    public static String decoderKey() {
        return "decoder";
    }

    @Override
    public g1.b.i.p a() {
        return descriptor;
    }

    @Override
    public g1.b.b<?>[] b() {
        // Slot n holds the serializer for element n. Slot 1 (id) uses m0.b, which lines up with
        // the Long cast in d, and the three text elements use i1_2.b.
        g1.b.b<?>[] d = new g1.b.b[4];
        d[0] = f1.n.q.a.e1.m.s1.a.B0(i1_2.b);
        d[1] = f1.n.q.a.e1.m.s1.a.B0(m0.b);
        d[2] = f1.n.q.a.e1.m.s1.a.B0(i1_2.b);
        d[3] = f1.n.q.a.e1.m.s1.a.B0(i1_2.b);
        return d;
    }

    @Override
    public g1.b.b<?>[] c() {
        return x0_2.a;
    }

    @Override
    public Object d(g1.b.j.c decoder) {
        Object name;
        Object id;
        Object logoPath;
        Object originCountry;
        int mask;
        Network network;
        f1.j.b.h.e(decoder, decoderKey());
        g1.b.i.p desc = a();
        g1.b.j.a input = decoder.d(desc);
        Object originCountryValue = null;
        boolean reading = true;
        // On this path the four elements are read one after another with null as the prior value,
        // and mask is set to 15, binary 1111, so all four bits are on.
        if (input.o()) {
            // all elements arrive in declaration order
            name = input.j(desc, 0, i1_2.b, null);
            m0 longSerializer = m0.b;
            id = input.j(desc, 1, longSerializer, null);
            i1_2 stringSerializer = i1_2.b;
            logoPath = input.j(desc, 2, stringSerializer, null);
            originCountry = input.j(desc, 3, stringSerializer, null);
            mask = 15;
        } else {
            // bit n is set once element n has been read
            int readMask = 0;
            Object nameValue = null;
            Object idValue = null;
            Object logoPathValue = null;
            // The loop stops only when input.n returns -1; any other index outside 0 to 3 throws
            // UnknownFieldException. If an index repeats, the value already read is passed back
            // into input.j and the same bit is set again. Example: reading name and then
            // origin_country leaves readMask at 1 | 8 = 9.
            while (reading) {
                int index = input.n(desc);
                if (index != -1) {
                    if (index == 0) {
                        nameValue = input.j(desc, 0, i1_2.b, nameValue);
                        readMask |= 1;
                    } else if (index == 1) {
                        idValue = input.j(desc, 1, m0.b, idValue);
                        readMask |= 2;
                    } else if (index == 2) {
                        logoPathValue = input.j(desc, 2, i1_2.b, logoPathValue);
                        readMask |= 4;
                    } else if (index == 3) {
                        originCountryValue = input.j(desc, 3, i1_2.b, originCountryValue);
                        readMask |= 8;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                } else {
                    reading = false;
                }
            }
            name = nameValue;
            id = idValue;
            logoPath = logoPathValue;
            originCountry = originCountryValue;
            mask = readMask;
        }
        input.q(desc);
        String networkName = (String) name;
        Long networkId = (Long) id;
        String networkLogoPath = (String) logoPath;
        // The mask is the constructor's first argument, followed by the four values. On the loop
        // path, an element that never appeared is passed as null. The casts throw
        // ClassCastException if a serializer yields some other type.
        network = new Network(mask, networkName, networkId, networkLogoPath, (String) originCountry);
        return network;
    }

    @Override
    public void e(g1.b.j.d encoder, Object object) {
        Network value = (Network) object;
        f1.j.b.h.e(encoder, encoderKey());
        f1.j.b.h.e(value, valueKey());
        g1.b.i.p desc = a();
        g1.b.j.b output = ((g1.b.l.q.n) encoder).b(desc);
        f1.j.b.h.e(value, selfKey());
        f1.j.b.h.e(output, outputKey());
        f1.j.b.h.e(desc, serialDescKey());
        g1.b.l.q.n streamOutput = (g1.b.l.q.n) output;
        // elements equal to their default are skipped unless the format asks for them
        if (streamOutput.t(desc, 0) || !f1.j.b.h.a(value.name, "")) {
            streamOutput.m(desc, 0, i1_2.b, value.name);
        }
        // Unlike the three text elements, id is skipped only when t(desc, 1) is false and id is
        // exactly 0. A null id makes the inner test false, so a null id is written.
        if (streamOutput.t(desc, 1) || !(value.id != null && value.id.longValue() == 0)) {
            streamOutput.m(desc, 1, m0.b, value.id);
        }
        if (streamOutput.t(desc, 2) || !f1.j.b.h.a(value.logoPath, "")) {
            streamOutput.m(desc, 2, i1_2.b, value.logoPath);
        }
        if (streamOutput.t(desc, 3) || !f1.j.b.h.a(value.originCountry, "")) {
            streamOutput.m(desc, 3, i1_2.b, value.originCountry);
        }
        streamOutput.s(desc);
    }
}
