/*
 * Converts DralatraDeviceInfo, a wrapper around an integer code, a nested Me record and a string
 * message, through the kotlinx.serialization plugin API. Its static descriptor lists "code", "me"
 * and "message" at indices 0 to 2, all marked required. The nested element is handled by
 * DralatraDeviceInfoMeSerializer.INSTANCE in childSerializers, deserialize and serialize alike.
 * deserialize returns a DralatraDeviceInfo built from the three values and a presence bitmask.
 * serialize requires a StreamingJsonEncoder and always writes all three elements.
 */
package app.dralatra.serializers;

import com.welvania.iptv.api.models.dralatra.deviceinfo.DralatraDeviceInfo;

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
public final class DralatraDeviceInfoSerializer implements GeneratedSerializer {
    public static final SerialDescriptor descriptor;
    public static final DralatraDeviceInfoSerializer INSTANCE;
    
    static {
        // INSTANCE has to exist before the descriptor is created, because the descriptor
        // constructor takes it. The count of 3 must match the addElement calls.
        INSTANCE = new DralatraDeviceInfoSerializer();
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(serialClassName(), INSTANCE, 3);
        // The call order sets the indices (code 0, me 1, message 2), and false marks each element
        // as required in the descriptor.
        serialDescriptor.addElement(codeKey(), false);
        serialDescriptor.addElement(meKey(), false);
        serialDescriptor.addElement(messageKey(), false);
        descriptor = serialDescriptor;
    }
    
    
    /**
     * meKey, messageKey and codeKey are element names in the data. The other key methods only name
     * parameters for the null-check messages.
     */
    public static String meKey() {
        return "me";
    }
    
    public static String outputKey() {
        return "output";
    }
    
    public static String encoderKey() {
        return "encoder";
    }
    
    public static String messageKey() {
        return "message";
    }
    
    public static String decoderKey() {
        return "decoder";
    }
    
    public static String serialDescKey() {
        return "serialDesc";
    }
    
    public static String valueKey() {
        return "value";
    }
    
    public static String selfKey() {
        return "self";
    }
    
    public static String codeKey() {
        return "code";
    }
    
    public static String serialClassName() {
        return "com.welvania.iptv.api.models.dralatra.deviceinfo.DralatraDeviceInfo";
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return DralatraDeviceInfoSerializer.descriptor;
    }
    
    @Override
    public final KSerializer<?>[] childSerializers() {
        // Index order must match the descriptor: Int for code, the nested Me serializer for me,
        // and String for message, each passed through B0.
        KSerializer[] serializers = new KSerializer[3];
        serializers[0] = f1.n.q.a.e1.m.s1.a.B0(IntSerializer.INSTANCE);
        serializers[1] = f1.n.q.a.e1.m.s1.a.B0(DralatraDeviceInfoMeSerializer.INSTANCE);
        serializers[2] = f1.n.q.a.e1.m.s1.a.B0(StringSerializer.INSTANCE);
        return serializers;
    }
    
    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
    
    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, DralatraDeviceInfoSerializer.decoderKey());
        SerialDescriptor serialDescriptor = DralatraDeviceInfoSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        Object code = null;
        Object me = null;
        Object message = null;
        int seen;
        if(composite.decodeSequentially()) {
            code = composite.decodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, null);
            me = composite.decodeNullableSerializableElement(serialDescriptor, 1, DralatraDeviceInfoMeSerializer.INSTANCE, null);
            message = composite.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, null);
            // 7 is binary 111, marking code, me and message as read when the decoder delivers them
            // in order.
            seen = 7;
        }
        else {
            // each bit of seen marks an element read from the input
            seen = 0;
            boolean reading = true;
            while(reading) {
                // -1 ends the loop, and any other index outside 0 to 2 throws
                // UnknownFieldException. For example, an input with code and message but no "me"
                // leaves seen = 1 | 4 = 5 and me null.
                int index = composite.decodeElementIndex(serialDescriptor);
                switch(index) {
                    case -1: {
                        reading = false;
                        continue;
                    }
                    case 0: {
                        code = composite.decodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, code);
                        seen |= 1;
                        continue;
                    }
                    case 1: {
                        // The nested object is decoded by DralatraDeviceInfoMeSerializer. If the
                        // key repeats, the earlier value is passed as the previous one and the
                        // last result is kept.
                        me = composite.decodeNullableSerializableElement(serialDescriptor, 1, DralatraDeviceInfoMeSerializer.INSTANCE, me);
                        seen |= 2;
                        continue;
                    }
                    case 2: {
                        message = composite.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, message);
                        seen |= 4;
                        continue;
                    }
                }
                throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(serialDescriptor);
        // The casts match the serializers used per index, and the mask is handed to the
        // constructor with the values.
        return new DralatraDeviceInfo(seen, (Integer) code, (DralatraDeviceInfo.Me) me, (String) message);
    }
    
    @Override
    public void serialize(Encoder encoder, Object value) {
        DralatraDeviceInfo info = (DralatraDeviceInfo) value;
        Intrinsics.checkNotNullParameter(encoder, DralatraDeviceInfoSerializer.encoderKey());
        Intrinsics.checkNotNullParameter(info, DralatraDeviceInfoSerializer.valueKey());
        SerialDescriptor serialDescriptor = DralatraDeviceInfoSerializer.descriptor;
        // Only a StreamingJsonEncoder is accepted, because of this cast.
        CompositeEncoder output = ((StreamingJsonEncoder) encoder).beginStructure(serialDescriptor);
        Intrinsics.checkNotNullParameter(info, DralatraDeviceInfoSerializer.selfKey());
        Intrinsics.checkNotNullParameter(output, DralatraDeviceInfoSerializer.outputKey());
        Intrinsics.checkNotNullParameter(serialDescriptor, DralatraDeviceInfoSerializer.serialDescKey());
        StreamingJsonEncoder json = (StreamingJsonEncoder) output;
        // No default check applies here. Each element is written even when null, and a non-null me
        // is written through its own serializer, which writes all fourteen of its elements.
        json.encodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, info.code);
        json.encodeNullableSerializableElement(serialDescriptor, 1, DralatraDeviceInfoMeSerializer.INSTANCE, info.me);
        json.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, info.message);
        json.endStructure(serialDescriptor);
    }
    
}
