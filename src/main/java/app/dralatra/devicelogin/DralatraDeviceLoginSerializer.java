/*
 * Converts DralatraDeviceLogin values to and from a structured form with four elements: api_token,
 * code, device_id and message. The static descriptor is built once in the class initializer. d
 * opens input against that descriptor and reads each element with the serializer for its index:
 * i1_2.b for the three strings and c0.b for code. It records in a bit mask which indexes it saw
 * and passes that mask to the DralatraDeviceLogin constructor. e writes all four elements in index
 * order and then calls s. The element order in the static block, in b() and in the indexes used by
 * d and e must stay in step.
 */
package app.dralatra.devicelogin;

import com.welvania.iptv.api.models.dralatra.devicelogin.DralatraDeviceLogin;

import f1.j.b.h;

import g1.b.b;
import g1.b.i.p;
import g1.b.j.c;
import g1.b.j.d;
import g1.b.k.c0;
import g1.b.k.i1_2;
import g1.b.k.v;
import g1.b.k.w0_2;
import g1.b.k.x0_2;
import g1.b.l.q.n;

import kotlinx.serialization.UnknownFieldException;

/**
 * Serializer for DralatraDeviceLogin with four elements at indexes 0 to 3: api_token, code,
 * device_id and message.
 */
public final class DralatraDeviceLoginSerializer implements v {

    /**
     * Declared before the static block so that it is already set when the block passes it to w0_2;
     * moving it below the block would pass null.
     */
    public static final DralatraDeviceLoginSerializer INSTANCE = new DralatraDeviceLoginSerializer();

    public static final p descriptor;

    @Override
    public p a() {
        return descriptor;
    }

    @Override
    public b<?>[] b() {
        // Serializers in index order 0 to 3, matching the names added in the static block: index 1
        // uses c0.b and the other three use i1_2.b.
        return new b[]{f1.n.q.a.e1.m.s1.a.B0(i1_2.b), f1.n.q.a.e1.m.s1.a.B0(c0.b), f1.n.q.a.e1.m.s1.a.B0(i1_2.b), f1.n.q.a.e1.m.s1.a.B0(i1_2.b)};
    }

    @Override
    public b<?>[] c() {
        return x0_2.a;
    }

    @Override
    public Object d(c decoder) {
        Object apiToken;
        Object code;
        Object deviceId;
        Object message;
        // Bit mask of the elements that were read
        int mask;
        h.e(decoder, decoderName());
        p descriptor = DralatraDeviceLoginSerializer.descriptor;
        g1.b.j.a input = decoder.d(descriptor);
        if (input.o()) {
            i1_2 stringSerializer = i1_2.b;
            // All four bits are set, 1+2+4+8 = 15, because this branch reads indexes 0 to 3 in
            // sequence without the loop.
            mask = 15;
            apiToken = input.j(descriptor, 0, stringSerializer, null);
            code = input.j(descriptor, 1, c0.b, null);
            deviceId = input.j(descriptor, 2, stringSerializer, null);
            message = input.j(descriptor, 3, stringSerializer, null);
        } else {
            mask = 0;
            int reading = 1;
            apiToken = null;
            code = null;
            deviceId = null;
            message = null;
            // Runs until n returns -1, and each known index sets its own bit. A stream holding
            // only code and message gives mask 2|8 = 10, and apiToken and deviceId stay null. A
            // repeated index passes the earlier value as the last argument of j.
            while (reading != 0) {
                int index = input.n(descriptor);
                if (index != -1) {
                    if (index == 0) {
                        apiToken = input.j(descriptor, 0, i1_2.b, apiToken);
                        mask |= 1;
                    } else if (index == 1) {
                        code = input.j(descriptor, 1, c0.b, code);
                        mask |= 2;
                    } else if (index == 2) {
                        deviceId = input.j(descriptor, 2, i1_2.b, deviceId);
                        mask |= 4;
                    } else if (index != 3) {
                        // Reached for any index other than -1, 0, 1, 2 or 3.
                        throw new UnknownFieldException(index);
                    } else {
                        message = input.j(descriptor, 3, i1_2.b, message);
                        mask |= 8;
                    }
                } else {
                    reading = 0;
                }
            }
        }
        // Called after either branch and before the object is built.
        input.q(descriptor);
        return new DralatraDeviceLogin(mask, (String) apiToken, (Integer) code, (String) deviceId, (String) message);
    }

    @Override
    public void e(d encoder, Object object) {
        DralatraDeviceLogin dralatraDeviceLogin = (DralatraDeviceLogin) object;
        h.e(encoder, encoderName());
        h.e(dralatraDeviceLogin, valueName());
        p descriptor = DralatraDeviceLoginSerializer.descriptor;
        // The cast means an encoder of any other type fails here with ClassCastException.
        g1.b.j.b output = ((n) encoder).b(descriptor);
        h.e(dralatraDeviceLogin, selfName());
        h.e(output, outputName());
        h.e(descriptor, serialDescName());
        n jsonOutput = (n) output;
        // All four elements are written with no skip check, in the same index order that d reads
        // them.
        jsonOutput.m(descriptor, 0, i1_2.b, dralatraDeviceLogin.apiToken);
        jsonOutput.m(descriptor, 1, c0.b, dralatraDeviceLogin.code);
        jsonOutput.m(descriptor, 2, i1_2.b, dralatraDeviceLogin.deviceId);
        jsonOutput.m(descriptor, 3, i1_2.b, dralatraDeviceLogin.message);
        jsonOutput.s(descriptor);
    }

    static {
        w0_2 serialClassDesc = new w0_2(serialClassName(), INSTANCE, 4);
        // Names are added in index order 0 to 3, each with false.
        serialClassDesc.h(apiTokenName(), false);
        serialClassDesc.h(codeName(), false);
        serialClassDesc.h(deviceIdName(), false);
        serialClassDesc.h(messageName(), false);
        descriptor = serialClassDesc;
    }

    public static String serialClassName() {
        return "com.welvania.iptv.api.models.dralatra.devicelogin.DralatraDeviceLogin";
    }

    public static String apiTokenName() {
        return "api_token";
    }

    public static String codeName() {
        return "code";
    }

    public static String deviceIdName() {
        return "device_id";
    }

    public static String messageName() {
        return "message";
    }

    public static String selfName() {
        return "self";
    }

    public static String outputName() {
        return "output";
    }

    public static String serialDescName() {
        return "serialDesc";
    }

    public static String encoderName() {
        return "encoder";
    }

    public static String valueName() {
        return "value";
    }

    public static String decoderName() {
        return "decoder";
    }

}
