/*
 * Decodes and encodes MovieList.Data.Genre element by element, using a three-element descriptor
 * built once in the static block and shared by every method. The decoder either reads id, name and
 * type at fixed positions or loops over the indexes it is handed, building a bit mask of what
 * arrived that goes to the Genre constructor. The encoder writes the elements in index order,
 * leaving some out when they hold 0 or match "" unless t returns true for that index. The key
 * methods supply the element names and the labels given to h.e.
 */
package app.dralatra.movies.codec;

import com.welvania.iptv.api.models.dralatra.movies.MovieList;

import g1.b.k.c0;
import g1.b.k.i1_2;
import g1.b.k.v;
import g1.b.k.w0_2;
import g1.b.k.x0_2;

import kotlinx.serialization.UnknownFieldException;

public final class GenreSerializer implements v {
    public static final GenreSerializer INSTANCE = new GenreSerializer();
    public static final g1.b.i.p descriptor;

    static {
        // Element names are added in the order id, name, type, matching the indexes 0, 1 and 2
        // that d and e use.
        w0_2 serialClassDesc = new w0_2(classNameKey(), INSTANCE, 3);
        serialClassDesc.h(idKey(), true);
        serialClassDesc.h(nameKey(), true);
        serialClassDesc.h(typeKey(), true);
        descriptor = serialClassDesc;
    }

    public static String encoderKey() {
        return "encoder";
    }

    public static String decoderKey() {
        return "decoder";
    }

    public static String outputKey() {
        return "output";
    }

    public static String valueKey() {
        return "value";
    }

    public static String idKey() {
        return "id";
    }

    public static String classNameKey() {
        return "com.welvania.iptv.api.models.dralatra.movies.MovieList.Data.Genre";
    }

    public static String selfKey() {
        return "self";
    }

    public static String typeKey() {
        return "type";
    }

    public static String nameKey() {
        return "name";
    }

    public static String serialDescKey() {
        return "serialDesc";
    }

    @Override
    public g1.b.i.p a() {
        return descriptor;
    }

    @Override
    public g1.b.b<?>[] b() {
        // One entry per element in index order: c0.b for id, and i1_2.b for name and type, the
        // same objects d reads them with.
        return new g1.b.b[]{f1.n.q.a.e1.m.s1.a.B0(c0.b), f1.n.q.a.e1.m.s1.a.B0(i1_2.b), f1.n.q.a.e1.m.s1.a.B0(i1_2.b)};
    }

    @Override
    public g1.b.b<?>[] c() {
        return x0_2.a;
    }

    @Override
    public Object d(g1.b.j.c decoder) {
        f1.j.b.h.e(decoder, decoderKey());
        g1.b.i.p serialClassDesc = descriptor;
        g1.b.j.a beginStructure = decoder.d(serialClassDesc);
        Object id;
        Object name = null;
        Object type;
        // bit mask of the fields that were read
        int seen;
        // When o() is true, each element is read once at its fixed index, and n is never asked
        // which one comes next.
        if (beginStructure.o()) {
            id = beginStructure.j(serialClassDesc, 0, c0.b, null);
            name = beginStructure.j(serialClassDesc, 1, i1_2.b, null);
            type = beginStructure.j(serialClassDesc, 2, i1_2.b, null);
            // 7 is 1|2|4, marking all three elements as read.
            seen = 7;
        } else {
            id = null;
            type = null;
            seen = 0;
            boolean reading = true;
            while (reading) {
                // -1 ends the loop. Each read passes in the previous value, so a repeated index
                // hands the earlier value to j. If only name and then type arrive, seen ends at
                // 2|4 = 6 and id stays null.
                int index = beginStructure.n(serialClassDesc);
                if (index != -1) {
                    if (index == 0) {
                        id = beginStructure.j(serialClassDesc, 0, c0.b, id);
                        seen |= 1;
                    } else if (index == 1) {
                        name = beginStructure.j(serialClassDesc, 1, i1_2.b, name);
                        seen |= 2;
                    } else if (index == 2) {
                        type = beginStructure.j(serialClassDesc, 2, i1_2.b, type);
                        seen |= 4;
                    } else {
                        // Any index other than -1, 0, 1 or 2 stops decoding with this exception.
                        throw new UnknownFieldException(index);
                    }
                } else {
                    reading = false;
                }
            }
        }
        beginStructure.q(serialClassDesc);
        return new MovieList.Data.Genre(seen, (Integer) id, (String) name, (String) type);
    }

    @Override
    public void e(g1.b.j.d encoder, Object value) {
        MovieList.Data.Genre genre = (MovieList.Data.Genre) value;
        f1.j.b.h.e(encoder, encoderKey());
        f1.j.b.h.e(genre, valueKey());
        g1.b.i.p serialClassDesc = descriptor;
        // An encoder of any class other than g1.b.l.q.n fails here with ClassCastException, and
        // the returned output is cast the same way below.
        g1.b.j.b output = ((g1.b.l.q.n) encoder).b(serialClassDesc);
        f1.j.b.h.e(genre, selfKey());
        f1.j.b.h.e(output, outputKey());
        f1.j.b.h.e(serialClassDesc, serialDescKey());
        g1.b.l.q.n structure = (g1.b.l.q.n) output;
        // fields equal to their defaults are skipped unless the format asks for them
        if (structure.t(serialClassDesc, 0) || genre.id == null || genre.id.intValue() != 0) {
            // With t false for index 0, an id of 0 is skipped, while a null id or an id of 5 is
            // written.
            structure.m(serialClassDesc, 0, c0.b, genre.id);
        }
        if (structure.t(serialClassDesc, 1) || !f1.j.b.h.a(genre.name, "")) {
            structure.m(serialClassDesc, 1, i1_2.b, genre.name);
        }
        if (structure.t(serialClassDesc, 2) || !f1.j.b.h.a(genre.type, "")) {
            structure.m(serialClassDesc, 2, i1_2.b, genre.type);
        }
        // s is called after the three optional writes, with the same descriptor that was given to
        // b.
        structure.s(serialClassDesc);
    }
}
