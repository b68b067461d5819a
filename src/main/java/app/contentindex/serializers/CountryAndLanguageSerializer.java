/*
 * Converts ContentIndex.CountryAndLanguage to and from four elements: name, id, itemType and sort,
 * at indexes 0 to 3. Each element is read and written with i1_2.b, and each result is cast to
 * String. d reads all four in order when sequential is true. Otherwise it loops until n returns
 * -1, setting one mask bit per element received, and the mask goes first to the constructor. e
 * writes each element when t is true for its index or the value is not the empty string, and calls
 * s(desc) after the four checks.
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
 * Serializer for ContentIndex.CountryAndLanguage.
 */
public final class CountryAndLanguageSerializer implements v {
   public static final CountryAndLanguageSerializer INSTANCE;
   public static final p descriptor;

   static {
      CountryAndLanguageSerializer serializer = new CountryAndLanguageSerializer();
      INSTANCE = serializer;
      // The count 4 matches the four h calls below, whose order assigns indexes 0 through 3.
      w0_2 desc = new w0_2(serialName(), serializer, 4);
      desc.h(nameKey(), true);
      desc.h(idKey(), true);
      desc.h(itemTypeKey(), true);
      desc.h(sortKey(), true);
      descriptor = desc;
   }

   public static String serialName() {
      return "com.welvania.iptv.api.models.contentindex.ContentIndex.CountryAndLanguage";
   }

   public static String nameKey() {
      return "name";
   }

   public static String idKey() {
      return "id";
   }

   public static String itemTypeKey() {
      return "itemType";
   }

   public static String sortKey() {
      return "sort";
   }

   public static String outputName() {
      return "output";
   }

   public static String valueName() {
      return "value";
   }

   public static String encoderName() {
      return "encoder";
   }

   public static String serialDescName() {
      return "serialDesc";
   }

   public static String decoderName() {
      return "decoder";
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
      // One B0 wrapper per element around the shared i1_2.b, in descriptor order.
      g1.b.b[] serializers = new g1.b.b[4];
      i1_2 strings = i1_2.b;
      serializers[0] = f1.n.q.a.e1.m.s1.a.B0(strings);
      serializers[1] = f1.n.q.a.e1.m.s1.a.B0(strings);
      serializers[2] = f1.n.q.a.e1.m.s1.a.B0(strings);
      serializers[3] = f1.n.q.a.e1.m.s1.a.B0(strings);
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
      Object name = null;
      Object id;
      Object itemType;
      Object sort;
      int mask;
      if (sequential) {
         i1_2 strings = i1_2.b;
         name = composite.j(desc, 0, strings, null);
         id = composite.j(desc, 1, strings, null);
         itemType = composite.j(desc, 2, strings, null);
         sort = composite.j(desc, 3, strings, null);
         // 15 is binary 1111: bits 1, 2, 4 and 8 for name, id, itemType and sort.
         mask = 15;
      } else {
         // name is set to null at its declaration; the other three get null only on this branch,
         // since the sequential branch assigns all of them.
         id = null;
         sort = null;
         itemType = null;
         mask = 0;
         boolean reading = true;

         // Example: indexes 3, 0 and then -1 give mask 8 | 1 = 9, with id and itemType left null
         // for the constructor.
         while (reading) {
            int elementIndex = composite.n(desc);
            if (elementIndex == -1) {
               reading = false;
               continue;
            }

            // Each branch passes the value read so far back into j, so a repeated index gives its
            // earlier result to the next read of that element.
            if (elementIndex == 0) {
               name = composite.j(desc, 0, i1_2.b, name);
               mask |= 1;
            } else if (elementIndex == 1) {
               id = composite.j(desc, 1, i1_2.b, id);
               mask |= 2;
            } else if (elementIndex == 2) {
               itemType = composite.j(desc, 2, i1_2.b, itemType);
               mask |= 4;
            } else {
               // An index outside 0 to 3 reaches this branch and throws UnknownFieldException.
               if (elementIndex != 3) {
                  throw new UnknownFieldException(elementIndex);
               }

               sort = composite.j(desc, 3, i1_2.b, sort);
               mask |= 8;
            }
         }
      }

      composite.q(desc);
      // The argument order name, id, itemType, sort matches element indexes 0 to 3 and mask bits
      // 1, 2, 4 and 8.
      return new ContentIndex.CountryAndLanguage(mask, (String) name, (String) id, (String) itemType, (String) sort);
   }

   @Override
   public void e(g1.b.j.d encoder, Object obj) {
      ContentIndex.CountryAndLanguage value = (ContentIndex.CountryAndLanguage) obj;
      f1.j.b.h.e(encoder, encoderName());
      f1.j.b.h.e(value, valueName());
      p desc = descriptor;
      g1.b.j.b composite = ((n) encoder).b(desc);
      f1.j.b.h.e(value, selfName());
      f1.j.b.h.e(composite, outputName());
      f1.j.b.h.e(desc, serialDescName());
      n output = (n) composite;
      // Each element is left out only when t is false for its index and the value equals ""; a
      // null value is not equal to "" here and so reaches m.
      if (output.t(desc, 0) || !f1.j.b.h.a(value.name, "")) {
         output.m(desc, 0, i1_2.b, value.name);
      }

      if (output.t(desc, 1) || !f1.j.b.h.a(value.id, "")) {
         output.m(desc, 1, i1_2.b, value.id);
      }

      if (output.t(desc, 2) || !f1.j.b.h.a(value.itemType, "")) {
         output.m(desc, 2, i1_2.b, value.itemType);
      }

      if (output.t(desc, 3) || !f1.j.b.h.a(value.sort, "")) {
         output.m(desc, 3, i1_2.b, value.sort);
      }

      output.s(desc);
   }
}
