/*
 * Rebuilds a MovieList.Data.Director from an Android Parcel by reading one string, and allocates
 * Director arrays as the Parcelable.Creator contract requires.
 */
package app.dralatra.movies.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvania.iptv.api.models.dralatra.movies.MovieList;

public final class DirectorCreator implements Parcelable.Creator {
    /**
     * Label passed to h.e together with the parcel.
     */
    public static String getParcelKey() {
        return "parcel";
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        f1.j.b.h.e(parcel, getParcelKey());
        return new MovieList.Data.Director(parcel.readString());
    }

    @Override
    public Object[] newArray(int i) {
        return new MovieList.Data.Director[i];
    }
}
