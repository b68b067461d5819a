/*
 * Rebuilds a Season from an Android Parcel by reading, in written order, flagged id and seriesId
 * integers, the number string, and an optional episode list whose entries each carry their own
 * presence flag before being passed to Episode.CREATOR.
 */
package app.api.series.serializers;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvania.iptv.api.models.dralatra.series.Episode;
import com.welvania.iptv.api.models.dralatra.series.Season;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SeasonCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel parcel) {
		Intrinsics.checkNotNullParameter(parcel, parcelKey());
		Integer id = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
		Integer seriesId = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
		String number = parcel.readString();
		ArrayList episodes;
		if (parcel.readInt() != 0) {
			int size = parcel.readInt();
			episodes = new ArrayList<>(size);
			for (int index = 0; index != size; index++) {
				// A zero entry flag adds null rather than skipping the entry, so the list size
				// equals the count read above.
				episodes.add(parcel.readInt() != 0 ? Episode.CREATOR.createFromParcel(parcel) : null);
			}
		} else {
			episodes = null;
		}

		return new Season(id, seriesId, number, episodes);
	}

	@Override
	public Object[] newArray(int size) {
		return new Season[size];
	}

	public static String parcelKey() {
		return "parcel";
	}

}
