/*
 * Maps a Subtitle to and from two string elements, language at index 0 and url at index 1. d reads
 * both in order or loops over the indices n() returns, setting bit 0 for language and bit 1 for
 * url, and passes that mask to the Subtitle constructor. e writes each element on its own check
 * and then calls s.
 */
package app.dralatra.menumovie.serializer;

import com.welvania.iptv.api.models.dralatra.menumovie.Subtitle;

import f1.j.b.h;

import g1.b.b;
import g1.b.i.p;
import g1.b.j.a;
import g1.b.j.c;
import g1.b.j.d;
import g1.b.k.i1_2;
import g1.b.k.v;
import g1.b.k.w0_2;
import g1.b.k.x0_2;
import g1.b.l.q.n;

import kotlinx.serialization.UnknownFieldException;

public final class SubtitleSerializer implements v {
  public static final p descriptor;

  public static final SubtitleSerializer INSTANCE = new SubtitleSerializer();

  public static String decoderKey() {
    return "decoder";
  }

  public static String encoderKey() {
    return "encoder";
  }

  public static String languageKey() {
    return "language";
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

  public static String subtitleClassName() {
    return "com.welvania.iptv.api.models.dralatra.menumovie.Subtitle";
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
    i1_2 stringSerializer = i1_2.b;
    return new b[]{f1.n.q.a.e1.m.s1.a.B0(stringSerializer), f1.n.q.a.e1.m.s1.a.B0(stringSerializer)};
  }

  @Override
  public b<?>[] c() {
    return x0_2.a;
  }

  static {
    // Size 2 must match the two h calls, whose order makes language 0 and url 1, the order that
    // b(), d and e rely on.
    w0_2 generatedDescriptor = new w0_2(subtitleClassName(), INSTANCE, 2);
    generatedDescriptor.h(languageKey(), true);
    generatedDescriptor.h(urlKey(), true);
    descriptor = generatedDescriptor;
  }

  @Override
  public Object d(c decoder) {
    Object language = null;
    Object url;
    // bit n is set once element n has been read
    int mask;
    h.e(decoder, decoderKey());
    p desc = descriptor;
    a input = decoder.d(desc);
    if (input.o()) {
      i1_2 stringSerializer = i1_2.b;
      language = input.j(desc, 0, stringSerializer, null);
      url = input.j(desc, 1, stringSerializer, null);
      // 3 sets bits 0 and 1, because this path reads both elements.
      mask = 3;
    } else {
      url = null;
      // If only url arrives, mask ends as 2 and language stays null; if neither arrives, mask is 0
      // and both are null.
      mask = 0;
      do {
        int index = input.n(desc);
        if (index == -1) {
          break;
        } else if (index == 0) {
          // The previous value is passed back in, so a repeated index keeps its bit set.
          language = input.j(desc, 0, i1_2.b, language);
          mask |= 1;
        } else if (index == 1) {
          url = input.j(desc, 1, i1_2.b, url);
          mask |= 2;
        } else {
          // Any index other than -1, 0 or 1 throws.
          throw new UnknownFieldException(index);
        }
      } while (true);
    }
    input.q(desc);
    return new Subtitle(mask, (String) language, (String) url);
  }

  @Override
  public void e(d encoder, Object value) {
    Subtitle subtitle = (Subtitle) value;
    h.e(encoder, encoderKey());
    h.e(subtitle, valueKey());
    p desc = descriptor;
    g1.b.j.b composite = ((n) encoder).b(desc);
    h.e(subtitle, selfKey());
    h.e(composite, outputKey());
    h.e(desc, serialDescKey());
    n output = (n) composite;
    // default values are written only when the format asks for defaults
    if (output.t(desc, 0) || !h.a(subtitle.language, "")) {
      output.m(desc, 0, i1_2.b, subtitle.language);
    }
    // This is checked separately from language, so url may be written while language is skipped,
    // or the reverse.
    if (output.t(desc, 1) || !h.a(subtitle.url, "")) {
      output.m(desc, 1, i1_2.b, subtitle.url);
    }
    output.s(desc);
  }
}
