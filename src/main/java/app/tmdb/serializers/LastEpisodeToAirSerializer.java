/*
 * Converts LastEpisodeToAir objects to and from a ten-element structured form keyed by names such
 * as air_date and vote_count, and implements v. The static block builds one descriptor holding the
 * ten element names in a fixed order. b(), d() and e() all address the same fields by positions 0
 * to 9 of that order, so the four must change together. d() reads the elements either in one
 * sequential pass or through an index loop, and records which ones were present in a bit mask
 * passed to the LastEpisodeToAir constructor. e() writes each field back under its own guard.
 */
package app.tmdb.serializers;

import com.melvetia.tmdb.LastEpisodeToAir;

import g1.b.k.i1_2;
import g1.b.k.m0;
import g1.b.k.v;
import g1.b.k.w0_2;
import g1.b.k.x0_2;

import kotlinx.serialization.UnknownFieldException;

public final class LastEpisodeToAirSerializer implements v {
    /**
     * Declared before the static block, so it is already set when the block passes it to w0_2;
     * moving the block above this line would pass null.
     */
    public static final LastEpisodeToAirSerializer INSTANCE = new LastEpisodeToAirSerializer();
    public static final g1.b.i.p descriptor;

    static {
        // The order of the ten h calls below matches the indices used in b(), d() and e: air_date
        // at 0, episode_number at 1, and so on through vote_count at 9. The 10 passed here equals
        // that count.
        w0_2 generatedDescriptor = new w0_2(serialName(), INSTANCE, 10);
        generatedDescriptor.h(airDateKey(), true);
        generatedDescriptor.h(episodeNumberKey(), true);
        generatedDescriptor.h(idKey(), true);
        generatedDescriptor.h(nameKey(), true);
        generatedDescriptor.h(overviewKey(), true);
        generatedDescriptor.h(productionCodeKey(), true);
        generatedDescriptor.h(seasonNumberKey(), true);
        generatedDescriptor.h(stillPathKey(), true);
        generatedDescriptor.h(voteAverageKey(), true);
        generatedDescriptor.h(voteCountKey(), true);
        // Assigned only after all ten elements are added, so readers of descriptor never see a
        // partly built one.
        descriptor = generatedDescriptor;
    }

    public static String airDateKey() {
        return "air_date";
    }

    public static String decoderKey() {
        return "decoder";
    }

    public static String encoderKey() {
        return "encoder";
    }

    public static String episodeNumberKey() {
        return "episode_number";
    }

    public static String idKey() {
        return "id";
    }

    public static String nameKey() {
        return "name";
    }

    public static String outputKey() {
        return "output";
    }

    public static String overviewKey() {
        return "overview";
    }

    public static String productionCodeKey() {
        return "production_code";
    }

    public static String selfKey() {
        return "self";
    }

    public static String serialDescKey() {
        return "serialDesc";
    }

    /**
     * The full class name of the model, passed as the first argument when the descriptor is built.
     */
    public static String serialName() {
        return "com.melvetia.tmdb.LastEpisodeToAir";
    }

    public static String seasonNumberKey() {
        return "season_number";
    }

    public static String stillPathKey() {
        return "still_path";
    }

    public static String valueKey() {
        return "value";
    }

    public static String voteAverageKey() {
        return "vote_average";
    }

    public static String voteCountKey() {
        return "vote_count";
    }

    // every element is wrapped as nullable
    @Override
    public g1.b.b<?>[] b() {
        // Array positions follow descriptor order: String for 0, 3, 4, 5 and 7, Long for 1, 2, 6
        // and 9, and g1.b.k.q.b at 8, whose result d() casts to Double.
        i1_2 stringSerializer = i1_2.b;
        m0 longSerializer = m0.b;
        return new g1.b.b[]{f1.n.q.a.e1.m.s1.a.B0(stringSerializer), f1.n.q.a.e1.m.s1.a.B0(longSerializer), f1.n.q.a.e1.m.s1.a.B0(longSerializer), f1.n.q.a.e1.m.s1.a.B0(stringSerializer), f1.n.q.a.e1.m.s1.a.B0(stringSerializer), f1.n.q.a.e1.m.s1.a.B0(stringSerializer), f1.n.q.a.e1.m.s1.a.B0(longSerializer), f1.n.q.a.e1.m.s1.a.B0(stringSerializer), f1.n.q.a.e1.m.s1.a.B0(g1.b.k.q.b), f1.n.q.a.e1.m.s1.a.B0(longSerializer)};
    }

    @Override
    public g1.b.i.p a() {
        return descriptor;
    }

    @Override
    public g1.b.b<?>[] c() {
        return x0_2.a;
    }

    @Override
    public Object d(g1.b.j.c decoder) {
        g1.b.i.p serialDesc = descriptor;
        // Every normal return passes through input.q(serialDesc) after reading, which pairs with
        // this call.
        g1.b.j.a input = decoder.d(serialDesc);
        String airDate;
        Long episodeNumber;
        Long id;
        String name;
        String overview;
        String productionCode;
        Long seasonNumber;
        String stillPath;
        Double voteAverage;
        Long voteCount;
        // each set bit marks an element that was read from the input
        int mask;
        // When input.o() is true, all ten elements are read in index order without consulting
        // input.n. mask then becomes 1023, binary 1111111111, so all ten bits are set.
        if (input.o()) {
            airDate = (String) input.j(serialDesc, 0, i1_2.b, null);
            m0 longSerializer = m0.b;
            episodeNumber = (Long) input.j(serialDesc, 1, longSerializer, null);
            id = (Long) input.j(serialDesc, 2, longSerializer, null);
            name = (String) input.j(serialDesc, 3, i1_2.b, null);
            overview = (String) input.j(serialDesc, 4, i1_2.b, null);
            productionCode = (String) input.j(serialDesc, 5, i1_2.b, null);
            seasonNumber = (Long) input.j(serialDesc, 6, longSerializer, null);
            stillPath = (String) input.j(serialDesc, 7, i1_2.b, null);
            voteAverage = (Double) input.j(serialDesc, 8, g1.b.k.q.b, null);
            voteCount = (Long) input.j(serialDesc, 9, longSerializer, null);
            mask = 1023;
        } else {
            // Fields start null, so an element the loop never reaches stays null and its bit stays
            // clear. Each j call receives the field's current value as its last argument.
            airDate = null;
            episodeNumber = null;
            id = null;
            name = null;
            overview = null;
            productionCode = null;
            seasonNumber = null;
            stillPath = null;
            voteAverage = null;
            voteCount = null;
            boolean reading = true;
            mask = 0;
            while (reading) {
                // An index of -1 ends the loop, and 0 to 9 select a field and set bit 1 << index.
                // For example, reading only id and name gives mask 4 | 8 = 12. A repeated index
                // reads the field again with its earlier value passed in, and the bit stays set.
                int index = input.n(serialDesc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        airDate = (String) input.j(serialDesc, 0, i1_2.b, airDate);
                        mask |= 1;
                        break;
                    case 1:
                        episodeNumber = (Long) input.j(serialDesc, 1, m0.b, episodeNumber);
                        mask |= 2;
                        break;
                    case 2:
                        id = (Long) input.j(serialDesc, 2, m0.b, id);
                        mask |= 4;
                        break;
                    case 3:
                        name = (String) input.j(serialDesc, 3, i1_2.b, name);
                        mask |= 8;
                        break;
                    case 4:
                        overview = (String) input.j(serialDesc, 4, i1_2.b, overview);
                        mask |= 16;
                        break;
                    case 5:
                        productionCode = (String) input.j(serialDesc, 5, i1_2.b, productionCode);
                        mask |= 32;
                        break;
                    case 6:
                        seasonNumber = (Long) input.j(serialDesc, 6, m0.b, seasonNumber);
                        mask |= 64;
                        break;
                    case 7:
                        stillPath = (String) input.j(serialDesc, 7, i1_2.b, stillPath);
                        mask |= 128;
                        break;
                    case 8:
                        voteAverage = (Double) input.j(serialDesc, 8, g1.b.k.q.b, voteAverage);
                        mask |= 256;
                        break;
                    case 9:
                        voteCount = (Long) input.j(serialDesc, 9, m0.b, voteCount);
                        mask |= 512;
                        break;
                    default:
                        // Any index outside -1 to 9 aborts decoding and carries the offending
                        // index; input.q is then skipped.
                        throw new UnknownFieldException(index);
                }
            }
        }
        input.q(serialDesc);
        // mask goes first, followed by the ten values in descriptor order.
        return new LastEpisodeToAir(mask, airDate, episodeNumber, id, name, overview, productionCode, seasonNumber, stillPath, voteAverage, voteCount);
    }

    @Override
    public void e(g1.b.j.d encoder, Object value) {
        // Throws ClassCastException if value is not a LastEpisodeToAir.
        LastEpisodeToAir lastEpisodeToAir = (LastEpisodeToAir) value;
        g1.b.i.p serialDesc = descriptor;
        // Both encoder and the result of its b call are cast to g1.b.l.q.n, so any other encoder
        // type fails here with ClassCastException.
        g1.b.j.b composite = ((g1.b.l.q.n) encoder).b(serialDesc);
        g1.b.l.q.n output = (g1.b.l.q.n) composite;
        // Each guard writes its element when output.t(serialDesc, i) returns true or when the
        // field fails the f1.j.b.h.a check against a fixed value. Because of the ||, output.t is
        // consulted first for every index.
        if (output.t(serialDesc, 0) || !f1.j.b.h.a(lastEpisodeToAir.airDate, "")) {
            output.m(serialDesc, 0, i1_2.b, lastEpisodeToAir.airDate);
        }
        // For Long fields, null and nonzero values are always written, and only a stored 0 depends
        // on output.t. The null test comes before longValue, so a null never gets unboxed. For
        // example, episodeNumber 0 with output.t false is left out, while episodeNumber 3 is
        // written.
        if (output.t(serialDesc, 1) || lastEpisodeToAir.episodeNumber == null || lastEpisodeToAir.episodeNumber.longValue() != 0L) {
            output.m(serialDesc, 1, m0.b, lastEpisodeToAir.episodeNumber);
        }
        if (output.t(serialDesc, 2) || lastEpisodeToAir.id == null || lastEpisodeToAir.id.longValue() != 0L) {
            output.m(serialDesc, 2, m0.b, lastEpisodeToAir.id);
        }
        if (output.t(serialDesc, 3) || !f1.j.b.h.a(lastEpisodeToAir.name, "")) {
            output.m(serialDesc, 3, i1_2.b, lastEpisodeToAir.name);
        }
        if (output.t(serialDesc, 4) || !f1.j.b.h.a(lastEpisodeToAir.overview, "")) {
            output.m(serialDesc, 4, i1_2.b, lastEpisodeToAir.overview);
        }
        if (output.t(serialDesc, 5) || !f1.j.b.h.a(lastEpisodeToAir.productionCode, "")) {
            output.m(serialDesc, 5, i1_2.b, lastEpisodeToAir.productionCode);
        }
        if (output.t(serialDesc, 6) || lastEpisodeToAir.seasonNumber == null || lastEpisodeToAir.seasonNumber.longValue() != 0L) {
            output.m(serialDesc, 6, m0.b, lastEpisodeToAir.seasonNumber);
        }
        if (output.t(serialDesc, 7) || !f1.j.b.h.a(lastEpisodeToAir.stillPath, "")) {
            output.m(serialDesc, 7, i1_2.b, lastEpisodeToAir.stillPath);
        }
        // voteAverage is compared with a boxed 0.0 rather than a primitive, so a null voteAverage
        // is handed to f1.j.b.h.a instead of being unboxed.
        if (output.t(serialDesc, 8) || !f1.j.b.h.a(lastEpisodeToAir.voteAverage, Double.valueOf(0.0d))) {
            output.m(serialDesc, 8, g1.b.k.q.b, lastEpisodeToAir.voteAverage);
        }
        if (output.t(serialDesc, 9) || lastEpisodeToAir.voteCount == null || lastEpisodeToAir.voteCount.longValue() != 0L) {
            output.m(serialDesc, 9, m0.b, lastEpisodeToAir.voteCount);
        }
        // Runs after all ten guards and pairs with the b call that began the composite.
        output.s(serialDesc);
    }
}
