/*
 * Rebuilds a Director from a Parcel by reading one string and passing it to the constructor;
 * newArray gives Director-typed arrays of the requested length.
 */
package app.api.series.serializers;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvania.iptv.api.models.dralatra.series.Director;

public final class DirectorCreator implements Parcelable.Creator {
    public static final String getParcelName() {
        return "parcel";
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        f1.j.b.h.e(parcel, getParcelName());
        return new Director(parcel.readString());
    }

    @Override
    public Object[] newArray(int size) {
        return new Director[size];
    }
}
