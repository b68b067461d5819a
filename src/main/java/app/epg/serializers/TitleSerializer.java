/*
 * Reads and writes a title record with two string elements, lang and text. deserialize fills the
 * two values and a two-bit mask of the elements it read, then passes them to the Title
 * constructor. serialize writes each string only when it is not "" or when the encoder asks for
 * defaults. The static block builds the descriptor that fixes index 0 for lang and index 1 for
 * text. ProgrammeSerializer wraps INSTANCE in a list serializer for a programme's titles.
 */
package app.epg.serializers;

import com.welvania.iptv.api.models.epg.Title;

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

public final class TitleSerializer implements GeneratedSerializer {
    public static final TitleSerializer INSTANCE;
    public static final SerialDescriptor descriptor;

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, decoderName());
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder output = decoder.beginStructure(serialDesc);
        Object lang = null;
        Object text = null;
        // Holds the last index returned by the decoder; its value is used only inside the loop.
        int index = 0;
        boolean decoding = true;
        // Bit set of the element indexes that were read
        int i = 0;
        // In sequential mode both strings are read in order without asking for indexes.
        if (output.decodeSequentially()) {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            lang = output.decodeNullableSerializableElement(serialDesc, 0, stringSerializer, (Object) null);
            text = output.decodeNullableSerializableElement(serialDesc, 1, stringSerializer, (Object) null);
            // 3 sets bits 0 and 1, marking both lang and text as read.
            i = 3;
        } else {
            while (decoding) {
                index = output.decodeElementIndex(serialDesc);
                // -1 marks the end of the structure and stops the loop.
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    lang = output.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, lang);
                    // For example, input with only text gives a mask of 2, and lang stays null.
                    i |= 1;
                } else if (index == 1) {
                    text = output.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, text);
                    i |= 2;
                } else {
                    // Any index other than 0 or 1 stops decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
            }
        }
        output.endStructure(serialDesc);
        // The mask goes first so the constructor knows which of the two strings were present.
        return new Title(i, (String) lang, (String) text);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // The cast throws ClassCastException for any value that is not a Title.
        Title title = (Title) value;
        Intrinsics.checkNotNullParameter(encoder, encoderName());
        Intrinsics.checkNotNullParameter(title, valueName());
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        Intrinsics.checkNotNullParameter(title, selfName());
        Intrinsics.checkNotNullParameter(output, outputName());
        Intrinsics.checkNotNullParameter(serialDesc, serialDescName());
        // The cast requires the composite encoder to be the streaming JSON encoder, so any other
        // encoder throws ClassCastException here.
        StreamingJsonEncoder jsonOutput = (StreamingJsonEncoder) output;
        // Each element is written only when it differs from its default or defaults are encoded
        if (jsonOutput.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(title.lang, "")) {
            jsonOutput.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, title.lang);
        }
        if (jsonOutput.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(title.text, "")) {
            jsonOutput.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, title.text);
        }
        // Closes the structure opened by beginStructure on the encoder.
        jsonOutput.endStructure(serialDesc);
    }

    public static String encoderName() {
        return "encoder";
    }

    /**
     * Serial name given to the descriptor in the static block.
     */
    public static String titleClassName() {
        return "com.welvania.iptv.api.models.epg.Title";
    }

    public static String valueName() {
        return "value";
    }

    public static String selfName() {
        return "self";
    }

    public static String outputName() {
        return "output";
    }

    public static String langName() {
        return "lang";
    }

    public static String textName() {
        return "text";
    }

    public static String serialDescName() {
        return "serialDesc";
    }

    public static String decoderName() {
        return "decoder";
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Slot 0 is for lang and slot 1 is for text, matching the descriptor indexes, and both
        // pass the string serializer through the same helper call.
        return new KSerializer[]{f1.n.q.a.e1.m.s1.a.B0(stringSerializer), f1.n.q.a.e1.m.s1.a.B0(stringSerializer)};
    }

    static {
        // INSTANCE is set before the descriptor is built, because the descriptor stores a
        // reference to this serializer.
        TitleSerializer titleSerializer = new TitleSerializer();
        INSTANCE = titleSerializer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(titleClassName(), titleSerializer, 2);
        // Both elements are added as optional, so input missing either key still decodes.
        generatedDescriptor.addElement(langName(), true);
        generatedDescriptor.addElement(textName(), true);
        descriptor = generatedDescriptor;
    }
}
