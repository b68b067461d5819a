/*
 * Rebuilds Subtitle objects from an Android Parcel and allocates Subtitle arrays of a requested
 * length.
 */
package app.api.series.serializers;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvania.iptv.api.models.dralatra.series.Subtitle;

import f1.j.b.h;

public final class SubtitleCreator implements Parcelable.Creator {
    public static String parcelName() {
        return "parcel";
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        h.e(parcel, parcelName());
        // The two strings are read in constructor-argument order, and the parcel must hold them in
        // that same order.
        return new Subtitle(parcel.readString(), parcel.readString());
    }

    @Override
    public Object[] newArray(int i) {
        return new Subtitle[i];
    }
}
