/*
 * Rebuilds a Header from a Parcel by reading two strings, which Java evaluates left to right into
 * the constructor's two parameters. newArray supplies typed Header arrays.
 */
package app.dralatra.movies.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvania.iptv.api.models.dralatra.movies.Header;

import f1.j.b.Intrinsics;

public final class HeaderParcelCreator implements Parcelable.Creator {
    public static String getParcelName(){
        return "parcel";
    }
    @Override
    public Object[] newArray(int size) {
        return new Header[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        Intrinsics.e(parcel, getParcelName());
        return new Header(parcel.readString(), parcel.readString());
    }
}
