/*
 * Parcelable.Creator for Actor: createFromParcel reads a single string and passes it to the Actor
 * constructor, and newArray returns a null-filled Actor array of the requested length.
 */
package app.api.series.serializers;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvania.iptv.api.models.dralatra.series.Actor;

public final class ActorCreator implements Parcelable.Creator<Actor> {

    public static String parcelParam() {
        return "parcel";
    }

    @Override
    public Actor createFromParcel(Parcel parcel) {
        f1.j.b.h.e(parcel, parcelParam());
        return new Actor(parcel.readString());
    }

    @Override
    public Actor[] newArray(int i) {
        return new Actor[i];
    }
}
