/*
 * Rebuilds a MovieList from an Android Parcel by reading its twelve fields in one fixed order, and
 * builds typed MovieList arrays on request. The reads must mirror the order the writer used, since
 * a Parcel holds no field names; one extra or missing read shifts every later field.
 */
package app.dralatra.movies.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvania.iptv.api.models.dralatra.movies.MovieList;

import java.util.ArrayList;

public final class MovieListCreator implements Parcelable.Creator {

    public static String parcelName() {
        return "parcel";
    }

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        f1.j.b.h.e(parcel, parcelName());
        // nullable integers are written as a presence flag followed by the value
        Integer currentPage = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        // A negative size makes the ArrayList constructor throw, zero reads no Data records, and a
        // size of 3 reads three records in a row, each consuming its own fields before
        // firstPageUrl is read.
        int dataSize = parcel.readInt();
        ArrayList data = new ArrayList(dataSize);
        for (int i = 0; i != dataSize; i++) {
            data.add(MovieList.Data.CREATOR.createFromParcel(parcel));
        }
        String firstPageUrl = parcel.readString();
        Integer from = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        Integer lastPage = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        String lastPageUrl = parcel.readString();
        String nextPageUrl = parcel.readString();
        String path = parcel.readString();
        Integer perPage = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        String prevPageUrl = parcel.readString();
        Integer to = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        // Same flag rule with the test inverted: a zero flag still gives null.
        Integer total = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
        return new MovieList(currentPage, data, firstPageUrl, from, lastPage, lastPageUrl, nextPageUrl, path, perPage, prevPageUrl, to, total);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int i) {
        return new MovieList[i];
    }
}
