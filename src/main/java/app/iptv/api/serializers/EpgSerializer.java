/*
 * Reads and writes Epg values as a two-element structure, "daily" at index 0 and "weekly" at index
 * 1, both handled through the string serializer i1_2.b. Decoding collects the two values plus a
 * bitmask of the indices seen and hands all three to the Epg constructor. Encoding writes each
 * string only under its own condition, checked in index order.
 */
package app.iptv.api.serializers;

import com.welvania.iptv.api.models.contentlist.Epg;

import f1.j.b.h;

import g1.b.i.p;
import g1.b.k.i1_2;
import g1.b.k.v;
import g1.b.k.w0_2;
import g1.b.k.x0_2;
import g1.b.l.q.n;

import kotlinx.serialization.UnknownFieldException;

public final class EpgSerializer implements v {
    public static final EpgSerializer INSTANCE = new EpgSerializer();
    public static final p DESCRIPTOR;

    static {
        // The count 2 matches the two names below, and their registration order fixes indices 0
        // and 1 used in b, d and e.
        w0_2 descriptor = new w0_2("com.welvania.iptv.api.models.contentlist.Epg", INSTANCE, 2);
        descriptor.h("daily", true);
        descriptor.h("weekly", true);
        DESCRIPTOR = descriptor;
    }

    @Override
    public p a() {
        return DESCRIPTOR;
    }

    @Override
    public g1.b.b<?>[] b() {
        g1.b.b[] serializers = new g1.b.b[2];
        i1_2 stringSerializer = i1_2.b;
        // Both entries wrap the same string serializer, in index order.
        serializers[0] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
        serializers[1] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
        return serializers;
    }

    @Override
    public g1.b.b<?>[] c() {
        return x0_2.a;
    }

    @Override
    public Object d(g1.b.j.c decoder) {
        h.e(decoder, "decoder");
        p descriptor = DESCRIPTOR;
        g1.b.j.a input = decoder.d(descriptor);
        Object daily = null;
        Object weekly;
        int bitMask;
        if (input.o()) {
            i1_2 stringSerializer = i1_2.b;
            daily = input.j(descriptor, 0, stringSerializer, null);
            weekly = input.j(descriptor, 1, stringSerializer, null);
            // Both bits are set (1 | 2 = 3) because this branch reads every element once.
            bitMask = 3;
        } else {
            weekly = null;
            bitMask = 0;
            boolean reading = true;
            while (reading) {
                int index = input.n(descriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    daily = input.j(descriptor, 0, i1_2.b, daily);
                    // Example: input holding only "weekly" ends with bitMask 2, and daily stays
                    // null.
                    bitMask |= 1;
                } else if (index == 1) {
                    weekly = input.j(descriptor, 1, i1_2.b, weekly);
                    bitMask |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
        }
        input.q(descriptor);
        return new Epg(bitMask, (String) daily, (String) weekly);
    }

    @Override
    public void e(g1.b.j.d encoder, Object value) {
        Epg epg = (Epg) value;
        h.e(encoder, "encoder");
        h.e(epg, "value");
        p descriptor = DESCRIPTOR;
        g1.b.j.b composite = ((n) encoder).b(descriptor);
        h.e(epg, "self");
        h.e(composite, "output");
        h.e(descriptor, "serialDesc");
        n output = (n) composite;
        // Each string is written when output.t returns true for its index or when h.a(value, "")
        // returns false; when neither holds for both, the structure is written with no elements.
        if (output.t(descriptor, 0) || !h.a(epg.daily, "")) {
            output.m(descriptor, 0, i1_2.b, epg.daily);
        }
        if (output.t(descriptor, 1) || !h.a(epg.weekly, "")) {
            output.m(descriptor, 1, i1_2.b, epg.weekly);
        }
        output.s(descriptor);
    }
}
