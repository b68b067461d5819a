/*
 * Rebuilds a Url from an Android Parcel by reading, in a fixed sequence, a nullable status, a
 * nullable subtitle list, a url string and an int.
 */
package app.api.series.serializers;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvania.iptv.api.models.dralatra.series.Subtitle;
import com.welvania.iptv.api.models.dralatra.series.Url;

import f1.j.b.h;

import java.util.ArrayList;

public final class UrlCreator implements Parcelable.Creator {
    public static String parcelName() {
        return "parcel";
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        h.e(parcel, parcelName());
        int i = 0;

        // A leading int of 0 marks a null status, and any other value means the status int
        // follows.
        Integer status = parcel.readInt() == 0 ? null : parcel.readInt();
        ArrayList subtitle;
        if (parcel.readInt() == 0) {
            subtitle = null;
        } else {
            int size = parcel.readInt();
            ArrayList list = new ArrayList(size);
            while (i != size) {
                // Each list entry carries its own null flag before its Subtitle data, and that
                // data is read by Subtitle.CREATOR.
                list.add(parcel.readInt() == 0 ? null : Subtitle.CREATOR.createFromParcel(parcel));
                i++;
            }
            subtitle = list;
        }
        return new Url(status, subtitle, parcel.readString(), parcel.readInt());
    }

    @Override
    public Object[] newArray(int i) {
        return new Url[i];
    }
}
