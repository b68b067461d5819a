/*
 * Rebuilds a Format from an Android Parcel by reading its fields in one fixed sequence: two
 * strings, an optional header list, an optional subtitle list, then four more strings. newArray
 * supplies typed Format arrays.
 */
package app.dralatra.movies.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvania.iptv.api.models.dralatra.movies.Format;
import com.welvania.iptv.api.models.dralatra.movies.Header;
import com.welvania.iptv.api.models.dralatra.movies.MovieList;

import f1.j.b.Intrinsics;

import java.util.ArrayList;

public final class FormatParcelCreator implements Parcelable.Creator {
    public static String getParcelName(){
        return "parcel";
    }
    @Override
    public Object[] newArray(int size) {
        return new Format[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        Intrinsics.e(parcel, getParcelName());
        String ext = parcel.readString();
        String vcodec = parcel.readString();
        ArrayList subtitles = null;
        ArrayList headers;
        // A zero int marks an absent list and leaves it null; any other value is followed by an
        // element count. For example, 1 then 2 reads two Header entries.
        if (parcel.readInt() == 0) {
            headers = null;
        } else {
            int headerCount = parcel.readInt();
            headers = new ArrayList(headerCount);
            for (int index = 0; index != headerCount; index++) {
                headers.add(Header.CREATOR.createFromParcel(parcel));
            }
        }
        if (parcel.readInt() != 0) {
            int subtitleCount = parcel.readInt();
            subtitles = new ArrayList(subtitleCount);
            for (int index = 0; index != subtitleCount; index++) {
                subtitles.add(MovieList.Data.Subtitle.CREATOR.createFromParcel(parcel));
            }
        }
        // Java evaluates arguments left to right, so the four trailing reads fill Format's last
        // four string parameters in parcel order.
        return new Format(ext, vcodec, headers, subtitles, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }
}
