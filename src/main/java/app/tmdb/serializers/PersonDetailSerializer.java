/*
 * Converts PersonDetail objects to and from a fourteen-element form, numbered 0 to 13 from adult
 * through profile_path. The static block registers the element names in index order on a w0_2
 * builder, which is kept as the descriptor that a() returns. b() gives the serializer for each
 * index, d reads elements into a new PersonDetail along with a bitmask of the ones seen, and e
 * writes each element only when its condition holds. Every method works by index, so the builder
 * order, the b() array, the switch cases in d and the writes in e have to stay aligned.
 */
package app.tmdb.serializers;

import com.melvetia.tmdb.PersonDetail;

import app.base.util.collections.CollectionUtils;

import g1.b.k.i1_2;
import g1.b.k.m0;
import g1.b.k.v;
import g1.b.k.w0_2;
import g1.b.k.x0_2;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

public final class PersonDetailSerializer implements v {
    /**
     * INSTANCE is initialized before the static block runs, because initializers run in textual
     * order, so the builder receives a non-null reference.
     */
    public static final PersonDetailSerializer INSTANCE = new PersonDetailSerializer();
    public static final g1.b.i.p descriptor;

    static {
        // 14 is the element count. Each h call below takes the next index from 0 to 13, so
        // inserting or moving a key shifts every later index in b(), d and e.
        w0_2 builder = new w0_2(serialName(), INSTANCE, 14);
        builder.h(adultKey(), true);
        builder.h(alsoKnownAsKey(), true);
        builder.h(biographyKey(), true);
        builder.h(birthdayKey(), true);
        builder.h(deathdayKey(), true);
        builder.h(genderKey(), true);
        builder.h(homepageKey(), true);
        builder.h(idKey(), true);
        builder.h(imdbIdKey(), true);
        builder.h(knownForDepartmentKey(), true);
        builder.h(nameKey(), true);
        builder.h(placeOfBirthKey(), true);
        builder.h(popularityKey(), true);
        builder.h(profilePathKey(), true);
        descriptor = builder;
    }

    /**
     * Each helper returns a fixed literal. The element keys feed the builder, and decoderKey,
     * encoderKey, valueKey, selfKey, outputKey and serialDescKey are only labels passed to
     * f1.j.b.h.e.
     */
    public static String birthdayKey() {
        return "birthday";
    }

    public static String profilePathKey() {
        return "profile_path";
    }

    public static String decoderKey() {
        return "decoder";
    }

    public static String deathdayKey() {
        return "deathday";
    }

    public static String imdbIdKey() {
        return "imdb_id";
    }

    public static String knownForDepartmentKey() {
        return "known_for_department";
    }

    public static String selfKey() {
        return "self";
    }

    public static String homepageKey() {
        return "homepage";
    }

    public static String serialDescKey() {
        return "serialDesc";
    }

    public static String popularityKey() {
        return "popularity";
    }

    public static String nameKey() {
        return "name";
    }

    public static String alsoKnownAsKey() {
        return "also_known_as";
    }

    public static String serialName() {
        return "com.melvetia.tmdb.PersonDetail";
    }

    public static String placeOfBirthKey() {
        return "place_of_birth";
    }

    public static String idKey() {
        return "id";
    }

    public static String biographyKey() {
        return "biography";
    }

    public static String genderKey() {
        return "gender";
    }

    public static String valueKey() {
        return "value";
    }

    public static String outputKey() {
        return "output";
    }

    public static String adultKey() {
        return "adult";
    }

    public static String encoderKey() {
        return "encoder";
    }

    @Override
    public g1.b.i.p a() {
        return descriptor;
    }

    @Override
    public g1.b.b<?>[] b() {
        // Slot n serves element n, and the types follow the casts in d. Slot 0 (g1.b.k.h.b) ends
        // up as Boolean, slot 1 (a g1.b.k.e built around i1_2.b) as List, slots 5 and 7 (m0.b) as
        // Long, slot 12 (g1.b.k.q.b) as Double, and the other nine use i1_2.b for String.
        g1.b.b<?>[] d = new g1.b.b[14];
        d[0] = f1.n.q.a.e1.m.s1.a.B0(g1.b.k.h.b);
        d[1] = f1.n.q.a.e1.m.s1.a.B0(new g1.b.k.e<>(i1_2.b));
        d[2] = f1.n.q.a.e1.m.s1.a.B0(i1_2.b);
        d[3] = f1.n.q.a.e1.m.s1.a.B0(i1_2.b);
        d[4] = f1.n.q.a.e1.m.s1.a.B0(i1_2.b);
        d[5] = f1.n.q.a.e1.m.s1.a.B0(m0.b);
        d[6] = f1.n.q.a.e1.m.s1.a.B0(i1_2.b);
        d[7] = f1.n.q.a.e1.m.s1.a.B0(m0.b);
        d[8] = f1.n.q.a.e1.m.s1.a.B0(i1_2.b);
        d[9] = f1.n.q.a.e1.m.s1.a.B0(i1_2.b);
        d[10] = f1.n.q.a.e1.m.s1.a.B0(i1_2.b);
        d[11] = f1.n.q.a.e1.m.s1.a.B0(i1_2.b);
        d[12] = f1.n.q.a.e1.m.s1.a.B0(g1.b.k.q.b);
        d[13] = f1.n.q.a.e1.m.s1.a.B0(i1_2.b);
        return d;
    }

    @Override
    public g1.b.b<?>[] c() {
        return x0_2.a;
    }

    @Override
    public Object d(g1.b.j.c decoder) {
        Object adult = null;
        Object alsoKnownAs = null;
        Object biography = null;
        Object birthday = null;
        Object deathday = null;
        Object gender = null;
        Object homepage = null;
        Object id = null;
        Object imdbId = null;
        Object knownForDepartment = null;
        Object name = null;
        Object placeOfBirth = null;
        Object popularity = null;
        Object profilePath = null;
        int mask;
        PersonDetail personDetail;
        f1.j.b.h.e(decoder, decoderKey());
        g1.b.i.p desc = a();
        g1.b.j.a input = decoder.d(desc);
        boolean reading = true;
        // On this path every element is read in index order with null as the prior value, and mask
        // becomes 16383, which is 2^14 - 1, so bits 0 through 13 are all on.
        if (input.o()) {
            // all elements arrive in declaration order
            adult = input.j(desc, 0, g1.b.k.h.b, null);
            alsoKnownAs = input.j(desc, 1, new g1.b.k.e<>(i1_2.b), null);
            i1_2 stringSerializer = i1_2.b;
            biography = input.j(desc, 2, stringSerializer, null);
            birthday = input.j(desc, 3, stringSerializer, null);
            deathday = input.j(desc, 4, stringSerializer, null);
            m0 longSerializer = m0.b;
            gender = input.j(desc, 5, longSerializer, null);
            homepage = input.j(desc, 6, stringSerializer, null);
            id = input.j(desc, 7, longSerializer, null);
            imdbId = input.j(desc, 8, stringSerializer, null);
            knownForDepartment = input.j(desc, 9, stringSerializer, null);
            name = input.j(desc, 10, stringSerializer, null);
            placeOfBirth = input.j(desc, 11, stringSerializer, null);
            popularity = input.j(desc, 12, g1.b.k.q.b, null);
            profilePath = input.j(desc, 13, stringSerializer, null);
            mask = 16383;
        } else {
            // bit n is set once element n has been read
            mask = 0;
            // Each case reads one element into its variable, passing in any value already read for
            // that index, and ORs in 2 to the power of the index. Example: reading adult, id and
            // name gives 1 + 128 + 1024 = 1153. An index of -1 ends the loop, and anything else
            // outside 0 to 13 throws UnknownFieldException.
            while (reading) {
                int index = input.n(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        adult = input.j(desc, 0, g1.b.k.h.b, adult);
                        mask |= 1;
                        break;
                    case 1:
                        alsoKnownAs = input.j(desc, 1, new g1.b.k.e<>(i1_2.b), alsoKnownAs);
                        mask |= 2;
                        break;
                    case 2:
                        biography = input.j(desc, 2, i1_2.b, biography);
                        mask |= 4;
                        break;
                    case 3:
                        birthday = input.j(desc, 3, i1_2.b, birthday);
                        mask |= 8;
                        break;
                    case 4:
                        deathday = input.j(desc, 4, i1_2.b, deathday);
                        mask |= 16;
                        break;
                    case 5:
                        gender = input.j(desc, 5, m0.b, gender);
                        mask |= 32;
                        break;
                    case 6:
                        homepage = input.j(desc, 6, i1_2.b, homepage);
                        mask |= 64;
                        break;
                    case 7:
                        id = input.j(desc, 7, m0.b, id);
                        mask |= 128;
                        break;
                    case 8:
                        imdbId = input.j(desc, 8, i1_2.b, imdbId);
                        mask |= 256;
                        break;
                    case 9:
                        knownForDepartment = input.j(desc, 9, i1_2.b, knownForDepartment);
                        mask |= 512;
                        break;
                    case 10:
                        name = input.j(desc, 10, i1_2.b, name);
                        mask |= 1024;
                        break;
                    case 11:
                        placeOfBirth = input.j(desc, 11, i1_2.b, placeOfBirth);
                        mask |= 2048;
                        break;
                    case 12:
                        popularity = input.j(desc, 12, g1.b.k.q.b, popularity);
                        mask |= 4096;
                        break;
                    case 13:
                        profilePath = input.j(desc, 13, i1_2.b, profilePath);
                        mask |= 8192;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
        }
        // input.q(desc) is reached on both paths after the last element is read and before the
        // PersonDetail is built.
        input.q(desc);
        // Arguments follow the mask in index order. On the loop path, elements that never arrived
        // stay null. The casts to Boolean, List, Long and Double throw ClassCastException if a
        // serializer returns some other type.
        personDetail = new PersonDetail(mask, (Boolean) adult, (List) alsoKnownAs, (String) biography, (String) birthday, (String) deathday, (Long) gender, (String) homepage, (Long) id, (String) imdbId, (String) knownForDepartment, (String) name, (String) placeOfBirth, (Double) popularity, (String) profilePath);
        return personDetail;
    }

    @Override
    public void e(g1.b.j.d encoder, Object object) {
        // Any object that is not a PersonDetail fails this cast before the encoder is touched.
        PersonDetail value = (PersonDetail) object;
        f1.j.b.h.e(encoder, encoderKey());
        f1.j.b.h.e(value, valueKey());
        g1.b.i.p desc = a();
        // The encoder must be a g1.b.l.q.n, and the object returned by b(desc) is cast to that
        // same type. All later writes and the closing s(desc) go through that one streamOutput.
        g1.b.j.b output = ((g1.b.l.q.n) encoder).b(desc);
        f1.j.b.h.e(value, selfKey());
        f1.j.b.h.e(output, outputKey());
        f1.j.b.h.e(desc, serialDescKey());
        g1.b.l.q.n streamOutput = (g1.b.l.q.n) output;
        // elements equal to their default are skipped unless the format asks for them
        if (streamOutput.t(desc, 0) || !f1.j.b.h.a(value.adult, Boolean.FALSE)) {
            streamOutput.m(desc, 0, g1.b.k.h.b, value.adult);
        }
        if (streamOutput.t(desc, 1) || !CollectionUtils.isEmptyList(value.alsoKnownAs)) {
            streamOutput.m(desc, 1, new g1.b.k.e<>(i1_2.b), value.alsoKnownAs);
        }
        if (streamOutput.t(desc, 2) || !f1.j.b.h.a(value.biography, "")) {
            streamOutput.m(desc, 2, i1_2.b, value.biography);
        }
        if (streamOutput.t(desc, 3) || !f1.j.b.h.a(value.birthday, "")) {
            streamOutput.m(desc, 3, i1_2.b, value.birthday);
        }
        // deathday and homepage have no string comparison. Either one is written whenever it is
        // non-null, and skipped when it is null unless t returns true for its index.
        if (streamOutput.t(desc, 4) || value.deathday != null) {
            streamOutput.m(desc, 4, i1_2.b, value.deathday);
        }
        // The negated form reads: skip only when t(desc, 5) is false, gender is non-null and
        // gender is 0. A null gender is therefore written, and id at index 7 follows the same
        // rule.
        if (!(!streamOutput.t(desc, 5) && value.gender != null && value.gender.longValue() == 0)) {
            streamOutput.m(desc, 5, m0.b, value.gender);
        }
        if (streamOutput.t(desc, 6) || value.homepage != null) {
            streamOutput.m(desc, 6, i1_2.b, value.homepage);
        }
        if (!(!streamOutput.t(desc, 7) && value.id != null && value.id.longValue() == 0)) {
            streamOutput.m(desc, 7, m0.b, value.id);
        }
        if (streamOutput.t(desc, 8) || !f1.j.b.h.a(value.imdbId, "")) {
            streamOutput.m(desc, 8, i1_2.b, value.imdbId);
        }
        if (streamOutput.t(desc, 9) || !f1.j.b.h.a(value.knownForDepartment, "")) {
            streamOutput.m(desc, 9, i1_2.b, value.knownForDepartment);
        }
        if (streamOutput.t(desc, 10) || !f1.j.b.h.a(value.name, "")) {
            streamOutput.m(desc, 10, i1_2.b, value.name);
        }
        if (streamOutput.t(desc, 11) || !f1.j.b.h.a(value.placeOfBirth, "")) {
            streamOutput.m(desc, 11, i1_2.b, value.placeOfBirth);
        }
        if (streamOutput.t(desc, 12) || !f1.j.b.h.a(value.popularity, Double.valueOf(0.0d))) {
            streamOutput.m(desc, 12, g1.b.k.q.b, value.popularity);
        }
        if (streamOutput.t(desc, 13) || !f1.j.b.h.a(value.profilePath, "")) {
            streamOutput.m(desc, 13, i1_2.b, value.profilePath);
        }
        // s(desc) comes after the last conditional write, so it runs even when every element was
        // skipped.
        streamOutput.s(desc);
    }
}
