/*
 * Rebuilds a MovieList.Data.Genre from an Android Parcel and allocates Genre arrays.
 */
package app.dralatra.movies.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvania.iptv.api.models.dralatra.movies.MovieList;

public final class GenreCreator implements Parcelable.Creator {
    public static String getParcelKey() {
        return "parcel";
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        f1.j.b.h.e(parcel, getParcelKey());
        // A zero flag int gives a null first argument and the second int is not read, so a parcel
        // 0,"a","b" gives (null,"a","b") while 1,42,"a","b" gives (42,"a","b").
        return new MovieList.Data.Genre(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readString());
    }

    @Override
    public Object[] newArray(int i) {
        return new MovieList.Data.Genre[i];
    }
}
