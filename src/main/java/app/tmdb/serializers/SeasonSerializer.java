/*
 * Converts Season values to and from a keyed format with seven optional fields: four strings
 * (air_date, name, overview, poster_path) and three longs (episode_count, id, season_number). One
 * descriptor, assembled in the static block, gives those keys indices 0 through 6 and is passed to
 * every read and write. Decoding in d fills seven locals, either in fixed order or through a loop
 * over the indices the input reports, and tracks which ones were seen in a bit mask that goes with
 * them to the Season constructor. Encoding in e writes the fields in index order, skips empty
 * strings and zero longs unless t requests the field, and then closes the output.
 */
package app.tmdb.serializers;

import com.melvetia.tmdb.Season;

import g1.b.k.i1_2;
import g1.b.k.m0;
import g1.b.k.v;
import g1.b.k.w0_2;
import g1.b.k.x0_2;

import kotlinx.serialization.UnknownFieldException;

public final class SeasonSerializer implements v {
    public static final SeasonSerializer INSTANCE = new SeasonSerializer();
    /**
     * The field is assigned only after all seven keys are added.
     */
    public static final g1.b.i.p descriptor;

    static {
        // The order of the h calls matches the indices 0 to 6 that d and e use for each field.
        w0_2 builder = new w0_2(serialClassName(), INSTANCE, 7);
        builder.h(airDateKey(), true);
        builder.h(episodeCountKey(), true);
        builder.h(idKey(), true);
        builder.h(nameKey(), true);
        builder.h(overviewKey(), true);
        builder.h(posterPathKey(), true);
        builder.h(seasonNumberKey(), true);
        descriptor = builder;
    }

    @Override
    public g1.b.b<?>[] b() {
        i1_2 stringSerializer = i1_2.b;
        m0 longSerializer = m0.b;
        // Entries follow index order, with the string serializer at 0, 3, 4 and 5 and the long
        // serializer at 1, 2 and 6, each wrapped by B0.
        return new g1.b.b[]{f1.n.q.a.e1.m.s1.a.B0(stringSerializer), f1.n.q.a.e1.m.s1.a.B0(longSerializer), f1.n.q.a.e1.m.s1.a.B0(longSerializer), f1.n.q.a.e1.m.s1.a.B0(stringSerializer), f1.n.q.a.e1.m.s1.a.B0(stringSerializer), f1.n.q.a.e1.m.s1.a.B0(stringSerializer), f1.n.q.a.e1.m.s1.a.B0(longSerializer)};
    }

    @Override
    public Object d(g1.b.j.c decoder) {
        f1.j.b.h.e(decoder, decoderKey());
        g1.b.i.p desc = descriptor;
        g1.b.j.a input = decoder.d(desc);
        // Bit n is set when index n is read, so the sequential path sets all seven bits (127),
        // while input that carries only id and season_number gives 4 | 64 = 68.
        int mask = 0;
        Object airDate = null;
        Object episodeCount = null;
        Object id = null;
        Object name = null;
        Object overview = null;
        Object posterPath = null;
        Object seasonNumber = null;
        if (input.o()) {
            // Sequential decoding: every field is read in declaration order
            i1_2 stringSerializer = i1_2.b;
            // Strings are read through i1_2.b and longs through m0.b, which matches the String and
            // Long casts on the return line.
            airDate = input.j(desc, 0, stringSerializer, null);
            m0 longSerializer = m0.b;
            episodeCount = input.j(desc, 1, longSerializer, null);
            id = input.j(desc, 2, longSerializer, null);
            name = input.j(desc, 3, stringSerializer, null);
            overview = input.j(desc, 4, stringSerializer, null);
            posterPath = input.j(desc, 5, stringSerializer, null);
            seasonNumber = input.j(desc, 6, longSerializer, null);
            mask = 127;
        } else {
            boolean reading = true;
            while (reading) {
                int index = input.n(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // Each read passes the field's current value as the last argument, so if
                        // an index repeats, j receives the value that was read earlier for that
                        // field.
                        airDate = input.j(desc, 0, i1_2.b, airDate);
                        mask |= 1;
                        break;
                    case 1:
                        episodeCount = input.j(desc, 1, m0.b, episodeCount);
                        mask |= 2;
                        break;
                    case 2:
                        id = input.j(desc, 2, m0.b, id);
                        mask |= 4;
                        break;
                    case 3:
                        name = input.j(desc, 3, i1_2.b, name);
                        mask |= 8;
                        break;
                    case 4:
                        overview = input.j(desc, 4, i1_2.b, overview);
                        mask |= 16;
                        break;
                    case 5:
                        posterPath = input.j(desc, 5, i1_2.b, posterPath);
                        mask |= 32;
                        break;
                    case 6:
                        seasonNumber = input.j(desc, 6, m0.b, seasonNumber);
                        mask |= 64;
                        break;
                    // Any index outside -1 to 6 stops decoding with UnknownFieldException.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
        }
        // Both paths reach this call once, and then the Season is built from the mask and the
        // seven values, with every unread field passed as null.
        input.q(desc);
        return new Season(mask, (String) airDate, (Long) episodeCount, (Long) id, (String) name, (String) overview, (String) posterPath, (Long) seasonNumber);
    }

    @Override
    public void e(g1.b.j.d encoder, Object value) {
        Season season = (Season) value;
        f1.j.b.h.e(encoder, encoderKey());
        f1.j.b.h.e(season, valueKey());
        g1.b.i.p desc = descriptor;
        g1.b.j.b output = ((g1.b.l.q.n) encoder).b(desc);
        f1.j.b.h.e(season, selfKey());
        f1.j.b.h.e(output, outputKey());
        f1.j.b.h.e(desc, serialDescKey());
        // A string field is written when t is true for its index or when f1.j.b.h.a finds the
        // value unequal to "".
        if (((g1.b.l.q.n) output).t(desc, 0) || !f1.j.b.h.a(season.airDate, "")) {
            ((g1.b.l.q.n) output).m(desc, 0, i1_2.b, season.airDate);
        }
        Long episodeCount = season.episodeCount;
        // A null count is written, and so is any non-zero count, but 0 is dropped unless t returns
        // true for index 1; for example, episodeCount = 0 with t false writes nothing for
        // episode_count.
        if (((g1.b.l.q.n) output).t(desc, 1) || episodeCount == null || episodeCount.longValue() != 0) {
            ((g1.b.l.q.n) output).m(desc, 1, m0.b, season.episodeCount);
        }
        Long id = season.id;
        // The same rule applies to id: 0 is left out unless t asks for index 2, while null and
        // non-zero values are written.
        if (((g1.b.l.q.n) output).t(desc, 2) || id == null || id.longValue() != 0) {
            ((g1.b.l.q.n) output).m(desc, 2, m0.b, season.id);
        }
        if (((g1.b.l.q.n) output).t(desc, 3) || !f1.j.b.h.a(season.name, "")) {
            ((g1.b.l.q.n) output).m(desc, 3, i1_2.b, season.name);
        }
        if (((g1.b.l.q.n) output).t(desc, 4) || !f1.j.b.h.a(season.overview, "")) {
            ((g1.b.l.q.n) output).m(desc, 4, i1_2.b, season.overview);
        }
        if (((g1.b.l.q.n) output).t(desc, 5) || !f1.j.b.h.a(season.posterPath, "")) {
            ((g1.b.l.q.n) output).m(desc, 5, i1_2.b, season.posterPath);
        }
        Long seasonNumber = season.seasonNumber;
        // season_number follows the same rule, so a season numbered 0 is omitted unless t returns
        // true for index 6.
        if (((g1.b.l.q.n) output).t(desc, 6) || seasonNumber == null || seasonNumber.longValue() != 0) {
            ((g1.b.l.q.n) output).m(desc, 6, m0.b, season.seasonNumber);
        }
        ((g1.b.l.q.n) output).s(desc);
    }

    @Override
    public g1.b.i.p a() {
        return descriptor;
    }

    @Override
    public g1.b.b<?>[] c() {
        return x0_2.a;
    }

    public static String serialDescKey() {
        return "serialDesc";
    }

    public static String idKey() {
        return "id";
    }

    public static String seasonNumberKey() {
        return "season_number";
    }

    public static String posterPathKey() {
        return "poster_path";
    }

    public static String outputKey() {
        return "output";
    }

    public static String decoderKey() {
        return "decoder";
    }

    public static String overviewKey() {
        return "overview";
    }

    public static String episodeCountKey() {
        return "episode_count";
    }

    public static String airDateKey() {
        return "air_date";
    }

    public static String encoderKey() {
        return "encoder";
    }

    public static String nameKey() {
        return "name";
    }

    public static String valueKey() {
        return "value";
    }

    public static String serialClassName() {
        return "com.melvetia.tmdb.Season";
    }

    public static String selfKey() {
        return "self";
    }
}
