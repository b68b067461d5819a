/*
 * Maps a DralatraLanguage to and from nine indexed elements through the descriptor built in the
 * static block. d fills one local per element, either all in index order or as n() hands out
 * indices. It records each element read as one bit in mask and passes mask with the nine values to
 * the DralatraLanguage constructor. e writes each element unless it holds its default and t
 * returns false, then calls s. b() lists the element serializers in the same order.
 */
package app.dralatra.languagelist.serializer;

import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage;

import f1.j.b.h;

import g1.b.b;
import g1.b.i.p;
import g1.b.j.a;
import g1.b.j.c;
import g1.b.j.d;
import g1.b.k.c0;
import g1.b.k.i1_2;
import g1.b.k.v;
import g1.b.k.w0_2;
import g1.b.k.x0_2;
import g1.b.l.q.n;

import kotlinx.serialization.UnknownFieldException;

/**
 * Reads and writes DralatraLanguage as nine optional elements: code and name are strings, and the
 * seven others are integers. Element indices 0 to 8 follow the registration order in the static
 * block, not the order of the key methods. The array in b(), both read paths, the write path and
 * the constructor call all rely on that order.
 */
public final class DralatraLanguageSerializer implements v {
  public static final p descriptor;

  /**
   * Static initializers run in source order, so this field is set before the static block at the
   * end runs and w0_2 receives a non-null INSTANCE; moving that block above this line would pass
   * null.
   */
  public static final DralatraLanguageSerializer INSTANCE = new DralatraLanguageSerializer();

  public static String idKey() {
    return "id";
  }

  public static String isAdultContentExistKey() {
    return "is_adult_content_exist";
  }

  public static String isKidsContentExistKey() {
    return "is_kids_content_exist";
  }

  public static String isMovieContentExistKey() {
    return "is_movie_content_exist";
  }

  public static String isSeriesContentExistKey() {
    return "is_series_content_exist";
  }

  public static String isMusicContentExistKey() {
    return "is_music_content_exist";
  }

  public static String isRadioContentExistKey() {
    return "is_radio_content_exist";
  }

  public static String nameKey() {
    return "name";
  }

  public static String outputKey() {
    return "output";
  }

  public static String selfKey() {
    return "self";
  }

  public static String serialClassName() {
    return "com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage";
  }

  public static String serialDescKey() {
    return "serialDesc";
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
    // Entry i serves element i: the string serializer at 0 (code) and 8 (name), and c0.b at 1 to
    // 7, each wrapped by B0. Reordering entries would pair values with the wrong serializer.
    return new b[]{f1.n.q.a.e1.m.s1.a.B0(stringSerializer), f1.n.q.a.e1.m.s1.a.B0(c0.b), f1.n.q.a.e1.m.s1.a.B0(c0.b), f1.n.q.a.e1.m.s1.a.B0(c0.b), f1.n.q.a.e1.m.s1.a.B0(c0.b), f1.n.q.a.e1.m.s1.a.B0(c0.b), f1.n.q.a.e1.m.s1.a.B0(c0.b), f1.n.q.a.e1.m.s1.a.B0(c0.b), f1.n.q.a.e1.m.s1.a.B0(stringSerializer)};
  }

  public static String codeKey() {
    return "code";
  }

  /**
   * decoderKey, encoderKey, valueKey, selfKey, outputKey and serialDescKey are not element names;
   * within this class they appear only as the second argument to h.e in d and e.
   */
  public static String decoderKey() {
    return "decoder";
  }

  public static String encoderKey() {
    return "encoder";
  }

  @Override
  public b<?>[] c() {
    return x0_2.a;
  }

  static {
    // Nine matches the h calls below, and each call takes the next index, so code is 0, id is 1
    // and name is 8.
    w0_2 generatedDescriptor = new w0_2(serialClassName(), INSTANCE, 9);
    generatedDescriptor.h(codeKey(), true);
    generatedDescriptor.h(idKey(), true);
    generatedDescriptor.h(isAdultContentExistKey(), true);
    generatedDescriptor.h(isKidsContentExistKey(), true);
    generatedDescriptor.h(isMovieContentExistKey(), true);
    // Music is registered before radio and series here, giving indices 5, 6 and 7, although the
    // key methods declare series before music; d, e and b() all use these numbers.
    generatedDescriptor.h(isMusicContentExistKey(), true);
    generatedDescriptor.h(isRadioContentExistKey(), true);
    generatedDescriptor.h(isSeriesContentExistKey(), true);
    generatedDescriptor.h(nameKey(), true);
    descriptor = generatedDescriptor;
  }

  @Override
  public Object d(c decoder) {
    Object code;
    Object id;
    Object isAdultContentExist;
    Object isKidsContentExist;
    Object isMovieContentExist;
    Object isMusicContentExist;
    Object isRadioContentExist;
    Object isSeriesContentExist;
    Object name;
    // bit n is set once element n has been read
    int mask;
    h.e(decoder, decoderKey());
    p desc = descriptor;
    a input = decoder.d(desc);
    // There are two read paths. When o() returns true, every element is read once in index order;
    // otherwise indices come from n() one at a time, in whatever order it returns them.
    if (input.o()) {
      i1_2 stringSerializer = i1_2.b;
      code = input.j(desc, 0, stringSerializer, null);
      c0 intSerializer = c0.b;
      id = input.j(desc, 1, intSerializer, null);
      isAdultContentExist = input.j(desc, 2, intSerializer, null);
      isKidsContentExist = input.j(desc, 3, intSerializer, null);
      isMovieContentExist = input.j(desc, 4, intSerializer, null);
      isMusicContentExist = input.j(desc, 5, intSerializer, null);
      isRadioContentExist = input.j(desc, 6, intSerializer, null);
      isSeriesContentExist = input.j(desc, 7, intSerializer, null);
      name = input.j(desc, 8, stringSerializer, null);
      // 511 is binary 111111111, one bit for each of the nine elements, since this path reads all
      // of them.
      mask = 511;
    } else {
      // Locals start null and mask starts at 0, so any element n() never returns stays null with
      // its bit clear.
      code = null;
      id = null;
      isAdultContentExist = null;
      isKidsContentExist = null;
      isMovieContentExist = null;
      isMusicContentExist = null;
      isRadioContentExist = null;
      isSeriesContentExist = null;
      name = null;
      mask = 0;
      boolean reading = true;
      while (reading) {
        // The loop ends only on -1. For input that gives just code and name, mask ends as 1 | 256
        // = 257.
        int index = input.n(desc);
        switch (index) {
          case -1:
            reading = false;
            break;
          case 0:
            // The current value goes in as the last argument, so a repeated index passes the
            // earlier result back in; the OR keeps the bit set either way.
            code = input.j(desc, 0, i1_2.b, code);
            mask |= 1;
            break;
          case 1:
            id = input.j(desc, 1, c0.b, id);
            mask |= 2;
            break;
          case 2:
            isAdultContentExist = input.j(desc, 2, c0.b, isAdultContentExist);
            mask |= 4;
            break;
          case 3:
            isKidsContentExist = input.j(desc, 3, c0.b, isKidsContentExist);
            mask |= 8;
            break;
          case 4:
            isMovieContentExist = input.j(desc, 4, c0.b, isMovieContentExist);
            mask |= 16;
            break;
          case 5:
            isMusicContentExist = input.j(desc, 5, c0.b, isMusicContentExist);
            mask |= 32;
            break;
          case 6:
            isRadioContentExist = input.j(desc, 6, c0.b, isRadioContentExist);
            mask |= 64;
            break;
          case 7:
            isSeriesContentExist = input.j(desc, 7, c0.b, isSeriesContentExist);
            mask |= 128;
            break;
          case 8:
            name = input.j(desc, 8, i1_2.b, name);
            mask |= 256;
            break;
          default:
            throw new UnknownFieldException(index);
        }
      }
    }
    input.q(desc);
    // Casts follow the serializers in b(): String for indices 0 and 8, Integer for 1 to 7.
    return new DralatraLanguage(mask, (String) code, (Integer) id, (Integer) isAdultContentExist,
        (Integer) isKidsContentExist, (Integer) isMovieContentExist, (Integer) isMusicContentExist,
        (Integer) isRadioContentExist, (Integer) isSeriesContentExist, (String) name);
  }

  @Override
  public void e(d encoder, Object value) {
    DralatraLanguage language = (DralatraLanguage) value;
    Integer number;
    h.e(encoder, encoderKey());
    h.e(language, valueKey());
    p desc = descriptor;
    // The encoder is cast to n, and the returned composite is cast to n again before any element
    // is written.
    g1.b.j.b composite = ((n) encoder).b(desc);
    h.e(language, selfKey());
    h.e(composite, outputKey());
    h.e(desc, serialDescKey());
    n output = (n) composite;
    // elements still holding their default value are written only when the format asks for defaults
    if (output.t(desc, 0) || language.code != null) {
      output.m(desc, 0, i1_2.b, language.code);
    }
    // The seven integers share one rule: only a non-null zero is skipped, and only when t returns
    // false. With id = 0 nothing is written, while id = null or id = 5 is written.
    if (output.t(desc, 1) || !((number = language.id) != null && number.intValue() == 0)) {
      output.m(desc, 1, c0.b, language.id);
    }
    if (output.t(desc, 2) || !((number = language.isAdultContentExist) != null && number.intValue() == 0)) {
      output.m(desc, 2, c0.b, language.isAdultContentExist);
    }
    if (output.t(desc, 3) || !((number = language.isKidsContentExist) != null && number.intValue() == 0)) {
      output.m(desc, 3, c0.b, language.isKidsContentExist);
    }
    if (output.t(desc, 4) || !((number = language.isMovieContentExist) != null && number.intValue() == 0)) {
      output.m(desc, 4, c0.b, language.isMovieContentExist);
    }
    if (output.t(desc, 5) || !((number = language.isMusicContentExist) != null && number.intValue() == 0)) {
      output.m(desc, 5, c0.b, language.isMusicContentExist);
    }
    if (output.t(desc, 6) || !((number = language.isRadioContentExist) != null && number.intValue() == 0)) {
      output.m(desc, 6, c0.b, language.isRadioContentExist);
    }
    if (output.t(desc, 7) || !((number = language.isSeriesContentExist) != null && number.intValue() == 0)) {
      output.m(desc, 7, c0.b, language.isSeriesContentExist);
    }
    if (output.t(desc, 8) || language.name != null) {
      output.m(desc, 8, i1_2.b, language.name);
    }
    output.s(desc);
  }
}
