/*
 * Converts series Data records to and from an encoded form through the g1.b serializer interface
 * v. A single shared INSTANCE carries a static descriptor naming sixteen elements, and the index
 * each name gets there ties together the serializer list from b, the read switch in d and the
 * write sequence in e. Decoding either reads all sixteen elements in index order or loops over
 * whatever indexes the input reports, recording each one seen as a bit in a mask that is passed to
 * Data. Encoding writes the elements in the same index order, skipping any equal to 0, the empty
 * string, EmptyList.o or false unless t on the output asks for it.
 */
package app.api.series.serializers;

import com.welvania.iptv.api.models.dralatra.series.Data;

import g1.b.k.c0;
import g1.b.k.i1_2;
import g1.b.k.v;
import g1.b.k.w0_2;
import g1.b.k.x0_2;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.serialization.UnknownFieldException;

public final class DataSerializer implements v {

    public static final DataSerializer INSTANCE = new DataSerializer();
    /**
     * Built once in the static block and returned by a(); d and e pass it to every element call,
     * so indexes resolve against the same names.
     */
    public static final g1.b.i.p descriptor;

    static {
        // The count 16 matches the sixteen h calls below; the call order sets each element's
        // index, so id is 0 and is_fav is 15, the same numbers d and e use.
        w0_2 descriptor2 = new w0_2(getClassName(), INSTANCE, 16);
        descriptor2.h(getIdSerialName(), true);
        descriptor2.h(getNameSerialName(), true);
        descriptor2.h(getOriginalNameSerialName(), true);
        descriptor2.h(getYearSerialName(), true);
        descriptor2.h(getAgeSerialName(), true);
        descriptor2.h(getDirectorsSerialName(), true);
        descriptor2.h(getActorsSerialName(), true);
        descriptor2.h(getTrailerSerialName(), true);
        descriptor2.h(getPictureSerialName(), true);
        descriptor2.h(getDescriptionSerialName(), true);
        descriptor2.h(getLanguageIdSerialName(), true);
        descriptor2.h(getImdbScoreSerialName(), true);
        descriptor2.h(getImdbIdSerialName(), true);
        descriptor2.h(getGenresSerialName(), true);
        descriptor2.h(getSeasonsSerialName(), true);
        descriptor2.h(getIsFavSerialName(), true);
        descriptor = descriptor2;
    }

    /**
     * These getters supply the element names given to h and the argument names paired with objects
     * in the h.e checks in d and e.
     */
    public static final String getActorsSerialName() {
        return "actors";
    }

    public static final String getAgeSerialName() {
        return "age";
    }

    /**
     * Used only as the descriptor's name in the static block.
     */
    public static final String getClassName() {
        return "com.welvania.iptv.api.models.dralatra.series.Data";
    }

    public static final String getDecoderSerialName() {
        return "decoder";
    }

    public static final String getDescriptionSerialName() {
        return "description";
    }

    public static final String getDirectorsSerialName() {
        return "directors";
    }

    public static final String getEncoderSerialName() {
        return "encoder";
    }

    public static final String getGenresSerialName() {
        return "genres";
    }

    public static final String getIdSerialName() {
        return "id";
    }

    public static final String getImdbIdSerialName() {
        return "imdb_id";
    }

    public static final String getImdbScoreSerialName() {
        return "imdb_score";
    }

    public static final String getIsFavSerialName() {
        return "is_fav";
    }

    public static final String getLanguageIdSerialName() {
        return "language_id";
    }

    public static final String getNameSerialName() {
        return "name";
    }

    public static final String getOriginalNameSerialName() {
        return "original_name";
    }

    public static final String getOutputSerialName() {
        return "output";
    }

    public static final String getPictureSerialName() {
        return "picture";
    }

    public static final String getSeasonsSerialName() {
        return "seasons";
    }

    public static final String getSelfSerialName() {
        return "self";
    }

    public static final String getSerialDescName() {
        return "serialDesc";
    }

    public static final String getTrailerSerialName() {
        return "trailer";
    }

    public static final String getValueSerialName() {
        return "value";
    }

    public static final String getYearSerialName() {
        return "year";
    }

    @Override
    public g1.b.i.p a() {
        return descriptor;
    }

    @Override
    public g1.b.b<?>[] b() {
        // One serializer per element, in descriptor index order: each element except the last is
        // wrapped by B0, and the four list elements wrap their item serializer in B0, build a
        // g1.b.k.e around it, then wrap that again; index 15 uses g1.b.k.h.b alone, matching the
        // boolean read by f in d.
        c0 intSerializer = c0.b;
        i1_2 stringSerializer = i1_2.b;
        g1.b.b<?>[] all = {
                f1.n.q.a.e1.m.s1.a.B0(intSerializer),
                f1.n.q.a.e1.m.s1.a.B0(stringSerializer),
                f1.n.q.a.e1.m.s1.a.B0(stringSerializer),
                f1.n.q.a.e1.m.s1.a.B0(stringSerializer),
                f1.n.q.a.e1.m.s1.a.B0(stringSerializer),
                f1.n.q.a.e1.m.s1.a.B0(new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(DirectorSerializer.INSTANCE))),
                f1.n.q.a.e1.m.s1.a.B0(new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(ActorSerializer.INSTANCE))),
                f1.n.q.a.e1.m.s1.a.B0(stringSerializer),
                f1.n.q.a.e1.m.s1.a.B0(stringSerializer),
                f1.n.q.a.e1.m.s1.a.B0(stringSerializer),
                f1.n.q.a.e1.m.s1.a.B0(intSerializer),
                f1.n.q.a.e1.m.s1.a.B0(intSerializer),
                f1.n.q.a.e1.m.s1.a.B0(intSerializer),
                f1.n.q.a.e1.m.s1.a.B0(new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(GenreSerializer.instance))),
                f1.n.q.a.e1.m.s1.a.B0(new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(SeasonSerializer.instance))),
                g1.b.k.h.b
        };
        return all;
    }

    @Override
    public g1.b.b<?>[] c() {
        return x0_2.a;
    }

    @Override
    public Object d(g1.b.j.c decoder) {
        f1.j.b.h.e(decoder, getDecoderSerialName());
        // The same descriptor goes to decoder.d and to every element read, so each index refers to
        // its element order.
        g1.b.i.p desc = descriptor;
        g1.b.j.a input = decoder.d(desc);
        Object id;
        Object name;
        Object originalName;
        Object year;
        Object age = null;
        Object directors;
        Object actors;
        Object trailer;
        Object picture;
        Object description;
        Object languageId;
        Object imdbScore;
        Object imdbId;
        Object genres;
        Object seasons;
        boolean isFav;
        // bit n of the mask is set when element n was read
        int mask;
        // When o() is true, every element is read once in index order with no previous value, and
        // the mask is 65535, which has bits 0 through 15 all set.
        if (input.o()) {
            c0 intSerializer = c0.b;
            id = input.j(desc, 0, intSerializer, null);
            i1_2 stringSerializer = i1_2.b;
            name = input.j(desc, 1, stringSerializer, null);
            originalName = input.j(desc, 2, stringSerializer, null);
            year = input.j(desc, 3, stringSerializer, null);
            age = input.j(desc, 4, stringSerializer, null);
            directors = input.j(desc, 5, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(DirectorSerializer.INSTANCE)), null);
            actors = input.j(desc, 6, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(ActorSerializer.INSTANCE)), null);
            trailer = input.j(desc, 7, stringSerializer, null);
            picture = input.j(desc, 8, stringSerializer, null);
            description = input.j(desc, 9, stringSerializer, null);
            languageId = input.j(desc, 10, intSerializer, null);
            imdbScore = input.j(desc, 11, intSerializer, null);
            imdbId = input.j(desc, 12, intSerializer, null);
            genres = input.j(desc, 13, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(GenreSerializer.instance)), null);
            seasons = input.j(desc, 14, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(SeasonSerializer.instance)), null);
            isFav = input.f(desc, 15);
            mask = 65535;
        } else {
            // Every element starts as null and isFav as false, so an element the input never
            // reports reaches Data as null or false with its mask bit clear.
            seasons = null;
            trailer = null;
            id = null;
            imdbScore = null;
            description = null;
            languageId = null;
            actors = null;
            picture = null;
            originalName = null;
            directors = null;
            year = null;
            name = null;
            boolean reading = true;
            mask = 0;
            isFav = false;
            genres = null;
            imdbId = null;
            while (reading) {
                // n reports the next element index and -1 ends the loop, so elements may arrive in
                // any order and any of them may be absent.
                int index = input.n(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The current value is passed back to j, so a repeated index hands the
                        // earlier result in and sets the same bit again; reading id then age gives
                        // mask 1 | 0x10 = 17.
                        id = input.j(desc, 0, c0.b, id);
                        mask |= 1;
                        break;
                    case 1:
                        name = input.j(desc, 1, i1_2.b, name);
                        mask |= 2;
                        break;
                    case 2:
                        originalName = input.j(desc, 2, i1_2.b, originalName);
                        mask |= 4;
                        break;
                    case 3:
                        year = input.j(desc, 3, i1_2.b, year);
                        mask |= 8;
                        break;
                    case 4:
                        age = input.j(desc, 4, i1_2.b, age);
                        mask |= 0x10;
                        break;
                    case 5:
                        directors = input.j(desc, 5, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(DirectorSerializer.INSTANCE)), directors);
                        mask |= 0x20;
                        break;
                    case 6:
                        actors = input.j(desc, 6, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(ActorSerializer.INSTANCE)), actors);
                        mask |= 0x40;
                        break;
                    case 7:
                        trailer = input.j(desc, 7, i1_2.b, trailer);
                        mask |= 0x80;
                        break;
                    case 8:
                        picture = input.j(desc, 8, i1_2.b, picture);
                        mask |= 0x100;
                        break;
                    case 9:
                        description = input.j(desc, 9, i1_2.b, description);
                        mask |= 0x200;
                        break;
                    case 10:
                        languageId = input.j(desc, 10, c0.b, languageId);
                        mask |= 0x400;
                        break;
                    case 11:
                        imdbScore = input.j(desc, 11, c0.b, imdbScore);
                        mask |= 0x800;
                        break;
                    case 12:
                        imdbId = input.j(desc, 12, c0.b, imdbId);
                        mask |= 0x1000;
                        break;
                    case 13:
                        genres = input.j(desc, 13, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(GenreSerializer.instance)), genres);
                        mask |= 0x2000;
                        break;
                    case 14:
                        seasons = input.j(desc, 14, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(SeasonSerializer.instance)), seasons);
                        mask |= 0x4000;
                        break;
                    case 15:
                        isFav = input.f(desc, 15);
                        mask |= 0x8000;
                        break;
                    default:
                        // An index outside -1 to 15 aborts decoding with UnknownFieldException, so
                        // q is never reached and no Data is built.
                        throw new UnknownFieldException(index);
                }
            }
        }
        // Runs once after either branch, after the last element read and before the Data is built.
        input.q(desc);
        // The mask is the first constructor argument, ahead of the values; each cast follows the
        // serializer used for that index, so changing a serializer in b, d or e needs the matching
        // cast changed too.
        return new Data(mask, (Integer) id, (String) name, (String) originalName, (String) year, (String) age,
                (List) directors, (List) actors, (String) trailer, (String) picture, (String) description,
                (Integer) languageId, (Integer) imdbScore, (Integer) imdbId, (List) genres, (List) seasons, isFav);
    }

    @Override
    public void e(g1.b.j.d encoder, Object obj) {
        Data data = (Data) obj;
        f1.j.b.h.e(encoder, getEncoderSerialName());
        f1.j.b.h.e(data, getValueSerialName());
        g1.b.i.p desc = descriptor;
        // The encoder, and the output its b(desc) returns, must both be g1.b.l.q.n, or the casts
        // throw ClassCastException.
        g1.b.j.b output = ((g1.b.l.q.n) encoder).b(desc);
        f1.j.b.h.e(data, getSelfSerialName());
        f1.j.b.h.e(output, getOutputSerialName());
        f1.j.b.h.e(desc, getSerialDescName());
        g1.b.l.q.n jsonOutput = (g1.b.l.q.n) output;
        // elements still holding their default value are written only when the format asks for them
        if (jsonOutput.t(desc, 0) || data.id == null || data.id.intValue() != 0) {
            jsonOutput.m(desc, 0, c0.b, data.id);
        }
        // String elements 1 to 4 and 7 to 9 are compared with h.a against the empty string and
        // written when that comparison fails or t asks for the element.
        if (jsonOutput.t(desc, 1) || !f1.j.b.h.a(data.name, "")) {
            jsonOutput.m(desc, 1, i1_2.b, data.name);
        }
        if (jsonOutput.t(desc, 2) || !f1.j.b.h.a(data.originalName, "")) {
            jsonOutput.m(desc, 2, i1_2.b, data.originalName);
        }
        if (jsonOutput.t(desc, 3) || !f1.j.b.h.a(data.year, "")) {
            jsonOutput.m(desc, 3, i1_2.b, data.year);
        }
        if (jsonOutput.t(desc, 4) || !f1.j.b.h.a(data.age, "")) {
            jsonOutput.m(desc, 4, i1_2.b, data.age);
        }
        // List elements are compared against EmptyList.o, and each write builds a fresh g1.b.k.e
        // around the B0-wrapped item serializer, the same shape b reports for index 5.
        if (jsonOutput.t(desc, 5) || !f1.j.b.h.a(data.directors, EmptyList.o)) {
            jsonOutput.m(desc, 5, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(DirectorSerializer.INSTANCE)), data.directors);
        }
        if (jsonOutput.t(desc, 6) || !f1.j.b.h.a(data.actors, EmptyList.o)) {
            jsonOutput.m(desc, 6, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(ActorSerializer.INSTANCE)), data.actors);
        }
        if (jsonOutput.t(desc, 7) || !f1.j.b.h.a(data.trailer, "")) {
            jsonOutput.m(desc, 7, i1_2.b, data.trailer);
        }
        if (jsonOutput.t(desc, 8) || !f1.j.b.h.a(data.picture, "")) {
            jsonOutput.m(desc, 8, i1_2.b, data.picture);
        }
        if (jsonOutput.t(desc, 9) || !f1.j.b.h.a(data.description, "")) {
            jsonOutput.m(desc, 9, i1_2.b, data.description);
        }
        // languageId, imdbScore and imdbId follow the id rule: null or non-zero is written, and 0
        // is skipped unless t asks for it.
        if (jsonOutput.t(desc, 10) || data.languageId == null || data.languageId.intValue() != 0) {
            jsonOutput.m(desc, 10, c0.b, data.languageId);
        }
        if (jsonOutput.t(desc, 11) || data.imdbScore == null || data.imdbScore.intValue() != 0) {
            jsonOutput.m(desc, 11, c0.b, data.imdbScore);
        }
        if (jsonOutput.t(desc, 12) || data.imdbId == null || data.imdbId.intValue() != 0) {
            jsonOutput.m(desc, 12, c0.b, data.imdbId);
        }
        if (jsonOutput.t(desc, 13) || !f1.j.b.h.a(data.genres, EmptyList.o)) {
            jsonOutput.m(desc, 13, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(GenreSerializer.instance)), data.genres);
        }
        if (jsonOutput.t(desc, 14) || !f1.j.b.h.a(data.seasons, EmptyList.o)) {
            jsonOutput.m(desc, 14, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(SeasonSerializer.instance)), data.seasons);
        }
        // isFav is written with d rather than m, as a plain boolean with no B0 wrapper; false is
        // skipped unless t(desc, 15) is true.
        if (jsonOutput.t(desc, 15) || data.isFav) {
            jsonOutput.d(desc, 15, data.isFav);
        }
        // s runs after index 15 on the same output, so any new element must be written before it.
        jsonOutput.s(desc);
    }
}
