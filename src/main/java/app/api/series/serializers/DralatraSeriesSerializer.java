/*
 * Serializer object for DralatraSeries, which has twelve elements: integer fields current_page,
 * from, last_page, per_page, to and total; string fields first_page_url, last_page_url,
 * next_page_url, path and prev_page_url; and a data list handled by DataSerializer. The static
 * block creates the single INSTANCE and the shared descriptor. a() returns that descriptor and b()
 * returns the element serializers in index order. d reads the elements into locals, calls q, and
 * then passes a bit mask of the elements seen to the constructor along with the values. e writes
 * each element that passes its check and then calls s.
 */
package app.api.series.serializers;

import com.welvania.iptv.api.models.dralatra.series.DralatraSeries;

import g1.b.k.c0;
import g1.b.k.i1_2;
import g1.b.k.v;
import g1.b.k.w0_2;
import g1.b.k.x0_2;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.serialization.UnknownFieldException;

public final class DralatraSeriesSerializer implements v {
    public static final DralatraSeriesSerializer INSTANCE;

    /**
     * The descriptor is built once in the static block, and both d and e pass it to every element
     * read and write.
     */
    public static final g1.b.i.p descriptor;

    public static String valueParam() {
        return "value";
    }

    public static String dataField() {
        return "data";
    }

    public static String currentPageField() {
        return "current_page";
    }

    public static String serialDescParam() {
        return "serialDesc";
    }

    public static String serialName() {
        return "com.welvania.iptv.api.models.dralatra.series.DralatraSeries";
    }

    public static String prevPageUrlField() {
        return "prev_page_url";
    }

    public static String outputParam() {
        return "output";
    }

    public static String encoderParam() {
        return "encoder";
    }

    public static String firstPageUrlField() {
        return "first_page_url";
    }

    public static String selfParam() {
        return "self";
    }

    public static String totalField() {
        return "total";
    }

    public static String nextPageUrlField() {
        return "next_page_url";
    }

    public static String perPageField() {
        return "per_page";
    }

    public static String decoderParam() {
        return "decoder";
    }

    public static String toField() {
        return "to";
    }

    public static String pathField() {
        return "path";
    }

    public static String lastPageUrlField() {
        return "last_page_url";
    }

    public static String lastPageField() {
        return "last_page";
    }

    public static String fromField() {
        return "from";
    }

    @Override
    public g1.b.b<?>[] c() {
        return x0_2.a;
    }

    @Override
    public g1.b.b<?>[] b() {
        // The element serializers are listed in index order 0 to 11. data at index 1 is a g1.b.k.e
        // over DataSerializer.INSTANCE; the rest wrap c0.b for integer fields or i1_2.b for string
        // fields in B0, which matches the casts made in d.
        return new g1.b.b[]{f1.n.q.a.e1.m.s1.a.B0(c0.b), new g1.b.k.e<>(DataSerializer.INSTANCE), f1.n.q.a.e1.m.s1.a.B0(i1_2.b), f1.n.q.a.e1.m.s1.a.B0(c0.b), f1.n.q.a.e1.m.s1.a.B0(c0.b), f1.n.q.a.e1.m.s1.a.B0(i1_2.b), f1.n.q.a.e1.m.s1.a.B0(i1_2.b), f1.n.q.a.e1.m.s1.a.B0(i1_2.b), f1.n.q.a.e1.m.s1.a.B0(c0.b), f1.n.q.a.e1.m.s1.a.B0(i1_2.b), f1.n.q.a.e1.m.s1.a.B0(c0.b), f1.n.q.a.e1.m.s1.a.B0(c0.b)};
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
        // Every element starts out null, so any element the input never names reaches the
        // constructor as null with its mask bit clear.
        Object currentPage = null;
        Object data = null;
        Object firstPageUrl = null;
        Object from = null;
        Object lastPage = null;
        Object lastPageUrl = null;
        Object nextPageUrl = null;
        Object path = null;
        Object perPage = null;
        Object prevPageUrl = null;
        Object to = null;
        Object total = null;
        int seenMask;
        // When composite.o() is true, each of the twelve elements is read exactly once in index
        // order, with null as the last argument, so UnknownFieldException cannot arise on this
        // path.
        if (composite.o()) {
            c0 intSerializer = c0.b;
            currentPage = composite.j(desc, 0, intSerializer, null);
            data = composite.B(desc, 1, new g1.b.k.e<>(DataSerializer.INSTANCE), null);
            i1_2 stringSerializer = i1_2.b;
            firstPageUrl = composite.j(desc, 2, stringSerializer, null);
            from = composite.j(desc, 3, intSerializer, null);
            lastPage = composite.j(desc, 4, intSerializer, null);
            lastPageUrl = composite.j(desc, 5, stringSerializer, null);
            nextPageUrl = composite.j(desc, 6, stringSerializer, null);
            path = composite.j(desc, 7, stringSerializer, null);
            perPage = composite.j(desc, 8, intSerializer, null);
            prevPageUrl = composite.j(desc, 9, stringSerializer, null);
            to = composite.j(desc, 10, intSerializer, null);
            total = composite.j(desc, 11, intSerializer, null);
            // All twelve elements were read
            seenMask = 4095;
        } else {
            boolean reading = true;
            seenMask = 0;
            // Otherwise the loop handles whichever index composite.n returns until it returns -1.
            // Each case passes back the value held so far and sets bit 1 << index, so mask bits
            // line up with element indices.
            while (reading) {
                int index = composite.n(desc);
                // Example: for input naming only data and then total, the loop sees 1, 11 and then
                // -1, which gives seenMask 2 | 2048 = 2050 and null for the other ten fields.
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        currentPage = composite.j(desc, 0, c0.b, currentPage);
                        seenMask |= 1;
                        break;
                    case 1:
                        data = composite.B(desc, 1, new g1.b.k.e<>(DataSerializer.INSTANCE), data);
                        seenMask |= 2;
                        break;
                    case 2:
                        firstPageUrl = composite.j(desc, 2, i1_2.b, firstPageUrl);
                        seenMask |= 4;
                        break;
                    case 3:
                        from = composite.j(desc, 3, c0.b, from);
                        seenMask |= 8;
                        break;
                    case 4:
                        lastPage = composite.j(desc, 4, c0.b, lastPage);
                        seenMask |= 16;
                        break;
                    case 5:
                        lastPageUrl = composite.j(desc, 5, i1_2.b, lastPageUrl);
                        seenMask |= 32;
                        break;
                    case 6:
                        nextPageUrl = composite.j(desc, 6, i1_2.b, nextPageUrl);
                        seenMask |= 64;
                        break;
                    case 7:
                        path = composite.j(desc, 7, i1_2.b, path);
                        seenMask |= 128;
                        break;
                    case 8:
                        perPage = composite.j(desc, 8, c0.b, perPage);
                        seenMask |= 256;
                        break;
                    case 9:
                        prevPageUrl = composite.j(desc, 9, i1_2.b, prevPageUrl);
                        seenMask |= 512;
                        break;
                    case 10:
                        to = composite.j(desc, 10, c0.b, to);
                        seenMask |= 1024;
                        break;
                    case 11:
                        total = composite.j(desc, 11, c0.b, total);
                        seenMask |= 2048;
                        break;
                    // An index outside 0 to 11 throws before q is reached, so no DralatraSeries is
                    // built.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
        }
        // q runs on both paths after the last element is read and before the constructor is
        // called. The casts below depend on the element types listed in b().
        composite.q(desc);
        // seenMask comes first in the constructor, followed by the twelve fields in element index
        // order.
        return new DralatraSeries(seenMask, (Integer) currentPage, (List) data, (String) firstPageUrl, (Integer) from, (Integer) lastPage, (String) lastPageUrl, (String) nextPageUrl, (String) path, (Integer) perPage, (String) prevPageUrl, (Integer) to, (Integer) total);
    }

    static {
        DralatraSeriesSerializer dralatraSeriesSerializer = new DralatraSeriesSerializer();
        INSTANCE = dralatraSeriesSerializer;
        // The count of 12 and the order of the h calls below line up with the indices used in d
        // and e: current_page is index 0, data is 1, and so on up to total at 11. Every name is
        // added with true.
        w0_2 descriptorBuilder = new w0_2(serialName(), dralatraSeriesSerializer, 12);
        descriptorBuilder.h(currentPageField(), true);
        descriptorBuilder.h(dataField(), true);
        descriptorBuilder.h(firstPageUrlField(), true);
        descriptorBuilder.h(fromField(), true);
        descriptorBuilder.h(lastPageField(), true);
        descriptorBuilder.h(lastPageUrlField(), true);
        descriptorBuilder.h(nextPageUrlField(), true);
        descriptorBuilder.h(pathField(), true);
        descriptorBuilder.h(perPageField(), true);
        descriptorBuilder.h(prevPageUrlField(), true);
        descriptorBuilder.h(toField(), true);
        descriptorBuilder.h(totalField(), true);
        descriptor = descriptorBuilder;
    }

    @Override
    public void e(g1.b.j.d encoder, Object obj) {
        DralatraSeries value = (DralatraSeries) obj;
        f1.j.b.h.e(encoder, encoderParam());
        f1.j.b.h.e(value, valueParam());
        g1.b.i.p desc = descriptor;
        // The encoder and the output it returns are both cast to g1.b.l.q.n, so any other
        // implementation throws ClassCastException here.
        g1.b.j.b output = ((g1.b.l.q.n) encoder).b(desc);
        f1.j.b.h.e(value, selfParam());
        f1.j.b.h.e(output, outputParam());
        f1.j.b.h.e(desc, serialDescParam());
        g1.b.l.q.n jsonOutput = (g1.b.l.q.n) output;
        // Elements still holding their default (0, empty list, "") are skipped unless the format asks to encode defaults.
        if (jsonOutput.t(desc, 0) || value.currentPage == null || value.currentPage.intValue() != 0) {
            jsonOutput.m(desc, 0, c0.b, value.currentPage);
        }
        // data is the only element written through n instead of m, using a fresh g1.b.k.e over
        // DataSerializer.INSTANCE, which matches the B call in d.
        if (jsonOutput.t(desc, 1) || !f1.j.b.h.a(value.data, EmptyList.INSTANCE)) {
            jsonOutput.n(desc, 1, new g1.b.k.e<>(DataSerializer.INSTANCE), value.data);
        }
        // String elements are tested with h.a against "" and get no separate null test of their
        // own, unlike the integer elements.
        if (jsonOutput.t(desc, 2) || !f1.j.b.h.a(value.firstPageUrl, "")) {
            jsonOutput.m(desc, 2, i1_2.b, value.firstPageUrl);
        }
        if (jsonOutput.t(desc, 3) || value.from == null || value.from.intValue() != 0) {
            jsonOutput.m(desc, 3, c0.b, value.from);
        }
        if (jsonOutput.t(desc, 4) || value.lastPage == null || value.lastPage.intValue() != 0) {
            jsonOutput.m(desc, 4, c0.b, value.lastPage);
        }
        if (jsonOutput.t(desc, 5) || !f1.j.b.h.a(value.lastPageUrl, "")) {
            jsonOutput.m(desc, 5, i1_2.b, value.lastPageUrl);
        }
        if (jsonOutput.t(desc, 6) || !f1.j.b.h.a(value.nextPageUrl, "")) {
            jsonOutput.m(desc, 6, i1_2.b, value.nextPageUrl);
        }
        if (jsonOutput.t(desc, 7) || !f1.j.b.h.a(value.path, "")) {
            jsonOutput.m(desc, 7, i1_2.b, value.path);
        }
        if (jsonOutput.t(desc, 8) || value.perPage == null || value.perPage.intValue() != 0) {
            jsonOutput.m(desc, 8, c0.b, value.perPage);
        }
        if (jsonOutput.t(desc, 9) || !f1.j.b.h.a(value.prevPageUrl, "")) {
            jsonOutput.m(desc, 9, i1_2.b, value.prevPageUrl);
        }
        if (jsonOutput.t(desc, 10) || value.to == null || value.to.intValue() != 0) {
            jsonOutput.m(desc, 10, c0.b, value.to);
        }
        if (jsonOutput.t(desc, 11) || value.total == null || value.total.intValue() != 0) {
            jsonOutput.m(desc, 11, c0.b, value.total);
        }
        // m and n are called in index order 0 to 11, and s is then called once with the same
        // descriptor.
        jsonOutput.s(desc);
    }
}
