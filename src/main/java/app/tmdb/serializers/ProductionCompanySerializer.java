/*
 * Converts ProductionCompany objects to and from a four-element form whose elements are, by index,
 * id, logo_path, name and origin_country. These are the same keys the Network serializer uses, but
 * id comes first here, so the indices are not the same. A static block builds the shared
 * descriptor that a() returns. b() gives each element's serializer, d collects the elements and a
 * presence bitmask into a new ProductionCompany, and e writes the elements out under per-element
 * conditions.
 */
package app.tmdb.serializers;

import com.melvetia.tmdb.ProductionCompany;

import g1.b.k.i1_2;
import g1.b.k.m0;
import g1.b.k.v;
import g1.b.k.w0_2;
import g1.b.k.x0_2;

import kotlinx.serialization.UnknownFieldException;

public final class ProductionCompanySerializer implements v {
    /**
     * INSTANCE precedes the static block in textual order, so it is already set when it is handed
     * to the w0_2 builder.
     */
    public static final ProductionCompanySerializer INSTANCE = new ProductionCompanySerializer();
    public static final g1.b.i.p descriptor;

    static {
        // 4 is the element count. The order of the h calls fixes indices 0 to 3, which d and e
        // rely on by number.
        w0_2 builder = new w0_2(serialName(), INSTANCE, 4);
        builder.h(idKey(), true);
        builder.h(logoPathKey(), true);
        builder.h(nameKey(), true);
        builder.h(originCountryKey(), true);
        descriptor = builder;
    }

    public static String serialDescKey() {
        return "serialDesc";
    }

    public static String logoPathKey() {
        return "logo_path";
    }

    public static String valueKey() {
        return "value";
    }

    public static String decoderKey() {
        return "decoder";
    }

    public static String nameKey() {
        return "name";
    }

    public static String outputKey() {
        return "output";
    }

    public static String encoderKey() {
        return "encoder";
    }

    public static String serialName() {
        return "com.melvetia.tmdb.ProductionCompany";
    }

    public static String idKey() {
        return "id";
    }

    public static String originCountryKey() {
        return "origin_country";
    }

    public static String selfKey() {
        return "self";
    }

    @Override
    public g1.b.i.p a() {
        return descriptor;
    }

    @Override
    public g1.b.b<?>[] b() {
        // Slot 0 uses m0.b because id is element 0 here and is cast to Long in d; slots 1 to 3 use
        // i1_2.b for the text elements.
        g1.b.b<?>[] d = new g1.b.b[4];
        d[0] = f1.n.q.a.e1.m.s1.a.B0(m0.b);
        d[1] = f1.n.q.a.e1.m.s1.a.B0(i1_2.b);
        d[2] = f1.n.q.a.e1.m.s1.a.B0(i1_2.b);
        d[3] = f1.n.q.a.e1.m.s1.a.B0(i1_2.b);
        return d;
    }

    @Override
    public g1.b.b<?>[] c() {
        return x0_2.a;
    }

    @Override
    public Object d(g1.b.j.c decoder) {
        Object originCountry;
        Object name;
        Object logoPath;
        Object id;
        int mask;
        ProductionCompany productionCompany;
        f1.j.b.h.e(decoder, decoderKey());
        g1.b.i.p desc = a();
        g1.b.j.a input = decoder.d(desc);
        Object nameValue = null;
        boolean reading = true;
        // On this path all four elements are read in index order and mask is fixed at 15, that is
        // 1 + 2 + 4 + 8.
        if (input.o()) {
            // all elements arrive in declaration order
            id = input.j(desc, 0, m0.b, null);
            i1_2 stringSerializer = i1_2.b;
            logoPath = input.j(desc, 1, stringSerializer, null);
            name = input.j(desc, 2, stringSerializer, null);
            originCountry = input.j(desc, 3, stringSerializer, null);
            mask = 15;
        } else {
            // bit n is set once element n has been read
            int readMask = 0;
            Object logoPathValue = null;
            Object idValue = null;
            Object originCountryValue = null;
            // Reading continues until input.n returns -1, and an unexpected index throws
            // UnknownFieldException. Example: if only id and name arrive, readMask is 1 | 4 = 5,
            // and logoPath and originCountry stay null.
            while (reading) {
                int index = input.n(desc);
                if (index != -1) {
                    if (index == 0) {
                        idValue = input.j(desc, 0, m0.b, idValue);
                        readMask |= 1;
                    } else if (index == 1) {
                        logoPathValue = input.j(desc, 1, i1_2.b, logoPathValue);
                        readMask |= 2;
                    } else if (index == 2) {
                        nameValue = input.j(desc, 2, i1_2.b, nameValue);
                        readMask |= 4;
                    } else if (index == 3) {
                        originCountryValue = input.j(desc, 3, i1_2.b, originCountryValue);
                        readMask |= 8;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                } else {
                    reading = false;
                }
            }
            id = idValue;
            logoPath = logoPathValue;
            name = nameValue;
            originCountry = originCountryValue;
            mask = readMask;
        }
        // input.q(desc) runs on both paths after the final read and before the ProductionCompany
        // is constructed.
        input.q(desc);
        Long companyId = (Long) id;
        String companyLogoPath = (String) logoPath;
        String companyName = (String) name;
        // The constructor takes the mask first, then the values in index order. The casts throw
        // ClassCastException if a serializer returns an unexpected type.
        productionCompany = new ProductionCompany(mask, companyId, companyLogoPath, companyName, (String) originCountry);
        return productionCompany;
    }

    @Override
    public void e(g1.b.j.d encoder, Object object) {
        ProductionCompany value = (ProductionCompany) object;
        f1.j.b.h.e(encoder, encoderKey());
        f1.j.b.h.e(value, valueKey());
        g1.b.i.p desc = a();
        // The encoder and the object that b(desc) returns are both cast to g1.b.l.q.n, so any
        // other encoder type fails here.
        g1.b.j.b output = ((g1.b.l.q.n) encoder).b(desc);
        f1.j.b.h.e(value, selfKey());
        f1.j.b.h.e(output, outputKey());
        f1.j.b.h.e(desc, serialDescKey());
        g1.b.l.q.n streamOutput = (g1.b.l.q.n) output;
        // elements equal to their default are skipped unless the format asks for them
        if (streamOutput.t(desc, 0) || !(value.id != null && value.id.longValue() == 0)) {
            streamOutput.m(desc, 0, m0.b, value.id);
        }
        if (streamOutput.t(desc, 1) || !f1.j.b.h.a(value.logoPath, "")) {
            streamOutput.m(desc, 1, i1_2.b, value.logoPath);
        }
        if (streamOutput.t(desc, 2) || !f1.j.b.h.a(value.name, "")) {
            streamOutput.m(desc, 2, i1_2.b, value.name);
        }
        if (streamOutput.t(desc, 3) || !f1.j.b.h.a(value.originCountry, "")) {
            streamOutput.m(desc, 3, i1_2.b, value.originCountry);
        }
        // s(desc) is called after all four conditional writes, whether or not any of them ran.
        streamOutput.s(desc);
    }
}
