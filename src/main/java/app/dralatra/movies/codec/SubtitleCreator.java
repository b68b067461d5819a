/*
 * Rebuilds a MovieList.Data.Subtitle from two strings read off an Android Parcel, and allocates
 * Subtitle arrays.
 */
package app.dralatra.movies.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvania.iptv.api.models.dralatra.movies.MovieList;

public final class SubtitleCreator implements Parcelable.Creator {
    public static String getParcelKey() {
        return "parcel";
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        f1.j.b.h.e(parcel, getParcelKey());
        // Java evaluates arguments left to right, so the first string in the parcel becomes the
        // first constructor argument.
        return new MovieList.Data.Subtitle(parcel.readString(), parcel.readString());
    }

    @Override
    public Object[] newArray(int i) {
        return new MovieList.Data.Subtitle[i];
    }
}
