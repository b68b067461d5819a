/*
 * Converts the content-list Streams model to and from kotlinx.serialization structures with two
 * optional elements: dvr, a string at index 0, and live, a list at index 1 whose items go through
 * LiveSerializer passed via B0 and wrapped in an ArrayListSerializer. That list serializer is
 * rebuilt at each use in childSerializers, deserialize and serialize, and all three must stay in
 * step. deserialize tracks read elements in a bit mask passed with the values to the Streams
 * constructor; serialize requires a StreamingJsonEncoder and omits a dvr of "" and an empty live
 * list unless the encoder asks for defaults.
 */
package app.iptv.api.serializers;

import com.welvania.iptv.api.models.contentlist.Streams;

import java.util.List;

import kotlin.collections.EmptyList;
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
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.internal.StreamingJsonEncoder;

public final class StreamsSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block so the descriptor gets this instance and not null.
     */
    public static final StreamsSerializer INSTANCE = new StreamsSerializer();
    public static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(streamsClassName(), INSTANCE, 2);
        // Optional elements; the addElement order sets dvr to index 0 and live to index 1.
        generatedDescriptor.addElement(dvrFieldName(), true);
        generatedDescriptor.addElement(liveFieldName(), true);
        descriptor = generatedDescriptor;
    }

    /**
     * Fixed strings feeding the descriptor names and the null-check messages.
     */
    public static String serialDescParamName() {
        return "serialDesc";
    }

    public static String decoderParamName() {
        return "decoder";
    }

    public static String selfParamName() {
        return "self";
    }

    public static String streamsClassName() {
        return "com.welvania.iptv.api.models.contentlist.Streams";
    }

    public static String encoderParamName() {
        return "encoder";
    }

    public static String dvrFieldName() {
        return "dvr";
    }

    public static String valueParamName() {
        return "value";
    }

    public static String liveFieldName() {
        return "live";
    }

    public static String outputParamName() {
        return "output";
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // The second entry must describe the same list type decoded and encoded at index 1.
        return new KSerializer[]{f1.n.q.a.e1.m.s1.a.B0(StringSerializer.INSTANCE),
                f1.n.q.a.e1.m.s1.a.B0(new ArrayListSerializer<>(f1.n.q.a.e1.m.s1.a.B0(LiveSerializer.INSTANCE)))};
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
        String dvr = null;
        Object live = null;
        // Sequential decoding supplies both elements in order, so mask = 1 | 2 = 3 directly.
        if (input.decodeSequentially()) {
            dvr = input.decodeNullableSerializableElement(sDesc, 0, StringSerializer.INSTANCE, null);
            bitMask = bitMask0 | bitMask1;
            live = input.decodeNullableSerializableElement(sDesc, 1, new ArrayListSerializer<>(f1.n.q.a.e1.m.s1.a.B0(LiveSerializer.INSTANCE)), null);
        } else {
            boolean reading = true;
            while (reading) {
                // Input containing only live yields 1 then -1, leaving mask 2 and dvr null.
                int index = input.decodeElementIndex(sDesc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        dvr = input.decodeNullableSerializableElement(sDesc, 0, StringSerializer.INSTANCE, dvr);
                        bitMask |= bitMask0;
                        break;
                    case 1:
                        live = input.decodeNullableSerializableElement(sDesc, 1, new ArrayListSerializer<>(f1.n.q.a.e1.m.s1.a.B0(LiveSerializer.INSTANCE)), live);
                        bitMask |= bitMask1;
                        break;
                    default:
                        // An index beyond 1 aborts decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
        }
        input.endStructure(sDesc);
        // live is held as Object while decoding and cast to List here.
        return new Streams(bitMask, dvr, (List) live);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Streams streams = (Streams) value;
        Intrinsics.checkNotNullParameter(encoder, encoderParamName());
        Intrinsics.checkNotNullParameter(streams, valueParamName());
        SerialDescriptor sDesc = descriptor;
        // Encoders other than StreamingJsonEncoder fail this cast with ClassCastException.
        CompositeEncoder output = ((StreamingJsonEncoder) encoder).beginStructure(sDesc);
        Intrinsics.checkNotNullParameter(streams, selfParamName());
        Intrinsics.checkNotNullParameter(output, outputParamName());
        Intrinsics.checkNotNullParameter(sDesc, serialDescParamName());
        StreamingJsonEncoder jsonOutput = (StreamingJsonEncoder) output;
        if (jsonOutput.shouldEncodeElementDefault(sDesc, 0) || !Intrinsics.areEqual(streams.dvr, "")) {
            jsonOutput.encodeNullableSerializableElement(sDesc, 0, StringSerializer.INSTANCE, streams.dvr);
        }
        // List equality compares elements, so any empty list, not just EmptyList.INSTANCE, counts
        // as default and is skipped; a null list differs and is written as null.
        if (jsonOutput.shouldEncodeElementDefault(sDesc, 1) || !Intrinsics.areEqual(streams.live, EmptyList.INSTANCE)) {
            jsonOutput.encodeNullableSerializableElement(sDesc, 1, new ArrayListSerializer<>(f1.n.q.a.e1.m.s1.a.B0(LiveSerializer.INSTANCE)), streams.live);
        }
        jsonOutput.endStructure(sDesc);
    }
}
