/*
 * Reads and writes ContentIndex.Index.Vod as two string fields: api_token at index 0 and base_url
 * at index 1. The static block registers both names on a shared descriptor, which b(), d and e all
 * number the same way. d reads both fields at once when o() is true. Otherwise it loops over the
 * reported indices and records a bit mask of what it saw, then passes the mask and the values to
 * the Vod constructor. e writes api_token and then base_url.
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

public final class VodSerializer implements v {
   public static final VodSerializer INSTANCE;
   public static final p descriptor;

   static {
      VodSerializer instance = new VodSerializer();
      INSTANCE = instance;
      // The count 2 matches the two h calls. apiTokenKey is registered first, so it takes index 0.
      w0_2 pluginDescriptor = new w0_2(vodClassName(), instance, 2);
      pluginDescriptor.h(apiTokenKey(), true);
      pluginDescriptor.h(baseUrlKey(), true);
      descriptor = pluginDescriptor;
   }

   public static String apiTokenKey() {
      return "api_token";
   }

   public static String baseUrlKey() {
      return "base_url";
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

   public static String outputKey() {
      return "output";
   }

   public static String serialDescName() {
      return "serialDesc";
   }

   public static String valueKey() {
      return "value";
   }

   public static String vodClassName() {
      return "com.welvania.iptv.api.models.contentindex.ContentIndex.Index.Vod";
   }

   @Override
   public p a() {
      return descriptor;
   }

   @Override
   public g1.b.b<?>[] b() {
      // This array has two entries, each built by B0 from the string serializer, in descriptor
      // order.
      g1.b.b[] serializers = new g1.b.b[2];
      i1_2 stringSerializer = i1_2.b;
      serializers[0] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
      serializers[1] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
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
      Object apiToken = null;
      Object baseUrl;
      int seenFields;
      if (sequential) {
         i1_2 stringSerializer = i1_2.b;
         apiToken = input.j(serialDesc, 0, stringSerializer, null);
         baseUrl = input.j(serialDesc, 1, stringSerializer, null);
         // bits of both fields
         seenFields = 3;
      } else {
         baseUrl = null;
         seenFields = 0;
         boolean reading = true;
         // The loop ends when n returns -1. Input that carries only base_url leaves apiToken null
         // and seenFields 2. A field repeated in the input sets its bit again and is read again
         // with its earlier value passed in.
         while (reading) {
            int index = input.n(serialDesc);
            if (index == -1) {
               reading = false;
            } else if (index == 0) {
               apiToken = input.j(serialDesc, 0, i1_2.b, apiToken);
               seenFields |= 1;
            } else if (index == 1) {
               baseUrl = input.j(serialDesc, 1, i1_2.b, baseUrl);
               seenFields |= 2;
            } else {
               // Any index other than -1, 0 or 1 stops decoding with this exception.
               throw new UnknownFieldException(index);
            }
         }
      }

      input.q(serialDesc);
      // The mask comes first, then apiToken and baseUrl in index order.
      return new ContentIndex.Index.Vod(seenFields, (String) apiToken, (String) baseUrl);
   }

   @Override
   public void e(g1.b.j.d encoder, Object obj) {
      ContentIndex.Index.Vod value = (ContentIndex.Index.Vod) obj;
      f1.j.b.h.e(encoder, encoderName());
      f1.j.b.h.e(value, valueKey());
      p serialDesc = descriptor;
      g1.b.j.b output = ((n) encoder).b(serialDesc);
      f1.j.b.h.e(value, selfKey());
      f1.j.b.h.e(output, outputKey());
      f1.j.b.h.e(serialDesc, serialDescName());
      // e throws ClassCastException if obj is not a Vod, or if the encoder or its output is not an
      // n.
      n writer = (n) output;
      // fields equal to their default "" are only written when the format asks for defaults
      if (writer.t(serialDesc, 0) || !f1.j.b.h.a(value.apiToken, "")) {
         writer.m(serialDesc, 0, i1_2.b, value.apiToken);
      }

      if (writer.t(serialDesc, 1) || !f1.j.b.h.a(value.baseUrl, "")) {
         writer.m(serialDesc, 1, i1_2.b, value.baseUrl);
      }

      // This call runs after both guarded writes, with the descriptor that opened the output.
      writer.s(serialDesc);
   }
}
