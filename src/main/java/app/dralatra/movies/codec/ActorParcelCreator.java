/*
 * Rebuilds a MovieList.Data.Actor from an Android Parcel by reading one string into its
 * constructor, and allocates typed Actor arrays for the Parcelable framework.
 */
package app.dralatra.movies.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvania.iptv.api.models.dralatra.movies.MovieList;

public final class ActorParcelCreator implements Parcelable.Creator {
   @Override
   public Object createFromParcel(Parcel parcel) {
      f1.j.b.h.e(parcel, "parcel");
      return new MovieList.Data.Actor(parcel.readString());
   }

   @Override
   public Object[] newArray(int size) {
      return new MovieList.Data.Actor[size];
   }
}
