/*
 * Rebuilds a Live from a Parcel by reading three strings in sequence and passing them positionally
 * to the Live constructor, and supplies typed Live arrays.
 */
package app.iptv.api.serializers;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvania.iptv.api.models.contentlist.Live;

import f1.j.b.h;

public final class LiveCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        h.e(parcel, "parcel");
        return new Live(
                parcel.readString(),
                parcel.readString(),
                parcel.readString());
    }

    @Override
    public Object[] newArray(int size) {
        return new Live[size];
    }
}
