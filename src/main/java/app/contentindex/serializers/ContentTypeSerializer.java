/*
 * Converts ContentIndex.Index.ContentType to and from two elements, "id" at index 0 and "title" at
 * index 1, both read and written with i1_2.b and cast to String. d either reads both in order or
 * loops over the indexes that n returns. In both cases it builds a two-bit mask of the elements
 * received and passes it first to the constructor. e leaves a field out only when t is false for
 * its index and the value equals the empty string. IndexSerializer applies INSTANCE to each item
 * of the content_types list.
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

/**
 * Serializer for ContentIndex.Index.ContentType.
 */
public final class ContentTypeSerializer implements v {
   public static final ContentTypeSerializer INSTANCE;
   public static final p descriptor;

   static {
      ContentTypeSerializer serializer = new ContentTypeSerializer();
      INSTANCE = serializer;
      // The count 2 matches the two h calls below, and their order fixes id at 0 and title at 1.
      w0_2 desc = new w0_2(serialName(), serializer, 2);
      desc.h(idKey(), true);
      desc.h(titleKey(), true);
      descriptor = desc;
   }

   public static String serialName() {
      return "com.welvania.iptv.api.models.contentindex.ContentIndex.Index.ContentType";
   }

   public static String idKey() {
      return "id";
   }

   public static String titleKey() {
      return "title";
   }

   public static String serialDescName() {
      return "serialDesc";
   }

   public static String valueName() {
      return "value";
   }

   public static String outputName() {
      return "output";
   }

   public static String decoderName() {
      return "decoder";
   }

   public static String encoderName() {
      return "encoder";
   }

   public static String selfName() {
      return "self";
   }

   @Override
   public p a() {
      return descriptor;
   }

   @Override
   public g1.b.b<?>[] b() {
      // The entries follow descriptor order, each a B0 wrapper around the same i1_2.b.
      g1.b.b[] serializers = new g1.b.b[2];
      i1_2 strings = i1_2.b;
      serializers[0] = f1.n.q.a.e1.m.s1.a.B0(strings);
      serializers[1] = f1.n.q.a.e1.m.s1.a.B0(strings);
      return serializers;
   }

   @Override
   public g1.b.b<?>[] c() {
      return x0_2.a;
   }

   @Override
   public Object d(g1.b.j.c decoder) {
      f1.j.b.h.e(decoder, decoderName());
      p desc = descriptor;
      g1.b.j.a composite = decoder.d(desc);
      boolean sequential = composite.o();
      Object id = null;
      Object title;
      int mask;
      if (sequential) {
         i1_2 strings = i1_2.b;
         id = composite.j(desc, 0, strings, null);
         title = composite.j(desc, 1, strings, null);
         // 3 is binary 11: bit 1 for id and bit 2 for title.
         mask = 3;
      } else {
         title = null;
         mask = 0;
         boolean reading = true;

         // Example: input holding only title yields index 1 and then -1, so mask ends as 2 and id
         // stays null.
         while (reading) {
            int elementIndex = composite.n(desc);
            if (elementIndex == -1) {
               reading = false;
               continue;
            }

            if (elementIndex == 0) {
               id = composite.j(desc, 0, i1_2.b, id);
               mask |= 1;
            } else {
               // Any index other than 0 or 1 throws UnknownFieldException, so unexpected element
               // indexes are not ignored.
               if (elementIndex != 1) {
                  throw new UnknownFieldException(elementIndex);
               }

               title = composite.j(desc, 1, i1_2.b, title);
               mask |= 2;
            }
         }
      }

      composite.q(desc);
      return new ContentIndex.Index.ContentType(mask, (String) id, (String) title);
   }

   @Override
   public void e(g1.b.j.d encoder, Object obj) {
      ContentIndex.Index.ContentType value = (ContentIndex.Index.ContentType) obj;
      f1.j.b.h.e(encoder, encoderName());
      f1.j.b.h.e(value, valueName());
      p desc = descriptor;
      g1.b.j.b composite = ((n) encoder).b(desc);
      f1.j.b.h.e(value, selfName());
      f1.j.b.h.e(composite, outputName());
      f1.j.b.h.e(desc, serialDescName());
      n output = (n) composite;
      // id is written when t(desc, 0) is true or id differs from ""; when t is false, an empty id
      // produces no output for element 0, and title at index 1 follows the same rule.
      if (output.t(desc, 0) || !f1.j.b.h.a(value.id, "")) {
         output.m(desc, 0, i1_2.b, value.id);
      }

      if (output.t(desc, 1) || !f1.j.b.h.a(value.title, "")) {
         output.m(desc, 1, i1_2.b, value.title);
      }

      // s(desc) comes only after both optional writes.
      output.s(desc);
   }
}
