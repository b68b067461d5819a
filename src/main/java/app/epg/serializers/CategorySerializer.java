/*
 * Converts the EPG Category model to and from kotlinx.serialization structures with two optional
 * string elements, lang and text. The static descriptor fixes their names and indices (lang 0,
 * text 1), and deserialize, serialize and childSerializers all address elements by those indices.
 * deserialize records which elements it read in a bit mask handed to the Category constructor,
 * while serialize writes through a StreamingJsonEncoder and drops an element holding the empty
 * string unless the encoder asks for defaults.
 */
package app.epg.serializers;

import com.welvania.iptv.api.models.epg.Category;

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

public final class CategorySerializer implements GeneratedSerializer {
    /**
     * Declared before the static block so the descriptor built there receives this instance rather
     * than null, since static initializers run in textual order.
     */
    public static final CategorySerializer INSTANCE = new CategorySerializer();
    public static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(categoryClassName(), INSTANCE, 2);
        // The true flag marks the element optional, so input lacking a lang key still decodes; the
        // order of these calls defines indices 0 and 1.
        generatedDescriptor.addElement(langFieldName(), true);
        generatedDescriptor.addElement(textFieldName(), true);
        descriptor = generatedDescriptor;
    }

    /**
     * These helpers return fixed strings: the class and element names build the descriptor, and
     * the parameter names label the null checks.
     */
    public static String outputParamName() {
        return "output";
    }

    public static String serialDescParamName() {
        return "serialDesc";
    }

    public static String textFieldName() {
        return "text";
    }

    public static String valueParamName() {
        return "value";
    }

    public static String selfParamName() {
        return "self";
    }

    public static String encoderParamName() {
        return "encoder";
    }

    public static String categoryClassName() {
        return "com.welvania.iptv.api.models.epg.Category";
    }

    public static String langFieldName() {
        return "lang";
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
        // Entries must follow descriptor index order; both elements use the string serializer
        // passed through B0.
        KSerializer[] serializers = new KSerializer[2];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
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
        // A sequential decoder delivers every element in descriptor order, so both are read
        // directly and all bits are set at once: mask = 1 | 2 = 3.
        if (input.decodeSequentially()) {
            lang = input.decodeNullableSerializableElement(sDesc, 0, StringSerializer.INSTANCE, null);
            bitMask = bitMask0 | bitMask1;
            text = input.decodeNullableSerializableElement(sDesc, 1, StringSerializer.INSTANCE, null);
        } else {
            boolean reading = true;
            while (reading) {
                // Otherwise indices arrive in input order until -1 marks the end; input holding
                // only text yields 1 then -1, leaving mask 2 and lang null.
                int index = input.decodeElementIndex(sDesc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The current value is passed as the previous one; if a key appears twice
                        // the later decoded value is the one kept.
                        lang = input.decodeNullableSerializableElement(sDesc, 0, StringSerializer.INSTANCE, lang);
                        bitMask |= bitMask0;
                        break;
                    case 1:
                        text = input.decodeNullableSerializableElement(sDesc, 1, StringSerializer.INSTANCE, text);
                        bitMask |= bitMask1;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
        }
        input.endStructure(sDesc);
        // Unread elements are still null here, so the mask passed alongside is the only record of
        // which were absent.
        return new Category(bitMask, lang, text);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Category category = (Category) value;
        Intrinsics.checkNotNullParameter(encoder, encoderParamName());
        Intrinsics.checkNotNullParameter(category, valueParamName());
        SerialDescriptor sDesc = descriptor;
        // The encoder and the structure it opens are both cast to StreamingJsonEncoder, so any
        // other Encoder fails with ClassCastException.
        CompositeEncoder output = ((StreamingJsonEncoder) encoder).beginStructure(sDesc);
        Intrinsics.checkNotNullParameter(category, selfParamName());
        Intrinsics.checkNotNullParameter(output, outputParamName());
        Intrinsics.checkNotNullParameter(sDesc, serialDescParamName());
        StreamingJsonEncoder jsonOutput = (StreamingJsonEncoder) output;
        // Written when the encoder asks for defaults or the value is not "": lang "en" is written,
        // "" is skipped, and null is written as null because null does not equal "".
        if (jsonOutput.shouldEncodeElementDefault(sDesc, 0) || !Intrinsics.areEqual(category.lang, "")) {
            jsonOutput.encodeNullableSerializableElement(sDesc, 0, StringSerializer.INSTANCE, category.lang);
        }
        if (jsonOutput.shouldEncodeElementDefault(sDesc, 1) || !Intrinsics.areEqual(category.text, "")) {
            jsonOutput.encodeNullableSerializableElement(sDesc, 1, StringSerializer.INSTANCE, category.text);
        }
        jsonOutput.endStructure(sDesc);
    }
}
