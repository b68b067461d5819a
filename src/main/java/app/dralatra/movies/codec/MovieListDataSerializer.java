/*
 * Describes, reads and writes a MovieList.Data as a structure of seventeen named elements, indexed
 * 0 to 16 in the order they are added to the descriptor. b lists one serializer per index, and d
 * and e use the same serializer at each index. The four list elements reuse
 * MovieListActorSerializer, DirectorSerializer, GenreSerializer and UrlSerializer. Decoding
 * gathers the values plus a bitmask of the indexes it saw, then passes both to the Data
 * constructor. Encoding walks the indexes in order, writing or skipping each element, and finishes
 * with output.s.
 */
package app.dralatra.movies.codec;

import com.welvania.iptv.api.models.dralatra.movies.MovieList;

import g1.b.k.c0;
import g1.b.k.i1_2;
import g1.b.k.v;
import g1.b.k.w0_2;
import g1.b.k.x0_2;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.serialization.UnknownFieldException;

public final class MovieListDataSerializer implements v {
   public static final MovieListDataSerializer INSTANCE = new MovieListDataSerializer();
   public static final g1.b.i.p descriptor;

   static {
      // The count 17 must equal the number of h calls below. Each call's position is the index
      // used in b, d and e; for example, imdb_score is index 7 and is_fav is index 16.
      w0_2 builder = new w0_2("com.welvania.iptv.api.models.dralatra.movies.MovieList.Data", INSTANCE, 17);
      builder.h("actors", true);
      builder.h("age", true);
      builder.h("description", true);
      builder.h("directors", true);
      builder.h("duration", true);
      builder.h("genres", true);
      builder.h("id", true);
      builder.h("imdb_score", true);
      builder.h("language_id", true);
      builder.h("name", true);
      builder.h("original_name", true);
      builder.h("picture", true);
      builder.h("trailer", true);
      builder.h("urls", true);
      builder.h("year", true);
      builder.h("imdb_id", true);
      builder.h("is_fav", true);
      descriptor = builder;
   }

   @Override
   public g1.b.i.p a() {
      return descriptor;
   }

   @Override
   public g1.b.b<?>[] b() {
      // Array positions follow the descriptor indexes. Entry 16 for is_fav is the only one not
      // passed through f1.n.q.a.e1.m.s1.a.B0.
      g1.b.b[] serializers = new g1.b.b[17];
      // Each list serializer is a g1.b.k.e built over B0 of the element serializer. d and e build
      // the same wrappers again at indexes 0, 3, 5 and 13, so a change here must be matched there.
      serializers[0] = f1.n.q.a.e1.m.s1.a.B0(new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(MovieListActorSerializer.INSTANCE)));
      i1_2 stringSerializer = i1_2.b;
      serializers[1] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
      serializers[2] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
      serializers[3] = f1.n.q.a.e1.m.s1.a.B0(new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(DirectorSerializer.INSTANCE)));
      serializers[4] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
      serializers[5] = f1.n.q.a.e1.m.s1.a.B0(new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(GenreSerializer.instance)));
      c0 intSerializer = c0.b;
      serializers[6] = f1.n.q.a.e1.m.s1.a.B0(intSerializer);
      serializers[7] = f1.n.q.a.e1.m.s1.a.B0(g1.b.k.q.b);
      serializers[8] = f1.n.q.a.e1.m.s1.a.B0(intSerializer);
      serializers[9] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
      serializers[10] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
      serializers[11] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
      serializers[12] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
      serializers[13] = f1.n.q.a.e1.m.s1.a.B0(new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(UrlSerializer.instance)));
      serializers[14] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
      serializers[15] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
      serializers[16] = g1.b.k.h.b;
      return serializers;
   }

   @Override
   public g1.b.b<?>[] c() {
      return x0_2.a;
   }

   @Override
   public Object d(g1.b.j.c decoder) {
      f1.j.b.h.e(decoder, "decoder");
      g1.b.i.p desc = descriptor;
      g1.b.j.a input = decoder.d(desc);
      Object actors;
      Object age;
      Object description;
      Object directors;
      Object duration;
      Object genres;
      Object id;
      Object imdbScore;
      Object languageId;
      Object name;
      Object originalName;
      Object picture;
      Object trailer;
      Object urls;
      Object year;
      Object imdbId;
      boolean isFav;
      // bit i set when element i was read
      int seen;
      // When input.o() returns true, each element from 0 to 16 is read exactly once in index
      // order, without asking input.n for indexes. seen is then 131071, which is 2^17 - 1, with
      // every bit from 0 to 16 set.
      if (input.o()) {
         actors = input.j(desc, 0, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(MovieListActorSerializer.INSTANCE)), null);
         i1_2 stringSerializer = i1_2.b;
         age = input.j(desc, 1, stringSerializer, null);
         description = input.j(desc, 2, stringSerializer, null);
         directors = input.j(desc, 3, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(DirectorSerializer.INSTANCE)), null);
         duration = input.j(desc, 4, stringSerializer, null);
         genres = input.j(desc, 5, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(GenreSerializer.instance)), null);
         c0 intSerializer = c0.b;
         id = input.j(desc, 6, intSerializer, null);
         imdbScore = input.j(desc, 7, g1.b.k.q.b, null);
         languageId = input.j(desc, 8, intSerializer, null);
         name = input.j(desc, 9, stringSerializer, null);
         originalName = input.j(desc, 10, stringSerializer, null);
         picture = input.j(desc, 11, stringSerializer, null);
         trailer = input.j(desc, 12, stringSerializer, null);
         urls = input.j(desc, 13, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(UrlSerializer.instance)), null);
         year = input.j(desc, 14, stringSerializer, null);
         imdbId = input.j(desc, 15, stringSerializer, null);
         // is_fav is read with input.f rather than input.j, matching its plain boolean variable.
         isFav = input.f(desc, 16);
         seen = 131071;
      } else {
         // These nulls and false are the values for elements the loop never reaches, and their
         // bits stay clear in seen.
         actors = null;
         age = null;
         description = null;
         directors = null;
         duration = null;
         genres = null;
         id = null;
         imdbScore = null;
         languageId = null;
         name = null;
         originalName = null;
         picture = null;
         trailer = null;
         urls = null;
         year = null;
         imdbId = null;
         isFav = false;
         seen = 0;
         boolean reading = true;
         while (reading) {
            // input.n returns the next index to read and -1 ends the loop. Each case ORs in 1 <<
            // index; for example, case 9 (name) adds 512 and case 13 (urls) adds 8192.
            int index = input.n(desc);
            switch (index) {
               case -1:
                  reading = false;
                  break;
               case 0:
                  // Each case passes the field's current value as the last argument of input.j. An
                  // index that appears twice is therefore read with the earlier result at hand,
                  // and its bit is simply set again.
                  actors = input.j(desc, 0, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(MovieListActorSerializer.INSTANCE)), actors);
                  seen |= 1;
                  break;
               case 1:
                  age = input.j(desc, 1, i1_2.b, age);
                  seen |= 2;
                  break;
               case 2:
                  description = input.j(desc, 2, i1_2.b, description);
                  seen |= 4;
                  break;
               case 3:
                  directors = input.j(desc, 3, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(DirectorSerializer.INSTANCE)), directors);
                  seen |= 8;
                  break;
               case 4:
                  duration = input.j(desc, 4, i1_2.b, duration);
                  seen |= 16;
                  break;
               case 5:
                  genres = input.j(desc, 5, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(GenreSerializer.instance)), genres);
                  seen |= 32;
                  break;
               case 6:
                  id = input.j(desc, 6, c0.b, id);
                  seen |= 64;
                  break;
               case 7:
                  imdbScore = input.j(desc, 7, g1.b.k.q.b, imdbScore);
                  seen |= 128;
                  break;
               case 8:
                  languageId = input.j(desc, 8, c0.b, languageId);
                  seen |= 256;
                  break;
               case 9:
                  name = input.j(desc, 9, i1_2.b, name);
                  seen |= 512;
                  break;
               case 10:
                  originalName = input.j(desc, 10, i1_2.b, originalName);
                  seen |= 1024;
                  break;
               case 11:
                  picture = input.j(desc, 11, i1_2.b, picture);
                  seen |= 2048;
                  break;
               case 12:
                  trailer = input.j(desc, 12, i1_2.b, trailer);
                  seen |= 4096;
                  break;
               case 13:
                  urls = input.j(desc, 13, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(UrlSerializer.instance)), urls);
                  seen |= 8192;
                  break;
               case 14:
                  year = input.j(desc, 14, i1_2.b, year);
                  seen |= 16384;
                  break;
               case 15:
                  imdbId = input.j(desc, 15, i1_2.b, imdbId);
                  seen |= 32768;
                  break;
               case 16:
                  // Unlike the other cases, is_fav passes no earlier value; a later read
                  // overwrites it.
                  isFav = input.f(desc, 16);
                  seen |= 65536;
                  break;
               default:
                  // Indexes above 16 abort decoding with UnknownFieldException. The descriptor, b
                  // and this switch must grow together when an element is added.
                  throw new UnknownFieldException(index);
            }
         }
      }

      input.q(desc);
      // Each cast matches the serializer used at that index, and seen goes first. For example, a
      // structure listing only id and name gives seen 64 | 512 = 576.
      return new MovieList.Data(seen, (List)actors, (String)age, (String)description, (List)directors, (String)duration, (List)genres, (Integer)id, (Double)imdbScore, (Integer)languageId, (String)name, (String)originalName, (String)picture, (String)trailer, (List)urls, (String)year, (String)imdbId, isFav);
   }

   @Override
   public void e(g1.b.j.d encoder, Object value) {
      MovieList.Data data = (MovieList.Data)value;
      f1.j.b.h.e(encoder, "encoder");
      f1.j.b.h.e(data, "value");
      g1.b.i.p desc = descriptor;
      // Both the encoder and the structure it returns are cast to g1.b.l.q.n. Any other encoder
      // type fails with ClassCastException.
      g1.b.j.b composite = ((g1.b.l.q.n)encoder).b(desc);
      f1.j.b.h.e(data, "self");
      f1.j.b.h.e(composite, "output");
      f1.j.b.h.e(desc, "serialDesc");
      g1.b.l.q.n output = (g1.b.l.q.n)composite;
      // an element holding its default value is written only when the format requests it
      boolean encodeElement;
      // An element is skipped when output.t(desc, index) is false and h.a returns true for the
      // value and its comparison value. The four lists compare against EmptyList.INSTANCE and the
      // nine strings against "".
      if(!output.t(desc, 0) && f1.j.b.h.a(data.actors, EmptyList.INSTANCE)) {
         encodeElement = false;
      } else {
         encodeElement = true;
      }

      if(encodeElement) {
         output.m(desc, 0, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(MovieListActorSerializer.INSTANCE)), data.actors);
      }

      // encode serves indexes 1 to 15 and encodeElement serves 0 and 16. Each is reassigned before
      // every use, so no decision carries over between elements.
      boolean encode;
      if(!output.t(desc, 1) && f1.j.b.h.a(data.age, "")) {
         encode = false;
      } else {
         encode = true;
      }

      if(encode) {
         output.m(desc, 1, i1_2.b, data.age);
      }

      if(!output.t(desc, 2) && f1.j.b.h.a(data.description, "")) {
         encode = false;
      } else {
         encode = true;
      }

      if(encode) {
         output.m(desc, 2, i1_2.b, data.description);
      }

      if(!output.t(desc, 3) && f1.j.b.h.a(data.directors, EmptyList.INSTANCE)) {
         encode = false;
      } else {
         encode = true;
      }

      if(encode) {
         output.m(desc, 3, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(DirectorSerializer.INSTANCE)), data.directors);
      }

      if(!output.t(desc, 4) && f1.j.b.h.a(data.duration, "")) {
         encode = false;
      } else {
         encode = true;
      }

      if(encode) {
         output.m(desc, 4, i1_2.b, data.duration);
      }

      if(!output.t(desc, 5) && f1.j.b.h.a(data.genres, EmptyList.INSTANCE)) {
         encode = false;
      } else {
         encode = true;
      }

      if(encode) {
         output.m(desc, 5, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(GenreSerializer.instance)), data.genres);
      }

      // id and language_id test the Integer directly. They are written when output.t is true, when
      // the value is null, or when it is not 0. Without t, only a non-null 0 is skipped; for
      // example, id 0 is left out but id null is written.
      if(output.t(desc, 6) || data.id == null || data.id.intValue() != 0) {
         encode = true;
      } else {
         encode = false;
      }

      if(encode) {
         output.m(desc, 6, c0.b, data.id);
      }

      // imdb_score is compared with 0.0 through h.a, not by the explicit null and zero test used
      // for id and language_id.
      if(!output.t(desc, 7) && f1.j.b.h.a(data.imdbScore, 0.0D)) {
         encode = false;
      } else {
         encode = true;
      }

      if(encode) {
         output.m(desc, 7, g1.b.k.q.b, data.imdbScore);
      }

      if(output.t(desc, 8) || data.languageId == null || data.languageId.intValue() != 0) {
         encode = true;
      } else {
         encode = false;
      }

      if(encode) {
         output.m(desc, 8, c0.b, data.languageId);
      }

      if(!output.t(desc, 9) && f1.j.b.h.a(data.name, "")) {
         encode = false;
      } else {
         encode = true;
      }

      if(encode) {
         output.m(desc, 9, i1_2.b, data.name);
      }

      if(!output.t(desc, 10) && f1.j.b.h.a(data.originalName, "")) {
         encode = false;
      } else {
         encode = true;
      }

      if(encode) {
         output.m(desc, 10, i1_2.b, data.originalName);
      }

      if(!output.t(desc, 11) && f1.j.b.h.a(data.picture, "")) {
         encode = false;
      } else {
         encode = true;
      }

      if(encode) {
         output.m(desc, 11, i1_2.b, data.picture);
      }

      if(!output.t(desc, 12) && f1.j.b.h.a(data.trailer, "")) {
         encode = false;
      } else {
         encode = true;
      }

      if(encode) {
         output.m(desc, 12, i1_2.b, data.trailer);
      }

      if(!output.t(desc, 13) && f1.j.b.h.a(data.urls, EmptyList.INSTANCE)) {
         encode = false;
      } else {
         encode = true;
      }

      if(encode) {
         output.m(desc, 13, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(UrlSerializer.instance)), data.urls);
      }

      if(!output.t(desc, 14) && f1.j.b.h.a(data.year, "")) {
         encode = false;
      } else {
         encode = true;
      }

      if(encode) {
         output.m(desc, 14, i1_2.b, data.year);
      }

      if(!output.t(desc, 15) && f1.j.b.h.a(data.imdbId, "")) {
         encode = false;
      } else {
         encode = true;
      }

      if(encode) {
         output.m(desc, 15, i1_2.b, data.imdbId);
      }

      // is_fav is written with output.d rather than output.m. It is written only when output.t is
      // true or the flag is true, so a false flag is otherwise left out.
      if(!output.t(desc, 16) && !data.isFav) {
         encodeElement = false;
      } else {
         encodeElement = true;
      }

      if(encodeElement) {
         output.d(desc, 16, data.isFav);
      }

      // All elements are handled in index order 0 to 16 before output.s ends the structure.
      output.s(desc);
   }
}
