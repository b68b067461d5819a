/*
 * Rebuilds a MovieList.Data from a Parcel by reading its seventeen fields in one fixed order and
 * passing them to the Data constructor. The actor, director, genre and url lists are read element
 * by element. Each present element is handed to that type's own CREATOR, which consumes the
 * element's bytes in place before the next flag is read.
 */
package app.dralatra.movies.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvania.iptv.api.models.dralatra.movies.MovieList;

import java.util.ArrayList;

public final class DataParcelCreator implements Parcelable.Creator {
   @Override
   public Object createFromParcel(Parcel parcel) {
      f1.j.b.h.e(parcel, "parcel");
      // each list is preceded by a presence flag and its size; each element by a presence flag
      ArrayList actors;
      // A zero flag makes the whole list null and reads no size. A nonzero flag with size 0 gives
      // an empty list instead. A negative size makes new ArrayList(size) throw
      // IllegalArgumentException. The same pattern repeats for directors, genres and urls.
      if(parcel.readInt() == 0) {
         actors = null;
      } else {
         int size = parcel.readInt();
         actors = new ArrayList(size);
         for(int index = 0; index != size; index++) {
            // An element flag of 0 stores null and reads nothing more for that element. For
            // example, size 2 with flags 1 then 0 gives [actor, null].
            actors.add(parcel.readInt() == 0 ? null : MovieList.Data.Actor.CREATOR.createFromParcel(parcel));
         }
      }

      // Each read takes the next value from the parcel, so moving or dropping any read shifts
      // every field after it.
      String age = parcel.readString();
      String description = parcel.readString();
      ArrayList directors;
      if(parcel.readInt() == 0) {
         directors = null;
      } else {
         int size = parcel.readInt();
         directors = new ArrayList(size);
         for(int index = 0; index != size; index++) {
            directors.add(parcel.readInt() == 0 ? null : MovieList.Data.Director.CREATOR.createFromParcel(parcel));
         }
      }

      String duration = parcel.readString();
      ArrayList genres;
      if(parcel.readInt() == 0) {
         genres = null;
      } else {
         int size = parcel.readInt();
         genres = new ArrayList(size);
         for(int index = 0; index != size; index++) {
            genres.add(parcel.readInt() == 0 ? null : MovieList.Data.Genre.CREATOR.createFromParcel(parcel));
         }
      }

      // Nullable numbers use the same flag: 0 leaves the field null and reads nothing more,
      // otherwise the next int or double is the value. The same holds for imdbScore and
      // languageId.
      Integer id;
      if(parcel.readInt() == 0) {
         id = null;
      } else {
         id = parcel.readInt();
      }

      Double imdbScore;
      if(parcel.readInt() == 0) {
         imdbScore = null;
      } else {
         imdbScore = parcel.readDouble();
      }

      Integer languageId;
      if(parcel.readInt() == 0) {
         languageId = null;
      } else {
         languageId = parcel.readInt();
      }

      String name = parcel.readString();
      String originalName = parcel.readString();
      String picture = parcel.readString();
      String trailer = parcel.readString();
      ArrayList urls;
      if(parcel.readInt() == 0) {
         urls = null;
      } else {
         int size = parcel.readInt();
         urls = new ArrayList(size);
         for(int index = 0; index != size; index++) {
            urls.add(parcel.readInt() == 0 ? null : MovieList.Data.Url.CREATOR.createFromParcel(parcel));
         }
      }

      String year = parcel.readString();
      String imdbId = parcel.readString();
      boolean isFav;
      // Any nonzero int counts as true, not only 1.
      if(parcel.readInt() != 0) {
         isFav = true;
      } else {
         isFav = false;
      }

      return new MovieList.Data(actors, age, description, directors, duration, genres, id, imdbScore, languageId, name, originalName, picture, trailer, urls, year, imdbId, isFav);
   }

   @Override
   public Object[] newArray(int size) {
      return new MovieList.Data[size];
   }
}
