/*
 * Rebuilds a series Data record from an Android Parcel by reading its sixteen values in one fixed
 * sequence and passing them to the Data constructor. Director, actor, genre and season items are
 * each read by the CREATOR of their own type, which consumes its values from the same Parcel
 * position before this method continues.
 */
package app.api.series.serializers;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvania.iptv.api.models.dralatra.series.Actor;
import com.welvania.iptv.api.models.dralatra.series.Data;
import com.welvania.iptv.api.models.dralatra.series.Director;
import com.welvania.iptv.api.models.dralatra.series.Genre;
import com.welvania.iptv.api.models.dralatra.series.Season;

import java.util.ArrayList;

public final class DataCreator implements Parcelable.Creator {
    public static final String getParcelName() {
        return "parcel";
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // getParcelName only supplies the text paired with the parcel in this check.
        f1.j.b.h.e(parcel, getParcelName());
        // every nullable value is preceded by a non-zero presence flag
        Integer id = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        // Parcel reads are positional with one shared cursor, so moving or dropping any read here
        // shifts every later value onto the wrong field.
        String name = parcel.readString();
        String originalName = parcel.readString();
        String year = parcel.readString();
        String age = parcel.readString();
        // A list arrives as a presence flag, then a count, then one flag-prefixed item per slot;
        // for example 1, 2, 1, director, 0 yields a two-item list whose second entry is null,
        // while a leading 0 yields a null list and no count is read.
        ArrayList directors;
        if (parcel.readInt() == 0) {
            directors = null;
        } else {
            int size = parcel.readInt();
            // A negative count makes the ArrayList constructor throw IllegalArgumentException; a
            // count of 0 gives an empty, non-null list.
            directors = new ArrayList<>(size);
            for (int i = 0; i != size; i++) {
                directors.add(parcel.readInt() == 0 ? null : Director.CREATOR.createFromParcel(parcel));
            }
        }
        ArrayList actors;
        if (parcel.readInt() == 0) {
            actors = null;
        } else {
            int size = parcel.readInt();
            actors = new ArrayList<>(size);
            for (int i = 0; i != size; i++) {
                actors.add(parcel.readInt() == 0 ? null : Actor.CREATOR.createFromParcel(parcel));
            }
        }
        String trailer = parcel.readString();
        String picture = parcel.readString();
        String description = parcel.readString();
        // These three integers use the same flag-then-value layout as id: one int when absent, two
        // when present.
        Integer languageId = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        Integer imdbScore = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        Integer imdbId = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        ArrayList genres;
        if (parcel.readInt() == 0) {
            genres = null;
        } else {
            int size = parcel.readInt();
            genres = new ArrayList<>(size);
            for (int i = 0; i != size; i++) {
                Object genre;
                if (parcel.readInt() == 0) {
                    genre = null;
                } else {
                    genre = Genre.CREATOR.createFromParcel(parcel);
                }
                genres.add(genre);
            }
        }
        ArrayList seasons;
        if (parcel.readInt() == 0) {
            seasons = null;
        } else {
            int size = parcel.readInt();
            seasons = new ArrayList<>(size);
            for (int i = 0; i != size; i++) {
                Object season;
                if (parcel.readInt() == 0) {
                    season = null;
                } else {
                    season = Season.CREATOR.createFromParcel(parcel);
                }
                seasons.add(season);
            }
        }
        // Any non-zero int reads as true; there is no presence flag, so isFav is never null.
        boolean isFav = parcel.readInt() != 0;
        return new Data(id, name, originalName, year, age, directors, actors, trailer, picture, description,
                languageId, imdbScore, imdbId, genres, seasons, isFav);
    }

    @Override
    public Object[] newArray(int size) {
        // Returns a Data-typed array of the requested length with every slot null.
        return new Data[size];
    }
}
