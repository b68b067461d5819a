/*
 * Reads and writes ContentIndex.Index.Genre as three string fields: id at index 0, sort at index 1
 * and title at index 2. The static block registers those names on one shared descriptor in that
 * order, and b(), d and e all use the same indices. d fills the fields in one of two ways, a
 * single pass in index order or a loop over the indices the input reports, and records which
 * fields arrived in a bit mask that it passes to the Genre constructor. e writes the fields back
 * in index order.
 */
package app.contentindex.serializers;

import com.welvania.iptv.api.models.contentindex.ContentIndex;

import g1.b.i.p;
import g1.b.k.i1_2;
import g1.b.k.v;
import g1.b.k.w0_2;
import g1.b.k.x0_2;
import g1.b.l.q.n;

import kotlinx.serialization.UnknownFieldException;

public final class GenreSerializer implements v {
   public static final GenreSerializer INSTANCE;
   public static final p descriptor;

   static {
      GenreSerializer instance = new GenreSerializer();
      INSTANCE = instance;
      // The count 3 matches the three h calls below. Each h call takes the next index, so
      // reordering those calls renumbers the fields for b(), d and e.
      w0_2 pluginDescriptor = new w0_2(genreClassName(), instance, 3);
      pluginDescriptor.h(idKey(), true);
      pluginDescriptor.h(sortKey(), true);
      pluginDescriptor.h(titleKey(), true);
      descriptor = pluginDescriptor;
   }

   public static String decoderName() {
      return "decoder";
   }

   public static String encoderName() {
      return "encoder";
   }

   public static String selfKey() {
      return "self";
   }

   public static String idKey() {
      return "id";
   }

   public static String outputKey() {
      return "output";
   }

   public static String serialDescName() {
      return "serialDesc";
   }

   public static String sortKey() {
      return "sort";
   }

   public static String titleKey() {
      return "title";
   }

   public static String valueKey() {
      return "value";
   }

   public static String genreClassName() {
      return "com.welvania.iptv.api.models.contentindex.ContentIndex.Index.Genre";
   }

   @Override
   public p a() {
      return descriptor;
   }

   @Override
   public g1.b.b<?>[] b() {
      // There is one entry per field in descriptor order, each made by B0 from the same string
      // serializer.
      g1.b.b[] serializers = new g1.b.b[3];
      i1_2 stringSerializer = i1_2.b;
      serializers[0] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
      serializers[1] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
      serializers[2] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
      return serializers;
   }

   @Override
   public g1.b.b<?>[] c() {
      return x0_2.a;
   }

   @Override
   public Object d(g1.b.j.c decoder) {
      f1.j.b.h.e(decoder, decoderName());
      p serialDesc = descriptor;
      g1.b.j.a input = decoder.d(serialDesc);
      boolean sequential = input.o();
      Object id = null;
      Object sort;
      Object title;
      int seenFields;
      if (sequential) {
         i1_2 stringSerializer = i1_2.b;
         id = input.j(serialDesc, 0, stringSerializer, null);
         sort = input.j(serialDesc, 1, stringSerializer, null);
         title = input.j(serialDesc, 2, stringSerializer, null);
         // bits of all three fields
         seenFields = 7;
      } else {
         sort = null;
         title = null;
         seenFields = 0;
         boolean reading = true;
         // The loop runs until n returns -1. A field repeated in the input is read again with its
         // earlier value passed in, and its bit is set again with no change. For example, input
         // holding only title gives seenFields 4 and leaves id and sort null.
         while (reading) {
            int index = input.n(serialDesc);
            if (index == -1) {
               reading = false;
            } else if (index == 0) {
               id = input.j(serialDesc, 0, i1_2.b, id);
               seenFields |= 1;
            } else if (index == 1) {
               sort = input.j(serialDesc, 1, i1_2.b, sort);
               seenFields |= 2;
            } else if (index == 2) {
               title = input.j(serialDesc, 2, i1_2.b, title);
               seenFields |= 4;
            } else {
               // Any index other than -1, 0, 1 or 2 ends decoding with this exception, so a new
               // field needs its own branch here.
               throw new UnknownFieldException(index);
            }
         }
      }

      // This call runs once after either path and before the Genre is built, with the descriptor
      // that opened the input.
      input.q(serialDesc);
      return new ContentIndex.Index.Genre(seenFields, (String) id, (String) sort, (String) title);
   }

   @Override
   public void e(g1.b.j.d encoder, Object obj) {
      ContentIndex.Index.Genre value = (ContentIndex.Index.Genre) obj;
      f1.j.b.h.e(encoder, encoderName());
      f1.j.b.h.e(value, valueKey());
      p serialDesc = descriptor;
      // e throws ClassCastException if obj is not a Genre, or if the encoder or its output is not
      // an n.
      g1.b.j.b output = ((n) encoder).b(serialDesc);
      f1.j.b.h.e(value, selfKey());
      f1.j.b.h.e(output, outputKey());
      f1.j.b.h.e(serialDesc, serialDescName());
      n writer = (n) output;
      // fields equal to their default "" are only written when the format asks for defaults
      if (writer.t(serialDesc, 0) || !f1.j.b.h.a(value.id, "")) {
         writer.m(serialDesc, 0, i1_2.b, value.id);
      }

      if (writer.t(serialDesc, 1) || !f1.j.b.h.a(value.sort, "")) {
         writer.m(serialDesc, 1, i1_2.b, value.sort);
      }

      if (writer.t(serialDesc, 2) || !f1.j.b.h.a(value.title, "")) {
         writer.m(serialDesc, 2, i1_2.b, value.title);
      }

      // This call runs once after the last guarded write, so a new field's write has to be placed
      // above it.
      writer.s(serialDesc);
   }
}
