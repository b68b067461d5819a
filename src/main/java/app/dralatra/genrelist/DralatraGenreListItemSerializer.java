/*
 * Converts DralatraGenreListItem values with three elements (id, name and names) to and from a
 * structured form. d reads id with c0.b and name with i1_2.b. It reads names with an e serializer
 * built around NameSerializer.INSTANCE. It tracks seen indexes in a three-bit mask that goes to
 * the DralatraGenreListItem constructor, and e writes all three elements in index order. The list
 * serializer is constructed anew in b, in both branches of d and in e. A change to how names is
 * handled must therefore be repeated at each place.
 */
package app.dralatra.genrelist;

import com.welvania.iptv.api.models.dralatra.genrelist.DralatraGenreListItem;

import f1.j.b.h;

import g1.b.b;
import g1.b.i.p;
import g1.b.j.c;
import g1.b.j.d;
import g1.b.k.c0;
import g1.b.k.e;
import g1.b.k.i1_2;
import g1.b.k.v;
import g1.b.k.w0_2;
import g1.b.k.x0_2;
import g1.b.l.q.n;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

/**
 * Serializer for DralatraGenreListItem with elements id (c0.b), name (i1_2.b) and names (a list of
 * Name) at indexes 0 to 2.
 */
public final class DralatraGenreListItemSerializer implements v {

    public static final DralatraGenreListItemSerializer INSTANCE = new DralatraGenreListItemSerializer();

    public static final p descriptor;

    @Override
    public p a() {
        return descriptor;
    }

    @Override
    public b<?>[] b() {
        // Index 2 pairs e with NameSerializer.INSTANCE, and the same construction reappears in d
        // and e and has to stay identical there.
        return new b[]{f1.n.q.a.e1.m.s1.a.B0(c0.b), f1.n.q.a.e1.m.s1.a.B0(i1_2.b), f1.n.q.a.e1.m.s1.a.B0(new e<>(f1.n.q.a.e1.m.s1.a.B0(NameSerializer.INSTANCE)))};
    }

    @Override
    public b<?>[] c() {
        return x0_2.a;
    }

    @Override
    public Object d(c decoder) {
        Object id;
        Object name;
        Object names;
        // Bit mask of the elements that were read
        int mask;
        h.e(decoder, decoderName());
        p serialDescriptor = descriptor;
        g1.b.j.a input = decoder.d(serialDescriptor);
        if (input.o()) {
            id = input.j(serialDescriptor, 0, c0.b, null);
            name = input.j(serialDescriptor, 1, i1_2.b, null);
            names = input.j(serialDescriptor, 2, new e<>(f1.n.q.a.e1.m.s1.a.B0(NameSerializer.INSTANCE)), null);
            // Bits 0, 1 and 2 are set: 1+2+4 = 7.
            mask = 7;
        } else {
            mask = 0;
            int reading = 1;
            id = null;
            name = null;
            names = null;
            // Tests the index against -1, then 0, 1 and 2. A stream with only id and names yields
            // mask 1|4 = 5, and name stays null.
            while (reading != 0) {
                int index = input.n(serialDescriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                // Reached for any index other than -1, 0, 1 or 2.
                                throw new UnknownFieldException(index);
                            }
                            names = input.j(serialDescriptor, 2, new e<>(f1.n.q.a.e1.m.s1.a.B0(NameSerializer.INSTANCE)), names);
                            mask |= 4;
                        } else {
                            name = input.j(serialDescriptor, 1, i1_2.b, name);
                            mask |= 2;
                        }
                    } else {
                        id = input.j(serialDescriptor, 0, c0.b, id);
                        mask |= 1;
                    }
                } else {
                    reading = 0;
                }
            }
        }
        // Runs after either branch and before the item is built.
        input.q(serialDescriptor);
        // Elements that were not read reach the constructor as null, alongside the mask that
        // records which were present.
        return new DralatraGenreListItem(mask, (Integer) id, (String) name, (List) names);
    }

    @Override
    public void e(d encoder, Object object) {
        DralatraGenreListItem dralatraGenreListItem = (DralatraGenreListItem) object;
        h.e(encoder, encoderName());
        h.e(dralatraGenreListItem, valueName());
        p serialDescriptor = descriptor;
        g1.b.j.b output = ((n) encoder).b(serialDescriptor);
        h.e(dralatraGenreListItem, selfName());
        h.e(output, outputName());
        h.e(serialDescriptor, serialDescName());
        n jsonOutput = (n) output;
        // Every element is written in order 0, 1, 2, with no skip check like the one in
        // DralatraDirectorSerializer.
        jsonOutput.m(serialDescriptor, 0, c0.b, dralatraGenreListItem.id);
        jsonOutput.m(serialDescriptor, 1, i1_2.b, dralatraGenreListItem.name);
        jsonOutput.m(serialDescriptor, 2, new e<>(f1.n.q.a.e1.m.s1.a.B0(NameSerializer.INSTANCE)), dralatraGenreListItem.names);
        jsonOutput.s(serialDescriptor);
    }

    static {
        // The count 3 matches the three names added below and the three serializers returned by b.
        w0_2 serialClassDesc = new w0_2(serialClassName(), INSTANCE, 3);
        serialClassDesc.h(idName(), false);
        serialClassDesc.h(nameName(), false);
        serialClassDesc.h(namesName(), false);
        descriptor = serialClassDesc;
    }

    public static String serialClassName() {
        return "com.welvania.iptv.api.models.dralatra.genrelist.DralatraGenreListItem";
    }

    public static String idName() {
        return "id";
    }

    public static String nameName() {
        return "name";
    }

    public static String namesName() {
        return "names";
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

    public static String encoderName() {
        return "encoder";
    }

    public static String valueName() {
        return "value";
    }

    public static String decoderName() {
        return "decoder";
    }

}
