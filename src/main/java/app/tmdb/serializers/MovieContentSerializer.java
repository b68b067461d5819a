/*
 * Converts MovieContent values to and from a structured form through 24 named elements, where each
 * position 0 to 23 must line up across the serializer array in b(), the reads in d(), the writes
 * in e() and the element list built in the static block. d() opens a composite from the decoder
 * with descriptor. If o() returns true it reads every element in index order; otherwise it loops
 * over indices from n() until -1 and records each element it reads as one bit in an int mask. The
 * mask and the 24 values then go to the MovieContent constructor. e() writes each element unless
 * t() returns false for its index and the value equals that element's default, so default values
 * are left out of the output.
 */
package app.tmdb.serializers;

import app.core.util.collection.CollectionUtils;

import com.melvetia.tmdb.BelongsToCollection;
import com.melvetia.tmdb.Credits;
import com.melvetia.tmdb.MovieContent;

import g1.b.k.i1_2;
import g1.b.k.m0;
import g1.b.k.v;
import g1.b.k.w0_2;
import g1.b.k.x0_2;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

public final class MovieContentSerializer implements v {
    /**
     * Single shared instance, assigned in the static block before the descriptor is built, because
     * the w0_2 constructor is handed this same object.
     */
    public static final MovieContentSerializer INSTANCE;
    /**
     * Element layout holding 24 names in index order, shared by d(), e() and a(); genres is the
     * only element added with false.
     */
    public static final g1.b.i.p descriptor;

    @Override
    public g1.b.b<?>[] b() {
        // One entry per element index, and the entry at position k must match the serializer that
        // d() and e() use for index k. For example, position 3 is the genre list, the only entry
        // not wrapped in B0, and position 23 is CreditsSerializer.
        g1.b.b<?>[] serializers = new g1.b.b[]{f1.n.q.a.e1.m.s1.a.B0(g1.b.k.h.b), f1.n.q.a.e1.m.s1.a.B0(i1_2.b), f1.n.q.a.e1.m.s1.a.B0(BelongsToCollectionSerializer.INSTANCE), new g1.b.k.e<>(GenreSerializer.INSTANCE), f1.n.q.a.e1.m.s1.a.B0(i1_2.b), f1.n.q.a.e1.m.s1.a.B0(m0.b), f1.n.q.a.e1.m.s1.a.B0(i1_2.b), f1.n.q.a.e1.m.s1.a.B0(i1_2.b), f1.n.q.a.e1.m.s1.a.B0(i1_2.b), f1.n.q.a.e1.m.s1.a.B0(i1_2.b), f1.n.q.a.e1.m.s1.a.B0(g1.b.k.q.b), f1.n.q.a.e1.m.s1.a.B0(i1_2.b), f1.n.q.a.e1.m.s1.a.B0(new g1.b.k.e<>(ProductionCompanySerializer.INSTANCE)), f1.n.q.a.e1.m.s1.a.B0(new g1.b.k.e<>(ProductionCountrySerializer.INSTANCE)), f1.n.q.a.e1.m.s1.a.B0(i1_2.b), f1.n.q.a.e1.m.s1.a.B0(m0.b), f1.n.q.a.e1.m.s1.a.B0(m0.b), f1.n.q.a.e1.m.s1.a.B0(new g1.b.k.e<>(SpokenLanguageSerializer.INSTANCE)), f1.n.q.a.e1.m.s1.a.B0(i1_2.b), f1.n.q.a.e1.m.s1.a.B0(i1_2.b), f1.n.q.a.e1.m.s1.a.B0(g1.b.k.h.b), f1.n.q.a.e1.m.s1.a.B0(g1.b.k.q.b), f1.n.q.a.e1.m.s1.a.B0(m0.b), f1.n.q.a.e1.m.s1.a.B0(CreditsSerializer.INSTANCE)};
        return serializers;
    }

    @Override
    public g1.b.b<?>[] c() {
        return x0_2.a;
    }

    /**
     * Builds a MovieContent from the decoder and returns it as Object; the int i becomes the
     * presence mask passed as the constructor's first argument.
     */
    @Override
    public Object d(g1.b.j.c decoder) {
        int i;
        f1.j.b.h.e(decoder, decoderName());
        g1.b.i.p descriptor2 = descriptor;
        g1.b.j.a composite = decoder.d(descriptor2);
        Object adult;
        Object backdropPath;
        Object belongsToCollection;
        Object genres;
        Object homepage;
        Object id;
        Object imdbId;
        Object originalLanguage;
        Object originalTitle;
        Object overview;
        Object popularity;
        Object posterPath;
        Object productionCompanies;
        Object productionCountries;
        Object releaseDate;
        Object revenue;
        Object runtime;
        Object spokenLanguages;
        Object tagline;
        Object title;
        Object video;
        Object voteAverage;
        Object voteCount;
        Object credits;
        // When o() returns true, each index 0 to 23 is read exactly once in fixed order with null
        // as the previous value, and neither the index loop nor the unknown-field check runs.
        if (composite.o()) {
            adult = composite.j(descriptor2, 0, g1.b.k.h.b, null);
            backdropPath = composite.j(descriptor2, 1, i1_2.b, null);
            belongsToCollection = composite.j(descriptor2, 2, BelongsToCollectionSerializer.INSTANCE, null);
            // Genres go through B instead of j, which matches the unwrapped list serializer at
            // position 3 in b() and the false flag given to genres in the static block.
            genres = composite.B(descriptor2, 3, new g1.b.k.e<>(GenreSerializer.INSTANCE), null);
            homepage = composite.j(descriptor2, 4, i1_2.b, null);
            id = composite.j(descriptor2, 5, m0.b, null);
            imdbId = composite.j(descriptor2, 6, i1_2.b, null);
            originalLanguage = composite.j(descriptor2, 7, i1_2.b, null);
            originalTitle = composite.j(descriptor2, 8, i1_2.b, null);
            overview = composite.j(descriptor2, 9, i1_2.b, null);
            popularity = composite.j(descriptor2, 10, g1.b.k.q.b, null);
            posterPath = composite.j(descriptor2, 11, i1_2.b, null);
            productionCompanies = composite.j(descriptor2, 12, new g1.b.k.e<>(ProductionCompanySerializer.INSTANCE), null);
            productionCountries = composite.j(descriptor2, 13, new g1.b.k.e<>(ProductionCountrySerializer.INSTANCE), null);
            releaseDate = composite.j(descriptor2, 14, i1_2.b, null);
            revenue = composite.j(descriptor2, 15, m0.b, null);
            runtime = composite.j(descriptor2, 16, m0.b, null);
            spokenLanguages = composite.j(descriptor2, 17, new g1.b.k.e<>(SpokenLanguageSerializer.INSTANCE), null);
            tagline = composite.j(descriptor2, 18, i1_2.b, null);
            title = composite.j(descriptor2, 19, i1_2.b, null);
            video = composite.j(descriptor2, 20, g1.b.k.h.b, null);
            voteAverage = composite.j(descriptor2, 21, g1.b.k.q.b, null);
            voteCount = composite.j(descriptor2, 22, m0.b, null);
            credits = composite.j(descriptor2, 23, CreditsSerializer.INSTANCE, null);
            // 16777215 is 2^24 - 1, the low 24 bits all set, so this branch marks every field as
            // present.
            i = 16777215;
        } else {
            // each bit of i marks a field that was read from the input
            i = 0;
            // i2 is only the loop flag; it drops to 0 only when n() returns -1.
            int i2 = 1;
            // Every field starts as null, so a field absent from the input reaches the constructor
            // as null with its mask bit clear.
            adult = null;
            backdropPath = null;
            belongsToCollection = null;
            genres = null;
            homepage = null;
            id = null;
            imdbId = null;
            originalLanguage = null;
            originalTitle = null;
            overview = null;
            popularity = null;
            posterPath = null;
            productionCompanies = null;
            productionCountries = null;
            releaseDate = null;
            revenue = null;
            runtime = null;
            spokenLanguages = null;
            tagline = null;
            title = null;
            video = null;
            voteAverage = null;
            voteCount = null;
            credits = null;
            while (i2 != 0) {
                // The switch maps index k to field k and to bit 1 << k, so bit 0 (value 1) is
                // adult and bit 5 (value 32) is id.
                int index = composite.n(descriptor2);
                switch (index) {
                    case -1:
                        i2 = 0;
                        break;
                    case 0:
                        // The current value is passed as the last argument, so if an index
                        // repeats, the earlier result is passed instead of null; OR-ing the same
                        // bit again changes nothing.
                        adult = composite.j(descriptor2, 0, g1.b.k.h.b, adult);
                        i |= 1;
                        break;
                    case 1:
                        backdropPath = composite.j(descriptor2, 1, i1_2.b, backdropPath);
                        i |= 2;
                        break;
                    case 2:
                        belongsToCollection = composite.j(descriptor2, 2, BelongsToCollectionSerializer.INSTANCE, belongsToCollection);
                        i |= 4;
                        break;
                    case 3:
                        // As in the other branch, genres uses B and its unwrapped list serializer,
                        // unlike the other three list fields.
                        genres = composite.B(descriptor2, 3, new g1.b.k.e<>(GenreSerializer.INSTANCE), genres);
                        i |= 8;
                        break;
                    case 4:
                        homepage = composite.j(descriptor2, 4, i1_2.b, homepage);
                        i |= 16;
                        break;
                    case 5:
                        id = composite.j(descriptor2, 5, m0.b, id);
                        i |= 32;
                        break;
                    case 6:
                        imdbId = composite.j(descriptor2, 6, i1_2.b, imdbId);
                        i |= 64;
                        break;
                    case 7:
                        originalLanguage = composite.j(descriptor2, 7, i1_2.b, originalLanguage);
                        i |= 128;
                        break;
                    case 8:
                        originalTitle = composite.j(descriptor2, 8, i1_2.b, originalTitle);
                        i |= 256;
                        break;
                    case 9:
                        overview = composite.j(descriptor2, 9, i1_2.b, overview);
                        i |= 512;
                        break;
                    case 10:
                        popularity = composite.j(descriptor2, 10, g1.b.k.q.b, popularity);
                        i |= 1024;
                        break;
                    case 11:
                        posterPath = composite.j(descriptor2, 11, i1_2.b, posterPath);
                        i |= 2048;
                        break;
                    case 12:
                        productionCompanies = composite.j(descriptor2, 12, new g1.b.k.e<>(ProductionCompanySerializer.INSTANCE), productionCompanies);
                        i |= 4096;
                        break;
                    case 13:
                        productionCountries = composite.j(descriptor2, 13, new g1.b.k.e<>(ProductionCountrySerializer.INSTANCE), productionCountries);
                        i |= 8192;
                        break;
                    case 14:
                        releaseDate = composite.j(descriptor2, 14, i1_2.b, releaseDate);
                        i |= 16384;
                        break;
                    case 15:
                        revenue = composite.j(descriptor2, 15, m0.b, revenue);
                        i |= 32768;
                        break;
                    case 16:
                        runtime = composite.j(descriptor2, 16, m0.b, runtime);
                        i |= 65536;
                        break;
                    case 17:
                        spokenLanguages = composite.j(descriptor2, 17, new g1.b.k.e<>(SpokenLanguageSerializer.INSTANCE), spokenLanguages);
                        i |= 131072;
                        break;
                    case 18:
                        tagline = composite.j(descriptor2, 18, i1_2.b, tagline);
                        i |= 262144;
                        break;
                    case 19:
                        title = composite.j(descriptor2, 19, i1_2.b, title);
                        i |= 524288;
                        break;
                    case 20:
                        video = composite.j(descriptor2, 20, g1.b.k.h.b, video);
                        i |= 1048576;
                        break;
                    case 21:
                        voteAverage = composite.j(descriptor2, 21, g1.b.k.q.b, voteAverage);
                        i |= 2097152;
                        break;
                    case 22:
                        voteCount = composite.j(descriptor2, 22, m0.b, voteCount);
                        i |= 4194304;
                        break;
                    case 23:
                        credits = composite.j(descriptor2, 23, CreditsSerializer.INSTANCE, credits);
                        // 8388608 is 1 << 23, the highest of the 24 bits; once all indices have
                        // been seen, the mask equals 16777215, the same value the other branch
                        // sets.
                        i |= 8388608;
                        break;
                    default:
                        // Any index other than -1 and 0 to 23 throws the kotlinx
                        // UnknownFieldException carrying that index, so q() is not reached for
                        // that composite.
                        throw new UnknownFieldException(index);
                }
            }
        }
        // q() runs with the same descriptor after either branch, and only after every read has
        // finished.
        composite.q(descriptor2);
        // The mask comes first, followed by the 24 values in index order. Each cast follows the
        // element serializer at that index, for example Long at 5, 15, 16 and 22 and Double at 10
        // and 21, and a value of any other type raises ClassCastException here.
        return new MovieContent(i, (Boolean) adult, (String) backdropPath, (BelongsToCollection) belongsToCollection, (List) genres, (String) homepage,
                (Long) id, (String) imdbId, (String) originalLanguage, (String) originalTitle, (String) overview, (Double) popularity, (String) posterPath, (List) productionCompanies,
                (List) productionCountries, (String) releaseDate, (Long) revenue, (Long) runtime, (List) spokenLanguages, (String) tagline, (String) title, (Boolean) video,
                (Double) voteAverage, (Long) voteCount, (Credits) credits);
    }

    /**
     * Writes a MovieContent by casting both the encoder and the output returned by b() to
     * g1.b.l.q.n, so an encoder of any other type raises ClassCastException. Elements are written
     * in index order 0 to 23 between b() and s().
     */
    @Override
    public void e(g1.b.j.d encoder, Object value) {
        MovieContent movieContent = (MovieContent) value;
        f1.j.b.h.e(encoder, encoderName());
        f1.j.b.h.e(movieContent, valueName());
        g1.b.i.p descriptor2 = descriptor;
        g1.b.j.b output = ((g1.b.l.q.n) encoder).b(descriptor2);
        f1.j.b.h.e(movieContent, selfName());
        f1.j.b.h.e(output, outputName());
        f1.j.b.h.e(descriptor2, serialDescName());
        g1.b.l.q.n jsonOutput = (g1.b.l.q.n) output;
        boolean encode;
        // Each element follows the same rule: write it if t() returns true for its index or the
        // value differs from its default. For adult, only a value that h.a matches to
        // Boolean.FALSE is skipped when t() is false; null and true are both written.
        if (jsonOutput.t(descriptor2, 0) || !f1.j.b.h.a(movieContent.adult, Boolean.FALSE)) {
            encode = true;
        } else {
            encode = false;
        }
        if (encode) {
            jsonOutput.m(descriptor2, 0, g1.b.k.h.b, movieContent.adult);
        }
        // String elements are skipped only when t() is false and h.a matches the value to the
        // literal beside it; a null string does not match and is written.
        if (jsonOutput.t(descriptor2, 1) || !f1.j.b.h.a(movieContent.backdropPath, "")) {
            encode = true;
        } else {
            encode = false;
        }
        if (encode) {
            jsonOutput.m(descriptor2, 1, i1_2.b, movieContent.backdropPath);
        }
        // For object elements the default is null, so belongsToCollection is skipped only when it
        // is null and t() is false.
        if (jsonOutput.t(descriptor2, 2) || movieContent.belongsToCollection != null) {
            encode = true;
        } else {
            encode = false;
        }
        if (encode) {
            jsonOutput.m(descriptor2, 2, BelongsToCollectionSerializer.INSTANCE, movieContent.belongsToCollection);
        }
        // Genres skip the default check and go through n() instead of m(), so this element is
        // passed on every call whatever its value.
        jsonOutput.n(descriptor2, 3, new g1.b.k.e<>(GenreSerializer.INSTANCE), movieContent.genres);
        if (jsonOutput.t(descriptor2, 4) || !f1.j.b.h.a(movieContent.homepage, "")) {
            encode = true;
        } else {
            encode = false;
        }
        if (encode) {
            jsonOutput.m(descriptor2, 4, i1_2.b, movieContent.homepage);
        }
        // Long elements are skipped only when the value is exactly 0 and t() is false. Null is
        // written: an id of 0 is dropped, while null or 42 are written.
        if (jsonOutput.t(descriptor2, 5) || movieContent.id == null || movieContent.id.longValue() != 0L) {
            encode = true;
        } else {
            encode = false;
        }
        if (encode) {
            jsonOutput.m(descriptor2, 5, m0.b, movieContent.id);
        }
        if (jsonOutput.t(descriptor2, 6) || !f1.j.b.h.a(movieContent.imdbId, "")) {
            encode = true;
        } else {
            encode = false;
        }
        if (encode) {
            jsonOutput.m(descriptor2, 6, i1_2.b, movieContent.imdbId);
        }
        if (jsonOutput.t(descriptor2, 7) || !f1.j.b.h.a(movieContent.originalLanguage, "")) {
            encode = true;
        } else {
            encode = false;
        }
        if (encode) {
            jsonOutput.m(descriptor2, 7, i1_2.b, movieContent.originalLanguage);
        }
        if (jsonOutput.t(descriptor2, 8) || !f1.j.b.h.a(movieContent.originalTitle, "")) {
            encode = true;
        } else {
            encode = false;
        }
        if (encode) {
            jsonOutput.m(descriptor2, 8, i1_2.b, movieContent.originalTitle);
        }
        if (jsonOutput.t(descriptor2, 9) || !f1.j.b.h.a(movieContent.overview, "")) {
            encode = true;
        } else {
            encode = false;
        }
        if (encode) {
            jsonOutput.m(descriptor2, 9, i1_2.b, movieContent.overview);
        }
        // popularity is checked against Double.valueOf(0.0) with h.a; a null popularity does not
        // match and is written.
        if (jsonOutput.t(descriptor2, 10) || !f1.j.b.h.a(movieContent.popularity, Double.valueOf(0.0))) {
            encode = true;
        } else {
            encode = false;
        }
        if (encode) {
            jsonOutput.m(descriptor2, 10, g1.b.k.q.b, movieContent.popularity);
        }
        if (jsonOutput.t(descriptor2, 11) || !f1.j.b.h.a(movieContent.posterPath, "")) {
            encode = true;
        } else {
            encode = false;
        }
        if (encode) {
            jsonOutput.m(descriptor2, 11, i1_2.b, movieContent.posterPath);
        }
        // List elements are skipped when CollectionUtils.isNullOrEmpty returns true and t() is
        // false. So, unlike the Long elements, a null list is dropped along with an empty one.
        if (jsonOutput.t(descriptor2, 12) || !CollectionUtils.isNullOrEmpty(movieContent.productionCompanies)) {
            encode = true;
        } else {
            encode = false;
        }
        if (encode) {
            jsonOutput.m(descriptor2, 12, new g1.b.k.e<>(ProductionCompanySerializer.INSTANCE), movieContent.productionCompanies);
        }
        if (jsonOutput.t(descriptor2, 13) || !CollectionUtils.isNullOrEmpty(movieContent.productionCountries)) {
            encode = true;
        } else {
            encode = false;
        }
        if (encode) {
            jsonOutput.m(descriptor2, 13, new g1.b.k.e<>(ProductionCountrySerializer.INSTANCE), movieContent.productionCountries);
        }
        if (jsonOutput.t(descriptor2, 14) || !f1.j.b.h.a(movieContent.releaseDate, "")) {
            encode = true;
        } else {
            encode = false;
        }
        if (encode) {
            jsonOutput.m(descriptor2, 14, i1_2.b, movieContent.releaseDate);
        }
        // revenue, and runtime below, use the same rule as id: only an exact 0 is dropped.
        if (jsonOutput.t(descriptor2, 15) || movieContent.revenue == null || movieContent.revenue.longValue() != 0L) {
            encode = true;
        } else {
            encode = false;
        }
        if (encode) {
            jsonOutput.m(descriptor2, 15, m0.b, movieContent.revenue);
        }
        if (jsonOutput.t(descriptor2, 16) || movieContent.runtime == null || movieContent.runtime.longValue() != 0L) {
            encode = true;
        } else {
            encode = false;
        }
        if (encode) {
            jsonOutput.m(descriptor2, 16, m0.b, movieContent.runtime);
        }
        if (jsonOutput.t(descriptor2, 17) || !CollectionUtils.isNullOrEmpty(movieContent.spokenLanguages)) {
            encode = true;
        } else {
            encode = false;
        }
        if (encode) {
            jsonOutput.m(descriptor2, 17, new g1.b.k.e<>(SpokenLanguageSerializer.INSTANCE), movieContent.spokenLanguages);
        }
        if (jsonOutput.t(descriptor2, 18) || !f1.j.b.h.a(movieContent.tagline, "")) {
            encode = true;
        } else {
            encode = false;
        }
        if (encode) {
            jsonOutput.m(descriptor2, 18, i1_2.b, movieContent.tagline);
        }
        if (jsonOutput.t(descriptor2, 19) || !f1.j.b.h.a(movieContent.title, "")) {
            encode = true;
        } else {
            encode = false;
        }
        if (encode) {
            jsonOutput.m(descriptor2, 19, i1_2.b, movieContent.title);
        }
        // video follows the adult rule: skipped only when it matches Boolean.FALSE and t() is
        // false.
        if (jsonOutput.t(descriptor2, 20) || !f1.j.b.h.a(movieContent.video, Boolean.FALSE)) {
            encode = true;
        } else {
            encode = false;
        }
        if (encode) {
            jsonOutput.m(descriptor2, 20, g1.b.k.h.b, movieContent.video);
        }
        // voteAverage uses the popularity rule against Double.valueOf(0.0).
        if (jsonOutput.t(descriptor2, 21) || !f1.j.b.h.a(movieContent.voteAverage, Double.valueOf(0.0))) {
            encode = true;
        } else {
            encode = false;
        }
        if (encode) {
            jsonOutput.m(descriptor2, 21, g1.b.k.q.b, movieContent.voteAverage);
        }
        if (jsonOutput.t(descriptor2, 22) || movieContent.voteCount == null || movieContent.voteCount.longValue() != 0L) {
            encode = true;
        } else {
            encode = false;
        }
        if (encode) {
            jsonOutput.m(descriptor2, 22, m0.b, movieContent.voteCount);
        }
        // credits, the last index, follows the null default used for belongsToCollection.
        if (jsonOutput.t(descriptor2, 23) || movieContent.credits != null) {
            encode = true;
        } else {
            encode = false;
        }
        if (encode) {
            jsonOutput.m(descriptor2, 23, CreditsSerializer.INSTANCE, movieContent.credits);
        }
        // s() is called after all 24 indices, with the same descriptor that opened the output.
        jsonOutput.s(descriptor2);
    }

    /**
     * Returns the descriptor built once in the static block.
     */
    @Override
    public g1.b.i.p a() {
        return descriptor;
    }

    /**
     * Serial name of the class, passed as the first argument of the w0_2 constructor.
     */
    public static String movieContentClassName() {
        return "com.melvetia.tmdb.MovieContent";
    }

    /**
     * The element names returned by the methods below are the names handed to h() in the static
     * block. Their order here differs from the index order set there, so the h() calls, not this
     * listing, fix each index.
     */
    public static String adultName() {
        return "adult";
    }

    public static String belongsToCollectionName() {
        return "belongs_to_collection";
    }

    public static String backdropPathName() {
        return "backdrop_path";
    }

    public static String creditsName() {
        return "credits";
    }

    public static String genresName() {
        return "genres";
    }

    public static String homepageName() {
        return "homepage";
    }

    public static String idName() {
        return "id";
    }

    public static String imdbIdName() {
        return "imdb_id";
    }

    public static String originalLanguageName() {
        return "original_language";
    }

    public static String originalTitleName() {
        return "original_title";
    }

    public static String overviewName() {
        return "overview";
    }

    public static String popularityName() {
        return "popularity";
    }

    public static String posterPathName() {
        return "poster_path";
    }

    public static String productionCompaniesName() {
        return "production_companies";
    }

    public static String productionCountriesName() {
        return "production_countries";
    }

    public static String releaseDateName() {
        return "release_date";
    }

    public static String revenueName() {
        return "revenue";
    }

    public static String runtimeName() {
        return "runtime";
    }

    public static String spokenLanguagesName() {
        return "spoken_languages";
    }

    public static String taglineName() {
        return "tagline";
    }

    public static String titleName() {
        return "title";
    }

    public static String videoName() {
        return "video";
    }

    public static String voteAverageName() {
        return "vote_average";
    }

    public static String voteCountName() {
        return "vote_count";
    }

    /**
     * The six parameter names below are each passed to h.e together with the matching argument in
     * d() and e().
     */
    public static String encoderName() {
        return "encoder";
    }

    public static String decoderName() {
        return "decoder";
    }

    public static String valueName() {
        return "value";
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

    static {
        // INSTANCE is assigned before the descriptor exists, and the same object is passed into
        // the w0_2 constructor.
        MovieContentSerializer movieContentSerializer = new MovieContentSerializer();
        INSTANCE = movieContentSerializer;
        // 24 is the element count; it must equal the number of h() calls below, the length of
        // b()'s array, and the highest index 23 plus one.
        w0_2 pluginDescriptor = new w0_2(movieContentClassName(), movieContentSerializer, 24);
        // The order of the h() calls fixes each name's index, from adult at 0 and backdrop_path at
        // 1 up to credits at 23, and it must match the indices used in d() and e().
        pluginDescriptor.h(adultName(), true);
        pluginDescriptor.h(backdropPathName(), true);
        pluginDescriptor.h(belongsToCollectionName(), true);
        // genres is the only element given false, and it is also the only one read with B and
        // written unconditionally with n().
        pluginDescriptor.h(genresName(), false);
        pluginDescriptor.h(homepageName(), true);
        pluginDescriptor.h(idName(), true);
        pluginDescriptor.h(imdbIdName(), true);
        pluginDescriptor.h(originalLanguageName(), true);
        pluginDescriptor.h(originalTitleName(), true);
        pluginDescriptor.h(overviewName(), true);
        pluginDescriptor.h(popularityName(), true);
        pluginDescriptor.h(posterPathName(), true);
        pluginDescriptor.h(productionCompaniesName(), true);
        pluginDescriptor.h(productionCountriesName(), true);
        pluginDescriptor.h(releaseDateName(), true);
        pluginDescriptor.h(revenueName(), true);
        pluginDescriptor.h(runtimeName(), true);
        pluginDescriptor.h(spokenLanguagesName(), true);
        pluginDescriptor.h(taglineName(), true);
        pluginDescriptor.h(titleName(), true);
        pluginDescriptor.h(videoName(), true);
        pluginDescriptor.h(voteAverageName(), true);
        pluginDescriptor.h(voteCountName(), true);
        pluginDescriptor.h(creditsName(), true);
        // descriptor is assigned only after all 24 h() calls, so a(), d() and e() see the complete
        // element list.
        descriptor = pluginDescriptor;
    }
}
