/*
 * Reads and writes the top-level guide record, which holds one channel and a list of programmes.
 * deserialize reads the channel through ChannelSerializer and the list through an
 * ArrayListSerializer over ProgrammeSerializer.INSTANCE, tracks which of the two elements it read
 * in a bit mask, and passes both to the Tv constructor. serialize writes the channel only when it
 * differs from a freshly built default Channel, and writes the list only when the helper check
 * allows it or defaults are encoded. The static block sets up the two-element descriptor whose
 * order fixes index 0 and index 1.
 */
package app.epg.serializers;

import com.welvania.iptv.api.models.epg.Channel;
import com.welvania.iptv.api.models.epg.Tv;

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
import kotlinx.serialization.json.internal.StreamingJsonEncoder;

public final class TvSerializer implements GeneratedSerializer {
    public static final TvSerializer INSTANCE;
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
        boolean decoding = true;
        Object channel = null;
        Object programme = null;
        // Bit set of the element indexes that were read
        int i = 0;
        if (output.decodeSequentially()) {
            // In sequential mode the channel and the programme list are read in descriptor order
            // without asking for indexes.
            channel = output.decodeNullableSerializableElement(serialDesc, 0, ChannelSerializer.INSTANCE, (Object) null);
            // Each list entry is decoded by ProgrammeSerializer, so each programme gets its own
            // element mask.
            programme = output.decodeSerializableElement(serialDesc, 1, new ArrayListSerializer(ProgrammeSerializer.INSTANCE), (Object) null);
            // 3 marks both the channel and the programme list as read.
            i = 3;
        } else {
            while (decoding) {
                int index = output.decodeElementIndex(serialDesc);
                // -1 marks the end of the structure and stops the loop.
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    channel = output.decodeNullableSerializableElement(serialDesc, 0, ChannelSerializer.INSTANCE, channel);
                    // For example, input with only a programme list gives a mask of 2, and the
                    // channel stays null.
                    i |= 1;
                } else if (index == 1) {
                    programme = output.decodeSerializableElement(serialDesc, 1, new ArrayListSerializer(ProgrammeSerializer.INSTANCE), programme);
                    i |= 2;
                } else {
                    // Any index other than 0 or 1 stops decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
            }
        }
        output.endStructure(serialDesc);
        // The mask goes first so the constructor knows which of the two elements were present.
        return new Tv(i, (Channel) channel, (List) programme);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // The cast throws ClassCastException for any value that is not a Tv.
        Tv tv = (Tv) value;
        Intrinsics.checkNotNullParameter(encoder, encoderName());
        Intrinsics.checkNotNullParameter(tv, valueName());
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        Intrinsics.checkNotNullParameter(tv, selfName());
        Intrinsics.checkNotNullParameter(output, outputName());
        Intrinsics.checkNotNullParameter(serialDesc, serialDescName());
        // The cast requires the streaming JSON encoder, so any other encoder fails here with
        // ClassCastException.
        StreamingJsonEncoder jsonOutput = (StreamingJsonEncoder) output;
        // Stays true, leaving the programme list out, unless the check below clears it.
        boolean skipProgramme = true;
        // The channel is written only when it differs from a channel with all default values
        if (jsonOutput.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(tv.channel, new Channel((String) null, (String) null, (String) null, 7))) {
            jsonOutput.encodeNullableSerializableElement(serialDesc, 0, ChannelSerializer.INSTANCE, tv.channel);
        }
        // The list is written when defaults are encoded or when the helper check on tv.programme
        // returns false.
        if (jsonOutput.shouldEncodeElementDefault(serialDesc, 1) || !a1.b.a.a.a.Q(tv.programme)) {
            skipProgramme = false;
        }
        if (!skipProgramme) {
            // Each programme is written through ProgrammeSerializer, which applies its own rules
            // for skipping defaults.
            jsonOutput.encodeSerializableElement(serialDesc, 1, new ArrayListSerializer(ProgrammeSerializer.INSTANCE), tv.programme);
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
    public static String tvClassName() {
        return "com.welvania.iptv.api.models.epg.Tv";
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

    public static String channelName() {
        return "channel";
    }

    public static String programmeName() {
        return "programme";
    }

    public static String serialDescName() {
        return "serialDesc";
    }

    public static String decoderName() {
        return "decoder";
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // Slot 0 holds the channel serializer and slot 1 the list serializer, matching the
        // descriptor's element indexes.
        return new KSerializer[]{f1.n.q.a.e1.m.s1.a.B0(ChannelSerializer.INSTANCE), new ArrayListSerializer(ProgrammeSerializer.INSTANCE)};
    }

    static {
        // The instance is created before the descriptor, which stores a reference to it.
        TvSerializer tvSerializer = new TvSerializer();
        INSTANCE = tvSerializer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(tvClassName(), tvSerializer, 2);
        // Both elements are added as optional, so a guide missing its channel or its programmes
        // still decodes.
        generatedDescriptor.addElement(channelName(), true);
        generatedDescriptor.addElement(programmeName(), true);
        descriptor = generatedDescriptor;
    }
}
