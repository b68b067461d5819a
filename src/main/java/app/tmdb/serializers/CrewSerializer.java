/*
 * Converts a Crew value to and from a kotlinx.serialization structure with four optional elements:
 * a Long id at index 0, then name, job and department as Strings at indices 1 to 3. A single
 * static descriptor defines these names and indices, and the decode loop, the encode checks and
 * childSerializers all rely on that order. deserialize gathers the four values and a bit mask of
 * the elements it saw, then passes both to the Crew constructor. serialize leaves out an id of 0
 * and empty strings unless the format requests defaults.
 */
package app.tmdb.serializers;

import com.melvetia.tmdb.Crew;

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

public final class CrewSerializer implements GeneratedSerializer<Crew> {

    public static final CrewSerializer INSTANCE;
    public static final SerialDescriptor descriptor;

    public static String idFieldName() {
        return "id";
    }

    public static String nameFieldName() {
        return "name";
    }

    public static String jobFieldName() {
        return "job";
    }

    public static String departmentFieldName() {
        return "department";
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
        return "com.melvetia.tmdb.Crew";
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // The array follows descriptor order: the id serializer first, then three string
        // serializers for name, job and department.
        return new KSerializer[]{f1.n.q.a.e1.m.s1.a.B0(LongSerializer.INSTANCE), f1.n.q.a.e1.m.s1.a.B0(StringSerializer.INSTANCE), f1.n.q.a.e1.m.s1.a.B0(StringSerializer.INSTANCE), f1.n.q.a.e1.m.s1.a.B0(StringSerializer.INSTANCE)};
    }

    static {
        // INSTANCE must exist before the descriptor because the descriptor constructor takes it.
        // This block sits after the methods, but it runs at class initialization, before any of
        // them can be called on INSTANCE.
        INSTANCE = new CrewSerializer();
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor(serialName(), INSTANCE, 4);
        // Addition order sets the indices: id 0, name 1, job 2, department 3. Each is marked
        // optional.
        desc.addElement(idFieldName(), true);
        desc.addElement(nameFieldName(), true);
        desc.addElement(jobFieldName(), true);
        desc.addElement(departmentFieldName(), true);
        descriptor = desc;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public Crew deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, decoderName());
        SerialDescriptor desc = getDescriptor();
        // bit mask of the fields that were read
        int i = 0;
        CompositeDecoder input = decoder.beginStructure(desc);
        Long id = null;
        String name = null;
        String job = null;
        String department = null;
        // In sequential mode all four elements are read in index order, with no key lookup.
        if (input.decodeSequentially()) {
            id = (Long) input.decodeNullableSerializableElement(desc, 0, LongSerializer.INSTANCE, null);
            name = (String) input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, null);
            job = (String) input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, null);
            department = (String) input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, null);
            // All four bits are set: 1 + 2 + 4 + 8 = 15.
            i = 15;
        } else {
            boolean loop = true;
            while (loop) {
                // -1 ends the loop. Indices 0 to 3 each set their own bit, and any other index
                // throws UnknownFieldException.
                int i1 = input.decodeElementIndex(desc);
                switch (i1) {
                    case -1:
                        loop = false;
                        break;
                    case 0:
                        // The earlier value is handed back as the previous value when a key
                        // repeats. For example, input with only name and job gives a mask of 2 | 4
                        // = 6, and id and department stay null.
                        id = (Long) input.decodeNullableSerializableElement(desc, 0, LongSerializer.INSTANCE, id);
                        i |= 1;
                        break;
                    case 1:
                        name = (String) input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, name);
                        i |= 2;
                        break;
                    case 2:
                        job = (String) input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, job);
                        i |= 4;
                        break;
                    case 3:
                        department = (String) input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, department);
                        i |= 8;
                        break;
                    default:
                        throw new UnknownFieldException(i1);
                }
            }
        }
        // The structure is closed before the Crew object is constructed, so a decoder failure at
        // the end stops construction.
        input.endStructure(desc);
        return new Crew(i, id, name, job, department);
    }

    @Override
    public void serialize(Encoder encoder, Crew value) {
        Intrinsics.checkNotNullParameter(encoder, encoderName());
        Intrinsics.checkNotNullParameter(value, valueName());
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        Intrinsics.checkNotNullParameter(value, selfName());
        Intrinsics.checkNotNullParameter(output, outputName());
        Intrinsics.checkNotNullParameter(desc, serialDescName());
        // default values (0 and "") are only written when the format asks for defaults
        if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(value.id, 0L)) {
            output.encodeNullableSerializableElement(desc, 0, LongSerializer.INSTANCE, value.id);
        }
        // Each string goes out when it differs from "". A null name is not equal to "", so it is
        // written as null.
        if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(value.name, "")) {
            output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, value.name);
        }
        if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(value.job, "")) {
            output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, value.job);
        }
        if (output.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(value.department, "")) {
            output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, value.department);
        }
        output.endStructure(desc);
    }
}
