/*
 * Converts a MovieList to and from a keyed format through a shared descriptor of twelve elements,
 * indexed 0 to 11 in the order the static block registers them. b supplies one serializer per
 * index. d reads the elements either all in index order or one at a time by reported index,
 * recording which ones were seen. e writes each element unless it holds its plain default. The
 * index order in the descriptor, in b, and in the cases of d and e must stay identical, or values
 * land in the wrong fields.
 */
package app.dralatra.movies.codec;

import com.welvania.iptv.api.models.dralatra.movies.MovieList;

import g1.b.k.c0;
import g1.b.k.i1_2;
import g1.b.k.v;
import g1.b.k.w0_2;
import g1.b.k.x0_2;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.serialization.UnknownFieldException;

public final class MovieListSerializer implements v {
    public static final MovieListSerializer INSTANCE = new MovieListSerializer();
    public static final g1.b.i.p descriptor;

    static {
        // The builder receives the class name, this serializer and the element count 12; each
        // following call registers one key, so the call order fixes the indices. Adding a field
        // needs a new count, a new call, a new serializer in b and new branches in d and e.
        w0_2 descriptorBuilder = new w0_2(movieListClassName(), INSTANCE, 12);
        descriptorBuilder.h(currentPageKey(), true);
        descriptorBuilder.h(dataKey(), true);
        descriptorBuilder.h(firstPageUrlKey(), true);
        descriptorBuilder.h(fromKey(), true);
        descriptorBuilder.h(lastPageKey(), true);
        descriptorBuilder.h(lastPageUrlKey(), true);
        descriptorBuilder.h(nextPageUrlKey(), true);
        descriptorBuilder.h(pathKey(), true);
        descriptorBuilder.h(perPageKey(), true);
        descriptorBuilder.h(prevPageUrlKey(), true);
        descriptorBuilder.h(toKey(), true);
        descriptorBuilder.h(totalKey(), true);
        descriptor = descriptorBuilder;
    }

    /**
     * These return the names handed with each argument to f1.j.b.h.e at the top of d and e, as
     * well as the keys and class name used by the descriptor.
     */
    public static String selfKey() {
        return "self";
    }

    public static String serialDescKey() {
        return "serialDesc";
    }

    public static String pathKey() {
        return "path";
    }

    public static String nextPageUrlKey() {
        return "next_page_url";
    }

    public static String movieListClassName() {
        return "com.welvania.iptv.api.models.dralatra.movies.MovieList";
    }

    public static String currentPageKey() {
        return "current_page";
    }

    public static String encoderName() {
        return "encoder";
    }

    public static String lastPageUrlKey() {
        return "last_page_url";
    }

    public static String firstPageUrlKey() {
        return "first_page_url";
    }

    public static String decoderName() {
        return "decoder";
    }

    public static String fromKey() {
        return "from";
    }

    public static String totalKey() {
        return "total";
    }

    public static String outputName() {
        return "output";
    }

    public static String lastPageKey() {
        return "last_page";
    }

    public static String toKey() {
        return "to";
    }

    public static String prevPageUrlKey() {
        return "prev_page_url";
    }

    public static String perPageKey() {
        return "per_page";
    }

    public static String dataKey() {
        return "data";
    }

    public static String valueName() {
        return "value";
    }

    @Override
    public g1.b.i.p a() {
        return descriptor;
    }

    @Override
    public g1.b.b<?>[] b() {
        c0 intSerializer = c0.b;
        // Entries follow the element order: 0 current_page int, 1 data list of Data, 2
        // first_page_url string, 3 from int, 4 last_page int, 5 last_page_url string, 6
        // next_page_url string, 7 path string, 8 per_page int, 9 prev_page_url string, 10 to int,
        // 11 total int. Every entry but data is wrapped by B0.
        return new g1.b.b[]{f1.n.q.a.e1.m.s1.a.B0(intSerializer), new g1.b.k.e(MovieListDataSerializer.INSTANCE), f1.n.q.a.e1.m.s1.a.B0(i1_2.b), f1.n.q.a.e1.m.s1.a.B0(intSerializer), f1.n.q.a.e1.m.s1.a.B0(intSerializer), f1.n.q.a.e1.m.s1.a.B0(i1_2.b), f1.n.q.a.e1.m.s1.a.B0(i1_2.b), f1.n.q.a.e1.m.s1.a.B0(i1_2.b), f1.n.q.a.e1.m.s1.a.B0(intSerializer), f1.n.q.a.e1.m.s1.a.B0(i1_2.b), f1.n.q.a.e1.m.s1.a.B0(intSerializer), f1.n.q.a.e1.m.s1.a.B0(intSerializer)};
    }

    @Override
    public g1.b.b<?>[] c() {
        return x0_2.a;
    }

    @Override
    public Object d(g1.b.j.c decoder) {
        f1.j.b.h.e(decoder, decoderName());
        g1.b.i.p desc = descriptor;
        // The opened input is closed by input.q(desc) only after every element has been read, so
        // any new read must sit between these two calls.
        g1.b.j.a input = decoder.d(desc);
        Object data = null;
        Object currentPage;
        Object firstPageUrl;
        Object from;
        Object lastPage;
        Object lastPageUrl;
        Object nextPageUrl;
        Object path;
        Object perPage;
        Object prevPageUrl;
        Object to;
        Object total;
        // one bit per element that was read
        int seen;
        // When o() is true the elements are read straight in index order with no index lookups,
        // and seen becomes 4095, that is 2^12 - 1, marking all twelve elements as present.
        if (input.o()) {
            c0 intSerializer = c0.b;
            currentPage = input.j(desc, 0, intSerializer, null);
            // data is the only element read through B, matching its unwrapped list serializer in
            // b.
            data = input.B(desc, 1, new g1.b.k.e(MovieListDataSerializer.INSTANCE), null);
            i1_2 stringSerializer = i1_2.b;
            firstPageUrl = input.j(desc, 2, stringSerializer, null);
            from = input.j(desc, 3, intSerializer, null);
            lastPage = input.j(desc, 4, intSerializer, null);
            lastPageUrl = input.j(desc, 5, stringSerializer, null);
            nextPageUrl = input.j(desc, 6, stringSerializer, null);
            path = input.j(desc, 7, stringSerializer, null);
            perPage = input.j(desc, 8, intSerializer, null);
            prevPageUrl = input.j(desc, 9, stringSerializer, null);
            to = input.j(desc, 10, intSerializer, null);
            total = input.j(desc, 11, intSerializer, null);
            seen = 4095;
        } else {
            total = null;
            prevPageUrl = null;
            from = null;
            nextPageUrl = null;
            to = null;
            perPage = null;
            lastPage = null;
            firstPageUrl = null;
            currentPage = null;
            // Every field starts null, so an element absent from the input stays null in what this
            // method passes on.
            boolean reading = true;
            seen = 0;
            lastPageUrl = null;
            path = null;
            while (reading) {
                // The index from n(desc) chooses the field: -1 ends the loop, 0 to 11 fill one
                // field each, and any other value throws UnknownFieldException.
                int index = input.n(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // Each case passes the field's current value as the last argument and ORs
                        // in bit 1 << index; index 5, for example, sets 32. A key seen twice sets
                        // its bit again, so the mask does not change.
                        currentPage = input.j(desc, 0, c0.b, currentPage);
                        seen |= 1;
                        break;
                    case 1:
                        data = input.B(desc, 1, new g1.b.k.e(MovieListDataSerializer.INSTANCE), data);
                        seen |= 2;
                        break;
                    case 2:
                        firstPageUrl = input.j(desc, 2, i1_2.b, firstPageUrl);
                        seen |= 4;
                        break;
                    case 3:
                        from = input.j(desc, 3, c0.b, from);
                        seen |= 8;
                        break;
                    case 4:
                        lastPage = input.j(desc, 4, c0.b, lastPage);
                        seen |= 16;
                        break;
                    case 5:
                        lastPageUrl = input.j(desc, 5, i1_2.b, lastPageUrl);
                        seen |= 32;
                        break;
                    case 6:
                        nextPageUrl = input.j(desc, 6, i1_2.b, nextPageUrl);
                        seen |= 64;
                        break;
                    case 7:
                        path = input.j(desc, 7, i1_2.b, path);
                        seen |= 128;
                        break;
                    case 8:
                        perPage = input.j(desc, 8, c0.b, perPage);
                        seen |= 256;
                        break;
                    case 9:
                        prevPageUrl = input.j(desc, 9, i1_2.b, prevPageUrl);
                        seen |= 512;
                        break;
                    case 10:
                        to = input.j(desc, 10, c0.b, to);
                        seen |= 1024;
                        break;
                    case 11:
                        total = input.j(desc, 11, c0.b, total);
                        seen |= 2048;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
        }
        input.q(desc);
        // seen goes to the MovieList constructor as its first argument. Input holding only
        // current_page and total gives seen = 1 | 2048 = 2049, with the other ten fields passed as
        // null.
        return new MovieList(seen, (Integer) currentPage, (List) data, (String) firstPageUrl, (Integer) from, (Integer) lastPage, (String) lastPageUrl, (String) nextPageUrl, (String) path, (Integer) perPage, (String) prevPageUrl, (Integer) to, (Integer) total);
    }

    @Override
    public void e(g1.b.j.d encoder, Object value) {
        // A value that is not a MovieList fails this cast with ClassCastException before anything
        // is written.
        MovieList movieList = (MovieList) value;
        f1.j.b.h.e(encoder, encoderName());
        f1.j.b.h.e(movieList, valueName());
        g1.b.i.p desc = descriptor;
        // The encoder is cast to g1.b.l.q.n, so other encoder types fail here; the structure
        // opened by b(desc) is closed by s(desc) at the end of the method.
        g1.b.j.b output = ((g1.b.l.q.n) encoder).b(desc);
        f1.j.b.h.e(movieList, selfKey());
        f1.j.b.h.e(output, outputName());
        f1.j.b.h.e(desc, serialDescKey());
        g1.b.l.q.n jsonOutput = (g1.b.l.q.n) output;
        // elements equal to their defaults are skipped unless the format asks for defaults
        if (jsonOutput.t(desc, 0) || movieList.currentPage == null || movieList.currentPage.intValue() != 0) {
            jsonOutput.m(desc, 0, c0.b, movieList.currentPage);
        }
        // data is compared with EmptyList.o through f1.j.b.h.a; when that comparison succeeds and
        // t(desc, 1) is false, the element is left out.
        if (jsonOutput.t(desc, 1) || !f1.j.b.h.a(movieList.data, EmptyList.o)) {
            jsonOutput.n(desc, 1, new g1.b.k.e(MovieListDataSerializer.INSTANCE), movieList.data);
        }
        // The string elements use the same pattern against the empty string: a value that
        // f1.j.b.h.a matches to "" is left out unless t(desc, index) is true.
        if (jsonOutput.t(desc, 2) || !f1.j.b.h.a(movieList.firstPageUrl, "")) {
            jsonOutput.m(desc, 2, i1_2.b, movieList.firstPageUrl);
        }
        if (jsonOutput.t(desc, 3) || movieList.from == null || movieList.from.intValue() != 0) {
            jsonOutput.m(desc, 3, c0.b, movieList.from);
        }
        if (jsonOutput.t(desc, 4) || movieList.lastPage == null || movieList.lastPage.intValue() != 0) {
            jsonOutput.m(desc, 4, c0.b, movieList.lastPage);
        }
        if (jsonOutput.t(desc, 5) || !f1.j.b.h.a(movieList.lastPageUrl, "")) {
            jsonOutput.m(desc, 5, i1_2.b, movieList.lastPageUrl);
        }
        if (jsonOutput.t(desc, 6) || !f1.j.b.h.a(movieList.nextPageUrl, "")) {
            jsonOutput.m(desc, 6, i1_2.b, movieList.nextPageUrl);
        }
        if (jsonOutput.t(desc, 7) || !f1.j.b.h.a(movieList.path, "")) {
            jsonOutput.m(desc, 7, i1_2.b, movieList.path);
        }
        if (jsonOutput.t(desc, 8) || movieList.perPage == null || movieList.perPage.intValue() != 0) {
            jsonOutput.m(desc, 8, c0.b, movieList.perPage);
        }
        if (jsonOutput.t(desc, 9) || !f1.j.b.h.a(movieList.prevPageUrl, "")) {
            jsonOutput.m(desc, 9, i1_2.b, movieList.prevPageUrl);
        }
        if (jsonOutput.t(desc, 10) || movieList.to == null || movieList.to.intValue() != 0) {
            jsonOutput.m(desc, 10, c0.b, movieList.to);
        }
        // total is the last element, index 11; adding an element means another branch here before
        // s(desc).
        if (jsonOutput.t(desc, 11) || movieList.total == null || movieList.total.intValue() != 0) {
            jsonOutput.m(desc, 11, c0.b, movieList.total);
        }
        jsonOutput.s(desc);
    }
}
