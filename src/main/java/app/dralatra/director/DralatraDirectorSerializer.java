/*
 * Converts DralatraDirector values, which have a single element (name, index 0), to and from a
 * structured form. Decoding opens input against the static descriptor and reads name with i1_2.b,
 * either directly or through an index loop. It then builds DralatraDirector from the name and a
 * one-bit mask. Encoding may leave name out when it equals the empty string and t returns false. A
 * decoded object can then arrive with mask 0 and a null name.
 */
package app.dralatra.director;

import com.welvania.iptv.api.models.dralatra.director.DralatraDirector;

import f1.j.b.h;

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

/**
 * Serializer for DralatraDirector, whose only element is name at index 0, and it is optional.
 */
public final class DralatraDirectorSerializer implements v {

    public static final DralatraDirectorSerializer INSTANCE = new DralatraDirectorSerializer();

    public static final p descriptor;

    @Override
    public p a() {
        return descriptor;
    }

    @Override
    public b<?>[] b() {
        // A single serializer for index 0, matching the one element registered in the static
        // block.
        return new b[]{f1.n.q.a.e1.m.s1.a.B0(i1_2.b)};
    }

    @Override
    public b<?>[] c() {
        return x0_2.a;
    }

    @Override
    public Object d(c decoder) {
        Object name;
        // Bit mask of the elements that were read
        int mask;
        h.e(decoder, decoderName());
        p descriptor = DralatraDirectorSerializer.descriptor;
        g1.b.j.a input = decoder.d(descriptor);
        if (input.o()) {
            name = input.j(descriptor, 0, i1_2.b, null);
            // Only bit 0 exists, so reading name directly gives mask 1.
            mask = 1;
        } else {
            Object value = null;
            int reading = 1;
            int readMask = 0;
            // Ends when n returns -1. If index 0 never appears, readMask stays 0 and value stays
            // null, as happens when e skipped an empty name.
            while (reading != 0) {
                int index = input.n(descriptor);
                if (index == -1) {
                    reading = 0;
                } else if (index != 0) {
                    // Any index other than -1 or 0 is rejected.
                    throw new UnknownFieldException(index);
                } else {
                    value = input.j(descriptor, 0, i1_2.b, value);
                    readMask |= 1;
                }
            }
            mask = readMask;
            name = value;
        }
        input.q(descriptor);
        return new DralatraDirector(mask, (String) name);
    }

    @Override
    public void e(d encoder, Object object) {
        DralatraDirector dralatraDirector = (DralatraDirector) object;
        h.e(encoder, encoderName());
        h.e(dralatraDirector, valueName());
        p descriptor = DralatraDirectorSerializer.descriptor;
        g1.b.j.b output = ((n) encoder).b(descriptor);
        h.e(dralatraDirector, selfName());
        h.e(output, outputName());
        h.e(descriptor, serialDescName());
        n jsonOutput = (n) output;
        // The name is skipped when it holds the default empty value, unless defaults are encoded
        boolean shouldEncode = jsonOutput.t(descriptor, 0) || !h.a(dralatraDirector.name, "");
        // Example: name "" with t returning false gives false || false, so nothing is written for
        // index 0 and only s is called.
        if (shouldEncode) {
            jsonOutput.m(descriptor, 0, i1_2.b, dralatraDirector.name);
        }
        jsonOutput.s(descriptor);
    }

    static {
        w0_2 serialClassDesc = new w0_2(serialClassName(), INSTANCE, 1);
        // The only element is registered with true, while every element in the other serializers
        // here is registered with false.
        serialClassDesc.h(nameName(), true);
        descriptor = serialClassDesc;
    }

    public static String serialClassName() {
        return "com.welvania.iptv.api.models.dralatra.director.DralatraDirector";
    }

    public static String nameName() {
        return "name";
    }

    public static String selfName() {
        return "self";
    }

    public static String outputName() {
        return "output";
    }

    public static String serialDescName() {
        return "serialDesc";
    }

    public static String encoderName() {
        return "encoder";
    }

    public static String valueName() {
        return "value";
    }

    public static String decoderName() {
        return "decoder";
    }

}
