/*
 * Reads and writes ContentList values as a structure with one element, "live", handled by a
 * wrapper around LiveItemSerializer and cast to a List on decode. Decoding records the indices
 * seen in a bitmask passed to the ContentList constructor, and encoding writes the list only under
 * the condition checked in e.
 */
package app.iptv.api.serializers;

import com.welvania.iptv.api.models.contentlist.ContentList;

import f1.j.b.h;

import g1.b.i.p;
import g1.b.k.v;
import g1.b.k.w0_2;
import g1.b.k.x0_2;
import g1.b.l.q.n;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.serialization.UnknownFieldException;

public final class ContentListSerializer implements v {
    public static final ContentListSerializer INSTANCE = new ContentListSerializer();
    public static final p DESCRIPTOR;

    static {
        // The count 1 matches the single name registered below, and that name's index 0 is the
        // index used in d and e.
        w0_2 descriptor = new w0_2("com.welvania.iptv.api.models.contentlist.ContentList", INSTANCE, 1);
        descriptor.h("live", true);
        DESCRIPTOR = descriptor;
    }

    @Override
    public p a() {
        return DESCRIPTOR;
    }

    @Override
    public g1.b.b<?>[] b() {
        // One entry per registered element, in index order, so entry 0 pairs with "live".
        return new g1.b.b[]{new g1.b.k.e<>(LiveItemSerializer.INSTANCE)};
    }

    @Override
    public g1.b.b<?>[] c() {
        return x0_2.a;
    }

    @Override
    public Object d(g1.b.j.c decoder) {
        h.e(decoder, "decoder");
        p descriptor = DESCRIPTOR;
        Object live = null;
        //Start deserialization
        g1.b.j.a input = decoder.d(descriptor);
        int seenMask;
        // When input.o() returns true, element 0 is read directly with no index lookups, and the
        // mask is set to 1 as if it had been seen.
        if (input.o()) {
            live = input.B(descriptor, 0, new g1.b.k.e<>(LiveItemSerializer.INSTANCE), null);
            seenMask = 1;
        } else {
            seenMask = 0;
            boolean reading = true;
            while (reading) {
                //Index of the element that is going to be deserialized next, -1 when the structure is done
                int index = input.n(descriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    live = input.B(descriptor, 0, new g1.b.k.e<>(LiveItemSerializer.INSTANCE), live);
                    // Bit 0 marks "live" as seen; a repeated element leaves the mask at 1, and the
                    // earlier value is passed into the next read.
                    seenMask |= 1;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
        }
        //We finish the deserialization
        input.q(descriptor);
        return new ContentList(seenMask, (List) live);
    }

    @Override
    public void e(g1.b.j.d encoder, Object value) {
        ContentList list = (ContentList) value;
        h.e(encoder, "encoder");
        h.e(list, "value");
        p descriptor = DESCRIPTOR;
        g1.b.j.b composite = ((n) encoder).b(descriptor);
        h.e(list, "self");
        h.e(composite, "output");
        h.e(descriptor, "serialDesc");
        n output = (n) composite;
        // The list is written when output.t(descriptor, 0) returns true or h.a(list.live,
        // EmptyList.o) returns false; otherwise element 0 is left out.
        if (output.t(descriptor, 0) || !h.a(list.live, EmptyList.o)) {
            output.n(descriptor, 0, new g1.b.k.e<>(LiveItemSerializer.INSTANCE), list.live);
        }
        output.s(descriptor);
    }
}
