/*
 * Converts the EPG Icon model to and from kotlinx.serialization structures with a single optional
 * string element, src, at index 0. ChannelSerializer delegates its icon element here, so this
 * structure appears nested inside a channel. deserialize marks src in a one-bit mask passed to the
 * Icon constructor, and serialize requires a StreamingJsonEncoder and omits a src of "" unless the
 * encoder asks for defaults.
 */
package app.epg.serializers;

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

public final class IconSerializer implements GeneratedSerializer {
    /**
     * Must come before the static block, which passes this instance to the descriptor.
     */
    public static final IconSerializer INSTANCE = new IconSerializer();
    public static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(iconClassName(), INSTANCE, 1);
        // The single element is optional, so an icon object without src still decodes, with src
        // null and mask 0.
        generatedDescriptor.addElement(srcFieldName(), true);
        descriptor = generatedDescriptor;
    }

    /**
     * Fixed strings for the descriptor and for the null-check messages.
     */
    public static String selfParamName() {
        return "self";
    }

    public static String decoderParamName() {
        return "decoder";
    }

    public static String encoderParamName() {
        return "encoder";
    }

    public static String serialDescParamName() {
        return "serialDesc";
    }

    public static String outputParamName() {
        return "output";
    }

    public static String valueParamName() {
        return "value";
    }

    public static String iconClassName() {
        return "com.welvania.iptv.api.models.epg.Icon";
    }

    public static String srcFieldName() {
        return "src";
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // One entry, matching the descriptor's single element.
        return new KSerializer[]{f1.n.q.a.e1.m.s1.a.B0(StringSerializer.INSTANCE)};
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
        String src = null;
        // A sequential decoder always supplies src, so the mask is simply 1.
        if (input.decodeSequentially()) {
            src = input.decodeNullableSerializableElement(sDesc, 0, StringSerializer.INSTANCE, null);
            bitMask = bitMask0;
        } else {
            boolean reading = true;
            while (reading) {
                // Otherwise the loop reads until -1; an empty object yields -1 at once and leaves
                // the mask 0.
                int index = input.decodeElementIndex(sDesc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        src = input.decodeNullableSerializableElement(sDesc, 0, StringSerializer.INSTANCE, src);
                        bitMask |= bitMask0;
                        break;
                    default:
                        // Any index other than 0 throws UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
        }
        input.endStructure(sDesc);
        return new Icon(bitMask, src);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Icon icon = (Icon) value;
        Intrinsics.checkNotNullParameter(encoder, encoderParamName());
        Intrinsics.checkNotNullParameter(icon, valueParamName());
        SerialDescriptor sDesc = descriptor;
        // A non-JSON Encoder fails this cast with ClassCastException.
        CompositeEncoder output = ((StreamingJsonEncoder) encoder).beginStructure(sDesc);
        Intrinsics.checkNotNullParameter(icon, selfParamName());
        Intrinsics.checkNotNullParameter(output, outputParamName());
        Intrinsics.checkNotNullParameter(sDesc, serialDescParamName());
        StreamingJsonEncoder jsonOutput = (StreamingJsonEncoder) output;
        // src "" is skipped; null is written because null does not equal "".
        if (jsonOutput.shouldEncodeElementDefault(sDesc, 0) || !Intrinsics.areEqual(icon.src, "")) {
            jsonOutput.encodeNullableSerializableElement(sDesc, 0, StringSerializer.INSTANCE, icon.src);
        }
        jsonOutput.endStructure(sDesc);
    }
}
