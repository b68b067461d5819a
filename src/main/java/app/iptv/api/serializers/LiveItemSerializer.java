/*
 * Reads and writes LiveItem values as an eleven-element structure: a Long uid, several strings, a
 * nested Epg through EpgSerializer, a nested Streams through StreamsSerializer, a nested Tv
 * through TvSerializer and a Boolean isFav. Decoding collects each element into a local, sets one
 * mask bit per index seen, and passes the mask with all eleven values to the LiveItem constructor.
 * Encoding writes each element when output.t returns true for it or its value fails a per-field
 * default check. The name list, the b() array, the cases in d and the checks in e all depend on
 * the same index order.
 */
package app.iptv.api.serializers;

import app.epg.serializers.TvSerializer;

import com.welvania.iptv.api.models.contentlist.Epg;
import com.welvania.iptv.api.models.contentlist.LiveItem;
import com.welvania.iptv.api.models.contentlist.Streams;
import com.welvania.iptv.api.models.epg.Tv;

import f1.j.b.h;

import g1.b.i.p;
import g1.b.k.i1_2;
import g1.b.k.m0;
import g1.b.k.v;
import g1.b.k.w0_2;
import g1.b.k.x0_2;
import g1.b.l.q.n;

import kotlinx.serialization.UnknownFieldException;

public final class LiveItemSerializer implements v {
    public static final LiveItemSerializer INSTANCE = new LiveItemSerializer();
    public static final p DESCRIPTOR;

    static {
        // The count 11 equals the number of names registered below; adding a field means raising
        // it and appending the name, so its index lines up with the serializer array, the decode
        // switch and the encode checks.
        w0_2 descriptor = new w0_2("com.welvania.iptv.api.models.contentlist.LiveItem", INSTANCE, 11);
        descriptor.h("uid", true);
        descriptor.h("content_id", true);
        descriptor.h("country_id", true);
        descriptor.h("epg", true);
        descriptor.h("genre_id", true);
        descriptor.h("image_url", true);
        descriptor.h("language_id", true);
        descriptor.h("streams", true);
        descriptor.h("title", true);
        descriptor.h("tv", true);
        descriptor.h("isFav", true);
        DESCRIPTOR = descriptor;
    }

    @Override
    public p a() {
        return DESCRIPTOR;
    }

    @Override
    public g1.b.b<?>[] b() {
        // Entry i serves element i: index 0 uses m0.b (cast to Long in d), 3 uses EpgSerializer, 7
        // StreamsSerializer, 9 TvSerializer, 10 g1.b.k.h.b (cast to Boolean), and the rest the
        // string serializer.
        g1.b.b[] serializers = new g1.b.b[11];
        serializers[0] = f1.n.q.a.e1.m.s1.a.B0(m0.b);
        i1_2 stringSerializer = i1_2.b;
        serializers[1] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
        serializers[2] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
        serializers[3] = f1.n.q.a.e1.m.s1.a.B0(EpgSerializer.INSTANCE);
        serializers[4] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
        serializers[5] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
        serializers[6] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
        serializers[7] = f1.n.q.a.e1.m.s1.a.B0(StreamsSerializer.INSTANCE);
        serializers[8] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
        serializers[9] = f1.n.q.a.e1.m.s1.a.B0(TvSerializer.INSTANCE);
        serializers[10] = f1.n.q.a.e1.m.s1.a.B0(g1.b.k.h.b);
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
        // Holds the "tv" element at index 9, not the "epg" element at index 3, which goes into
        // epg; it starts at null before either branch runs.
        Object epgObj = null;
        Object uid;
        Object countryId;
        Object epg;
        Object genreId;
        Object imageUrl;
        Object languageId;
        Object streams;
        Object title;
        Object isFav;
        int bitMask;
        Object contentId;
        if (input.o()) {
            uid = input.j(descriptor, 0, m0.b, null);
            i1_2 stringSerializer = i1_2.b;
            contentId = input.j(descriptor, 1, stringSerializer, null);
            countryId = input.j(descriptor, 2, stringSerializer, null);
            epg = input.j(descriptor, 3, EpgSerializer.INSTANCE, null);
            genreId = input.j(descriptor, 4, stringSerializer, null);
            imageUrl = input.j(descriptor, 5, stringSerializer, null);
            languageId = input.j(descriptor, 6, stringSerializer, null);
            streams = input.j(descriptor, 7, StreamsSerializer.INSTANCE, null);
            title = input.j(descriptor, 8, stringSerializer, null);
            epgObj = input.j(descriptor, 9, TvSerializer.INSTANCE, null);
            isFav = input.j(descriptor, 10, g1.b.k.h.b, null);
            // 2047 is 2^11 - 1, the mask with all eleven index bits set, since this branch reads
            // every element in order.
            bitMask = 2047;
        } else {
            streams = null;
            languageId = null;
            title = null;
            genreId = null;
            imageUrl = null;
            countryId = null;
            uid = null;
            contentId = null;
            boolean reading = true;
            bitMask = 0;
            epg = null;
            isFav = null;
            while (reading) {
                int index = input.n(descriptor);
                // Each case stores the value read for its index, passing the previous value back
                // in so a repeated element replaces it, and sets bit 1 << index. Example: input
                // with only "uid" and "title" gives 1 | 0x100 = 0x101 = 257.
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        uid = input.j(descriptor, 0, m0.b, uid);
                        bitMask |= 1;
                        break;
                    case 1:
                        contentId = input.j(descriptor, 1, i1_2.b, contentId);
                        bitMask |= 2;
                        break;
                    case 2:
                        countryId = input.j(descriptor, 2, i1_2.b, countryId);
                        bitMask |= 4;
                        break;
                    case 3:
                        epg = input.j(descriptor, 3, EpgSerializer.INSTANCE, epg);
                        bitMask |= 8;
                        break;
                    case 4:
                        genreId = input.j(descriptor, 4, i1_2.b, genreId);
                        bitMask |= 0x10;
                        break;
                    case 5:
                        imageUrl = input.j(descriptor, 5, i1_2.b, imageUrl);
                        bitMask |= 0x20;
                        break;
                    case 6:
                        languageId = input.j(descriptor, 6, i1_2.b, languageId);
                        bitMask |= 0x40;
                        break;
                    case 7:
                        streams = input.j(descriptor, 7, StreamsSerializer.INSTANCE, streams);
                        bitMask |= 0x80;
                        break;
                    case 8:
                        title = input.j(descriptor, 8, i1_2.b, title);
                        bitMask |= 0x100;
                        break;
                    case 9:
                        epgObj = input.j(descriptor, 9, TvSerializer.INSTANCE, epgObj);
                        bitMask |= 0x200;
                        break;
                    case 10:
                        isFav = input.j(descriptor, 10, g1.b.k.h.b, isFav);
                        bitMask |= 0x400;
                        break;
                    default:
                        // Any index above 10 throws here, so the count 11 in the descriptor and
                        // this switch must agree.
                        throw new UnknownFieldException(index);
                }
            }
        }
        input.q(descriptor);
        // The casts follow the serializer chosen for each index; an element decoded into another
        // type would throw ClassCastException here, while elements never seen stay null.
        return new LiveItem(bitMask, (Long) uid, (String) contentId, (String) countryId, (Epg) epg, (String) genreId,
                (String) imageUrl, (String) languageId, (Streams) streams, (String) title, (Tv) epgObj, (Boolean) isFav);
    }

    @Override
    public void e(g1.b.j.d encoder, Object value) {
        LiveItem item = (LiveItem) value;
        h.e(encoder, "encoder");
        h.e(item, "value");
        p descriptor = DESCRIPTOR;
        g1.b.j.b composite = ((n) encoder).b(descriptor);
        h.e(item, "self");
        h.e(composite, "output");
        h.e(descriptor, "serialDesc");
        n output = (n) composite;
        // The nullable uid, epgObj and isFav are written when non-null. String fields are checked
        // against "" through h.a, and nested objects against a freshly built instance. In every
        // case, output.t returning true forces the write.
        if (output.t(descriptor, 0) || item.uid != null) {
            output.m(descriptor, 0, m0.b, item.uid);
        }
        if (output.t(descriptor, 1) || !h.a(item.contentId, "")) {
            output.m(descriptor, 1, i1_2.b, item.contentId);
        }
        if (output.t(descriptor, 2) || !h.a(item.countryId, "")) {
            output.m(descriptor, 2, i1_2.b, item.countryId);
        }
        // The comparison value is a new Epg(null, null, 3) built on each call; the element is
        // skipped only when h.a returns true and output.t returns false.
        if (output.t(descriptor, 3) || !h.a(item.epg, new Epg(null, null, 3))) {
            output.m(descriptor, 3, EpgSerializer.INSTANCE, item.epg);
        }
        if (output.t(descriptor, 4) || !h.a(item.genreId, "")) {
            output.m(descriptor, 4, i1_2.b, item.genreId);
        }
        if (output.t(descriptor, 5) || !h.a(item.imageUrl, "")) {
            output.m(descriptor, 5, i1_2.b, item.imageUrl);
        }
        if (output.t(descriptor, 6) || !h.a(item.languageId, "")) {
            output.m(descriptor, 6, i1_2.b, item.languageId);
        }
        // Same rule as the Epg element, checked against a new Streams(null, null, 3).
        if (output.t(descriptor, 7) || !h.a(item.streams, new Streams(null, null, 3))) {
            output.m(descriptor, 7, StreamsSerializer.INSTANCE, item.streams);
        }
        if (output.t(descriptor, 8) || !h.a(item.title, "")) {
            output.m(descriptor, 8, i1_2.b, item.title);
        }
        if (output.t(descriptor, 9) || item.epgObj != null) {
            output.m(descriptor, 9, TvSerializer.INSTANCE, item.epgObj);
        }
        if (output.t(descriptor, 10) || item.isFav != null) {
            output.m(descriptor, 10, g1.b.k.h.b, item.isFav);
        }
        output.s(descriptor);
    }
}
