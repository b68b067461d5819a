/*
 * Reads and writes GetUrl through a three-element descriptor naming url, quality and type at
 * indices 0 to 2. d reads either all three in sequence or whichever indices n yields, building a
 * bit mask of the elements read that goes first to the GetUrl constructor. e writes an element
 * when t returns true for it or when its value differs from "".
 */
package app.dralatra.movies.codec;

import com.welvania.iptv.api.models.dralatra.movies.GetUrl;

import f1.j.b.Intrinsics;
import g1.b.k.i1_2;
import g1.b.k.v;
import g1.b.k.w0_2;
import g1.b.k.x0_2;

import kotlinx.serialization.UnknownFieldException;

public final class GetUrlSerializer implements v {
    public static final GetUrlSerializer INSTANCE;

    static {
        GetUrlSerializer serializer = new GetUrlSerializer();
        INSTANCE = serializer;
        // The 3 matches the three h calls below and the three slots b returns.
        w0_2 descriptor = new w0_2(getClassName(), serializer, 3);
        descriptor.h(getUrlName(), true);
        descriptor.h(getQualityName(), true);
        descriptor.h(getTypeName(), true);
        DESCRIPTOR = descriptor;
    }

    @Override
    public Object d(g1.b.j.c decoder) {
        Intrinsics.e(decoder, getDecoderName());
        g1.b.i.p descriptor = DESCRIPTOR;
        g1.b.j.a input = decoder.d(descriptor);
        Object url = null;
        Object quality;
        Object type;
        int seen;
        if (input.o()) {
            // all elements are supplied in declaration order
            i1_2 stringSerializer = i1_2.b;
            url = input.j(descriptor, 0, stringSerializer, null);
            quality = input.j(descriptor, 1, stringSerializer, null);
            type = input.j(descriptor, 2, stringSerializer, null);
            // 7 is bits 1, 2 and 4 together, the same mask the loop reaches when it reads every
            // element.
            seen = 7;
        } else {
            quality = null;
            type = null;
            seen = 0;
            int reading = 1;
            while (reading != 0) {
                // -1 ends the loop; the chain checks 0 and 1, throws for anything but 2, and
                // leaves 2 to the final branch.
                int index = input.n(descriptor);
                if (index == -1) {
                    reading = 0;
                } else if (index == 0) {
                    // Passing url back in means a repeated index gives j the value read before.
                    url = input.j(descriptor, 0, i1_2.b, url);
                    seen |= 1;
                } else if (index == 1) {
                    quality = input.j(descriptor, 1, i1_2.b, quality);
                    seen |= 2;
                } else if (index != 2) {
                    throw new UnknownFieldException(index);
                } else {
                    type = input.j(descriptor, 2, i1_2.b, type);
                    seen |= 4;
                }
            }
        }
        input.q(descriptor);
        // Example: a loop that reads only quality and type gives seen 2 | 4 = 6, with url left
        // null.
        return new GetUrl(seen, (String) url, (String) quality, (String) type);
    }

    @Override
    public g1.b.i.p a() {
        return DESCRIPTOR;
    }

    public static final String getSelfName() {
        return "self";
    }

    public static final String getUrlName() {
        return "url";
    }

    public static final String getQualityName() {
        return "quality";
    }

    public static final String getTypeName() {
        return "type";
    }

    public static final String getClassName() {
        return "com.welvania.iptv.api.models.dralatra.movies.GetUrl";
    }

    public static final String getEncoderName() {
        return "encoder";
    }

    public static final String getDecoderName() {
        return "decoder";
    }

    public static final String getSerialDescName() {
        return "serialDesc";
    }

    @Override
    public void e(g1.b.j.d encoder, Object value) {
        GetUrl getUrl = (GetUrl) value;
        Intrinsics.e(encoder, getEncoderName());
        Intrinsics.e(getUrl, getValueName());
        g1.b.i.p descriptor = DESCRIPTOR;
        // The encoder has to be a g1.b.l.q.n or this cast throws ClassCastException.
        g1.b.j.b output = ((g1.b.l.q.n) encoder).b(descriptor);
        Intrinsics.e(getUrl, getSelfName());
        Intrinsics.e(output, getOutputName());
        Intrinsics.e(descriptor, getSerialDescName());
        g1.b.l.q.n json = (g1.b.l.q.n) output;
        boolean encodeType = false;
        // All three elements share one rule, so an element equal to "" is written only when t
        // returns true for its index.
        if (json.t(descriptor, 0) || !Intrinsics.a(getUrl.o, "")) {
            String url = getUrl.o;
            json.m(descriptor, 0, i1_2.b, url);
        }
        if (json.t(descriptor, 1) || !Intrinsics.a(getUrl.p, "")) {
            String quality = getUrl.p;
            json.m(descriptor, 1, i1_2.b, quality);
        }
        if (json.t(descriptor, 2) || !Intrinsics.a(getUrl.q, "")) {
            encodeType = true;
        }
        if (encodeType) {
            String type = getUrl.q;
            json.m(descriptor, 2, i1_2.b, type);
        }
        // s is called with the same descriptor after all three elements.
        json.s(descriptor);
    }

    public static final String getOutputName() {
        return "output";
    }

    public static final String getValueName() {
        return "value";
    }

    /**
     * Assigned in the static initializer; the later declaration is allowed because the initializer
     * only assigns it.
     */
    public static final g1.b.i.p DESCRIPTOR;

    @Override
    public g1.b.b<?>[] b() {
        i1_2 stringSerializer = i1_2.b;
        // Each slot wraps the string serializer in B0, unlike HeaderSerializer.b, which returns it
        // bare.
        return new g1.b.b[]{f1.n.q.a.e1.m.s1.a.B0(stringSerializer), f1.n.q.a.e1.m.s1.a.B0(stringSerializer), f1.n.q.a.e1.m.s1.a.B0(stringSerializer)};
    }

    @Override
    public g1.b.b<?>[] c() {
        return x0_2.a;
    }
}
