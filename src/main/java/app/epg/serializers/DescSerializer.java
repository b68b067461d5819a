/*
 * Converts the EPG Desc model to and from kotlinx.serialization structures with two optional
 * string elements, lang at index 0 and text at index 1. The static descriptor fixes names and
 * indices, and childSerializers, deserialize and serialize all refer to elements by those indices.
 * deserialize reads whichever elements appear, marking each in a bit mask that goes to the Desc
 * constructor together with the values. serialize requires a StreamingJsonEncoder and leaves out
 * an element equal to "" unless the encoder asks for defaults.
 */
package app.epg.serializers;

import com.welvania.iptv.api.models.epg.Desc;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.internal.StreamingJsonEncoder;

public final class DescSerializer implements GeneratedSerializer {
    /**
     * Placed before the static block because the descriptor is constructed with this instance, and
     * static fields initialize in textual order.
     */
    public static final DescSerializer INSTANCE = new DescSerializer();
    public static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(descClassName(), INSTANCE, 2);
        // Both elements are optional, so missing keys do not fail decoding; call order gives lang
        // index 0 and text index 1.
        generatedDescriptor.addElement(langFieldName(), true);
        generatedDescriptor.addElement(textFieldName(), true);
        descriptor = generatedDescriptor;
    }

    /**
     * Fixed strings: element and class names go to the descriptor, parameter names to the
     * null-check messages.
     */
    public static String selfParamName() {
        return "self";
    }

    public static String serialDescParamName() {
        return "serialDesc";
    }

    public static String textFieldName() {
        return "text";
    }

    public static String langFieldName() {
        return "lang";
    }

    public static String descClassName() {
        return "com.welvania.iptv.api.models.epg.Desc";
    }

    public static String encoderParamName() {
        return "encoder";
    }

    public static String outputParamName() {
        return "output";
    }

    public static String valueParamName() {
        return "value";
    }

    public static String decoderParamName() {
        return "decoder";
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        KSerializer[] serializers = new KSerializer[2];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One entry per element in index order, each the string serializer passed through B0.
        serializers[0] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
        serializers[1] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
        return serializers;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, decoderParamName());
        SerialDescriptor sDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(sDesc);
        // Each bit of the mask marks an element that was read.
        int bitMask = 0;
        final int bitMask0 = 1;
        final int bitMask1 = 1 << 1;
        String lang = null;
        String text = null;
        // With sequential decoding both strings are read in order and mask = 1 | 2 = 3 at once.
        if (input.decodeSequentially()) {
            lang = input.decodeNullableSerializableElement(sDesc, 0, StringSerializer.INSTANCE, null);
            bitMask = bitMask0 | bitMask1;
            text = input.decodeNullableSerializableElement(sDesc, 1, StringSerializer.INSTANCE, null);
        } else {
            boolean reading = true;
            while (reading) {
                // Indices follow input order until -1; a Desc with only lang gives 0 then -1, so
                // mask 1 and text null.
                int index = input.decodeElementIndex(sDesc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        lang = input.decodeNullableSerializableElement(sDesc, 0, StringSerializer.INSTANCE, lang);
                        bitMask |= bitMask0;
                        break;
                    case 1:
                        text = input.decodeNullableSerializableElement(sDesc, 1, StringSerializer.INSTANCE, text);
                        bitMask |= bitMask1;
                        break;
                    default:
                        // An index outside 0 and 1 throws UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
        }
        input.endStructure(sDesc);
        // Unread elements remain null; the mask records which were actually read.
        return new Desc(bitMask, lang, text);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Desc desc = (Desc) value;
        Intrinsics.checkNotNullParameter(encoder, encoderParamName());
        Intrinsics.checkNotNullParameter(desc, valueParamName());
        SerialDescriptor sDesc = descriptor;
        // Only a StreamingJsonEncoder is accepted; other encoders fail the cast with
        // ClassCastException.
        CompositeEncoder output = ((StreamingJsonEncoder) encoder).beginStructure(sDesc);
        Intrinsics.checkNotNullParameter(desc, selfParamName());
        Intrinsics.checkNotNullParameter(output, outputParamName());
        Intrinsics.checkNotNullParameter(sDesc, serialDescParamName());
        StreamingJsonEncoder jsonOutput = (StreamingJsonEncoder) output;
        if (jsonOutput.shouldEncodeElementDefault(sDesc, 0) || !Intrinsics.areEqual(desc.lang, "")) {
            jsonOutput.encodeNullableSerializableElement(sDesc, 0, StringSerializer.INSTANCE, desc.lang);
        }
        // text "" is dropped unless defaults are requested; any other value, including null, is
        // written.
        if (jsonOutput.shouldEncodeElementDefault(sDesc, 1) || !Intrinsics.areEqual(desc.text, "")) {
            jsonOutput.encodeNullableSerializableElement(sDesc, 1, StringSerializer.INSTANCE, desc.text);
        }
        jsonOutput.endStructure(sDesc);
    }
}
