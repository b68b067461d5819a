/*
 * Rebuilds a Genre from an Android Parcel: a presence flag and, if it is nonzero, the id, then the
 * name and type strings, in the order they were written.
 */
package app.api.series.serializers;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvania.iptv.api.models.dralatra.series.Genre;

import kotlin.jvm.internal.Intrinsics;

public final class GenreCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel parcel) {
		Intrinsics.checkNotNullParameter(parcel, parcelKey());
		Integer id = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
		String name = parcel.readString();
		String type = parcel.readString();

		return new Genre(id, name, type);
	}

	@Override
	public Object[] newArray(int size) {
		return new Genre[size];
	}

	public static String parcelKey() {
		return "parcel";
	}

}
