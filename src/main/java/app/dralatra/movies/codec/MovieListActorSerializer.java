/*
 * Describes, reads and writes a MovieList.Data.Actor as a structure with a single element, name,
 * at index 0. MovieListDataSerializer reuses it for each actor in its list. The static descriptor
 * is shared by a, d and e. Both d and e work on a structure obtained for that descriptor, from
 * decoder.d or encoder.b. They finish with input.q or output.s.
 */
package app.dralatra.movies.codec;

import com.welvania.iptv.api.models.dralatra.movies.MovieList;

import g1.b.k.i1_2;
import g1.b.k.v;
import g1.b.k.w0_2;
import g1.b.k.x0_2;

import kotlinx.serialization.UnknownFieldException;

public final class MovieListActorSerializer implements v {
   public static final MovieListActorSerializer INSTANCE = new MovieListActorSerializer();
   public static final g1.b.i.p descriptor;

   static {
      // The element count 1 must equal the number of h calls below; name is index 0.
      w0_2 builder = new w0_2("com.welvania.iptv.api.models.dralatra.movies.MovieList.Data.Actor", INSTANCE, 1);
      builder.h("name", true);
      descriptor = builder;
   }

   @Override
   public g1.b.i.p a() {
      return descriptor;
   }

   @Override
   public g1.b.b<?>[] b() {
      return new g1.b.b[]{f1.n.q.a.e1.m.s1.a.B0(i1_2.b)};
   }

   @Override
   public g1.b.b<?>[] c() {
      return x0_2.a;
   }

   @Override
   public Object d(g1.b.j.c decoder) {
      f1.j.b.h.e(decoder, "decoder");
      g1.b.i.p desc = descriptor;
      Object name = null;
      g1.b.j.a input = decoder.d(desc);
      // bit 0 set when the name was read
      int seen = 1;
      // When input.o() is true the name is read directly at index 0 and seen keeps its starting 1.
      // Otherwise indexes come from input.n until it returns -1.
      if(input.o()) {
         name = input.j(desc, 0, i1_2.b, null);
      } else {
         seen = 0;
         boolean reading = true;

         while(reading) {
            int index = input.n(desc);
            if(index == -1) {
               reading = false;
            } else {
               // Only index 0 exists; any other index throws UnknownFieldException and no Actor is
               // built.
               if(index != 0) {
                  throw new UnknownFieldException(index);
               }

               name = input.j(desc, 0, i1_2.b, name);
               seen |= 1;
            }
         }
      }

      input.q(desc);
      // seen is 1 once the name was read and 0 if none arrived; for example, an empty structure
      // gives Actor(0, null).
      return new MovieList.Data.Actor(seen, (String)name);
   }

   @Override
   public void e(g1.b.j.d encoder, Object value) {
      MovieList.Data.Actor actor = (MovieList.Data.Actor)value;
      f1.j.b.h.e(encoder, "encoder");
      f1.j.b.h.e(actor, "value");
      g1.b.i.p desc = descriptor;
      g1.b.j.b composite = ((g1.b.l.q.n)encoder).b(desc);
      f1.j.b.h.e(actor, "self");
      f1.j.b.h.e(composite, "output");
      f1.j.b.h.e(desc, "serialDesc");
      g1.b.l.q.n output = (g1.b.l.q.n)composite;
      boolean encode;
      // The name is left out only when output.t(desc, 0) returns false and h.a returns true for
      // the name and "".
      if(!output.t(desc, 0) && f1.j.b.h.a(actor.name, "")) {
         encode = false;
      } else {
         encode = true;
      }

      if(encode) {
         output.m(desc, 0, i1_2.b, actor.name);
      }

      output.s(desc);
   }
}
