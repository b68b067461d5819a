/*
 * Converts an IMDBId value to and from a kotlinx.serialization structure with one element,
 * movie_results, a list whose items go through MovieResultSerializer. Unlike the other elements in
 * this package, the descriptor marks it as not optional, and it is read and written through the
 * non-nullable element calls. deserialize sets the single mask bit when the key appears and passes
 * the mask and the list to the IMDBId constructor. serialize always writes the list, with no
 * default check.
 */
package app.tmdb.serializers;

import com.melvetia.tmdb.IMDBId;
import com.melvetia.tmdb.MovieResult;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class IMDBIdSerializer implements GeneratedSerializer<IMDBId> {

    public static final IMDBIdSerializer INSTANCE;
    public static final SerialDescriptor descriptor;

    static {
        // INSTANCE is assigned before the descriptor, which is built with a reference to it and
        // declares one element.
        INSTANCE = new IMDBIdSerializer();
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor(serialName(), INSTANCE, 1);
        // The false flag marks movie_results as required. It is index 0, the only index that
        // deserialize accepts.
        desc.addElement(movieResultsFieldName(), false);
        descriptor = desc;
    }

    public static String movieResultsFieldName() {
        return "movie_results";
    }

    public static String outputName() {
        return "output";
    }

    public static String selfName() {
        return "self";
    }

    public static String serialDescName() {
        return "serialDesc";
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

    public static String serialName() {
        return "com.melvetia.tmdb.IMDBId";
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // Unlike the other serializers here, the list serializer is placed in the array directly,
        // matching the non-nullable element calls below.
        return new KSerializer[]{new ArrayListSerializer<>(MovieResultSerializer.INSTANCE)};
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public IMDBId deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, decoderName());
        SerialDescriptor desc = getDescriptor();
        // bit mask of the fields that were read
        int i = 0;
        CompositeDecoder input = decoder.beginStructure(desc);
        List movie_results = null;
        // In sequential mode the list is read directly and counted as present, giving mask 1.
        if (input.decodeSequentially()) {
            movie_results = input.decodeSerializableElement(desc, 0, new ArrayListSerializer<>(MovieResultSerializer.INSTANCE), null);
            i = 1;
        } else {
            boolean loop = true;
            while (loop) {
                // -1 ends the loop. Index 0 sets bit 1, and anything else throws
                // UnknownFieldException. If the key never appears, the list stays null and the
                // mask stays 0 when it reaches the constructor.
                int i1 = input.decodeElementIndex(desc);
                switch (i1) {
                    case -1:
                        loop = false;
                        break;
                    case 0:
                        // The list read so far is passed as the previous value, so a repeated
                        // movie_results key receives the earlier result.
                        movie_results = input.decodeSerializableElement(desc, 0, new ArrayListSerializer<>(MovieResultSerializer.INSTANCE), movie_results);
                        i |= 1;
                        break;
                    default:
                        throw new UnknownFieldException(i1);
                }
            }
        }
        // Closes the structure before the IMDBId object is built.
        input.endStructure(desc);
        return new IMDBId(i, (List) movie_results);
    }

    @Override
    public void serialize(Encoder encoder, IMDBId value) {
        Intrinsics.checkNotNullParameter(encoder, encoderName());
        Intrinsics.checkNotNullParameter(value, valueName());
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        Intrinsics.checkNotNullParameter(value, selfName());
        Intrinsics.checkNotNullParameter(output, outputName());
        Intrinsics.checkNotNullParameter(desc, serialDescName());
        KSerializer listSerializer = new ArrayListSerializer<>(MovieResultSerializer.INSTANCE);
        List<MovieResult> movieResults = value.movieResults;
        // Written unconditionally, so even an empty movie_results list appears in the output,
        // unlike the default-skipping checks in the other serializers.
        output.encodeSerializableElement(desc, 0, listSerializer, movieResults);
        output.endStructure(desc);
    }
}
