/*
 * Converts SerieContent objects to and from any kotlinx.serialization format through one shared
 * serializer instance and a 31-element descriptor built once in the static initializer. The
 * descriptor's element order, the childSerializers array and the index numbers written into
 * deserialize and serialize all follow the same order, from backdrop_path at 0 to vote_count at
 * 30, so a change to one must be made in all four. Deserializing either reads every element in
 * order or loops over whatever element indexes the decoder reports, recording each one in a bit
 * mask that goes to the SerieContent constructor with the values. Serializing writes the elements
 * in index order and leaves out each one that matches its type's default comparison, unless the
 * format asks for defaults. All 31 elements are read and written through the nullable element
 * calls, and every descriptor element is added as optional.
 */
package app.tmdb.serializers;

import com.melvetia.tmdb.LastEpisodeToAir;
import com.melvetia.tmdb.SerieContent;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * A deserialization and serialization implementation for [` SerieContent `] of [` TMDB API `].
 */

public final class SerieContentSerializer implements GeneratedSerializer<SerieContent> {
    /**
     * The single instance, created first in the static block because the descriptor's constructor
     * takes it as an argument; the class has no instance fields, so one instance serves every
     * call.
     */
    public static final SerieContentSerializer INSTANCE;
    /**
     * Holds the serial class name and its 31 optional elements; it is filled once in the static
     * block and returned by getDescriptor, so deserialize and serialize both use the same element
     * indexes.
     */
    public static final SerialDescriptor descriptor;

    /**
     * Name for element index 0; each element-name method returns the name added at one index in
     * the static block, and a format such as JSON uses that name as the field key.
     */
    public static final String backdropPathKey() {
        return "backdrop_path";
    }

    /**
     * Name for index 1, whose value is a list decoded and encoded with Creator.INSTANCE as the
     * element serializer.
     */
    public static final String createdByKey() {
        return "created_by";
    }

    /**
     * Parameter name given to the null check at the start of deserialize, so the error names the
     * argument; it is not an element name.
     */
    public static final String decoderKey() {
        return "decoder";
    }

    /**
     * Parameter name for the encoder null check in serialize; like decoderKey, it never becomes a
     * descriptor element.
     */
    public static final String encoderKey() {
        return "encoder";
    }

    /**
     * Name for index 2, a list of Long values.
     */
    public static final String episodeRunTimeKey() {
        return "episode_run_time";
    }

    public static final String firstAirDateKey() {
        return "first_air_date";
    }

    public static final String genresKey() {
        return "genres";
    }

    public static final String homepageKey() {
        return "homepage";
    }

    /**
     * Name for index 6, a nullable Long that serialize skips when it equals 0.
     */
    public static final String idKey() {
        return "id";
    }

    /**
     * Name for index 7, the only Boolean element.
     */
    public static final String inProductionKey() {
        return "in_production";
    }

    public static final String languagesKey() {
        return "languages";
    }

    public static final String lastAirDateKey() {
        return "last_air_date";
    }

    /**
     * Name for index 10, the only element with a nested object, handled by
     * LastEpisodeToAirSerializer.
     */
    public static final String lastEpisodeToAirKey() {
        return "last_episode_to_air";
    }

    public static final String nameKey() {
        return "name";
    }

    /**
     * Name for index 12, which is read and written as a plain string, unlike index 10.
     */
    public static final String nextEpisodeToAirKey() {
        return "next_episode_to_air";
    }

    public static final String networksKey() {
        return "networks";
    }

    public static final String numberOfEpisodesKey() {
        return "number_of_episodes";
    }

    public static final String numberOfSeasonsKey() {
        return "number_of_seasons";
    }

    public static final String originCountryKey() {
        return "origin_country";
    }

    public static final String originalLanguageKey() {
        return "original_language";
    }

    public static final String originalNameKey() {
        return "original_name";
    }

    /**
     * Name for the composite encoder in the null checks inside serialize; not an element name.
     */
    public static final String outputKey() {
        return "output";
    }

    public static final String overviewKey() {
        return "overview";
    }

    /**
     * Name for index 20, one of the two Double elements along with vote_average at 29.
     */
    public static final String popularityKey() {
        return "popularity";
    }

    public static final String posterPathKey() {
        return "poster_path";
    }

    /**
     * Name for index 22; its list elements use NetworkSerializer, the same element serializer as
     * networks at 13.
     */
    public static final String productionCompaniesKey() {
        return "production_companies";
    }

    public static final String productionCountriesKey() {
        return "production_countries";
    }

    /**
     * Name under which serialize null-checks value a second time; not an element name.
     */
    public static final String selfKey() {
        return "self";
    }

    public static final String seasonsKey() {
        return "seasons";
    }

    /**
     * Serial name passed to the descriptor constructor; it is the fully qualified name of the
     * model class, not a field key.
     */
    public static final String serialClassName() {
        return "com.melvetia.tmdb.SerieContent";
    }

    /**
     * Name for the descriptor in the null checks inside serialize; not an element name.
     */
    public static final String serialDescName() {
        return "serialDesc";
    }

    public static final String spokenLanguagesKey() {
        return "spoken_languages";
    }

    public static final String statusKey() {
        return "status";
    }

    public static final String taglineKey() {
        return "tagline";
    }

    public static final String typeKey() {
        return "type";
    }

    /**
     * Parameter name for the value null check in serialize; not an element name.
     */
    public static final String valueKey() {
        return "value";
    }

    public static final String voteAverageKey() {
        return "vote_average";
    }

    /**
     * Name for the last element, index 30, whose read bit in deserialize is 1073741824, which is 1
     * << 30.
     */
    public static final String voteCountKey() {
        return "vote_count";
    }

    /**
     * Gives one serializer per element in descriptor index order, so entry 0 is for backdrop_path
     * and entry 30 for vote_count. Each entry matches the serializer that deserialize and
     * serialize pass for the same index, so changing an element's type means editing this array,
     * the decode call and the encode call together.
     */
    @Override
    public KSerializer<?>[] childSerializers() {

        // Every call builds a new array and new ArrayListSerializer objects; string lists sit at 8
        // and 16, a Long list at 2, and the Double entries at 20 and 29.
        final KSerializer[] serializers =
                new KSerializer[]{f1.n.q.a.e1.m.s1.a.B0(StringSerializer.INSTANCE), f1.n.q.a.e1.m.s1.a.B0(new ArrayListSerializer(Creator.INSTANCE)), f1.n.q.a.e1.m.s1.a.B0(new ArrayListSerializer(LongSerializer.INSTANCE)), f1.n.q.a.e1.m.s1.a.B0(StringSerializer.INSTANCE), f1.n.q.a.e1.m.s1.a.B0(new ArrayListSerializer(AttributeFilter.INSTANCE)), f1.n.q.a.e1.m.s1.a.B0(StringSerializer.INSTANCE), f1.n.q.a.e1.m.s1.a.B0(LongSerializer.INSTANCE), f1.n.q.a.e1.m.s1.a.B0(BooleanSerializer.INSTANCE), f1.n.q.a.e1.m.s1.a.B0(new ArrayListSerializer(StringSerializer.INSTANCE)), f1.n.q.a.e1.m.s1.a.B0(StringSerializer.INSTANCE), f1.n.q.a.e1.m.s1.a.B0(LastEpisodeToAirSerializer.INSTANCE), f1.n.q.a.e1.m.s1.a.B0(StringSerializer.INSTANCE), f1.n.q.a.e1.m.s1.a.B0(StringSerializer.INSTANCE), f1.n.q.a.e1.m.s1.a.B0(new ArrayListSerializer(NetworkSerializer.INSTANCE)), f1.n.q.a.e1.m.s1.a.B0(LongSerializer.INSTANCE), f1.n.q.a.e1.m.s1.a.B0(LongSerializer.INSTANCE), f1.n.q.a.e1.m.s1.a.B0(new ArrayListSerializer(StringSerializer.INSTANCE)), f1.n.q.a.e1.m.s1.a.B0(StringSerializer.INSTANCE), f1.n.q.a.e1.m.s1.a.B0(StringSerializer.INSTANCE), f1.n.q.a.e1.m.s1.a.B0(StringSerializer.INSTANCE), f1.n.q.a.e1.m.s1.a.B0(DoubleSerializer.INSTANCE), f1.n.q.a.e1.m.s1.a.B0(StringSerializer.INSTANCE), f1.n.q.a.e1.m.s1.a.B0(new ArrayListSerializer(NetworkSerializer.INSTANCE)), f1.n.q.a.e1.m.s1.a.B0(new ArrayListSerializer(ProductionCountrySerializer.INSTANCE)), f1.n.q.a.e1.m.s1.a.B0(new ArrayListSerializer(SeasonSerializer.INSTANCE)), f1.n.q.a.e1.m.s1.a.B0(new ArrayListSerializer(SpokenLanguage.INSTANCE)), f1.n.q.a.e1.m.s1.a.B0(StringSerializer.INSTANCE), f1.n.q.a.e1.m.s1.a.B0(StringSerializer.INSTANCE), f1.n.q.a.e1.m.s1.a.B0(StringSerializer.INSTANCE), f1.n.q.a.e1.m.s1.a.B0(DoubleSerializer.INSTANCE), f1.n.q.a.e1.m.s1.a.B0(LongSerializer.INSTANCE)};

        return serializers;
    }

    /**
     * deserialize and serialize both get the descriptor through this method rather than reading
     * the field directly.
     */
    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * SerieContent is handled as a non-generic type, so no type-argument serializers are supplied.
     */
    @Override
    public KSerializer<?>[] typeParametersSerializers() {

        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    /**
     * Builds a SerieContent from the decoder: it opens the structure, fills 31 local values plus a
     * mask of which indexes were read, closes the structure and passes everything to the
     * constructor.
     */
    @Override
    public SerieContent deserialize(Decoder decoder) {
        // Fails at once on a null decoder, and the error message names the parameter using
        // decoderKey.
        Intrinsics.checkNotNullParameter(decoder, decoderKey());

        SerialDescriptor desc = getDescriptor();
        // Paired with the endStructure call below; every element read in between belongs to this
        // one object.
        CompositeDecoder composite = decoder.beginStructure(desc);
        // Bit i of the mask is set when element i was read.
        int mask;
        // Each local is held as Object and only cast to the constructor's parameter type at the
        // end, so a null value stays null.
        Object backdropPath;
        Object createdBy;
        Object episodeRunTime;
        Object firstAirDate;
        Object genres;
        Object homepage;
        Object id;
        Object inProduction;
        Object languages;
        Object lastAirDate;
        Object lastEpisodeToAir;
        Object name;
        Object nextEpisodeToAir;
        Object networks;
        Object numberOfEpisodes;
        Object numberOfSeasons;
        Object originCountry;
        Object originalLanguage;
        Object originalName;
        Object overview;
        Object popularity;
        Object posterPath;
        Object productionCompanies;
        Object productionCountries;
        Object seasons;
        Object spokenLanguages;
        Object status;
        Object tagline;
        Object type;
        Object voteAverage;
        Object voteCount;
        // A format that returns true here promises to supply every element in index order, so the
        // index loop is skipped and indexes 0 through 30 are each read exactly once.
        if (composite.decodeSequentially()) {
            // null is passed as the previous value because nothing has been read for this element
            // yet.
            backdropPath = composite.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, null);
            createdBy = composite.decodeNullableSerializableElement(desc, 1, new ArrayListSerializer(Creator.INSTANCE), null);
            episodeRunTime = composite.decodeNullableSerializableElement(desc, 2, new ArrayListSerializer(LongSerializer.INSTANCE), null);
            firstAirDate = composite.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, null);
            genres = composite.decodeNullableSerializableElement(desc, 4, new ArrayListSerializer(AttributeFilter.INSTANCE), null);
            homepage = composite.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, null);
            id = composite.decodeNullableSerializableElement(desc, 6, LongSerializer.INSTANCE, null);
            inProduction = composite.decodeNullableSerializableElement(desc, 7, BooleanSerializer.INSTANCE, null);
            languages = composite.decodeNullableSerializableElement(desc, 8, new ArrayListSerializer(StringSerializer.INSTANCE), null);
            lastAirDate = composite.decodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, null);
            lastEpisodeToAir = composite.decodeNullableSerializableElement(desc, 10, LastEpisodeToAirSerializer.INSTANCE, null);
            name = composite.decodeNullableSerializableElement(desc, 11, StringSerializer.INSTANCE, null);
            nextEpisodeToAir = composite.decodeNullableSerializableElement(desc, 12, StringSerializer.INSTANCE, null);
            networks = composite.decodeNullableSerializableElement(desc, 13, new ArrayListSerializer(NetworkSerializer.INSTANCE), null);
            numberOfEpisodes = composite.decodeNullableSerializableElement(desc, 14, LongSerializer.INSTANCE, null);
            numberOfSeasons = composite.decodeNullableSerializableElement(desc, 15, LongSerializer.INSTANCE, null);
            originCountry = composite.decodeNullableSerializableElement(desc, 16, new ArrayListSerializer(StringSerializer.INSTANCE), null);
            originalLanguage = composite.decodeNullableSerializableElement(desc, 17, StringSerializer.INSTANCE, null);
            originalName = composite.decodeNullableSerializableElement(desc, 18, StringSerializer.INSTANCE, null);
            overview = composite.decodeNullableSerializableElement(desc, 19, StringSerializer.INSTANCE, null);
            popularity = composite.decodeNullableSerializableElement(desc, 20, DoubleSerializer.INSTANCE, null);
            posterPath = composite.decodeNullableSerializableElement(desc, 21, StringSerializer.INSTANCE, null);
            productionCompanies = composite.decodeNullableSerializableElement(desc, 22, new ArrayListSerializer(NetworkSerializer.INSTANCE), null);
            productionCountries = composite.decodeNullableSerializableElement(desc, 23, new ArrayListSerializer(ProductionCountrySerializer.INSTANCE), null);
            seasons = composite.decodeNullableSerializableElement(desc, 24, new ArrayListSerializer(SeasonSerializer.INSTANCE), null);
            spokenLanguages = composite.decodeNullableSerializableElement(desc, 25, new ArrayListSerializer(SpokenLanguage.INSTANCE), null);
            status = composite.decodeNullableSerializableElement(desc, 26, StringSerializer.INSTANCE, null);
            tagline = composite.decodeNullableSerializableElement(desc, 27, StringSerializer.INSTANCE, null);
            type = composite.decodeNullableSerializableElement(desc, 28, StringSerializer.INSTANCE, null);
            voteAverage = composite.decodeNullableSerializableElement(desc, 29, DoubleSerializer.INSTANCE, null);
            voteCount = composite.decodeNullableSerializableElement(desc, 30, LongSerializer.INSTANCE, null);
            // 2147483647 is 0x7FFFFFFF, which has bits 0 to 30 set, one bit per element, so all 31
            // elements count as read.
            mask = 2147483647;
        } else {
            // Starts with no bits set and every value null, so an element the input never mentions
            // reaches the constructor as null with its bit clear.
            mask = 0;
            backdropPath = null;
            createdBy = null;
            episodeRunTime = null;
            firstAirDate = null;
            genres = null;
            homepage = null;
            id = null;
            inProduction = null;
            languages = null;
            lastAirDate = null;
            lastEpisodeToAir = null;
            name = null;
            nextEpisodeToAir = null;
            networks = null;
            numberOfEpisodes = null;
            numberOfSeasons = null;
            originCountry = null;
            originalLanguage = null;
            originalName = null;
            overview = null;
            popularity = null;
            posterPath = null;
            productionCompanies = null;
            productionCountries = null;
            seasons = null;
            spokenLanguages = null;
            status = null;
            tagline = null;
            type = null;
            voteAverage = null;
            voteCount = null;
            // Stays true until the decoder reports that no elements remain.
            boolean reading = true;

            while (reading) {
                // Returns the index of the next element present in the input, in the order the
                // input holds them, so keys can arrive in any order and any may be missing.
                int index = composite.decodeElementIndex(desc);
                switch(index) {
                    // -1 is the library's DECODE_DONE value, returned once the structure has no
                    // more elements.
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The current value is passed as the previous value, so if a key appears
                        // twice the decoder sees the first result, and the local then holds the
                        // second read. Bit 0 (value 1) records that backdrop_path was present,
                        // even when its value was an explicit null.
                        backdropPath = composite.decodeNullableSerializableElement(desc, 0, (KSerializer) StringSerializer.INSTANCE, backdropPath);
                        mask |= 1;
                        break;
                    case 1:
                        createdBy = composite.decodeNullableSerializableElement(desc, 1, new ArrayListSerializer(Creator.INSTANCE), createdBy);
                        mask |= 2;
                        break;
                    case 2:
                        episodeRunTime = composite.decodeNullableSerializableElement(desc, 2, new ArrayListSerializer(LongSerializer.INSTANCE), episodeRunTime);
                        mask |= 4;
                        break;
                    case 3:
                        firstAirDate = composite.decodeNullableSerializableElement(desc, 3, (KSerializer) StringSerializer.INSTANCE, firstAirDate);
                        mask |= 8;
                        break;
                    case 4:
                        genres = composite.decodeNullableSerializableElement(desc, 4, new ArrayListSerializer(AttributeFilter.INSTANCE), genres);
                        mask |= 16;
                        break;
                    case 5:
                        homepage = composite.decodeNullableSerializableElement(desc, 5, (KSerializer) StringSerializer.INSTANCE, homepage);
                        mask |= 32;
                        break;
                    case 6:
                        // id at index 6 sets 64, which is 1 << 6; every case ORs in 1 shifted left
                        // by its own index.
                        id = composite.decodeNullableSerializableElement(desc, 6, (KSerializer) LongSerializer.INSTANCE, id);
                        mask |= 64;
                        break;
                    case 7:
                        inProduction = composite.decodeNullableSerializableElement(desc, 7, (KSerializer) BooleanSerializer.INSTANCE, inProduction);
                        mask |= 128;
                        break;
                    case 8:
                        languages = composite.decodeNullableSerializableElement(desc, 8, new ArrayListSerializer(StringSerializer.INSTANCE), languages);
                        mask |= 256;
                        break;
                    case 9:
                        lastAirDate = composite.decodeNullableSerializableElement(desc, 9, (KSerializer) StringSerializer.INSTANCE, lastAirDate);
                        mask |= 512;
                        break;
                    case 10:
                        // Decoded as a nested object by LastEpisodeToAirSerializer, while
                        // next_episode_to_air at index 12 is read as a string.
                        lastEpisodeToAir = composite.decodeNullableSerializableElement(desc, 10, (KSerializer) LastEpisodeToAirSerializer.INSTANCE, lastEpisodeToAir);
                        mask |= 1024;
                        break;
                    case 11:
                        name = composite.decodeNullableSerializableElement(desc, 11, (KSerializer) StringSerializer.INSTANCE, name);
                        mask |= 2048;
                        break;
                    case 12:
                        nextEpisodeToAir = composite.decodeNullableSerializableElement(desc, 12, (KSerializer) StringSerializer.INSTANCE, nextEpisodeToAir);
                        mask |= 4096;
                        break;
                    case 13:
                        networks = composite.decodeNullableSerializableElement(desc, 13, new ArrayListSerializer(NetworkSerializer.INSTANCE), networks);
                        mask |= 8192;
                        break;
                    case 14:
                        numberOfEpisodes = composite.decodeNullableSerializableElement(desc, 14, (KSerializer) LongSerializer.INSTANCE, numberOfEpisodes);
                        mask |= 16384;
                        break;
                    case 15:
                        numberOfSeasons = composite.decodeNullableSerializableElement(desc, 15, (KSerializer) LongSerializer.INSTANCE, numberOfSeasons);
                        mask |= 32768;
                        break;
                    case 16:
                        originCountry = composite.decodeNullableSerializableElement(desc, 16, new ArrayListSerializer(StringSerializer.INSTANCE), originCountry);
                        mask |= 65536;
                        break;
                    case 17:
                        originalLanguage = composite.decodeNullableSerializableElement(desc, 17, (KSerializer) StringSerializer.INSTANCE, originalLanguage);
                        mask |= 131072;
                        break;
                    case 18:
                        originalName = composite.decodeNullableSerializableElement(desc, 18, (KSerializer) StringSerializer.INSTANCE, originalName);
                        mask |= 262144;
                        break;
                    case 19:
                        overview = composite.decodeNullableSerializableElement(desc, 19, (KSerializer) StringSerializer.INSTANCE, overview);
                        mask |= 524288;
                        break;
                    case 20:
                        popularity = composite.decodeNullableSerializableElement(desc, 20, (KSerializer) DoubleSerializer.INSTANCE, popularity);
                        mask |= 1048576;
                        break;
                    case 21:
                        posterPath = composite.decodeNullableSerializableElement(desc, 21, (KSerializer) StringSerializer.INSTANCE, posterPath);
                        mask |= 2097152;
                        break;
                    case 22:
                        // Uses NetworkSerializer for the list elements, the same as networks at
                        // index 13 and as entry 22 of childSerializers.
                        productionCompanies = composite.decodeNullableSerializableElement(desc, 22, new ArrayListSerializer(NetworkSerializer.INSTANCE), productionCompanies);
                        mask |= 4194304;
                        break;
                    case 23:
                        productionCountries = composite.decodeNullableSerializableElement(desc, 23, new ArrayListSerializer(ProductionCountrySerializer.INSTANCE), productionCountries);
                        mask |= 8388608;
                        break;
                    case 24:
                        seasons = composite.decodeNullableSerializableElement(desc, 24, new ArrayListSerializer(SeasonSerializer.INSTANCE), seasons);
                        mask |= 16777216;
                        break;
                    case 25:
                        spokenLanguages = composite.decodeNullableSerializableElement(desc, 25, new ArrayListSerializer(SpokenLanguage.INSTANCE), spokenLanguages);
                        mask |= 33554432;
                        break;
                    case 26:
                        status = composite.decodeNullableSerializableElement(desc, 26, (KSerializer) StringSerializer.INSTANCE, status);
                        mask |= 67108864;
                        break;
                    case 27:
                        tagline = composite.decodeNullableSerializableElement(desc, 27, (KSerializer) StringSerializer.INSTANCE, tagline);
                        mask |= 134217728;
                        break;
                    case 28:
                        type = composite.decodeNullableSerializableElement(desc, 28, (KSerializer) StringSerializer.INSTANCE, type);
                        mask |= 268435456;
                        break;
                    case 29:
                        voteAverage = composite.decodeNullableSerializableElement(desc, 29, (KSerializer) DoubleSerializer.INSTANCE, voteAverage);
                        mask |= 536870912;
                        break;
                    case 30:
                        voteCount = composite.decodeNullableSerializableElement(desc, 30, (KSerializer) LongSerializer.INSTANCE, voteCount);
                        // The highest bit used is 1 << 30; bit 31, the sign bit, is never set on
                        // either path, so the mask stays non-negative.
                        mask |= 1073741824;
                        break;
                    default:
                        // Any index other than -1 through 30, including a code a format returns
                        // for an unrecognized key, ends decoding with UnknownFieldException
                        // carrying that index.
                        throw new UnknownFieldException(index);
                }
            }
        }

        // Runs after both read paths and before the object is built, closing the structure opened
        // by beginStructure.
        composite.endStructure(desc);
        // The mask comes first, followed by the 31 values in descriptor index order; each cast
        // only narrows an Object local to the constructor's parameter type.
        return new SerieContent(mask, (String)backdropPath, (List)createdBy, (List)episodeRunTime, (String)firstAirDate, (List)genres, (String)homepage, (Long)id, (Boolean)inProduction, (List)languages, (String)lastAirDate, (LastEpisodeToAir)lastEpisodeToAir, (String)name, (String)nextEpisodeToAir, (List)networks, (Long)numberOfEpisodes, (Long)numberOfSeasons, (List)originCountry, (String)originalLanguage, (String)originalName, (String)overview, (Double)popularity, (String)posterPath, (List)productionCompanies, (List)productionCountries, (List)seasons, (List)spokenLanguages, (String)status, (String)tagline, (String)type, (Double)voteAverage, (Long)voteCount);
    }

    /**
     * Writes the value's elements in index order inside one structure and decides for each element
     * whether it is written at all.
     */
    @Override
    public void serialize(Encoder encoder, SerieContent value) {
        // Both arguments are null-checked before anything is written, with the names taken from
        // encoderKey and valueKey.
        Intrinsics.checkNotNullParameter(encoder, encoderKey());
        Intrinsics.checkNotNullParameter(value, valueKey());

        SerialDescriptor desc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        // Null checks on value, the composite encoder and the descriptor, reported under the names
        // self, output and serialDesc.
        Intrinsics.checkNotNullParameter(value, selfKey());
        Intrinsics.checkNotNullParameter(output, outputKey());
        Intrinsics.checkNotNullParameter(desc, serialDescName());
        // An element still holding its default value is written only when the format asks for defaults.
        if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(value.backdropPath, "")) {
            output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, value.backdropPath);
        }

        // List elements are tested with Q rather than compared with a literal; the list is written
        // when Q returns false or when the format wants defaults.
        if (output.shouldEncodeElementDefault(desc, 1) || !a1.b.a.a.a.Q(value.createdBy)) {
            output.encodeNullableSerializableElement(desc, 1, new ArrayListSerializer(Creator.INSTANCE), value.createdBy);
        }

        if (output.shouldEncodeElementDefault(desc, 2) || !a1.b.a.a.a.Q(value.episodeRunTime)) {
            output.encodeNullableSerializableElement(desc, 2, new ArrayListSerializer(LongSerializer.INSTANCE), value.episodeRunTime);
        }

        if (output.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(value.firstAirDate, "")) {
            output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, value.firstAirDate);
        }

        if (output.shouldEncodeElementDefault(desc, 4) || !a1.b.a.a.a.Q(value.genres)) {
            output.encodeNullableSerializableElement(desc, 4, new ArrayListSerializer(AttributeFilter.INSTANCE), value.genres);
        }

        if (output.shouldEncodeElementDefault(desc, 5) || !Intrinsics.areEqual(value.homepage, "")) {
            output.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, value.homepage);
        }

        Long longValue;
        // A Long is written when defaults are requested, when it is null, or when it differs from
        // 0. For example, id = 0 is skipped when shouldEncodeElementDefault returns false, but id
        // = null is written as an explicit null. The shared longValue local is reused by the three
        // later Long checks.
        if (output.shouldEncodeElementDefault(desc, 6) || (longValue = value.id) == null || 0L != longValue) {
            output.encodeNullableSerializableElement(desc, 6, LongSerializer.INSTANCE, value.id);
        }

        // Compared with boxed false through areEqual, so false is skipped while true and null are
        // both written.
        if (output.shouldEncodeElementDefault(desc, 7) || !Intrinsics.areEqual(value.inProduction, (Object)false)) {
            output.encodeNullableSerializableElement(desc, 7, BooleanSerializer.INSTANCE, value.inProduction);
        }

        if (output.shouldEncodeElementDefault(desc, 8) || !a1.b.a.a.a.Q(value.languages)) {
            output.encodeNullableSerializableElement(desc, 8, new ArrayListSerializer(StringSerializer.INSTANCE), value.languages);
        }

        if (output.shouldEncodeElementDefault(desc, 9) || !Intrinsics.areEqual(value.lastAirDate, "")) {
            output.encodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, value.lastAirDate);
        }

        // The nested object has no literal to compare with, so it is skipped only when null; a
        // null is written here only when the format asks for defaults.
        if (output.shouldEncodeElementDefault(desc, 10) || value.lastEpisodeToAir != null) {
            output.encodeNullableSerializableElement(desc, 10, LastEpisodeToAirSerializer.INSTANCE, value.lastEpisodeToAir);
        }

        if (output.shouldEncodeElementDefault(desc, 11) || !Intrinsics.areEqual(value.name, "")) {
            output.encodeNullableSerializableElement(desc, 11, StringSerializer.INSTANCE, value.name);
        }

        // Handled like the other string elements even though index 10 holds an object, so the two
        // episode elements follow different skip rules.
        if (output.shouldEncodeElementDefault(desc, 12) || !Intrinsics.areEqual(value.nextEpisodeToAir, "")) {
            output.encodeNullableSerializableElement(desc, 12, StringSerializer.INSTANCE, value.nextEpisodeToAir);
        }

        if (output.shouldEncodeElementDefault(desc, 13) || !a1.b.a.a.a.Q(value.networks)) {
            output.encodeNullableSerializableElement(desc, 13, new ArrayListSerializer(NetworkSerializer.INSTANCE), value.networks);
        }

        // Same rule as id: numberOfEpisodes = 0 is skipped, and 8 or null is written.
        if (output.shouldEncodeElementDefault(desc, 14) || (longValue = value.numberOfEpisodes) == null || 0L != longValue) {
            output.encodeNullableSerializableElement(desc, 14, LongSerializer.INSTANCE, value.numberOfEpisodes);
        }

        if (output.shouldEncodeElementDefault(desc, 15) || (longValue = value.numberOfSeasons) == null || 0L != longValue) {
            output.encodeNullableSerializableElement(desc, 15, LongSerializer.INSTANCE, value.numberOfSeasons);
        }

        if (output.shouldEncodeElementDefault(desc, 16) || !a1.b.a.a.a.Q(value.originCountry)) {
            output.encodeNullableSerializableElement(desc, 16, new ArrayListSerializer(StringSerializer.INSTANCE), value.originCountry);
        }

        if (output.shouldEncodeElementDefault(desc, 17) || !Intrinsics.areEqual(value.originalLanguage, "")) {
            output.encodeNullableSerializableElement(desc, 17, StringSerializer.INSTANCE, value.originalLanguage);
        }

        if (output.shouldEncodeElementDefault(desc, 18) || !Intrinsics.areEqual(value.originalName, "")) {
            output.encodeNullableSerializableElement(desc, 18, StringSerializer.INSTANCE, value.originalName);
        }

        if (output.shouldEncodeElementDefault(desc, 19) || !Intrinsics.areEqual(value.overview, "")) {
            output.encodeNullableSerializableElement(desc, 19, StringSerializer.INSTANCE, value.overview);
        }

        // Doubles are compared with boxed 0.0 through equals, which tells -0.0 apart from 0.0:
        // popularity = 0.0 is skipped, while -0.0 and null are both written.
        if (output.shouldEncodeElementDefault(desc, 20) || !Intrinsics.areEqual(value.popularity, (Object)0.0D)) {
            output.encodeNullableSerializableElement(desc, 20, DoubleSerializer.INSTANCE, value.popularity);
        }

        if (output.shouldEncodeElementDefault(desc, 21) || !Intrinsics.areEqual(value.posterPath, "")) {
            output.encodeNullableSerializableElement(desc, 21, StringSerializer.INSTANCE, value.posterPath);
        }

        if (output.shouldEncodeElementDefault(desc, 22) || !a1.b.a.a.a.Q(value.productionCompanies)) {
            // Written with NetworkSerializer elements, matching the decode at index 22.
            output.encodeNullableSerializableElement(desc, 22, new ArrayListSerializer(NetworkSerializer.INSTANCE), value.productionCompanies);
        }

        if (output.shouldEncodeElementDefault(desc, 23) || !a1.b.a.a.a.Q(value.productionCountries)) {
            output.encodeNullableSerializableElement(desc, 23, new ArrayListSerializer(ProductionCountrySerializer.INSTANCE), value.productionCountries);
        }

        if (output.shouldEncodeElementDefault(desc, 24) || !a1.b.a.a.a.Q(value.seasons)) {
            output.encodeNullableSerializableElement(desc, 24, new ArrayListSerializer(SeasonSerializer.INSTANCE), value.seasons);
        }

        if (output.shouldEncodeElementDefault(desc, 25) || !a1.b.a.a.a.Q(value.spokenLanguages)) {
            output.encodeNullableSerializableElement(desc, 25, new ArrayListSerializer(SpokenLanguage.INSTANCE), value.spokenLanguages);
        }

        if (output.shouldEncodeElementDefault(desc, 26) || !Intrinsics.areEqual(value.status, "")) {
            output.encodeNullableSerializableElement(desc, 26, StringSerializer.INSTANCE, value.status);
        }

        if (output.shouldEncodeElementDefault(desc, 27) || !Intrinsics.areEqual(value.tagline, "")) {
            output.encodeNullableSerializableElement(desc, 27, StringSerializer.INSTANCE, value.tagline);
        }

        if (output.shouldEncodeElementDefault(desc, 28) || !Intrinsics.areEqual(value.type, "")) {
            output.encodeNullableSerializableElement(desc, 28, StringSerializer.INSTANCE, value.type);
        }

        // Same 0.0 rule as popularity at index 20; a vote average of 7.5 is written.
        if (output.shouldEncodeElementDefault(desc, 29) || !Intrinsics.areEqual(value.voteAverage, (Object)0.0D)) {
            output.encodeNullableSerializableElement(desc, 29, DoubleSerializer.INSTANCE, value.voteAverage);
        }

        // Last element; with voteCount = 12 the value differs from 0 and is written, and with 0 it
        // is left out.
        if (output.shouldEncodeElementDefault(desc, 30) || (longValue = value.voteCount) == null || 0L != longValue) {
            output.encodeNullableSerializableElement(desc, 30, LongSerializer.INSTANCE, value.voteCount);
        }

        // Closes the structure. An element skipped above is simply missing from the output, and
        // when that output is read back through the index loop, the element's local stays null and
        // its mask bit stays clear.
        output.endStructure(desc);
    }

    static {
        // Created before the descriptor because the descriptor constructor takes it as the
        // serializer that owns the descriptor.
        INSTANCE = new SerieContentSerializer();
        // 31 is the element count and must equal the number of addElement calls below and the
        // length of the childSerializers array.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor(serialClassName(), INSTANCE, 31);
        // Each addElement takes the next free index, so backdrop_path becomes index 0; true marks
        // the element as optional, meaning it may be missing from the input.
        pluginDescriptor.addElement(backdropPathKey(), true);
        pluginDescriptor.addElement(createdByKey(), true);
        pluginDescriptor.addElement(episodeRunTimeKey(), true);
        pluginDescriptor.addElement(firstAirDateKey(), true);
        pluginDescriptor.addElement(genresKey(), true);
        pluginDescriptor.addElement(homepageKey(), true);
        pluginDescriptor.addElement(idKey(), true);
        pluginDescriptor.addElement(inProductionKey(), true);
        pluginDescriptor.addElement(languagesKey(), true);
        pluginDescriptor.addElement(lastAirDateKey(), true);
        pluginDescriptor.addElement(lastEpisodeToAirKey(), true);
        // name lands at index 11, matching case 11 in deserialize and mask bit 2048.
        pluginDescriptor.addElement(nameKey(), true);
        pluginDescriptor.addElement(nextEpisodeToAirKey(), true);
        pluginDescriptor.addElement(networksKey(), true);
        pluginDescriptor.addElement(numberOfEpisodesKey(), true);
        pluginDescriptor.addElement(numberOfSeasonsKey(), true);
        pluginDescriptor.addElement(originCountryKey(), true);
        pluginDescriptor.addElement(originalLanguageKey(), true);
        pluginDescriptor.addElement(originalNameKey(), true);
        // overview lands at index 19, matching mask bit 524288, which is 1 << 19.
        pluginDescriptor.addElement(overviewKey(), true);
        pluginDescriptor.addElement(popularityKey(), true);
        pluginDescriptor.addElement(posterPathKey(), true);
        pluginDescriptor.addElement(productionCompaniesKey(), true);
        pluginDescriptor.addElement(productionCountriesKey(), true);
        pluginDescriptor.addElement(seasonsKey(), true);
        pluginDescriptor.addElement(spokenLanguagesKey(), true);
        pluginDescriptor.addElement(statusKey(), true);
        pluginDescriptor.addElement(taglineKey(), true);
        pluginDescriptor.addElement(typeKey(), true);
        pluginDescriptor.addElement(voteAverageKey(), true);
        // vote_count lands at index 30, matching the final case in deserialize and the last entry
        // of childSerializers.
        pluginDescriptor.addElement(voteCountKey(), true);
        // Assigned only after all 31 elements have been added.
        descriptor = pluginDescriptor;
    }
}
