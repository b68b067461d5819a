/*
 * Rebuilds a GetUrl from a Parcel by reading three strings in sequence and passing them, left to
 * right, to its constructor. newArray supplies typed GetUrl arrays.
 */
package app.dralatra.movies.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvania.iptv.api.models.dralatra.movies.GetUrl;

import f1.j.b.Intrinsics;

public final class GetUrlParcelCreator implements Parcelable.Creator {
    public static String getParcelName(){
        return "parcel";
    }
    @Override
    public Object[] newArray(int size) {
        return new GetUrl[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        Intrinsics.e(parcel, getParcelName());
        return new GetUrl(parcel.readString(), parcel.readString(), parcel.readString());
    }
}
