/*
 * Reads and writes Live values as a three-element structure of strings: "content_stream" at index
 * 0, "default" at 1 and "stream_title" at 2, all through i1_2.b. Decoding fills contentStream,
 * defaultStream and streamTitle, records the indices seen in a bitmask, and passes both to the
 * four-argument Live constructor. Encoding writes each string only under its own condition.
 */
package app.iptv.api.serializers;

import com.welvania.iptv.api.models.contentlist.Live;

import f1.j.b.h;

import g1.b.i.p;
import g1.b.k.i1_2;
import g1.b.k.v;
import g1.b.k.w0_2;
import g1.b.k.x0_2;
import g1.b.l.q.n;

import kotlinx.serialization.UnknownFieldException;

public final class LiveSerializer implements v {
    public static final LiveSerializer INSTANCE = new LiveSerializer();
    public static final p DESCRIPTOR;

    static {
        // The count 3 matches the three names below, whose order fixes the indices used by b, d
        // and e.
        w0_2 descriptor = new w0_2("com.welvania.iptv.api.models.contentlist.Live", INSTANCE, 3);
        descriptor.h("content_stream", true);
        // The serial name is "default", while the local and field are defaultStream.
        descriptor.h("default", true);
        descriptor.h("stream_title", true);
        DESCRIPTOR = descriptor;
    }

    @Override
    public p a() {
        return DESCRIPTOR;
    }

    @Override
    public g1.b.b<?>[] b() {
        g1.b.b[] serializers = new g1.b.b[3];
        i1_2 stringSerializer = i1_2.b;
        serializers[0] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
        serializers[1] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
        serializers[2] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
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
        Object contentStream = null;
        Object defaultStream;
        Object streamTitle;
        int bitMask;
        if (input.o()) {
            i1_2 stringSerializer = i1_2.b;
            contentStream = input.j(descriptor, 0, stringSerializer, null);
            defaultStream = input.j(descriptor, 1, stringSerializer, null);
            streamTitle = input.j(descriptor, 2, stringSerializer, null);
            // 7 is 1 | 2 | 4, all three bits, since this branch reads each element once in order.
            bitMask = 7;
        } else {
            defaultStream = null;
            streamTitle = null;
            bitMask = 0;
            boolean reading = true;
            while (reading) {
                int index = input.n(descriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    contentStream = input.j(descriptor, 0, i1_2.b, contentStream);
                    // Bits 1, 2 and 4 mark indices 0, 1 and 2; for example, input carrying only
                    // "stream_title" leaves bitMask 4 with contentStream and defaultStream null.
                    bitMask |= 1;
                } else if (index == 1) {
                    defaultStream = input.j(descriptor, 1, i1_2.b, defaultStream);
                    bitMask |= 2;
                } else if (index == 2) {
                    streamTitle = input.j(descriptor, 2, i1_2.b, streamTitle);
                    bitMask |= 4;
                } else {
                    // An index other than -1, 0, 1 or 2 throws, so a fourth name added to the
                    // descriptor also needs a branch here.
                    throw new UnknownFieldException(index);
                }
            }
        }
        input.q(descriptor);
        // This constructor takes the mask first, unlike the three-string one LiveCreator uses for
        // parcels.
        return new Live(bitMask, (String) contentStream, (String) defaultStream, (String) streamTitle);
    }

    @Override
    public void e(g1.b.j.d encoder, Object value) {
        Live live = (Live) value;
        h.e(encoder, "encoder");
        h.e(live, "value");
        p descriptor = DESCRIPTOR;
        g1.b.j.b composite = ((n) encoder).b(descriptor);
        h.e(live, "self");
        h.e(composite, "output");
        h.e(descriptor, "serialDesc");
        n output = (n) composite;
        // Each string is written when output.t returns true for its index or when h.a(value, "")
        // returns false; the three checks run in index order before output.s.
        if (output.t(descriptor, 0) || !h.a(live.contentStream, "")) {
            output.m(descriptor, 0, i1_2.b, live.contentStream);
        }
        if (output.t(descriptor, 1) || !h.a(live.defaultStream, "")) {
            output.m(descriptor, 1, i1_2.b, live.defaultStream);
        }
        if (output.t(descriptor, 2) || !h.a(live.streamTitle, "")) {
            output.m(descriptor, 2, i1_2.b, live.streamTitle);
        }
        output.s(descriptor);
    }
}
