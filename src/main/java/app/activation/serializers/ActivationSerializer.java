/*
 * Converts Activation values, which hold one nullable result element, by handing that element to
 * ActivationResultSerializer.INSTANCE. The static descriptor has a single optional element,
 * "result", at index 0, and childSerializers, deserialize and serialize all index by it.
 * deserialize builds an Activation from the decoded result and a one-bit presence mask. serialize
 * requires a StreamingJsonEncoder and can omit the result.
 */
package app.activation.serializers;

import com.welvania.iptv.api.models.activation.Activation;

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
import kotlinx.serialization.json.internal.StreamingJsonEncoder;

/**
 * @see GeneratedSerializer
 */
public final class ActivationSerializer implements GeneratedSerializer {
    public static final SerialDescriptor descriptor;
    public static final ActivationSerializer INSTANCE;
    
    static {
        // INSTANCE is created before the descriptor because the descriptor constructor receives
        // it. The element count of 1 must match the single addElement call.
        INSTANCE = new ActivationSerializer();
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(serialClassName(), INSTANCE, 1);
        serialDescriptor.addElement(resultKey(), true);
        descriptor = serialDescriptor;
    }
    
    
    public static String resultKey() {
        return "result";
    }
    
    public static String serialDescKey() {
        return "serialDesc";
    }
    
    public static String decoderKey() {
        return "decoder";
    }
    
    public static String outputKey() {
        return "output";
    }
    
    public static String serialClassName() {
        return "com.welvania.iptv.api.models.activation.Activation";
    }
    
    public static String selfKey() {
        return "self";
    }
    
    public static String encoderKey() {
        return "encoder";
    }
    
    public static String valueKey() {
        return "value";
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return ActivationSerializer.descriptor;
    }
    
    @Override
    public final KSerializer<?>[] childSerializers() {
        KSerializer[] serializers = new KSerializer[1];
        // Must stay in step with the serializer used for index 0 in deserialize and serialize.
        serializers[0] = f1.n.q.a.e1.m.s1.a.B0(ActivationResultSerializer.INSTANCE);
        return serializers;
    }
    
    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
    
    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, ActivationSerializer.decoderKey());
        SerialDescriptor serialDescriptor = ActivationSerializer.descriptor;
        Object result = null;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        int seen;
        if(composite.decodeSequentially()) {
            result = composite.decodeNullableSerializableElement(serialDescriptor, 0, ActivationResultSerializer.INSTANCE, null);
            // seen = 1 sets the only presence bit, the one for result.
            seen = 1;
        }
        else {
            // each bit of seen marks an element read from the input
            seen = 0;
            boolean reading = true;
            while(reading) {
                // -1 ends the loop, and any index other than 0 throws UnknownFieldException. For
                // an empty object, seen stays 0 and result stays null.
                int index = composite.decodeElementIndex(serialDescriptor);
                switch(index) {
                    case -1: {
                        reading = false;
                        continue;
                    }
                    case 0: {
                        // Passing the current result as the previous value lets a repeated
                        // "result" key be decoded again; the last one read is kept.
                        result = composite.decodeNullableSerializableElement(serialDescriptor, 0, ActivationResultSerializer.INSTANCE, result);
                        seen |= 1;
                        continue;
                    }
                }
                throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(serialDescriptor);
        // The mask goes to the constructor alongside the possibly null result.
        return new Activation(seen, (Activation.Result) result);
    }
    
    @Override
    public void serialize(Encoder encoder, Object value) {
        Activation activation = (Activation) value;
        boolean encodeResult;
        Intrinsics.checkNotNullParameter(encoder, ActivationSerializer.encoderKey());
        Intrinsics.checkNotNullParameter(activation, ActivationSerializer.valueKey());
        SerialDescriptor serialDescriptor = ActivationSerializer.descriptor;
        // The cast limits serialize to a StreamingJsonEncoder.
        CompositeEncoder output = ((StreamingJsonEncoder) encoder).beginStructure(serialDescriptor);
        Intrinsics.checkNotNullParameter(activation, ActivationSerializer.selfKey());
        Intrinsics.checkNotNullParameter(output, ActivationSerializer.outputKey());
        Intrinsics.checkNotNullParameter(serialDescriptor, ActivationSerializer.serialDescKey());
        StreamingJsonEncoder json = (StreamingJsonEncoder) output;
        // The result is omitted only when defaults are off and it equals, by equals, a Result
        // built with (null, null, null, 7). A null result never equals that object, so it is
        // written as an explicit null.
        if(json.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(activation.result, new Activation.Result(null, null, null, 7))) {
            encodeResult = true;
        }
        else {
            encodeResult = false;
        }
        if(encodeResult) {
            json.encodeNullableSerializableElement(serialDescriptor, 0, ActivationResultSerializer.INSTANCE, activation.result);
        }
        json.endStructure(serialDescriptor);
    }
    
}
