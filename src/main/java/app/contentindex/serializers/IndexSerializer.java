/*
 * Converts ContentIndex.Index, the value ContentIndexSerializer handles under "index", to and from
 * six elements. Five are lists, content_types, countries, genres, groups and languages, whose
 * items go through ContentTypeSerializer, CountrySerializer, GenreSerializer, GroupSerializer and
 * LanguageSerializer. The sixth is vod, handled by VodSerializer. Each list is handled by a new
 * g1.b.k.e built around B0 of its item serializer, created again on every read and write. d
 * collects a six-bit mask of the elements received, and e leaves out lists equal to
 * EmptyList.INSTANCE and a vod equal to a fixed Vod value unless t is true for that index.
 */
package app.contentindex.serializers;

import com.welvania.iptv.api.models.contentindex.ContentIndex;

import g1.b.i.p;
import g1.b.k.v;
import g1.b.k.w0_2;
import g1.b.k.x0_2;
import g1.b.l.q.n;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.serialization.UnknownFieldException;

/**
 * Serializer for ContentIndex.Index.
 */
public final class IndexSerializer implements v {
   public static final IndexSerializer INSTANCE;
   public static final p descriptor;

   static {
      IndexSerializer serializer = new IndexSerializer();
      INSTANCE = serializer;
      // The count 6 matches the six h calls below; their order defines indexes 0 to 5, which d, e
      // and b all rely on.
      w0_2 desc = new w0_2(serialName(), serializer, 6);
      desc.h(contentTypesKey(), true);
      desc.h(countriesKey(), true);
      desc.h(genresKey(), true);
      desc.h(groupsKey(), true);
      desc.h(languagesKey(), true);
      desc.h(vodKey(), true);
      descriptor = desc;
   }

   public static String serialName() {
      return "com.welvania.iptv.api.models.contentindex.ContentIndex.Index";
   }

   public static String contentTypesKey() {
      return "content_types";
   }

   public static String countriesKey() {
      return "countries";
   }

   public static String genresKey() {
      return "genres";
   }

   public static String groupsKey() {
      return "groups";
   }

   public static String languagesKey() {
      return "languages";
   }

   public static String vodKey() {
      return "vod";
   }

   public static String outputName() {
      return "output";
   }

   public static String decoderName() {
      return "decoder";
   }

   public static String serialDescName() {
      return "serialDesc";
   }

   public static String selfName() {
      return "self";
   }

   public static String encoderName() {
      return "encoder";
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
      // Entries follow element order; each list entry wraps its g1.b.k.e in a further B0, while d
      // and e use the g1.b.k.e without that outer wrapper, and vod is B0 of
      // VodSerializer.INSTANCE.
      return new g1.b.b[]{f1.n.q.a.e1.m.s1.a.B0(new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(ContentTypeSerializer.INSTANCE))),
            f1.n.q.a.e1.m.s1.a.B0(new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(CountrySerializer.INSTANCE))),
            f1.n.q.a.e1.m.s1.a.B0(new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(GenreSerializer.INSTANCE))),
            f1.n.q.a.e1.m.s1.a.B0(new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(GroupSerializer.INSTANCE))),
            f1.n.q.a.e1.m.s1.a.B0(new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(LanguageSerializer.INSTANCE))),
            f1.n.q.a.e1.m.s1.a.B0(VodSerializer.INSTANCE)};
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
      Object countries = null;
      Object contentTypes;
      Object genres;
      Object groups;
      Object languages;
      Object vod;
      int mask;
      // In this branch every element is read once, in index order, with no previous value.
      if (sequential) {
         contentTypes = composite.j(desc, 0, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(ContentTypeSerializer.INSTANCE)), null);
         countries = composite.j(desc, 1, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(CountrySerializer.INSTANCE)), null);
         genres = composite.j(desc, 2, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(GenreSerializer.INSTANCE)), null);
         groups = composite.j(desc, 3, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(GroupSerializer.INSTANCE)), null);
         languages = composite.j(desc, 4, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(LanguageSerializer.INSTANCE)), null);
         vod = composite.j(desc, 5, VodSerializer.INSTANCE, null);
         // 63 is binary 111111, all six bits set; ContentIndexSerializer.e compares against an
         // Index built with this same number.
         mask = 63;
      } else {
         // These nulls, with countries above, are the values kept for any element the loop never
         // receives.
         genres = null;
         groups = null;
         languages = null;
         vod = null;
         contentTypes = null;
         boolean reading = true;
         mask = 0;

         // Each case passes the current value back into j and sets its bit: 1, 2, 4, 8, 16 and 32
         // for indexes 0 to 5. Example: indexes 5, 0 and then -1 give mask 32 | 1 = 33, leaving
         // countries, genres, groups and languages null.
         while (reading) {
            int elementIndex = composite.n(desc);
            switch (elementIndex) {
               case -1:
                  reading = false;
                  break;
               case 0:
                  contentTypes = composite.j(desc, 0, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(ContentTypeSerializer.INSTANCE)), contentTypes);
                  mask |= 1;
                  break;
               case 1:
                  countries = composite.j(desc, 1, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(CountrySerializer.INSTANCE)), countries);
                  mask |= 2;
                  break;
               case 2:
                  genres = composite.j(desc, 2, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(GenreSerializer.INSTANCE)), genres);
                  mask |= 4;
                  break;
               case 3:
                  groups = composite.j(desc, 3, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(GroupSerializer.INSTANCE)), groups);
                  mask |= 8;
                  break;
               case 4:
                  languages = composite.j(desc, 4, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(LanguageSerializer.INSTANCE)), languages);
                  mask |= 16;
                  break;
               case 5:
                  vod = composite.j(desc, 5, VodSerializer.INSTANCE, vod);
                  mask |= 32;
                  break;
               default:
                  // Any index outside -1 to 5 throws UnknownFieldException and ends decoding.
                  throw new UnknownFieldException(elementIndex);
            }
         }
      }

      composite.q(desc);
      // Missing elements reach the constructor as null through these casts, alongside a mask that
      // shows which ones were read.
      return new ContentIndex.Index(mask, (List) contentTypes, (List) countries, (List) genres, (List) groups, (List) languages,
            (ContentIndex.Index.Vod) vod);
   }

   @Override
   public void e(g1.b.j.d encoder, Object obj) {
      ContentIndex.Index value = (ContentIndex.Index) obj;
      f1.j.b.h.e(encoder, encoderName());
      f1.j.b.h.e(value, valueName());
      p desc = descriptor;
      g1.b.j.b composite = ((n) encoder).b(desc);
      f1.j.b.h.e(value, selfName());
      f1.j.b.h.e(composite, outputName());
      f1.j.b.h.e(desc, serialDescName());
      n output = (n) composite;
      // Each list is written when t(desc, index) is true or the list is not equal, by h.a, to
      // EmptyList.INSTANCE; the next four checks apply the same rule to indexes 1 to 4.
      if (output.t(desc, 0) || !f1.j.b.h.a(value.contentTypes, EmptyList.INSTANCE)) {
         output.m(desc, 0, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(ContentTypeSerializer.INSTANCE)), value.contentTypes);
      }

      if (output.t(desc, 1) || !f1.j.b.h.a(value.countries, EmptyList.INSTANCE)) {
         output.m(desc, 1, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(CountrySerializer.INSTANCE)), value.countries);
      }

      if (output.t(desc, 2) || !f1.j.b.h.a(value.genres, EmptyList.INSTANCE)) {
         output.m(desc, 2, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(GenreSerializer.INSTANCE)), value.genres);
      }

      if (output.t(desc, 3) || !f1.j.b.h.a(value.groups, EmptyList.INSTANCE)) {
         output.m(desc, 3, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(GroupSerializer.INSTANCE)), value.groups);
      }

      if (output.t(desc, 4) || !f1.j.b.h.a(value.languages, EmptyList.INSTANCE)) {
         output.m(desc, 4, new g1.b.k.e<>(f1.n.q.a.e1.m.s1.a.B0(LanguageSerializer.INSTANCE)), value.languages);
      }

      // vod is compared with a new Vod built from two nulls and 3, and is left out only when it
      // equals that value and t(desc, 5) is false.
      if (output.t(desc, 5) || !f1.j.b.h.a(value.vod, new ContentIndex.Index.Vod(null, null, 3))) {
         output.m(desc, 5, VodSerializer.INSTANCE, value.vod);
      }

      // s(desc) is called last, after all six conditional writes.
      output.s(desc);
   }
}
