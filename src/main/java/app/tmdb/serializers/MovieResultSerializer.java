/*
 * Converts MovieResult values that have a single element, id at index 0, using the same pattern as
 * MovieContentSerializer. d() reads id either directly when o() returns true or through an index
 * loop that builds a presence mask. e() writes id unless t() returns false and the value is
 * exactly 0. The static block creates INSTANCE first and then a one-element descriptor naming id.
 */
package app.tmdb.serializers;

import com.melvetia.tmdb.MovieResult;

import g1.b.k.m0;
import g1.b.k.v;
import g1.b.k.w0_2;
import g1.b.k.x0_2;

import kotlinx.serialization.UnknownFieldException;

public final class MovieResultSerializer implements v {
    public static final MovieResultSerializer INSTANCE;
    public static final g1.b.i.p descriptor;

    @Override
    public g1.b.b<?>[] b() {
        // The single entry covers index 0, the only element, and must match the serializer used in
        // d() and e().
        g1.b.b<?>[] serializers = new g1.b.b[]{f1.n.q.a.e1.m.s1.a.B0(m0.b)};
        return serializers;
    }

    @Override
    public g1.b.b<?>[] c() {
        return x0_2.a;
    }

    @Override
    public Object d(g1.b.j.c decoder) {
        f1.j.b.h.e(decoder, decoderName());
        g1.b.i.p descriptor2 = descriptor;
        Object id = null;
        g1.b.j.a composite = decoder.d(descriptor2);
        // i starts at 1, which serves as the all-present mask when o() returns true and as the
        // loop flag otherwise.
        int i = 1;
        if (composite.o()) {
            id = composite.j(descriptor2, 0, m0.b, null);
        } else {
            // each bit of mask marks a field that was read from the input
            int mask = 0;
            while (i != 0) {
                int index = composite.n(descriptor2);
                // n() returns -1 to end the loop and 0 for id; any other index throws the kotlinx
                // UnknownFieldException.
                if (index != -1) {
                    if (index == 0) {
                        // The earlier id is passed back, so if index 0 repeats, the previous
                        // result is passed instead of null.
                        id = composite.j(descriptor2, 0, m0.b, id);
                        mask |= 1;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                } else {
                    i = 0;
                }
            }
            // After the loop, i holds the mask: 1 if id was read, and 0 if the input ended first,
            // in which case id stays null.
            i = mask;
        }
        composite.q(descriptor2);
        return new MovieResult(i, (Long) id);
    }

    @Override
    public void e(g1.b.j.d encoder, Object value) {
        MovieResult movieResult = (MovieResult) value;
        f1.j.b.h.e(encoder, encoderName());
        f1.j.b.h.e(movieResult, valueName());
        g1.b.i.p descriptor2 = descriptor;
        g1.b.j.b output = ((g1.b.l.q.n) encoder).b(descriptor2);
        f1.j.b.h.e(movieResult, selfName());
        f1.j.b.h.e(output, outputName());
        f1.j.b.h.e(descriptor2, serialDescName());
        g1.b.l.q.n jsonOutput = (g1.b.l.q.n) output;
        boolean encode;
        // id is skipped only when t() is false and id is exactly 0; null and nonzero values are
        // written.
        if (jsonOutput.t(descriptor2, 0) || movieResult.id == null || movieResult.id.longValue() != 0L) {
            encode = true;
        } else {
            encode = false;
        }
        if (encode) {
            jsonOutput.m(descriptor2, 0, m0.b, movieResult.id);
        }
        jsonOutput.s(descriptor2);
    }

    @Override
    public g1.b.i.p a() {
        return descriptor;
    }

    public static String movieResultClassName() {
        return "com.melvetia.tmdb.MovieResult";
    }

    public static String idName() {
        return "id";
    }

    public static String encoderName() {
        return "encoder";
    }

    public static String decoderName() {
        return "decoder";
    }

    public static String valueName() {
        return "value";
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

    static {
        MovieResultSerializer movieResultSerializer = new MovieResultSerializer();
        INSTANCE = movieResultSerializer;
        // 1 is the element count, matching the single h() call below and the one-entry array in
        // b().
        w0_2 pluginDescriptor = new w0_2(movieResultClassName(), movieResultSerializer, 1);
        pluginDescriptor.h(idName(), true);
        descriptor = pluginDescriptor;
    }
}
