/*
 * Maps a MenuMovie to and from a single string element, trailer at index 0, using the same
 * descriptor, read loop, bit mask and write check as the other serializers here, cut down to one
 * element.
 */
package app.dralatra.menumovie.serializer;

import com.welvania.iptv.api.models.dralatra.menumovie.MenuMovie;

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

public final class MenuMovieSerializer implements v {
  public static final p descriptor;

  public static final MenuMovieSerializer INSTANCE = new MenuMovieSerializer();

  public static String decoderKey() {
    return "decoder";
  }

  public static String encoderKey() {
    return "encoder";
  }

  public static String menuMovieClassName() {
    return "com.welvania.iptv.api.models.dralatra.menumovie.MenuMovie";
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

  public static String trailerKey() {
    return "trailer";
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
    return new b[]{f1.n.q.a.e1.m.s1.a.B0(i1_2.b)};
  }

  @Override
  public b<?>[] c() {
    return x0_2.a;
  }

  static {
    // The 1 sizes the descriptor for the single h call that follows, which makes trailer index 0.
    w0_2 generatedDescriptor = new w0_2(menuMovieClassName(), INSTANCE, 1);
    generatedDescriptor.h(trailerKey(), true);
    descriptor = generatedDescriptor;
  }

  @Override
  public Object d(c decoder) {
    h.e(decoder, decoderKey());
    p desc = descriptor;
    a input = decoder.d(desc);
    Object trailer = null;
    // bit n is set once element n has been read
    int mask = 1;
    if (input.o()) {
      trailer = input.j(desc, 0, i1_2.b, null);
    } else {
      int seen = 0;
      do {
        int index = input.n(desc);
        if (index == -1) {
          break;
        } else if (index == 0) {
          trailer = input.j(desc, 0, i1_2.b, trailer);
          seen |= 1;
        } else {
          // Index 0 is the only element, so any value from n() other than -1 or 0 throws.
          throw new UnknownFieldException(index);
        }
      } while (true);
      mask = seen;
    }
    input.q(desc);
    // mask goes first to the constructor, next to trailer, which is null when it was never read.
    return new MenuMovie(mask, (String) trailer);
  }

  @Override
  public void e(d encoder, Object value) {
    MenuMovie movie = (MenuMovie) value;
    h.e(encoder, encoderKey());
    h.e(movie, valueKey());
    p desc = descriptor;
    // encoder is cast to n before b is called, so an encoder of any other type fails with
    // ClassCastException here.
    g1.b.j.b composite = ((n) encoder).b(desc);
    h.e(movie, selfKey());
    h.e(composite, outputKey());
    h.e(desc, serialDescKey());
    n output = (n) composite;
    // the default value is written only when the format asks for defaults
    if (output.t(desc, 0) || !h.a(movie.trailer, "")) {
      output.m(desc, 0, i1_2.b, movie.trailer);
    }
    output.s(desc);
  }
}
