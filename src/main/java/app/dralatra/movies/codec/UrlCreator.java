/*
 * Rebuilds a MovieList.Data.Url from an Android Parcel: an optional int status, an optional list
 * of subtitles, and then a url string, with an int flag in front of each optional part.
 */
package app.dralatra.movies.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvania.iptv.api.models.dralatra.movies.MovieList;

import java.util.ArrayList;

public final class UrlCreator implements Parcelable.Creator {
    public static String getParcelKey() {
        return "parcel";
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        f1.j.b.h.e(parcel, getParcelKey());
        int statusFlag = parcel.readInt();
        ArrayList subtitles = null;
        Integer status = statusFlag == 0 ? null : Integer.valueOf(parcel.readInt());
        // A nonzero flag means a size and its entries follow. The parcel
        // 1,5,1,2,1,<subtitle>,0,"u" gives status 5, a two-entry list holding a subtitle and a
        // null, and url "u".
        if (parcel.readInt() != 0) {
            int size = parcel.readInt();
            // A negative size makes the ArrayList constructor throw IllegalArgumentException
            // before any entry is read.
            subtitles = new ArrayList<>(size);
            for (int i = 0; i != size; i++) {
                // each entry is preceded by a flag telling whether it is null
                subtitles.add(parcel.readInt() == 0 ? null : MovieList.Data.Subtitle.CREATOR.createFromParcel(parcel));
            }
        }
        String url = parcel.readString();
        return new MovieList.Data.Url(status, subtitles, url);
    }

    @Override
    public Object[] newArray(int i) {
        return new MovieList.Data.Url[i];
    }
}
