/*
 * Parcelable.Creator for DralatraSeries. Reads have to match the exact order in which the fields
 * were written, because a Parcel stores no field names; one missing or extra read shifts every
 * later field. The values go to the constructor in the same order they are read. newArray returns
 * a null-filled array of the requested length.
 */
package app.api.series.serializers;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvania.iptv.api.models.dralatra.series.DralatraSeries;
import com.welvania.iptv.api.models.dralatra.series.Data;

import java.util.ArrayList;

/**
 * Rebuilds DralatraSeries by reading its twelve fields from the parcel one after another.
 */
public final class DralatraSeriesCreator implements Parcelable.Creator<DralatraSeries> {

    public static String parcelParam() {
        return "parcel";
    }

    @Override
    public DralatraSeries createFromParcel(Parcel parcel) {
        f1.j.b.h.e(parcel, parcelParam());
        // total starts as null and is only set when its presence flag is nonzero, the same rule as
        // the inline reads of the other Integer fields.
        Integer total = null;
        // Nullable integers are written as a presence flag followed by the value
        Integer currentPage = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        // The list length comes first, followed by that many Data records, each decoded by
        // Data.CREATOR. A length of zero gives an empty list, and a negative length makes the
        // ArrayList constructor throw IllegalArgumentException.
        int dataSize = parcel.readInt();
        ArrayList data = new ArrayList(dataSize);
        for (int i = 0; i != dataSize; i++) {
            data.add(Data.CREATOR.createFromParcel(parcel));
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
        if (parcel.readInt() != 0) {
            total = Integer.valueOf(parcel.readInt());
        }
        return new DralatraSeries(currentPage, data, firstPageUrl, from, lastPage, lastPageUrl, nextPageUrl, path, perPage, prevPageUrl, to, total);
    }

    @Override
    public DralatraSeries[] newArray(int i) {
        return new DralatraSeries[i];
    }
}
