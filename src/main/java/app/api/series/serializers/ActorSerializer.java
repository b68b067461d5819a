/*
 * Serializer object for Actor, which has one element, "name", at index 0. The static block creates
 * the single INSTANCE and the shared descriptor once. a() returns that descriptor and b() returns
 * the one element serializer, i1_2.b wrapped in B0. d opens a composite from decoder.d, reads the
 * name, calls q, then builds Actor from a mask of the elements seen plus the name. e writes the
 * name through the same descriptor and then calls s.
 */
package app.api.series.serializers;

import com.welvania.iptv.api.models.dralatra.series.Actor;

import g1.b.k.i1_2;
import g1.b.k.v;
import g1.b.k.w0_2;
import g1.b.k.x0_2;

import kotlinx.serialization.UnknownFieldException;

public final class ActorSerializer implements v {

    public static final ActorSerializer INSTANCE;

    public static final g1.b.i.p descriptor;

    public static String nameElement() {
        return "name";
    }

    public static String valueParam() {
        return "value";
    }

    public static String decoderParam() {
        return "decoder";
    }

    public static String serialDescParam() {
        return "serialDesc";
    }

    public static String selfParam() {
        return "self";
    }

    public static String outputParam() {
        return "output";
    }

    public static String serialName() {
        return "com.welvania.iptv.api.models.dralatra.series.Actor";
    }

    public static String encoderParam() {
        return "encoder";
    }

    @Override
    public g1.b.b<?>[] c() {
        return x0_2.a;
    }

    @Override
    public g1.b.b<?>[] b() {
        return new g1.b.b[]{f1.n.q.a.e1.m.s1.a.B0(i1_2.b)};
    }

    @Override
    public g1.b.i.p a() {
        return descriptor;
    }

    @Override
    public Object d(g1.b.j.c decoder) {
        f1.j.b.h.e(decoder, decoderParam());
        g1.b.i.p desc = descriptor;
        g1.b.j.a composite = decoder.d(desc);
        Object name = null;
        // seenMask keeps its value of 1 when composite.o() is true, so bit 0 is set without any
        // check; the loop branch below recomputes the mask from zero.
        int seenMask = 1;
        if (!composite.o()) {
            int mask = 0;
            boolean reading = true;
            while (reading) {
                int index = composite.n(desc);
                // Index -1 ends the loop, index 0 reads the name, and any other index throws
                // UnknownFieldException. A name seen twice sets bit 0 twice, so mask stays 1.
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    name = composite.j(desc, 0, i1_2.b, name);
                    mask |= 1;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            // If -1 arrives before any index 0, mask stays 0 and Actor receives seenMask 0 with a
            // null name.
            seenMask = mask;
        } else {
            name = composite.j(desc, 0, i1_2.b, null);
        }
        composite.q(desc);
        return new Actor(seenMask, (String) name);
    }

    @Override
    public void e(g1.b.j.d encoder, Object obj) {
        Actor value = (Actor) obj;
        f1.j.b.h.e(encoder, encoderParam());
        f1.j.b.h.e(value, valueParam());
        g1.b.i.p desc = descriptor;
        // The encoder and the output it returns are both cast to g1.b.l.q.n, so any other
        // implementation throws ClassCastException.
        g1.b.j.b output = ((g1.b.l.q.n) encoder).b(desc);
        f1.j.b.h.e(value, selfParam());
        f1.j.b.h.e(output, outputParam());
        f1.j.b.h.e(desc, serialDescParam());
        g1.b.l.q.n jsonOutput = (g1.b.l.q.n) output;
        // The name is skipped while it is still the default "" unless the format asks to encode defaults.
        boolean writeName = true;
        if (!jsonOutput.t(desc, 0) && f1.j.b.h.a(value.name, "")) {
            writeName = false;
        }
        if (writeName) {
            jsonOutput.m(desc, 0, i1_2.b, value.name);
        }
        jsonOutput.s(desc);
    }

    static {
        ActorSerializer actorSerializer = new ActorSerializer();
        INSTANCE = actorSerializer;
        w0_2 descriptorBuilder = new w0_2(serialName(), actorSerializer, 1);
        descriptorBuilder.h(nameElement(), true);
        descriptor = descriptorBuilder;
    }
}
