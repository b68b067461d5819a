/*
 * Rebuilds an Episode from an Android Parcel, reading fields in the exact order they were written.
 * Nullable integers come as a flag then a value, and strings are read directly. The URL list comes
 * as a flag, a count and one flagged entry per item, each passed to Url.CREATOR.
 */
package app.api.series.serializers;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvania.iptv.api.models.dralatra.series.Episode;
import com.welvania.iptv.api.models.dralatra.series.Url;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class EpisodeCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel parcel) {
		Intrinsics.checkNotNullParameter(parcel, parcelKey());
		// A zero flag means null and no value follows: for ints 1, 42, 0 the id is 42, seasonId is
		// null, and the next read is the name.
		Integer id = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
		Integer seasonId = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
		String name = parcel.readString();
		String episodeNumber = parcel.readString();
		ArrayList urls;
		if (parcel.readInt() != 0) {
			int size = parcel.readInt();
			// A negative count makes the ArrayList constructor throw.
			urls = new ArrayList<>(size);
			for (int index = 0; index != size; index++) {
				urls.add(parcel.readInt() != 0 ? Url.CREATOR.createFromParcel(parcel) : null);
			}
		} else {
			urls = null;
		}
		String trailer = parcel.readString();
		String picture = parcel.readString();
		String description = parcel.readString();

		return new Episode(id, seasonId, name, episodeNumber, urls, trailer, picture, description);
	}

	@Override
	public Object[] newArray(int size) {
		return new Episode[size];
	}

	public static String parcelKey() {
		return "parcel";
	}

}
