/*
 * Converts Director records, which carry a single name element, to and from an encoded form
 * through the g1.b serializer interface v. The static descriptor names one element at index 0. d
 * reads it either directly or through an index loop and records in a one-bit mask whether it was
 * seen, and e writes it back unless it is the empty string and t declines.
 */
package app.api.series.serializers;

import com.welvania.iptv.api.models.dralatra.series.Director;

import g1.b.k.i1_2;
import g1.b.k.v;
import g1.b.k.w0_2;
import g1.b.k.x0_2;

import kotlinx.serialization.UnknownFieldException;

public final class DirectorSerializer implements v {

    public static final DirectorSerializer INSTANCE = new DirectorSerializer();
    public static final g1.b.i.p descriptor;

    static {
        // The count 1 matches the single h call below, so name takes index 0, the only index d
        // accepts.
        w0_2 descriptor2 = new w0_2(getClassName(), INSTANCE, 1);
        descriptor2.h(getNameSerialName(), true);
        descriptor = descriptor2;
    }

    public static final String getClassName() {
        return "com.welvania.iptv.api.models.dralatra.series.Director";
    }

    public static final String getDecoderSerialName() {
        return "decoder";
    }

    public static final String getEncoderSerialName() {
        return "encoder";
    }

    public static final String getNameSerialName() {
        return "name";
    }

    public static final String getOutputSerialName() {
        return "output";
    }

    public static final String getSelfSerialName() {
        return "self";
    }

    public static final String getSerialDescName() {
        return "serialDesc";
    }

    public static final String getValueSerialName() {
        return "value";
    }

    @Override
    public g1.b.i.p a() {
        return descriptor;
    }

    @Override
    public g1.b.b<?>[] b() {
        g1.b.b<?>[] all = {f1.n.q.a.e1.m.s1.a.B0(i1_2.b)};
        return all;
    }

    @Override
    public g1.b.b<?>[] c() {
        return x0_2.a;
    }

    @Override
    public Object d(g1.b.j.c decoder) {
        Object name;
        int mask;
        f1.j.b.h.e(decoder, getDecoderSerialName());
        g1.b.i.p desc = descriptor;
        g1.b.j.a input = decoder.d(desc);
        Object readName = null;
        // In this branch the name is read without asking n, and the mask is 1, its only bit set.
        if (input.o()) {
            name = input.j(desc, 0, i1_2.b, null);
            mask = 1;
        } else {
            boolean reading = true;
            int readMask = 0;
            while (reading) {
                int index = input.n(desc);
                // -1 ends the loop; if index 0 is never reported, readName stays null and the mask
                // stays 0, so Director gets a null name with the bit clear.
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    readName = input.j(desc, 0, i1_2.b, readName);
                    readMask |= 1;
                } else {
                    // Any index other than -1 or 0 throws UnknownFieldException, so q is not
                    // reached.
                    throw new UnknownFieldException(index);
                }
            }
            mask = readMask;
            name = readName;
        }
        input.q(desc);
        return new Director(mask, (String) name);
    }

    @Override
    public void e(g1.b.j.d encoder, Object obj) {
        Director value = (Director) obj;
        f1.j.b.h.e(encoder, getEncoderSerialName());
        f1.j.b.h.e(value, getValueSerialName());
        g1.b.i.p desc = descriptor;
        // Both the encoder and the output its b(desc) returns are cast to g1.b.l.q.n; any other
        // type throws ClassCastException.
        g1.b.j.b output = ((g1.b.l.q.n) encoder).b(desc);
        f1.j.b.h.e(value, getSelfSerialName());
        f1.j.b.h.e(output, getOutputSerialName());
        f1.j.b.h.e(desc, getSerialDescName());
        g1.b.l.q.n jsonOutput = (g1.b.l.q.n) output;
        // an empty name is written only when the format asks for defaults
        if (jsonOutput.t(desc, 0) || !f1.j.b.h.a(value.name, "")) {
            jsonOutput.m(desc, 0, i1_2.b, value.name);
        }
        // s runs after the name step whether or not the name was written.
        jsonOutput.s(desc);
    }
}
