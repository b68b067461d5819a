/*
 * Converts Name values, a pair of strings (language at index 0, name at index 1), to and from a
 * structured form. DralatraGenreListItemSerializer passes NameSerializer.INSTANCE into the
 * serializer for its names list. d reads both strings with i1_2.b, either directly or through an
 * index loop. It passes a two-bit mask, language and name to the Name constructor. e writes
 * language and then name.
 */
package app.dralatra.genrelist;

import com.welvania.iptv.api.models.dralatra.genrelist.Name;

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
 * Holds no instance fields; all shared state is the static descriptor, and callers use INSTANCE.
 */
public final class NameSerializer implements v {

    public static final NameSerializer INSTANCE = new NameSerializer();

    public static final p descriptor;

    @Override
    public p a() {
        return descriptor;
    }

    @Override
    public b<?>[] b() {
        // Both indexes use i1_2.b, in the order language, name set in the static block.
        return new b[]{f1.n.q.a.e1.m.s1.a.B0(i1_2.b), f1.n.q.a.e1.m.s1.a.B0(i1_2.b)};
    }

    @Override
    public b<?>[] c() {
        return x0_2.a;
    }

    @Override
    public Object d(c decoder) {
        // Starts as null because the loop branch passes its current value to j and assigns it only
        // when index 1 appears.
        Object name = null;
        Object language;
        // Bit mask of the elements that were read
        int mask;
        h.e(decoder, decoderName());
        p descriptor = NameSerializer.descriptor;
        g1.b.j.a input = decoder.d(descriptor);
        if (input.o()) {
            i1_2 stringSerializer = i1_2.b;
            language = input.j(descriptor, 0, stringSerializer, null);
            name = input.j(descriptor, 1, stringSerializer, null);
            // Both bits are set: 1+2 = 3.
            mask = 3;
        } else {
            Object value = null;
            int reading = 1;
            int readMask = 0;
            // Index 0 goes into value, which is later copied to language, and adds 1 to readMask;
            // index 1 adds 2. A stream holding only language gives mask 1 and a null name.
            while (reading != 0) {
                int index = input.n(descriptor);
                if (index == -1) {
                    reading = 0;
                } else if (index == 0) {
                    value = input.j(descriptor, 0, i1_2.b, value);
                    readMask |= 1;
                } else if (index != 1) {
                    // Any index other than -1, 0 or 1 is rejected.
                    throw new UnknownFieldException(index);
                } else {
                    name = input.j(descriptor, 1, i1_2.b, name);
                    readMask |= 2;
                }
            }
            mask = readMask;
            language = value;
        }
        input.q(descriptor);
        // Arguments follow element order: mask, then language (index 0), then name (index 1).
        return new Name(mask, (String) language, (String) name);
    }

    @Override
    public void e(d encoder, Object object) {
        Name name = (Name) object;
        h.e(encoder, encoderName());
        h.e(name, valueName());
        p descriptor = NameSerializer.descriptor;
        g1.b.j.b output = ((n) encoder).b(descriptor);
        h.e(name, selfName());
        h.e(output, outputName());
        h.e(descriptor, serialDescName());
        i1_2 stringSerializer = i1_2.b;
        n jsonOutput = (n) output;
        // Both strings are written unconditionally, language first, so the order matches the
        // indexes d expects.
        jsonOutput.m(descriptor, 0, stringSerializer, name.language);
        jsonOutput.m(descriptor, 1, stringSerializer, name.name);
        jsonOutput.s(descriptor);
    }

    static {
        w0_2 serialClassDesc = new w0_2(serialClassName(), INSTANCE, 2);
        // language must stay first because d and e use index 0 for language and index 1 for name.
        serialClassDesc.h(languageName(), false);
        serialClassDesc.h(nameName(), false);
        descriptor = serialClassDesc;
    }

    public static String serialClassName() {
        return "com.welvania.iptv.api.models.dralatra.genrelist.Name";
    }

    public static String languageName() {
        return "language";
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
