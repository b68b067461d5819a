/*
 * Reads and writes Format through an eight-element descriptor that the static initializer builds
 * once. Its element names ext, vcodec, http_headers, subtitles, acodec, width, url and height line
 * up with the indices 0 to 7 used by b, d and e. d either takes all eight elements in sequence or
 * loops over the indices n yields, recording each element read as a bit in a mask passed first to
 * the Format constructor. e writes the two lists unconditionally and writes each string element
 * only when t returns true for it or its value passes the default check.
 */
package app.dralatra.movies.codec;

import com.welvania.iptv.api.models.dralatra.movies.Format;
import com.welvania.iptv.api.models.dralatra.movies.Header;
import com.welvania.iptv.api.models.dralatra.movies.MovieList;

import f1.j.b.Intrinsics;
import g1.b.k.i1_2;
import g1.b.k.v;
import g1.b.k.w0_2;
import g1.b.k.x0_2;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

public final class FormatSerializer implements v {
    /**
     * Single shared instance; the static block assigns it before building the descriptor, which
     * receives it as its serializer.
     */
    public static final FormatSerializer INSTANCE;

    static {
        FormatSerializer serializer = new FormatSerializer();
        INSTANCE = serializer;
        w0_2 descriptor = new w0_2(getClassName(), serializer, 8);
        descriptor.h(getExtName(), true);
        descriptor.h(getVcodecName(), true);
        // Only http_headers and subtitles get false here, and they are also the only two elements
        // e writes without a condition.
        descriptor.h(getHttpHeadersName(), false);
        descriptor.h(getSubtitlesName(), false);
        descriptor.h(getAcodecName(), true);
        descriptor.h(getWidthName(), true);
        descriptor.h(getUrlName(), true);
        descriptor.h(getHeightName(), true);
        DESCRIPTOR = descriptor;
    }

    @Override
    public g1.b.b<?>[] b() {
        i1_2 stringSerializer = i1_2.b;
        // Slot order matches the descriptor indices; the two list slots wrap their element
        // serializers in g1.b.k.e before B0.
        g1.b.b[] serializers = new g1.b.b[8];
        serializers[0] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
        serializers[1] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
        serializers[2] = f1.n.q.a.e1.m.s1.a.B0(new g1.b.k.e(HeaderSerializer.INSTANCE));
        serializers[3] = f1.n.q.a.e1.m.s1.a.B0(new g1.b.k.e(SubtitleSerializer.instance));
        serializers[4] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
        serializers[5] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
        serializers[6] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
        serializers[7] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
        return serializers;
    }

    @Override
    public g1.b.b<?>[] c() {
        // Returns the shared array x0_2.a rather than building a new one.
        return x0_2.a;
    }

    @Override
    public Object d(g1.b.j.c decoder) {
        Intrinsics.e(decoder, getDecoderName());
        g1.b.i.p descriptor = DESCRIPTOR;
        g1.b.j.a input = decoder.d(descriptor);
        i1_2 stringSerializer = i1_2.b;
        Object headers = null;
        Object subtitles = null;
        Object acodec = null;
        Object width = null;
        Object url = null;
        Object height = null;
        Object ext = null;
        Object vcodec = null;
        // Bit i is set once element i is read, so 255 means all eight. Reading only ext and url in
        // the loop gives 1 | 64 = 65.
        int seen = 0;
        if (input.o()) {
            // all elements are supplied in declaration order
            ext = input.j(descriptor, 0, stringSerializer, null);
            vcodec = input.j(descriptor, 1, stringSerializer, null);
            headers = input.j(descriptor, 2, new g1.b.k.e(HeaderSerializer.INSTANCE), null);
            subtitles = input.j(descriptor, 3, new g1.b.k.e(SubtitleSerializer.instance), null);
            acodec = input.j(descriptor, 4, stringSerializer, null);
            width = input.j(descriptor, 5, stringSerializer, null);
            url = input.j(descriptor, 6, stringSerializer, null);
            height = input.j(descriptor, 7, stringSerializer, null);
            seen = 255;
        } else {
            int reading = 1;
            while (reading != 0) {
                int index = input.n(descriptor);
                switch (index) {
                    case -1:
                        reading = 0;
                        continue;
                    case 0:
                        // Each read passes in the value already held, so a repeated index hands
                        // the earlier result back to j.
                        ext = input.j(descriptor, 0, stringSerializer, ext);
                        seen |= 1;
                        continue;
                    case 1:
                        vcodec = input.j(descriptor, 1, stringSerializer, vcodec);
                        seen |= 2;
                        // break leaves only the switch, so it resumes the while loop just as the
                        // continue statements in other cases do.
                        break;
                    case 2:
                        headers = input.j(descriptor, 2, new g1.b.k.e(HeaderSerializer.INSTANCE), headers);
                        seen |= 4;
                        break;
                    case 3:
                        subtitles = input.j(descriptor, 3, new g1.b.k.e(SubtitleSerializer.instance), subtitles);
                        seen |= 8;
                        break;
                    case 4:
                        acodec = input.j(descriptor, 4, stringSerializer, acodec);
                        seen |= 16;
                        continue;
                    case 5:
                        width = input.j(descriptor, 5, stringSerializer, width);
                        seen |= 32;
                        break;
                    case 6:
                        url = input.j(descriptor, 6, stringSerializer, url);
                        seen |= 64;
                        break;
                    case 7:
                        height = input.j(descriptor, 7, stringSerializer, height);
                        seen |= 128;
                        break;
                    // Any index other than -1 or 0 to 7 aborts decoding with an
                    // UnknownFieldException carrying that index.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
        }
        input.q(descriptor);
        // Elements never read stay null here; the casts throw ClassCastException if j returned a
        // value of another type.
        return new Format(seen, (String) ext, (String) vcodec, (List) headers, (List) subtitles, (String) acodec, (String) width, (String) url, (String) height);
    }

    @Override
    public g1.b.i.p a() {
        return DESCRIPTOR;
    }

    /**
     * The name getters below feed both the descriptor's h calls and the Intrinsics.e calls, so one
     * string can serve both roles.
     */
    public static String getHttpHeadersName() {
        return "http_headers";
    }

    public static final String getUrlName() {
        return "url";
    }

    public static final String getHeightName() {
        return "height";
    }

    public static final String getAcodecName() {
        return "acodec";
    }

    public static final String getSubtitlesName() {
        return "subtitles";
    }

    public static final String getWidthName() {
        return "width";
    }

    public static final String getClassName() {
        return "com.welvania.iptv.api.models.dralatra.movies.Format";
    }

    public static final String getVcodecName() {
        return "vcodec";
    }

    public static String getExtName() {
        return "ext";
    }

    @Override
    public void e(g1.b.j.d encoder, Object value) {
        Format format = (Format) value;
        Intrinsics.e(encoder, getEncoderName());
        Intrinsics.e(format, getValueName());
        g1.b.i.p descriptor = DESCRIPTOR;
        // The encoder has to be a g1.b.l.q.n, otherwise this cast throws ClassCastException; the
        // returned output is cast to the same type below.
        g1.b.j.b output = ((g1.b.l.q.n) encoder).b(descriptor);
        Intrinsics.e(format, getSelfName());
        Intrinsics.e(output, getOutputName());
        Intrinsics.e(descriptor, getSerialDescName());
        g1.b.l.q.n json = (g1.b.l.q.n) output;
        boolean encodeHeight = false;
        // Nullable string elements are skipped when null unless t returns true for that index.
        if (json.t(descriptor, 0) || format.o != null) {
            String ext = format.o;
            json.m(descriptor, 0, i1_2.b, ext);
        }
        if (json.t(descriptor, 1) || format.p != null) {
            String vcodec = format.p;
            json.m(descriptor, 1, i1_2.b, vcodec);
        }
        // Lists are written even when null, unlike every string element.
        List<Header> headers = format.q;
        json.m(descriptor, 2, new g1.b.k.e(HeaderSerializer.INSTANCE), headers);
        List<MovieList.Data.Subtitle> subtitles = format.r;
        json.m(descriptor, 3, new g1.b.k.e(SubtitleSerializer.instance), subtitles);
        if (json.t(descriptor, 4) || format.s != null) {
            String acodec = format.s;
            json.m(descriptor, 4, i1_2.b, acodec);
        }
        if (json.t(descriptor, 5) || format.t != null) {
            String width = format.t;
            json.m(descriptor, 5, i1_2.b, width);
        }
        // Unlike the other strings, url is compared with "" through Intrinsics.a instead of being
        // checked for null.
        if (json.t(descriptor, 6) || !Intrinsics.a(format.u, "")) {
            String url = format.u;
            json.m(descriptor, 6, i1_2.b, url);
        }
        if (json.t(descriptor, 7) || format.v != null) {
            encodeHeight = true;
        }
        if (encodeHeight) {
            Object height = format.v;
            json.m(descriptor, 7, i1_2.b, height);
        }
        // s is called once all eight elements are handled, with the same descriptor given to b at
        // the start.
        json.s(descriptor);
    }

    public static final String getEncoderName() {
        return "encoder";
    }

    public static final String getOutputName() {
        return "output";
    }

    public static final String getDecoderName() {
        return "decoder";
    }

    public static final String getValueName() {
        return "value";
    }

    /**
     * Assigned in the static initializer above; Java permits that even though the declaration
     * comes later, because it is the target of a simple assignment.
     */
    public static final g1.b.i.p DESCRIPTOR;

    public static final String getSerialDescName() {
        return "serialDesc";
    }

    public static final String getSelfName() {
        return "self";
    }
}
