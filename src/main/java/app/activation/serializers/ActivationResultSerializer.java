/*
 * Converts Activation.Result values to and from structured data through the kotlinx.serialization
 * plugin API, using three nullable elements: an integer code, a string message and a string
 * status. One shared INSTANCE owns a static descriptor whose element order is the contract that
 * childSerializers, deserialize and serialize all index by: code at 0, message at 1, status at 2.
 * deserialize collects the elements into locals, together with a bitmask of which ones were read,
 * and passes both to the Result constructor. serialize requires a StreamingJsonEncoder and can
 * leave out elements that hold default values.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.internal.StreamingJsonEncoder;

/**
 * @see GeneratedSerializer
 */
public final class ActivationResultSerializer implements GeneratedSerializer {
    /**
     * Built once in the static block and read by getDescriptor, deserialize and serialize, so all
     * three agree on element names and indices.
     */
    public static final SerialDescriptor descriptor;
    public static final ActivationResultSerializer INSTANCE;
    
    static {
        // INSTANCE must exist before the descriptor is built, because the descriptor constructor
        // is handed it; swapping these lines would pass null. The 3 is the element count and must
        // match the number of addElement calls.
        INSTANCE = new ActivationResultSerializer();
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(serialClassName(), INSTANCE, 3);
        // The order of these calls fixes the element indices, and the true flag marks each element
        // as optional in the descriptor.
        serialDescriptor.addElement(codeKey(), true);
        serialDescriptor.addElement(messageKey(), true);
        serialDescriptor.addElement(statusKey(), true);
        descriptor = serialDescriptor;
    }
    
    
    /**
     * valueKey, decoderKey, outputKey, serialDescKey, encoderKey and selfKey only supply parameter
     * names for the Intrinsics null checks, so a failure message names the bad argument.
     * statusKey, messageKey and codeKey are element names, and changing one changes the expected
     * key.
     */
    public static String valueKey() {
        return "value";
    }
    
    public static String decoderKey() {
        return "decoder";
    }
    
    public static String outputKey() {
        return "output";
    }
    
    public static String statusKey() {
        return "status";
    }
    
    public static String serialDescKey() {
        return "serialDesc";
    }
    
    public static String encoderKey() {
        return "encoder";
    }
    
    public static String selfKey() {
        return "self";
    }
    
    public static String messageKey() {
        return "message";
    }
    
    public static String codeKey() {
        return "code";
    }
    
    public static String serialClassName() {
        return "com.welvania.iptv.api.models.activation.Activation.Result";
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return ActivationResultSerializer.descriptor;
    }
    
    @Override
    public final KSerializer<?>[] childSerializers() {
        // One entry per descriptor index, in the same order: an int serializer for code and a
        // string serializer for message and status, each passed through B0.
        KSerializer[] serializers = new KSerializer[3];
        serializers[0] = f1.n.q.a.e1.m.s1.a.B0(IntSerializer.INSTANCE);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[1] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
        serializers[2] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
        return serializers;
    }
    
    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
    
    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, ActivationResultSerializer.decoderKey());
        SerialDescriptor serialDescriptor = ActivationResultSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        Object code = null;
        Object message = null;
        Object status = null;
        int seen;
        // When the decoder promises to deliver the elements in order, all three are read directly
        // and seen becomes 7 (binary 111), marking every element as present.
        if(composite.decodeSequentially()) {
            code = composite.decodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, null);
            message = composite.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, null);
            status = composite.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, null);
            seen = 7;
        }
        else {
            // each bit of seen marks an element read from the input
            seen = 0;
            boolean reading = true;
            while(reading) {
                // -1 means the object has ended. Any index outside 0 to 2 falls out of the switch
                // and reaches the UnknownFieldException below.
                int index = composite.decodeElementIndex(serialDescriptor);
                switch(index) {
                    case -1: {
                        reading = false;
                        continue;
                    }
                    case 0: {
                        // Each case sets bit 1 << index. For example, an input holding only
                        // message leaves seen = 2, with code and status still null.
                        code = composite.decodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, code);
                        seen |= 1;
                        continue;
                    }
                    case 1: {
                        message = composite.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, message);
                        seen |= 2;
                        continue;
                    }
                    case 2: {
                        status = composite.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, status);
                        seen |= 4;
                        continue;
                    }
                }
                throw new UnknownFieldException(index);
            }
        }
        // The object must be closed after the last element is read and before the Result is built.
        composite.endStructure(serialDescriptor);
        return new Activation.Result(seen, (Integer) code, (String) message, (String) status);
    }
    
    @Override
    public void serialize(Encoder encoder, Object value) {
        Activation.Result result = (Activation.Result) value;
        boolean encodeElement;
        Integer code;
        Intrinsics.checkNotNullParameter(encoder, ActivationResultSerializer.encoderKey());
        Intrinsics.checkNotNullParameter(result, ActivationResultSerializer.valueKey());
        SerialDescriptor serialDescriptor = ActivationResultSerializer.descriptor;
        // Because of this cast, serialize works only with a StreamingJsonEncoder; any other
        // Encoder fails here.
        CompositeEncoder output = ((StreamingJsonEncoder) encoder).beginStructure(serialDescriptor);
        Intrinsics.checkNotNullParameter(result, ActivationResultSerializer.selfKey());
        Intrinsics.checkNotNullParameter(output, ActivationResultSerializer.outputKey());
        Intrinsics.checkNotNullParameter(serialDescriptor, ActivationResultSerializer.serialDescKey());
        StreamingJsonEncoder json = (StreamingJsonEncoder) output;
        // default values (0 and "") are skipped unless the format asks for them
        if(!json.shouldEncodeElementDefault(serialDescriptor, 0) && (code = result.code) != null && code.intValue() == 0) {
            encodeElement = false;
        }
        else {
            encodeElement = true;
        }
        if(encodeElement) {
            json.encodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, result.code);
        }
        // message and status are compared with the empty string by equality, so a null is still
        // written and only an empty string is dropped when defaults are off.
        if(json.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(result.message, "")) {
            encodeElement = true;
        }
        else {
            encodeElement = false;
        }
        if(encodeElement) {
            json.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, result.message);
        }
        if(json.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(result.status, "")) {
            encodeElement = true;
        }
        else {
            encodeElement = false;
        }
        if(encodeElement) {
            json.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, result.status);
        }
        json.endStructure(serialDescriptor);
    }
    
}
