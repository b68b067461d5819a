/*
 * Converts DralatraDeviceInfo.Me values, a flat record of fourteen nullable elements (integers,
 * strings and one boolean), to and from structured data through the kotlinx.serialization plugin
 * API. The static descriptor fixes each element's name and index, from "cencored" at 0 to
 * "watched_contents" at 13. childSerializers, deserialize and serialize must all follow that same
 * order. deserialize gathers the elements into locals with a presence bitmask and passes both to
 * the Me constructor. serialize requires a StreamingJsonEncoder and writes all fourteen elements,
 * with no default skipping.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.internal.StreamingJsonEncoder;

/**
 * @see GeneratedSerializer
 */
public final class DralatraDeviceInfoMeSerializer implements GeneratedSerializer {
    /**
     * Shared by getDescriptor, deserialize and serialize so that names, indices and element count
     * agree everywhere.
     */
    public static final SerialDescriptor descriptor;
    public static final DralatraDeviceInfoMeSerializer INSTANCE;
    
    static {
        // INSTANCE must be assigned before the descriptor is constructed, since the descriptor is
        // given it. The 14 must equal the number of addElement calls that follow.
        INSTANCE = new DralatraDeviceInfoMeSerializer();
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(serialClassName(), INSTANCE, 14);
        // Element indices follow the call order, and the names are the snake_case keys of the
        // data; for example, index 6 is "main_device_id". The false flag marks every element as
        // required in the descriptor, unlike the Activation serializers, which mark theirs
        // optional.
        serialDescriptor.addElement(cencoredKey(), false);
        serialDescriptor.addElement(createdAtKey(), false);
        serialDescriptor.addElement(firstLoginKey(), false);
        serialDescriptor.addElement(idKey(), false);
        serialDescriptor.addElement(lastLoginKey(), false);
        serialDescriptor.addElement(macKey(), false);
        serialDescriptor.addElement(mainDeviceIdKey(), false);
        serialDescriptor.addElement(modelIdKey(), false);
        serialDescriptor.addElement(serialKey(), false);
        serialDescriptor.addElement(statusKey(), false);
        serialDescriptor.addElement(typeKey(), false);
        serialDescriptor.addElement(updatedAtKey(), false);
        serialDescriptor.addElement(userIdKey(), false);
        serialDescriptor.addElement(watchedContentsKey(), false);
        descriptor = serialDescriptor;
    }
    
    
    /**
     * Two kinds of keys are mixed below. Element names such as updated_at or user_id feed the
     * descriptor, so renaming one changes the expected data. valueKey, decoderKey, serialDescKey,
     * outputKey, encoderKey and selfKey only name parameters in null-check failure messages.
     */
    public static String updatedAtKey() {
        return "updated_at";
    }
    
    public static String lastLoginKey() {
        return "last_login";
    }
    
    public static String idKey() {
        return "id";
    }
    
    public static String valueKey() {
        return "value";
    }
    
    public static String typeKey() {
        return "type";
    }
    
    public static String cencoredKey() {
        return "cencored";
    }
    
    public static String statusKey() {
        return "status";
    }
    
    public static String macKey() {
        return "mac";
    }
    
    public static String decoderKey() {
        return "decoder";
    }
    
    public static String serialDescKey() {
        return "serialDesc";
    }
    
    public static String outputKey() {
        return "output";
    }
    
    /**
     * Serial name recorded in the descriptor. It identifies the type and is not an element key.
     */
    public static String serialClassName() {
        return "com.welvania.iptv.api.models.dralatra.deviceinfo.DralatraDeviceInfo.Me";
    }
    
    public static String createdAtKey() {
        return "created_at";
    }
    
    public static String mainDeviceIdKey() {
        return "main_device_id";
    }
    
    public static String encoderKey() {
        return "encoder";
    }
    
    public static String watchedContentsKey() {
        return "watched_contents";
    }
    
    public static String selfKey() {
        return "self";
    }
    
    public static String serialKey() {
        return "serial";
    }
    
    public static String firstLoginKey() {
        return "first_login";
    }
    
    public static String modelIdKey() {
        return "model_id";
    }
    
    public static String userIdKey() {
        return "user_id";
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return DralatraDeviceInfoMeSerializer.descriptor;
    }
    
    @Override
    public final KSerializer<?>[] childSerializers() {
        // Types by index: Int at 0, 3, 7, 10 and 12; Boolean at 9 (status); String at the rest.
        // Changing a type here must be matched in both decode paths, in serialize, and in the
        // casts at the end of deserialize.
        KSerializer[] serializers = new KSerializer[14];
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        serializers[0] = f1.n.q.a.e1.m.s1.a.B0(intSerializer);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[1] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
        serializers[2] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
        serializers[3] = f1.n.q.a.e1.m.s1.a.B0(intSerializer);
        serializers[4] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
        serializers[5] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
        serializers[6] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
        serializers[7] = f1.n.q.a.e1.m.s1.a.B0(intSerializer);
        serializers[8] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
        serializers[9] = f1.n.q.a.e1.m.s1.a.B0(BooleanSerializer.INSTANCE);
        serializers[10] = f1.n.q.a.e1.m.s1.a.B0(intSerializer);
        serializers[11] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
        serializers[12] = f1.n.q.a.e1.m.s1.a.B0(intSerializer);
        serializers[13] = f1.n.q.a.e1.m.s1.a.B0(stringSerializer);
        return serializers;
    }
    
    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
    
    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, DralatraDeviceInfoMeSerializer.decoderKey());
        SerialDescriptor serialDescriptor = DralatraDeviceInfoMeSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        Object cencored = null;
        Object createdAt = null;
        Object firstLogin = null;
        Object id = null;
        Object lastLogin = null;
        Object mac = null;
        Object mainDeviceId = null;
        Object modelId = null;
        Object serial = null;
        Object status = null;
        Object type = null;
        Object updatedAt = null;
        Object userId = null;
        Object watchedContents = null;
        int seen;
        // In the in-order path the shared int and string serializer references are fetched once
        // and reused, and every element is read in index order with no previous value.
        if(composite.decodeSequentially()) {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            cencored = composite.decodeNullableSerializableElement(serialDescriptor, 0, intSerializer, null);
            createdAt = composite.decodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, null);
            firstLogin = composite.decodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, null);
            id = composite.decodeNullableSerializableElement(serialDescriptor, 3, intSerializer, null);
            lastLogin = composite.decodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, null);
            mac = composite.decodeNullableSerializableElement(serialDescriptor, 5, stringSerializer, null);
            mainDeviceId = composite.decodeNullableSerializableElement(serialDescriptor, 6, stringSerializer, null);
            modelId = composite.decodeNullableSerializableElement(serialDescriptor, 7, intSerializer, null);
            serial = composite.decodeNullableSerializableElement(serialDescriptor, 8, stringSerializer, null);
            status = composite.decodeNullableSerializableElement(serialDescriptor, 9, BooleanSerializer.INSTANCE, null);
            type = composite.decodeNullableSerializableElement(serialDescriptor, 10, intSerializer, null);
            updatedAt = composite.decodeNullableSerializableElement(serialDescriptor, 11, stringSerializer, null);
            userId = composite.decodeNullableSerializableElement(serialDescriptor, 12, intSerializer, null);
            watchedContents = composite.decodeNullableSerializableElement(serialDescriptor, 13, stringSerializer, null);
            // 16383 is 2^14 - 1, fourteen set bits, one for each element, so every element counts
            // as present.
            seen = 16383;
        }
        else {
            // each bit of seen marks an element read from the input
            seen = 0;
            boolean reading = true;
            while(reading) {
                // -1 ends the object. Any index other than -1 through 13 leaves the switch and
                // throws UnknownFieldException.
                int index = composite.decodeElementIndex(serialDescriptor);
                switch(index) {
                    case -1: {
                        reading = false;
                        continue;
                    }
                    case 0: {
                        // Each case sets bit 1 << index; for example, index 4 (last_login) sets 16
                        // and index 13 sets 8192. An input holding only id and mac leaves seen = 8
                        // | 32 = 40, with the other twelve locals null. A repeated key is decoded
                        // again with the earlier value passed in, and the later one is kept.
                        cencored = composite.decodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, cencored);
                        seen |= 1;
                        continue;
                    }
                    case 1: {
                        createdAt = composite.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, createdAt);
                        seen |= 2;
                        continue;
                    }
                    case 2: {
                        firstLogin = composite.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, firstLogin);
                        seen |= 4;
                        continue;
                    }
                    case 3: {
                        id = composite.decodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, id);
                        seen |= 8;
                        continue;
                    }
                    case 4: {
                        lastLogin = composite.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, lastLogin);
                        seen |= 16;
                        continue;
                    }
                    case 5: {
                        mac = composite.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, mac);
                        seen |= 32;
                        continue;
                    }
                    case 6: {
                        mainDeviceId = composite.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, mainDeviceId);
                        seen |= 64;
                        continue;
                    }
                    case 7: {
                        modelId = composite.decodeNullableSerializableElement(serialDescriptor, 7, IntSerializer.INSTANCE, modelId);
                        seen |= 128;
                        continue;
                    }
                    case 8: {
                        serial = composite.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, serial);
                        seen |= 256;
                        continue;
                    }
                    case 9: {
                        // status is the only element decoded with BooleanSerializer, matching the
                        // Boolean cast in the constructor call below.
                        status = composite.decodeNullableSerializableElement(serialDescriptor, 9, BooleanSerializer.INSTANCE, status);
                        seen |= 512;
                        continue;
                    }
                    case 10: {
                        type = composite.decodeNullableSerializableElement(serialDescriptor, 10, IntSerializer.INSTANCE, type);
                        seen |= 1024;
                        continue;
                    }
                    case 11: {
                        updatedAt = composite.decodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, updatedAt);
                        seen |= 2048;
                        continue;
                    }
                    case 12: {
                        userId = composite.decodeNullableSerializableElement(serialDescriptor, 12, IntSerializer.INSTANCE, userId);
                        seen |= 4096;
                        continue;
                    }
                    case 13: {
                        watchedContents = composite.decodeNullableSerializableElement(serialDescriptor, 13, StringSerializer.INSTANCE, watchedContents);
                        seen |= 8192;
                        continue;
                    }
                }
                throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(serialDescriptor);
        // Each cast matches the serializer used at that index, so a type change in one place must
        // be mirrored in the other. The mask tells the constructor which elements were actually
        // read.
        return new DralatraDeviceInfo.Me(seen, (Integer) cencored, (String) createdAt, (String) firstLogin, (Integer) id, (String) lastLogin,
                (String) mac, (String) mainDeviceId, (Integer) modelId, (String) serial, (Boolean) status, (Integer) type, (String) updatedAt,
                (Integer) userId, (String) watchedContents);
    }
    
    @Override
    public void serialize(Encoder encoder, Object value) {
        DralatraDeviceInfo.Me me = (DralatraDeviceInfo.Me) value;
        Intrinsics.checkNotNullParameter(encoder, DralatraDeviceInfoMeSerializer.encoderKey());
        Intrinsics.checkNotNullParameter(me, DralatraDeviceInfoMeSerializer.valueKey());
        SerialDescriptor serialDescriptor = DralatraDeviceInfoMeSerializer.descriptor;
        // The cast means serialize accepts only a StreamingJsonEncoder.
        CompositeEncoder output = ((StreamingJsonEncoder) encoder).beginStructure(serialDescriptor);
        Intrinsics.checkNotNullParameter(me, DralatraDeviceInfoMeSerializer.selfKey());
        Intrinsics.checkNotNullParameter(output, DralatraDeviceInfoMeSerializer.outputKey());
        Intrinsics.checkNotNullParameter(serialDescriptor, DralatraDeviceInfoMeSerializer.serialDescKey());
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        StreamingJsonEncoder json = (StreamingJsonEncoder) output;
        // Every element is written unconditionally, in descriptor order 0 to 13, so a null value
        // appears as an explicit null rather than being left out.
        json.encodeNullableSerializableElement(serialDescriptor, 0, intSerializer, me.cencored);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        json.encodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, me.createdAt);
        json.encodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, me.firstLogin);
        json.encodeNullableSerializableElement(serialDescriptor, 3, intSerializer, me.id);
        json.encodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, me.lastLogin);
        json.encodeNullableSerializableElement(serialDescriptor, 5, stringSerializer, me.mac);
        json.encodeNullableSerializableElement(serialDescriptor, 6, stringSerializer, me.mainDeviceId);
        json.encodeNullableSerializableElement(serialDescriptor, 7, intSerializer, me.modelId);
        json.encodeNullableSerializableElement(serialDescriptor, 8, stringSerializer, me.serial);
        json.encodeNullableSerializableElement(serialDescriptor, 9, BooleanSerializer.INSTANCE, me.status);
        json.encodeNullableSerializableElement(serialDescriptor, 10, intSerializer, me.type);
        json.encodeNullableSerializableElement(serialDescriptor, 11, stringSerializer, me.updatedAt);
        json.encodeNullableSerializableElement(serialDescriptor, 12, intSerializer, me.userId);
        json.encodeNullableSerializableElement(serialDescriptor, 13, stringSerializer, me.watchedContents);
        json.endStructure(serialDescriptor);
    }
    
}
