/*
 * Converts a Credits value to and from any kotlinx.serialization format as a structure with two
 * optional list elements: cast at index 0, whose items go through PersonSerializer, and crew at
 * index 1, whose items go through CrewSerializer. The shared static descriptor fixes those names
 * and indices, and childSerializers, deserialize and serialize all address elements by the same
 * index. deserialize records which elements appeared in a bit mask and passes it to the Credits
 * constructor along with both lists. serialize leaves out a list that fails the shared empty-list
 * check unless the format asks for defaults.
 */
package app.tmdb.serializers;

import app.shared.util.collections.CollectionUtils;

import com.melvetia.tmdb.Credits;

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

public final class CreditsSerializer implements GeneratedSerializer<Credits> {

    public static final CreditsSerializer INSTANCE;
    public static final SerialDescriptor descriptor;

    static {
        // INSTANCE is assigned first because the descriptor below is built with a reference to it.
        // The descriptor is declared with exactly two elements.
        INSTANCE = new CreditsSerializer();
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor(serialName(), INSTANCE, 2);
        // Elements take indices in the order they are added, so cast is 0 and crew is 1, and both
        // are marked optional. Reordering these lines would shift every index used in deserialize
        // and serialize.
        desc.addElement(castFieldName(), true);
        desc.addElement(crewFieldName(), true);
        descriptor = desc;
    }

    public static String castFieldName() {
        return "cast";
    }

    public static String crewFieldName() {
        return "crew";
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
        return "com.melvetia.tmdb.Credits";
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // Entries follow descriptor order: the cast list serializer at index 0 and the crew list
        // serializer at index 1.
        return new KSerializer[]{f1.n.q.a.e1.m.s1.a.B0(new ArrayListSerializer<>(PersonSerializer.INSTANCE)), f1.n.q.a.e1.m.s1.a.B0(new ArrayListSerializer<>(CrewSerializer.INSTANCE))};
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public Credits deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, decoderName());
        SerialDescriptor desc = getDescriptor();
        // bit mask of the fields that were read
        int i = 0;
        CompositeDecoder input = decoder.beginStructure(desc);
        List cast = null;
        List crew = null;
        // In sequential mode both elements are read in index order without asking for keys, so
        // both count as present.
        if (input.decodeSequentially()) {
            cast = input.decodeNullableSerializableElement(desc, 0, new ArrayListSerializer<>(PersonSerializer.INSTANCE), null);
            crew = input.decodeNullableSerializableElement(desc, 1, new ArrayListSerializer<>(CrewSerializer.INSTANCE), null);
            // Both bits are set here: 1 for cast plus 2 for crew gives 3.
            i = 3;
        } else {
            boolean loop = true;
            while (loop) {
                // Each call returns the next element index. -1 marks the end of the structure, and
                // any index above 1 is rejected with UnknownFieldException.
                int i1 = input.decodeElementIndex(desc);
                switch (i1) {
                    case -1:
                        loop = false;
                        break;
                    case 0:
                        // The list read so far is passed back as the previous value, so a repeated
                        // cast key receives its earlier result. For example, input containing only
                        // crew leaves cast null and the mask at 2.
                        cast = input.decodeNullableSerializableElement(desc, 0, new ArrayListSerializer<>(PersonSerializer.INSTANCE), cast);
                        i |= 1;
                        break;
                    case 1:
                        crew = input.decodeNullableSerializableElement(desc, 1, new ArrayListSerializer<>(CrewSerializer.INSTANCE), crew);
                        i |= 2;
                        break;
                    default:
                        throw new UnknownFieldException(i1);
                }
            }
        }
        // Closes the structure after the last element; the Credits object is built only after this
        // call returns.
        input.endStructure(desc);
        return new Credits(i, (List) cast, (List) crew);
    }

    @Override
    public void serialize(Encoder encoder, Credits value) {
        Intrinsics.checkNotNullParameter(encoder, encoderName());
        Intrinsics.checkNotNullParameter(value, valueName());
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        Intrinsics.checkNotNullParameter(value, selfName());
        Intrinsics.checkNotNullParameter(output, outputName());
        Intrinsics.checkNotNullParameter(desc, serialDescName());
        // default (empty) lists are only written when the format asks for defaults
        if (output.shouldEncodeElementDefault(desc, 0) || !CollectionUtils.isEmptyList(value.cast)) {
            output.encodeNullableSerializableElement(desc, 0, new ArrayListSerializer<>(PersonSerializer.INSTANCE), (List) value.cast);
        }
        if (output.shouldEncodeElementDefault(desc, 1) || !CollectionUtils.isEmptyList(value.crew)) {
            output.encodeNullableSerializableElement(desc, 1, new ArrayListSerializer<>(CrewSerializer.INSTANCE), (List) value.crew);
        }
        output.endStructure(desc);
    }
}
