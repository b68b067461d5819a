/*
 * Reads and writes Header as two string elements, name at index 0 and value at index 1. d reads
 * them with h rather than j and records each read as a bit in a mask that the Header constructor
 * receives first. e writes with r instead of m, emitting each element when t returns true for it
 * or when it differs from "".
 */
package app.dralatra.movies.codec;

import com.welvania.iptv.api.models.dralatra.movies.Header;

import f1.j.b.Intrinsics;
import g1.b.k.i1_2;
import g1.b.k.v;
import g1.b.k.w0_2;
import g1.b.k.x0_2;

import kotlinx.serialization.UnknownFieldException;

public final class HeaderSerializer implements v {
    public static final HeaderSerializer INSTANCE;

    static {
        HeaderSerializer serializer = new HeaderSerializer();
        INSTANCE = serializer;
        w0_2 descriptor = new w0_2(getClassName(), serializer, 2);
        descriptor.h(getNameName(), true);
        descriptor.h(getValueName(), true);
        DESCRIPTOR = descriptor;
    }

    @Override
    public g1.b.b<?>[] b() {
        i1_2 stringSerializer = i1_2.b;
        // Both slots are the string serializer itself, not wrapped in B0 as in the other
        // serializers here.
        return new g1.b.b[]{stringSerializer, stringSerializer};
    }

    @Override
    public g1.b.b<?>[] c() {
        return x0_2.a;
    }

    @Override
    public Object d(g1.b.j.c decoder) {
        String name;
        int seen;
        String value;
        Intrinsics.e(decoder, getDecoderName());
        g1.b.i.p descriptor = DESCRIPTOR;
        g1.b.j.a input = decoder.d(descriptor);
        String readName = null;
        if (input.o()) {
            // all elements are supplied in declaration order
            name = input.h(descriptor, 0);
            value = input.h(descriptor, 1);
            // 3 sets bits 1 and 2; the loop builds the same mask in readMask when both indices
            // arrive.
            seen = 3;
        } else {
            String readValue = null;
            int reading = 1;
            int readMask = 0;
            while (reading != 0) {
                int index = input.n(descriptor);
                if (index == -1) {
                    reading = 0;
                } else if (index == 0) {
                    readName = input.h(descriptor, 0);
                    readMask |= 1;
                } else if (index != 1) {
                    throw new UnknownFieldException(index);
                } else {
                    readValue = input.h(descriptor, 1);
                    readMask |= 2;
                }
            }
            name = readName;
            value = readValue;
            seen = readMask;
        }
        input.q(descriptor);
        // Example: a loop that reads only value yields seen 2 and a null name.
        return new Header(seen, name, value);
    }

    @Override
    public g1.b.i.p a() {
        return DESCRIPTOR;
    }

    public static final String getNameName() {
        return "name";
    }

    /**
     * getValueName and getValueArgName both return "value"; the first names the descriptor
     * element, and the second is passed to Intrinsics.e with the encoded Header.
     */
    public static String getValueName() {
        return "value";
    }

    public static final String getDecoderName() {
        return "decoder";
    }

    public static final String getSerialDescName() {
        return "serialDesc";
    }

    public static final String getValueArgName() {
        return "value";
    }

    public static final String getClassName() {
        return "com.welvania.iptv.api.models.dralatra.movies.Header";
    }

    @Override
    public void e(g1.b.j.d encoder, Object value) {
        Header header = (Header) value;
        Intrinsics.e(encoder, getEncoderName());
        Intrinsics.e(header, getValueArgName());
        g1.b.i.p descriptor = DESCRIPTOR;
        // The encoder has to be a g1.b.l.q.n or this cast throws ClassCastException.
        g1.b.j.b output = ((g1.b.l.q.n) encoder).b(descriptor);
        Intrinsics.e(header, getSelfName());
        Intrinsics.e(output, getOutputName());
        Intrinsics.e(descriptor, getSerialDescName());
        g1.b.l.q.n json = (g1.b.l.q.n) output;
        boolean encodeValue = false;
        if (json.t(descriptor, 0) || !Intrinsics.a(header.o, "")) {
            String name = header.o;
            // name and value go through r with no serializer argument, unlike the m calls in the
            // other serializers.
            json.r(descriptor, 0, name);
        }
        if (json.t(descriptor, 1) || !Intrinsics.a(header.p, "")) {
            encodeValue = true;
        }
        if (encodeValue) {
            String headerValue = header.p;
            json.r(descriptor, 1, headerValue);
        }
        json.s(descriptor);
    }

    public static final String getEncoderName() {
        return "encoder";
    }

    public static final String getOutputName() {
        return "output";
    }

    public static final String getSelfName() {
        return "self";
    }

    /**
     * Assigned in the static initializer above; Java allows this forward assignment to a static
     * final field.
     */
    public static final g1.b.i.p DESCRIPTOR;
}
