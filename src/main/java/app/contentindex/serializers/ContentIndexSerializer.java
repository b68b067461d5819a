/*
 * Converts a ContentIndex to and from a structure with one element, "index", whose value goes
 * through IndexSerializer.INSTANCE. The static block creates the single INSTANCE and then a
 * descriptor that refers back to it. d reads that element and records in a bit mask whether it
 * arrived, then passes the mask and the value to the ContentIndex constructor. e writes the
 * element unless t(desc, 0) is false and the index equals an Index built from six nulls and 63,
 * the same mask IndexSerializer.d produces when all six of its elements are read.
 */
package app.contentindex.serializers;

import com.welvania.iptv.api.models.contentindex.ContentIndex;

import g1.b.i.p;
import g1.b.k.v;
import g1.b.k.w0_2;
import g1.b.k.x0_2;
import g1.b.l.q.n;

import kotlinx.serialization.UnknownFieldException;

/**
 * Serializer for ContentIndex.
 */
public final class ContentIndexSerializer implements v {
   public static final ContentIndexSerializer INSTANCE;
   public static final p descriptor;

   static {
      ContentIndexSerializer serializer = new ContentIndexSerializer();
      INSTANCE = serializer;
      // INSTANCE is assigned before the descriptor is built because the descriptor receives the
      // serializer itself; the count 1 matches the single h call that follows.
      w0_2 desc = new w0_2(serialName(), serializer, 1);
      desc.h(indexKey(), true);
      descriptor = desc;
   }

   public static String serialName() {
      return "com.welvania.iptv.api.models.contentindex.ContentIndex";
   }

   public static String indexKey() {
      return "index";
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

   public static String selfName() {
      return "self";
   }

   public static String decoderName() {
      return "decoder";
   }

   public static String encoderName() {
      return "encoder";
   }

   @Override
   public p a() {
      return descriptor;
   }

   @Override
   public g1.b.b<?>[] b() {
      // Element 0 is wrapped in B0 here, while d and e pass IndexSerializer.INSTANCE to j and m
      // directly.
      return new g1.b.b[]{f1.n.q.a.e1.m.s1.a.B0(IndexSerializer.INSTANCE)};
   }

   @Override
   public g1.b.b<?>[] c() {
      return x0_2.a;
   }

   @Override
   public Object d(g1.b.j.c decoder) {
      f1.j.b.h.e(decoder, decoderName());
      p desc = descriptor;
      Object index = null;
      g1.b.j.a composite = decoder.d(desc);
      boolean sequential = composite.o();
      int mask = 1;
      // When sequential is true, element 0 is read once with no previous value, and mask keeps its
      // initial 1, the bit of the only element.
      if (sequential) {
         index = composite.j(desc, 0, IndexSerializer.INSTANCE, null);
      } else {
         int readMask = 0;
         boolean reading = true;
         // Otherwise each index from n is handled until -1: index 0 is read with the earlier
         // result passed back in, and any other index throws UnknownFieldException. If the element
         // never arrives, mask stays 0 and index stays null, and both go to the constructor.
         while (reading) {
            int elementIndex = composite.n(desc);
            if (elementIndex == -1) {
               reading = false;
               continue;
            }

            if (elementIndex != 0) {
               throw new UnknownFieldException(elementIndex);
            }

            index = composite.j(desc, 0, IndexSerializer.INSTANCE, index);
            readMask |= 1;
         }

         mask = readMask;
      }

      // q(desc) runs on both branches, after the last read and before the object is built.
      composite.q(desc);
      return new ContentIndex(mask, (ContentIndex.Index) index);
   }

   @Override
   public void e(g1.b.j.d encoder, Object obj) {
      ContentIndex value = (ContentIndex) obj;
      f1.j.b.h.e(encoder, encoderName());
      f1.j.b.h.e(value, valueName());
      p desc = descriptor;
      // The cast means e only accepts encoders of type n; any other encoder ends in
      // ClassCastException.
      g1.b.j.b composite = ((n) encoder).b(desc);
      f1.j.b.h.e(value, selfName());
      f1.j.b.h.e(composite, outputName());
      f1.j.b.h.e(desc, serialDescName());
      n output = (n) composite;
      if (output.t(desc, 0) || !f1.j.b.h.a(value.index, new ContentIndex.Index(null, null, null, null, null, null, 63))) {
         output.m(desc, 0, IndexSerializer.INSTANCE, value.index);
      }

      output.s(desc);
   }
}
