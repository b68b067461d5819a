/*
 * Converts the EPG Credits model to and from kotlinx.serialization structures with two optional
 * elements: director, a string at index 0, and actor, a list of strings at index 1. The list is
 * handled by an ArrayListSerializer wrapped around the string serializer, built anew at each use.
 * deserialize gathers the elements into a bit mask plus values for the Credits constructor;
 * serialize requires a StreamingJsonEncoder and omits a director of "" and an actor list that
 * CollectionUtils.isEmptyList accepts, unless the encoder asks for defaults.
 */
package app.epg.serializers;

import com.welvania.iptv.api.models.epg.Credits;

import app.common.util.collections.CollectionUtils;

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
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.internal.StreamingJsonEncoder;

public final class CreditsSerializer implements GeneratedSerializer {
    /**
     * Declared ahead of the static block so the descriptor is constructed with this instance
     * instead of null.
     */
    public static final CreditsSerializer INSTANCE = new CreditsSerializer();
    public static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(creditsClassName(), INSTANCE, 2);
        // Optional elements; director is added first and so owns index 0, which the decode and
        // encode paths rely on.
        generatedDescriptor.addElement(directorFieldName(), true);
        generatedDescriptor.addElement(actorFieldName(), true);
        descriptor = generatedDescriptor;
    }

    /**
     * Return fixed strings used for the descriptor names and for the messages of the null checks.
     */
    public static String creditsClassName() {
        return "com.welvania.iptv.api.models.epg.Credits";
    }

    public static String valueParamName() {
        return "value";
    }

    public static String selfParamName() {
        return "self";
    }

    public static String decoderParamName() {
        return "decoder";
    }

    public static String actorFieldName() {
        return "actor";
    }

    public static String serialDescParamName() {
        return "serialDesc";
    }

    public static String encoderParamName() {
        return "encoder";
    }

    public static String directorFieldName() {
        return "director";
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
        KSerializer[] serializers = new KSerializer[2];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[0] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
        // The list serializer at index 1 must match the element type read in deserialize and
        // written in serialize.
        serializers[1] = f1.n.q.a.e1.m.s1.a.B0(new ArrayListSerializer<>(stringSerializer));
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
        String director = null;
        List<String> actor = null;
        // Sequential decoding reads both elements in order with none missing, so mask = 1 | 2 = 3
        // is set directly.
        if (input.decodeSequentially()) {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            director = input.decodeNullableSerializableElement(sDesc, 0, stringSerializer, null);
            bitMask = bitMask0 | bitMask1;
            actor = input.decodeNullableSerializableElement(sDesc, 1, new ArrayListSerializer<>(stringSerializer), null);
        } else {
            boolean reading = true;
            while (reading) {
                // Indices come back in input order; input holding only actor yields 1 then -1, so
                // mask is 2 and director stays null.
                int index = input.decodeElementIndex(sDesc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        director = input.decodeNullableSerializableElement(sDesc, 0, StringSerializer.INSTANCE, director);
                        bitMask |= bitMask0;
                        break;
                    case 1:
                        // A repeated actor key decodes again with the earlier list passed as the
                        // previous value, and the result replaces it.
                        actor = input.decodeNullableSerializableElement(sDesc, 1, new ArrayListSerializer<>(StringSerializer.INSTANCE), actor);
                        bitMask |= bitMask1;
                        break;
                    default:
                        // Any index other than 0 or 1 aborts with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
        }
        input.endStructure(sDesc);
        // Fields whose bit is clear were never read and are null here.
        return new Credits(bitMask, director, actor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Credits credits = (Credits) value;
        Intrinsics.checkNotNullParameter(encoder, encoderParamName());
        Intrinsics.checkNotNullParameter(credits, valueParamName());
        SerialDescriptor sDesc = descriptor;
        // Any encoder that is not a StreamingJsonEncoder fails this cast with ClassCastException.
        CompositeEncoder output = ((StreamingJsonEncoder) encoder).beginStructure(sDesc);
        Intrinsics.checkNotNullParameter(credits, selfParamName());
        Intrinsics.checkNotNullParameter(output, outputParamName());
        Intrinsics.checkNotNullParameter(sDesc, serialDescParamName());
        StreamingJsonEncoder jsonOutput = (StreamingJsonEncoder) output;
        // A director of "" is skipped; null differs from "" and is written as null.
        if (jsonOutput.shouldEncodeElementDefault(sDesc, 0) || !Intrinsics.areEqual(credits.director, "")) {
            jsonOutput.encodeNullableSerializableElement(sDesc, 0, StringSerializer.INSTANCE, credits.director);
        }
        // The actor list is written unless CollectionUtils.isEmptyList returns true for it or,
        // regardless, when the encoder asks for defaults.
        if (jsonOutput.shouldEncodeElementDefault(sDesc, 1) || !CollectionUtils.isEmptyList(credits.actor)) {
            jsonOutput.encodeNullableSerializableElement(sDesc, 1, new ArrayListSerializer<>(StringSerializer.INSTANCE), credits.actor);
        }
        jsonOutput.endStructure(sDesc);
    }
}
