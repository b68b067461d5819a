/*
 * Converts ContentIndex.Index.Country to and from three elements: code, id and name, at indexes 0,
 * 1 and 2. Each element is read and written with i1_2.b and cast to String. d reads all three in
 * order when sequential is true, or otherwise loops until n returns -1. Either way it builds a
 * three-bit mask of the elements received, which goes first to the Country constructor. e skips an
 * element only when t is false for its index and the value is the empty string. IndexSerializer
 * applies INSTANCE to each item of the countries list.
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
 * Serializer for ContentIndex.Index.Country.
 */
public final class CountrySerializer implements v {
   public static final CountrySerializer INSTANCE;
   public static final p descriptor;

   static {
      CountrySerializer serializer = new CountrySerializer();
      INSTANCE = serializer;
      // The count 3 matches the three h calls below, whose order fixes code at 0, id at 1 and name
      // at 2.
      w0_2 desc = new w0_2(serialName(), serializer, 3);
      desc.h(codeKey(), true);
      desc.h(idKey(), true);
      desc.h(nameKey(), true);
      descriptor = desc;
   }

   public static String serialName() {
      return "com.welvania.iptv.api.models.contentindex.ContentIndex.Index.Country";
   }

   public static String codeKey() {
      return "code";
   }

   public static String idKey() {
      return "id";
   }

   public static String nameKey() {
      return "name";
   }

   public static String selfName() {
      return "self";
   }

   public static String serialDescName() {
      return "serialDesc";
   }

   public static String outputName() {
      return "output";
   }

   public static String encoderName() {
      return "encoder";
   }

   public static String decoderName() {
      return "decoder";
   }

   public static String valueName() {
      return "value";
   }

   @Override
   public p a() {
      return descriptor;
   }

   @Override
   public g1.b.b<?>[] b() {
      // Three B0 wrappers around the shared i1_2.b, one per element in index order.
      g1.b.b[] serializers = new g1.b.b[3];
      i1_2 strings = i1_2.b;
      serializers[0] = f1.n.q.a.e1.m.s1.a.B0(strings);
      serializers[1] = f1.n.q.a.e1.m.s1.a.B0(strings);
      serializers[2] = f1.n.q.a.e1.m.s1.a.B0(strings);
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
      Object code = null;
      Object id;
      Object name;
      int mask;
      if (sequential) {
         i1_2 strings = i1_2.b;
         code = composite.j(desc, 0, strings, null);
         id = composite.j(desc, 1, strings, null);
         name = composite.j(desc, 2, strings, null);
         // 7 is binary 111, one bit each for code, id and name.
         mask = 7;
      } else {
         id = null;
         name = null;
         mask = 0;
         boolean reading = true;

         // Example: indexes 2, 2 and then -1 read name twice, with the second j call receiving the
         // first result; mask ends as 4, and code and id stay null.
         while (reading) {
            int elementIndex = composite.n(desc);
            if (elementIndex == -1) {
               reading = false;
               continue;
            }

            if (elementIndex == 0) {
               code = composite.j(desc, 0, i1_2.b, code);
               mask |= 1;
            } else if (elementIndex == 1) {
               id = composite.j(desc, 1, i1_2.b, id);
               mask |= 2;
            } else {
               // Indexes other than 0, 1 or 2 throw UnknownFieldException.
               if (elementIndex != 2) {
                  throw new UnknownFieldException(elementIndex);
               }

               name = composite.j(desc, 2, i1_2.b, name);
               mask |= 4;
            }
         }
      }

      composite.q(desc);
      // q(desc) above runs on both branches before this constructor receives the mask and the
      // three values.
      return new ContentIndex.Index.Country(mask, (String) code, (String) id, (String) name);
   }

   @Override
   public void e(g1.b.j.d encoder, Object obj) {
      ContentIndex.Index.Country value = (ContentIndex.Index.Country) obj;
      f1.j.b.h.e(encoder, encoderName());
      f1.j.b.h.e(value, valueName());
      p desc = descriptor;
      g1.b.j.b composite = ((n) encoder).b(desc);
      f1.j.b.h.e(value, selfName());
      f1.j.b.h.e(composite, outputName());
      f1.j.b.h.e(desc, serialDescName());
      n output = (n) composite;
      // code, id and name are each written when t is true for their index or their value differs
      // from "".
      if (output.t(desc, 0) || !f1.j.b.h.a(value.code, "")) {
         output.m(desc, 0, i1_2.b, value.code);
      }

      if (output.t(desc, 1) || !f1.j.b.h.a(value.id, "")) {
         output.m(desc, 1, i1_2.b, value.id);
      }

      if (output.t(desc, 2) || !f1.j.b.h.a(value.name, "")) {
         output.m(desc, 2, i1_2.b, value.name);
      }

      // s(desc) follows all three conditional writes.
      output.s(desc);
   }
}
