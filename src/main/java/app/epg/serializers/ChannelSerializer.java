/*
 * Converts the EPG Channel model to and from kotlinx.serialization structures with three optional
 * elements: displayName (index 0), icon (1) and id (2). The strings go through the string
 * serializer and the icon is delegated to IconSerializer, so a channel nests an icon object inside
 * its own structure. deserialize collects whatever elements the decoder yields, tracks them in a
 * three-bit mask and passes mask and values to the Channel constructor. serialize requires a
 * StreamingJsonEncoder and omits elements equal to their defaults, "" for the strings and null for
 * the icon, unless the encoder asks for defaults.
 */
package app.epg.serializers;

import com.welvania.iptv.api.models.epg.Channel;
import com.welvania.iptv.api.models.epg.Icon;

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

public final class ChannelSerializer implements GeneratedSerializer {
    /**
     * Must precede the static block, which hands this instance to the descriptor; placed after it,
     * the descriptor would receive null.
     */
    public static final ChannelSerializer INSTANCE = new ChannelSerializer();
    public static final SerialDescriptor descriptor;

    static {
        // The element count of 3 must match the addElement calls below, whose order sets the
        // indices used by every other method.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(channelClassName(), INSTANCE, 3);
        generatedDescriptor.addElement(displayNameFieldName(), true);
        generatedDescriptor.addElement(iconFieldName(), true);
        generatedDescriptor.addElement(idFieldName(), true);
        descriptor = generatedDescriptor;
    }

    /**
     * Fixed strings only: the class and element names feed the descriptor and the parameter names
     * label the null checks.
     */
    public static String serialDescParamName() {
        return "serialDesc";
    }

    public static String decoderParamName() {
        return "decoder";
    }

    public static String outputParamName() {
        return "output";
    }

    public static String selfParamName() {
        return "self";
    }

    public static String displayNameFieldName() {
        return "displayName";
    }

    public static String valueParamName() {
        return "value";
    }

    public static String iconFieldName() {
        return "icon";
    }

    public static String encoderParamName() {
        return "encoder";
    }

    public static String channelClassName() {
        return "com.welvania.iptv.api.models.epg.Channel";
    }

    public static String idFieldName() {
        return "id";
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        KSerializer[] serializers = new KSerializer[3];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index order matters: slot 1 holds IconSerializer, matching the icon element declared
        // second.
        serializers[0] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
        serializers[1] = f1.n.q.a.e1.m.s1.a.B0(IconSerializer.INSTANCE);
        serializers[2] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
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
        final int bitMask2 = 1 << 2;
        String displayName = null;
        Object icon = null;
        String id = null;
        // In sequential mode all three elements are present in order, so the mask becomes 1 | 2 |
        // 4 = 7 before the remaining reads.
        if (input.decodeSequentially()) {
            displayName = input.decodeNullableSerializableElement(sDesc, 0, StringSerializer.INSTANCE, null);
            bitMask = bitMask0 | bitMask1 | bitMask2;
            icon = input.decodeNullableSerializableElement(sDesc, 1, IconSerializer.INSTANCE, null);
            id = input.decodeNullableSerializableElement(sDesc, 2, StringSerializer.INSTANCE, null);
        } else {
            boolean reading = true;
            while (reading) {
                // Input such as an id followed by an icon yields indices 2, 1 and then -1, giving
                // mask 4 | 2 = 6 with displayName left null.
                int index = input.decodeElementIndex(sDesc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        displayName = input.decodeNullableSerializableElement(sDesc, 0, StringSerializer.INSTANCE, displayName);
                        bitMask |= bitMask0;
                        break;
                    case 1:
                        // The nested icon object is decoded by IconSerializer, which opens and
                        // closes its own structure inside this one.
                        icon = input.decodeNullableSerializableElement(sDesc, 1, IconSerializer.INSTANCE, icon);
                        bitMask |= bitMask1;
                        break;
                    case 2:
                        id = input.decodeNullableSerializableElement(sDesc, 2, StringSerializer.INSTANCE, id);
                        bitMask |= bitMask2;
                        break;
                    default:
                        // Any index beyond 2 stops decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
        }
        input.endStructure(sDesc);
        // The icon is held as Object during decoding and cast to Icon only here.
        return new Channel(bitMask, displayName, (Icon) icon, id);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Channel channel = (Channel) value;
        Intrinsics.checkNotNullParameter(encoder, encoderParamName());
        Intrinsics.checkNotNullParameter(channel, valueParamName());
        SerialDescriptor sDesc = descriptor;
        // A non-JSON Encoder fails this cast with ClassCastException before anything is written.
        CompositeEncoder output = ((StreamingJsonEncoder) encoder).beginStructure(sDesc);
        Intrinsics.checkNotNullParameter(channel, selfParamName());
        Intrinsics.checkNotNullParameter(output, outputParamName());
        Intrinsics.checkNotNullParameter(sDesc, serialDescParamName());
        StreamingJsonEncoder jsonOutput = (StreamingJsonEncoder) output;
        if (jsonOutput.shouldEncodeElementDefault(sDesc, 0) || !Intrinsics.areEqual(channel.displayName, "")) {
            jsonOutput.encodeNullableSerializableElement(sDesc, 0, StringSerializer.INSTANCE, channel.displayName);
        }
        // Unlike the string elements, the icon counts as default only when null, so any Icon
        // instance is written.
        if (jsonOutput.shouldEncodeElementDefault(sDesc, 1) || channel.icon != null) {
            jsonOutput.encodeNullableSerializableElement(sDesc, 1, IconSerializer.INSTANCE, channel.icon);
        }
        // A null id is written as null because null does not equal ""; only an id of exactly "" is
        // skipped.
        if (jsonOutput.shouldEncodeElementDefault(sDesc, 2) || !Intrinsics.areEqual(channel.id, "")) {
            jsonOutput.encodeNullableSerializableElement(sDesc, 2, StringSerializer.INSTANCE, channel.id);
        }
        jsonOutput.endStructure(sDesc);
    }
}
