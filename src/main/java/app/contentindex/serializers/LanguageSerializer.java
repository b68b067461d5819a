/*
 * Reads and writes ContentIndex.Index.Language as four string fields: code, id, sort and title, at
 * indices 0 to 3. Because code is registered first, id here is index 1, unlike the other index
 * types where id is 0. d reads either straight through or by looping over the reported indices. It
 * collects a bit mask of the fields it received and passes the mask with the values to the
 * Language constructor. e writes each field in the same order, guarded by the writer's t check or
 * by a value that is not empty.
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

public final class LanguageSerializer implements v {
   public static final LanguageSerializer INSTANCE;
   public static final p descriptor;

   static {
      LanguageSerializer instance = new LanguageSerializer();
      INSTANCE = instance;
      // The count 4 must match the four h calls. Moving codeKey down would shift every index used
      // in d and e.
      w0_2 pluginDescriptor = new w0_2(languageClassName(), instance, 4);
      pluginDescriptor.h(codeKey(), true);
      pluginDescriptor.h(idKey(), true);
      pluginDescriptor.h(sortKey(), true);
      pluginDescriptor.h(titleKey(), true);
      descriptor = pluginDescriptor;
   }

   public static String codeKey() {
      return "code";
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

   public static String languageClassName() {
      return "com.welvania.iptv.api.models.contentindex.ContentIndex.Index.Language";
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

   @Override
   public p a() {
      return descriptor;
   }

   @Override
   public g1.b.b<?>[] b() {
      // This array has one B0-built entry per field, in the same order as the h calls above.
      g1.b.b[] serializers = new g1.b.b[4];
      i1_2 stringSerializer = i1_2.b;
      serializers[0] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
      serializers[1] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
      serializers[2] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
      serializers[3] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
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
      Object code = null;
      Object id;
      Object sort;
      Object title;
      int seenFields;
      if (sequential) {
         i1_2 stringSerializer = i1_2.b;
         code = input.j(serialDesc, 0, stringSerializer, null);
         id = input.j(serialDesc, 1, stringSerializer, null);
         sort = input.j(serialDesc, 2, stringSerializer, null);
         title = input.j(serialDesc, 3, stringSerializer, null);
         // bits of all four fields
         seenFields = 15;
      } else {
         id = null;
         title = null;
         sort = null;
         seenFields = 0;
         boolean reading = true;
         // The loop stops when n returns -1. For example, input carrying code and title only ends
         // with seenFields 1 | 8 = 9, and id and sort stay null. A field repeated in the input is
         // read again from its earlier value, and its bit stays set.
         while (reading) {
            int index = input.n(serialDesc);
            if (index == -1) {
               reading = false;
            } else if (index == 0) {
               code = input.j(serialDesc, 0, i1_2.b, code);
               seenFields |= 1;
            } else if (index == 1) {
               id = input.j(serialDesc, 1, i1_2.b, id);
               seenFields |= 2;
            } else if (index == 2) {
               sort = input.j(serialDesc, 2, i1_2.b, sort);
               seenFields |= 4;
            } else if (index == 3) {
               title = input.j(serialDesc, 3, i1_2.b, title);
               seenFields |= 8;
            } else {
               // Indices above 3, or any other value besides -1, stop decoding with this
               // exception.
               throw new UnknownFieldException(index);
            }
         }
      }

      input.q(serialDesc);
      // The values follow the mask in index order, so code comes first and id second.
      return new ContentIndex.Index.Language(seenFields, (String) code, (String) id, (String) sort, (String) title);
   }

   @Override
   public void e(g1.b.j.d encoder, Object obj) {
      ContentIndex.Index.Language value = (ContentIndex.Index.Language) obj;
      f1.j.b.h.e(encoder, encoderName());
      f1.j.b.h.e(value, valueKey());
      p serialDesc = descriptor;
      g1.b.j.b output = ((n) encoder).b(serialDesc);
      f1.j.b.h.e(value, selfKey());
      f1.j.b.h.e(output, outputKey());
      f1.j.b.h.e(serialDesc, serialDescName());
      // e throws ClassCastException if obj is not a Language, or if the encoder or its output is
      // not an n.
      n writer = (n) output;
      // fields equal to their default "" are only written when the format asks for defaults
      if (writer.t(serialDesc, 0) || !f1.j.b.h.a(value.code, "")) {
         writer.m(serialDesc, 0, i1_2.b, value.code);
      }

      if (writer.t(serialDesc, 1) || !f1.j.b.h.a(value.id, "")) {
         writer.m(serialDesc, 1, i1_2.b, value.id);
      }

      if (writer.t(serialDesc, 2) || !f1.j.b.h.a(value.sort, "")) {
         writer.m(serialDesc, 2, i1_2.b, value.sort);
      }

      if (writer.t(serialDesc, 3) || !f1.j.b.h.a(value.title, "")) {
         writer.m(serialDesc, 3, i1_2.b, value.title);
      }

      // This call runs once after all four guarded writes, with the descriptor that opened the
      // output.
      writer.s(serialDesc);
   }
}
