/*
 * Reads and writes ContentIndex.Index.Group as four string fields: id, item_id, item_type and
 * sort, at indices 0 to 3. The static block registers the names in that order on a shared
 * descriptor, and b(), d and e use the same numbering. d either reads all four in one pass or
 * loops over the indices the input reports. In both cases it builds a bit mask of the fields it
 * saw and hands that mask, followed by the values, to the Group constructor. e writes the fields
 * in index order, and each write depends on the writer's t check or on the value not being empty.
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

public final class GroupSerializer implements v {
   public static final GroupSerializer INSTANCE;
   public static final p descriptor;

   static {
      GroupSerializer instance = new GroupSerializer();
      INSTANCE = instance;
      // The count 4 matches the four h calls. Their order fixes item_id at index 1 and item_type
      // at index 2, which the branches in d and the writes in e depend on.
      w0_2 pluginDescriptor = new w0_2(groupClassName(), instance, 4);
      pluginDescriptor.h(idKey(), true);
      pluginDescriptor.h(itemIdKey(), true);
      pluginDescriptor.h(itemTypeKey(), true);
      pluginDescriptor.h(sortKey(), true);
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

   public static String itemIdKey() {
      return "item_id";
   }

   public static String itemTypeKey() {
      return "item_type";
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

   public static String valueKey() {
      return "value";
   }

   public static String groupClassName() {
      return "com.welvania.iptv.api.models.contentindex.ContentIndex.Index.Group";
   }

   @Override
   public p a() {
      return descriptor;
   }

   @Override
   public g1.b.b<?>[] b() {
      // There is one entry per field in index order, each built by B0 from the same string
      // serializer, so this array grows with the descriptor.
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
      Object id = null;
      Object itemId;
      Object itemType;
      Object sort;
      int seenFields;
      if (sequential) {
         i1_2 stringSerializer = i1_2.b;
         id = input.j(serialDesc, 0, stringSerializer, null);
         itemId = input.j(serialDesc, 1, stringSerializer, null);
         itemType = input.j(serialDesc, 2, stringSerializer, null);
         sort = input.j(serialDesc, 3, stringSerializer, null);
         // bits of all four fields
         seenFields = 15;
      } else {
         itemId = null;
         sort = null;
         itemType = null;
         seenFields = 0;
         boolean reading = true;
         // Bit i stands for field i, so input that holds only item_id and sort gives 2 | 8 = 10,
         // and id and itemType stay null. A field repeated in the input gets its previous value
         // passed to j and sets the same bit again.
         while (reading) {
            int index = input.n(serialDesc);
            if (index == -1) {
               reading = false;
            } else if (index == 0) {
               id = input.j(serialDesc, 0, i1_2.b, id);
               seenFields |= 1;
            } else if (index == 1) {
               itemId = input.j(serialDesc, 1, i1_2.b, itemId);
               seenFields |= 2;
            } else if (index == 2) {
               itemType = input.j(serialDesc, 2, i1_2.b, itemType);
               seenFields |= 4;
            } else if (index == 3) {
               sort = input.j(serialDesc, 3, i1_2.b, sort);
               seenFields |= 8;
            } else {
               // Any index other than -1 or 0 to 3 ends decoding, so each new field needs a branch
               // here.
               throw new UnknownFieldException(index);
            }
         }
      }

      input.q(serialDesc);
      // The arguments after the mask follow index order, so item_id lands in the itemId argument
      // and item_type lands in itemType.
      return new ContentIndex.Index.Group(seenFields, (String) id, (String) itemId, (String) itemType, (String) sort);
   }

   @Override
   public void e(g1.b.j.d encoder, Object obj) {
      ContentIndex.Index.Group value = (ContentIndex.Index.Group) obj;
      f1.j.b.h.e(encoder, encoderName());
      f1.j.b.h.e(value, valueKey());
      p serialDesc = descriptor;
      g1.b.j.b output = ((n) encoder).b(serialDesc);
      f1.j.b.h.e(value, selfKey());
      f1.j.b.h.e(output, outputKey());
      f1.j.b.h.e(serialDesc, serialDescName());
      // e throws ClassCastException if obj is not a Group, or if the encoder or its output is not
      // an n.
      n writer = (n) output;
      // fields equal to their default "" are only written when the format asks for defaults
      if (writer.t(serialDesc, 0) || !f1.j.b.h.a(value.id, "")) {
         writer.m(serialDesc, 0, i1_2.b, value.id);
      }

      if (writer.t(serialDesc, 1) || !f1.j.b.h.a(value.itemId, "")) {
         writer.m(serialDesc, 1, i1_2.b, value.itemId);
      }

      if (writer.t(serialDesc, 2) || !f1.j.b.h.a(value.itemType, "")) {
         writer.m(serialDesc, 2, i1_2.b, value.itemType);
      }

      if (writer.t(serialDesc, 3) || !f1.j.b.h.a(value.sort, "")) {
         writer.m(serialDesc, 3, i1_2.b, value.sort);
      }

      // This call runs after the four guarded writes, with the descriptor that opened the output.
      writer.s(serialDesc);
   }
}
