/*
 * Reads and writes a programme record with nine named elements: three strings, a title list, a
 * description, a category list, a text string, credits and an int date. deserialize fills the nine
 * values and a bit mask of the elements it actually read, then hands both to the Programme
 * constructor. serialize skips each element whose value equals its default unless the encoder asks
 * for defaults. The static block builds the descriptor whose element order fixes the indexes 0 to
 * 8 used by both directions and by childSerializers. TvSerializer reaches this class through
 * INSTANCE to handle its list of programmes.
 */
package app.epg.serializers;

import com.welvania.iptv.api.models.epg.Credits;
import com.welvania.iptv.api.models.epg.Desc;
import com.welvania.iptv.api.models.epg.Programme;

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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class ProgrammeSerializer implements GeneratedSerializer {
    /**
     * Shared singleton, created in the static block before the descriptor because the descriptor's
     * constructor takes this serializer.
     */
    public static final ProgrammeSerializer INSTANCE;
    /**
     * Describes nine optional elements; its element order must match the indexes used in
     * deserialize, serialize and childSerializers.
     */
    public static final SerialDescriptor descriptor;

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        // Programme has no type parameters, so there are no parameter serializers to supply.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        // Throws with the parameter name "decoder" in the message when decoder is null.
        Intrinsics.checkNotNullParameter(decoder, decoderName());
        SerialDescriptor serialDesc = descriptor;
        // Each read goes through this composite decoder, and it must be closed with endStructure
        // once reading is done.
        CompositeDecoder output = decoder.beginStructure(serialDesc);
        // Any element that never appears in the input stays null here, or 0 for date, and reaches
        // the constructor that way.
        Object start = null;
        Object stop = null;
        Object channel = null;
        Object title = null;
        Object desc = null;
        Object category = null;
        Object text = null;
        Object credits = null;
        boolean decoding = true;
        // Bit set of the element indexes that were read
        int i = 0;
        // Holds the decoded date, or 0 when the date element is absent.
        int date = 0;

        // A decoder that reports sequential mode delivers every element in descriptor order, so no
        // indexes are asked for.
        if (output.decodeSequentially()) {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            start = output.decodeNullableSerializableElement(serialDesc, 0, stringSerializer, (Object) null);
            stop = output.decodeNullableSerializableElement(serialDesc, 1, stringSerializer, (Object) null);
            channel = output.decodeNullableSerializableElement(serialDesc, 2, stringSerializer, (Object) null);
            ArrayListSerializer titleListSerializer = new ArrayListSerializer(TitleSerializer.INSTANCE);
            title = output.decodeSerializableElement(serialDesc, 3, titleListSerializer, (Object) null);
            desc = output.decodeNullableSerializableElement(serialDesc, 4, DescSerializer.INSTANCE, null);
            category = output.decodeSerializableElement(serialDesc, 5, new ArrayListSerializer(CategorySerializer.INSTANCE), null);
            text = output.decodeNullableSerializableElement(serialDesc, 6, stringSerializer, (Object) null);
            credits = output.decodeNullableSerializableElement(serialDesc, 7, CreditsSerializer.INSTANCE, null);
            date = output.decodeIntElement(serialDesc, 8);
            // 511 sets all nine low bits, bit 0 through bit 8, because sequential mode reads every
            // element.
            i = 511;
        } else {
            while (decoding) {
                // The index is the position of the next element in the descriptor, so a repeated
                // key simply decodes the same slot again.
                int index = output.decodeElementIndex(serialDesc);
                switch (index) {
                    // -1 is the end-of-structure marker that decodeElementIndex returns once no
                    // elements remain.
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        // The value read so far is passed as the previous value for this element.
                        start = output.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, start);
                        // Each case sets the bit for its index; for example, input with only start
                        // and date gives i = 1 | 256 = 257.
                        i |= 1;
                        break;
                    case 1:
                        stop = output.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, stop);
                        i |= 2;
                        break;
                    case 2:
                        channel = output.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, channel);
                        i |= 4;
                        break;
                    case 3:
                        title = output.decodeSerializableElement(serialDesc, 3, new ArrayListSerializer(TitleSerializer.INSTANCE), title);
                        i |= 8;
                        break;
                    case 4:
                        desc = output.decodeNullableSerializableElement(serialDesc, 4, DescSerializer.INSTANCE, desc);
                        i |= 16;
                        break;
                    case 5:
                        category = output.decodeSerializableElement(serialDesc, 5, new ArrayListSerializer(CategorySerializer.INSTANCE), category);
                        i |= 32;
                        break;
                    case 6:
                        text = output.decodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, text);
                        i |= 64;
                        break;
                    case 7:
                        credits = output.decodeNullableSerializableElement(serialDesc, 7, CreditsSerializer.INSTANCE, credits);
                        i |= 128;
                        break;
                    case 8:
                        date = output.decodeIntElement(serialDesc, 8);
                        i |= 256;
                        break;
                    // Any index outside 0 to 8 stops decoding with UnknownFieldException.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
        }
        // Closes the structure opened by beginStructure before the object is built.
        output.endStructure(serialDesc);
        // The mask is passed first so the constructor can see which of the nine values were
        // actually present in the input.
        return new Programme(i, (String) start, (String) stop, (String) channel, (List) title, (Desc) desc, (List) category, (String) text, (Credits) credits, date);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // The cast throws ClassCastException for any value that is not a Programme.
        Programme programme = (Programme) value;
        Intrinsics.checkNotNullParameter(encoder, encoderName());
        Intrinsics.checkNotNullParameter(programme, valueName());
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // These checks repeat the null checks against the names "self", "output" and "serialDesc".
        Intrinsics.checkNotNullParameter(programme, selfName());
        Intrinsics.checkNotNullParameter(output, outputName());
        Intrinsics.checkNotNullParameter(serialDesc, serialDescName());
        // Each element is written only when it differs from its default or defaults are encoded
        if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(programme.start, "")) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, programme.start);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(programme.stop, "")) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, programme.stop);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(programme.channel, "")) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, programme.channel);
        }
        // Stays true, leaving date out, unless the check below finds a reason to write it.
        boolean skipDate = true;
        // The title list is written when defaults are encoded or when the helper check on the list
        // returns false.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || !a1.b.a.a.a.Q(programme.title)) {
            output.encodeSerializableElement(serialDesc, 3, new ArrayListSerializer(TitleSerializer.INSTANCE), programme.title);
        }
        // null is the default for desc, so a missing description is left out unless defaults are
        // encoded.
        if (output.shouldEncodeElementDefault(serialDesc, 4) || programme.desc != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, DescSerializer.INSTANCE, programme.desc);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || !a1.b.a.a.a.Q(programme.category)) {
            output.encodeSerializableElement(serialDesc, 5, new ArrayListSerializer(CategorySerializer.INSTANCE), programme.category);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || !Intrinsics.areEqual(programme.text, "")) {
            output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, programme.text);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || programme.credits != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, CreditsSerializer.INSTANCE, programme.credits);
        }
        // 0 is the date default; for example, date 0 with defaults off leaves skipDate true and no
        // date is written.
        if (output.shouldEncodeElementDefault(serialDesc, 8) || programme.date != 0) {
            skipDate = false;
        }
        if (!skipDate) {
            output.encodeIntElement(serialDesc, 8, programme.date);
        }
        // Closes the structure opened by beginStructure on the encoder.
        output.endStructure(serialDesc);
    }

    /**
     * These helpers return the literal names used in the null-check messages and as the
     * descriptor's serial and element names.
     */
    public static String encoderName() {
        return "encoder";
    }

    public static String programmeClassName() {
        // Serial name given to the descriptor in the static block.
        return "com.welvania.iptv.api.models.epg.Programme";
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

    public static String startName() {
        return "start";
    }

    public static String stopName() {
        return "stop";
    }

    public static String channelName() {
        return "channel";
    }

    public static String titleName() {
        return "title";
    }

    public static String descName() {
        return "desc";
    }

    public static String categoryName() {
        return "category";
    }

    public static String textName() {
        return "text";
    }

    public static String creditsName() {
        return "credits";
    }

    public static String dateName() {
        return "date";
    }

    public static String serialDescName() {
        return "serialDesc";
    }

    public static String decoderName() {
        return "decoder";
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // The array slot for each serializer must equal its element index in the descriptor, from
        // 0 for start to 8 for date.
        KSerializer[] serializers = new KSerializer[9];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[0] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
        serializers[1] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
        serializers[2] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
        // Slots 3, 5 and 8 use their serializers directly, while the other slots first pass theirs
        // through the helper call.
        serializers[3] = new ArrayListSerializer(TitleSerializer.INSTANCE);
        serializers[4] = f1.n.q.a.e1.m.s1.a.B0(DescSerializer.INSTANCE);
        serializers[5] = new ArrayListSerializer(CategorySerializer.INSTANCE);
        serializers[6] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
        serializers[7] = f1.n.q.a.e1.m.s1.a.B0(CreditsSerializer.INSTANCE);
        // date is a plain int, so it uses IntSerializer.
        serializers[8] = IntSerializer.INSTANCE;
        return serializers;
    }

    static {
        // The instance exists before the descriptor, which stores a reference to it.
        ProgrammeSerializer programmeSerializer = new ProgrammeSerializer();
        INSTANCE = programmeSerializer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(programmeClassName(), programmeSerializer, 9);
        // Elements are added in index order, and true marks each one optional, so a missing key is
        // allowed and leaves the value the constructor receives.
        generatedDescriptor.addElement(startName(), true);
        generatedDescriptor.addElement(stopName(), true);
        generatedDescriptor.addElement(channelName(), true);
        generatedDescriptor.addElement(titleName(), true);
        generatedDescriptor.addElement(descName(), true);
        generatedDescriptor.addElement(categoryName(), true);
        generatedDescriptor.addElement(textName(), true);
        generatedDescriptor.addElement(creditsName(), true);
        generatedDescriptor.addElement(dateName(), true);
        descriptor = generatedDescriptor;
    }
}
