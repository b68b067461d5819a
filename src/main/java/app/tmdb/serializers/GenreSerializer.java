/*
 * Converts a Genre value to and from a kotlinx.serialization structure with two optional elements:
 * a Long id at index 0 and a String name at index 1. The static descriptor defines these names and
 * indices, and childSerializers, deserialize and serialize all address elements by them.
 * deserialize records which elements it saw in a bit mask and passes it to the Genre constructor
 * along with both values. serialize skips an id of 0 and an empty name unless the format asks for
 * defaults.
 */
package app.tmdb.serializers;

import com.melvetia.tmdb.Genre;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class GenreSerializer implements GeneratedSerializer<Genre> {

    public static final GenreSerializer INSTANCE;
    public static final SerialDescriptor descriptor;

    static {
        // INSTANCE is created before the descriptor because the descriptor constructor receives
        // it.
        INSTANCE = new GenreSerializer();
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor(serialName(), INSTANCE, 2);
        // Addition order makes id index 0 and name index 1. Both are optional.
        desc.addElement(idFieldName(), true);
        desc.addElement(nameFieldName(), true);
        descriptor = desc;
    }

    public static String idFieldName() {
        return "id";
    }

    public static String nameFieldName() {
        return "name";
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
        return "com.melvetia.tmdb.Genre";
    }


    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // Entries must follow descriptor order: id first, then name.
        return new KSerializer[]{f1.n.q.a.e1.m.s1.a.B0(LongSerializer.INSTANCE), f1.n.q.a.e1.m.s1.a.B0(StringSerializer.INSTANCE)};
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public Genre deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, decoderName());
        SerialDescriptor desc = getDescriptor();
        // bit mask of the fields that were read
        int i = 0;
        CompositeDecoder input = decoder.beginStructure(desc);
        Long id = null;
        String name = null;
        // In sequential mode both elements are read in order and the mask is set to 1 + 2 = 3.
        if (input.decodeSequentially()) {
            id = (Long) input.decodeNullableSerializableElement(desc, 0, LongSerializer.INSTANCE, null);
            name = (String) input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, null);
            i = 3;
        } else {
            boolean loop = true;
            while (loop) {
                // -1 ends the loop. Only 0 and 1 are known, and any other index throws
                // UnknownFieldException.
                int i1 = input.decodeElementIndex(desc);
                switch (i1) {
                    case -1:
                        loop = false;
                        break;
                    case 0:
                        // For example, input with only an id yields mask 1 and a null name. A
                        // repeated id key is passed its earlier value.
                        id = (Long) input.decodeNullableSerializableElement(desc, 0, LongSerializer.INSTANCE, id);
                        i |= 1;
                        break;
                    case 1:
                        name = (String) input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, name);
                        i |= 2;
                        break;
                    default:
                        throw new UnknownFieldException(i1);
                }
            }
        }
        // Closes the structure before the Genre object is built.
        input.endStructure(desc);
        return new Genre(i, id, name);
    }

    @Override
    public void serialize(Encoder encoder, Genre value) {
        Intrinsics.checkNotNullParameter(encoder, encoderName());
        Intrinsics.checkNotNullParameter(value, valueName());
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        Intrinsics.checkNotNullParameter(value, selfName());
        Intrinsics.checkNotNullParameter(output, outputName());
        Intrinsics.checkNotNullParameter(desc, serialDescName());
        // default values (0 and "") are only written when the format asks for defaults
        if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(value.id, 0L)) {
            output.encodeNullableSerializableElement(desc, 0, LongSerializer.INSTANCE, (Long) value.id);
        }
        if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(value.name, "")) {
            output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, (String) value.name);
        }
        output.endStructure(desc);
    }
}
