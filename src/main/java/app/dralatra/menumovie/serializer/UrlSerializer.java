/*
 * Maps a Url to and from three elements: status (index 0, integer), subtitle (index 1, a List of
 * Subtitle values handled through SubtitleSerializer.INSTANCE) and url (index 2, string). d
 * collects them with a three-bit mask for the Url constructor. e writes each one unless it holds
 * its default and t returns false, then calls s.
 */
package app.dralatra.menumovie.serializer;

import com.welvania.iptv.api.models.dralatra.menumovie.Url;

import f1.j.b.h;

import g1.b.b;
import g1.b.i.p;
import g1.b.j.a;
import g1.b.j.c;
import g1.b.j.d;
import g1.b.k.c0;
import g1.b.k.e;
import g1.b.k.i1_2;
import g1.b.k.v;
import g1.b.k.w0_2;
import g1.b.k.x0_2;
import g1.b.l.q.n;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.serialization.UnknownFieldException;

public final class UrlSerializer implements v {
  public static final p descriptor;

  public static final UrlSerializer INSTANCE = new UrlSerializer();

  public static String decoderKey() {
    return "decoder";
  }

  public static String encoderKey() {
    return "encoder";
  }

  public static String outputKey() {
    return "output";
  }

  public static String selfKey() {
    return "self";
  }

  public static String serialDescKey() {
    return "serialDesc";
  }

  public static String statusKey() {
    return "status";
  }

  public static String subtitleKey() {
    return "subtitle";
  }

  public static String urlClassName() {
    return "com.welvania.iptv.api.models.dralatra.menumovie.Url";
  }

  public static String urlKey() {
    return "url";
  }

  public static String valueKey() {
    return "value";
  }

  @Override
  public p a() {
    return descriptor;
  }

  @Override
  public b<?>[] b() {
    // Entry 1 wraps SubtitleSerializer.INSTANCE in B0, then e, then B0 again. d and e build only
    // the inner e nesting, and a new one at each use, so all these constructions must stay in
    // step.
    return new b[]{f1.n.q.a.e1.m.s1.a.B0(c0.b), f1.n.q.a.e1.m.s1.a.B0(new e(f1.n.q.a.e1.m.s1.a.B0(SubtitleSerializer.INSTANCE))), f1.n.q.a.e1.m.s1.a.B0(i1_2.b)};
  }

  @Override
  public b<?>[] c() {
    return x0_2.a;
  }

  static {
    w0_2 generatedDescriptor = new w0_2(urlClassName(), INSTANCE, 3);
    generatedDescriptor.h(statusKey(), true);
    generatedDescriptor.h(subtitleKey(), true);
    generatedDescriptor.h(urlKey(), true);
    descriptor = generatedDescriptor;
  }

  @Override
  public Object d(c decoder) {
    Object subtitle;
    Object status;
    Object url;
    // bit n is set once element n has been read
    int mask;
    h.e(decoder, decoderKey());
    p desc = descriptor;
    a input = decoder.d(desc);
    if (input.o()) {
      status = input.j(desc, 0, c0.b, null);
      Object subtitleList = input.j(desc, 1, new e(f1.n.q.a.e1.m.s1.a.B0(SubtitleSerializer.INSTANCE)), null);
      url = input.j(desc, 2, i1_2.b, null);
      subtitle = subtitleList;
      // 7 sets bits 0 to 2, because this path reads all three elements.
      mask = 7;
    } else {
      // With only status and url present, seen ends as 1 | 4 = 5 and subtitle stays null.
      int seen = 0;
      subtitle = null;
      status = null;
      url = null;
      do {
        int index = input.n(desc);
        if (index == -1) {
          break;
        } else if (index == 0) {
          status = input.j(desc, 0, c0.b, status);
          seen |= 1;
        } else if (index == 1) {
          subtitle = input.j(desc, 1, new e(f1.n.q.a.e1.m.s1.a.B0(SubtitleSerializer.INSTANCE)), subtitle);
          seen |= 2;
        } else if (index == 2) {
          url = input.j(desc, 2, i1_2.b, url);
          seen |= 4;
        } else {
          // Any index other than -1, 0, 1 or 2 throws.
          throw new UnknownFieldException(index);
        }
      } while (true);
      mask = seen;
    }
    input.q(desc);
    // subtitle is cast to List, status to Integer and url to String, matching the serializer used
    // for each index.
    return new Url(mask, (Integer) status, (List) subtitle, (String) url);
  }

  @Override
  public void e(d encoder, Object value) {
    Url url = (Url) value;
    Integer status;
    h.e(encoder, encoderKey());
    h.e(url, valueKey());
    p desc = descriptor;
    g1.b.j.b composite = ((n) encoder).b(desc);
    h.e(url, selfKey());
    h.e(composite, outputKey());
    h.e(desc, serialDescKey());
    n output = (n) composite;
    // default values are written only when the format asks for defaults
    if (output.t(desc, 0) || !((status = url.status) != null && status.intValue() == 0)) {
      output.m(desc, 0, c0.b, url.status);
    }
    if (output.t(desc, 1) || !h.a(url.subtitle, EmptyList.o)) {
      output.m(desc, 1, new e(f1.n.q.a.e1.m.s1.a.B0(SubtitleSerializer.INSTANCE)), url.subtitle);
    }
    if (output.t(desc, 2) || !h.a(url.url, "")) {
      output.m(desc, 2, i1_2.b, url.url);
    }
    output.s(desc);
  }
}
