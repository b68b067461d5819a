/*
 * Converts measurement data between plain maps, Android Bundles and
 * Param/EventMessage/TimingMessage protos, and renders upload batches and property filters as
 * indented text. Event params flow one way through eventToProto, putValueOnProto and
 * bundlesToProtos, and come back through getParamValue and findParam; mapToBundle and bundleToMap
 * convert between maps and Bundles with one level of nesting. audienceToString and filterToString
 * build their text through appendField, appendIndent, appendParams, appendFilter,
 * appendNumericFilter and appendNumericList, all writing into one shared StringBuilder at a given
 * depth. Before each static call that changes builder.message, the code checks the builder's built
 * flag, calls copyOnWrite and clears the flag. The remaining helpers pack BitSets into 64-bit
 * words, test expiry, gzip bytes, hash with MD5 and rebuild Parcelables from bytes.
 */
package app.measurement.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.measurement.zzkj;
import com.google.android.gms.measurement.internal.zzar;
import com.google.android.gms.measurement.internal.zzat;
import com.google.android.gms.measurement.internal.zzp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.zip.GZIPOutputStream;

import app.ui.proto.AppMetadata;
import app.ui.proto.AudienceMembership;
import app.ui.proto.Batch;
import app.ui.proto.DynamicFilterTimestamp;
import app.ui.proto.EventFilter;
import app.ui.proto.EventHolder;
import app.ui.proto.EventInfo;
import app.ui.proto.EventMessage;
import app.ui.proto.EventMessageBuilder;
import app.ui.proto.ExtensionRegistry;
import app.ui.proto.FilterResults;
import app.ui.proto.LongList;
import app.ui.proto.MessageBuilder;
import app.ui.proto.MessageLiteBuilder;
import app.ui.proto.NumericFilter;
import app.ui.proto.Param;
import app.ui.proto.ParamBuilder;
import app.ui.proto.PropertyFilter;
import app.ui.proto.RegistryLoader;
import app.ui.proto.SequenceFilterTimestamp;
import app.ui.proto.StringFilter;
import app.ui.proto.TimingMessage;
import app.ui.proto.TimingMessageBuilder;

/**
 * The instance field used by the instance methods below is not declared in this class, so it comes
 * from BaseDataManager; it gives access to the logger, the scheduler, the database helper and the
 * name resolvers from runUpload().
 */
public final class MeasurementProtoUtils extends BaseDataManager {

    /**
     * Passes the service straight to BaseDataManager, which holds it for the logging and lookups
     * below.
     */
    public MeasurementProtoUtils(AppMeasurementService instance) {
        super(instance);
    }

    /**
     * Overrides the base hook with a constant, so the result never depends on the service or any
     * stored state.
     */
    @Override
    public final boolean isEnabled() {
        return false;
    }

    /**
     * Converts an event proto into an event.
     */
    public static zzat toEvent(EventInfo proto) {
        // includeNested is true here, so list-of-map params become lists of Bundles one level deep
        // instead of being dropped.
        Bundle params = mapToBundle(proto.params, true);
        // The origin comes from the "_o" entry when that key is present with a non-null value,
        // turned into text with toString; with the key absent or null it falls back to "app". For
        // example, params {"_o": "auto"} give origin "auto", and params {} give "app".
        String originKey = bundleOriginKey();
        Object originObj;
        String origin;
        if (params.containsKey(originKey) && (originObj = params.get(originKey)) != null) {
            origin = originObj.toString();
        } else {
            origin = defaultAppName();
        }
        // The sanitized name is used only when NameSanitizer returns non-null; a null result keeps
        // the proto name as it was.
        String sanitized = NameSanitizer.sanitize(proto.name);
        String name = sanitized == null ? proto.name : sanitized;
        // The Bundle is wrapped in zzar and the proto timestamp is passed through unchanged.
        return new zzat(name, new zzar(params), origin, proto.timestamp);
    }

    /**
     * Merges the given bytes into the builder, using the generated extension registry when one
     * can be loaded and the empty registry otherwise.
     */
    public static <Builder extends MessageLiteBuilder> Builder parseFromBytes(Builder builder,
            byte[] data) throws zzkj {
        // The registry is loaded lazily and at most once per successful load: the first read skips
        // the lock on later calls, and the second read inside the synchronized block stops two
        // threads that both saw null from each calling RegistryLoader.load.
        Class<ExtensionRegistry> registryClass = ExtensionRegistry.class;
        ExtensionRegistry extensionRegistry = ExtensionRegistry.generatedRegistry;
        if (extensionRegistry == null) {
            synchronized (registryClass) {
                // Re-reading under the lock picks up a registry that another thread stored while
                // this thread waited.
                extensionRegistry = ExtensionRegistry.generatedRegistry;
                if (extensionRegistry == null) {
                    extensionRegistry = RegistryLoader.load(ExtensionRegistry.class);
                    ExtensionRegistry.generatedRegistry = extensionRegistry;
                }
            }
        }
        // The builder must also be a MessageBuilder at run time, otherwise this cast throws
        // ClassCastException before any bytes are merged.
        MessageBuilder messageBuilder = (MessageBuilder) builder;
        // A null from RegistryLoader.load leaves generatedRegistry null, so later calls try the
        // load again, and this call falls back to the empty registry.
        if (extensionRegistry != null) {
            messageBuilder.mergeFrom(data, 0, data.length, extensionRegistry);
        } else {
            messageBuilder.mergeFrom(data, 0, data.length,
                    ExtensionRegistry.getEmptyRegistry());
        }
        // Returns the same builder object that came in, now holding the merged fields.
        return (Builder) messageBuilder;
    }

    /**
     * Converts a map of params into a Bundle. Lists of maps become lists of Bundles
     * only when nested values are included.
     */
    public static Bundle mapToBundle(Map<String, Object> map, boolean includeNested) {
        Map<String, Object> collect = map;
        Bundle buildBundle = new Bundle();
        for (String key : collect.keySet()) {
            Object value = collect.get(key);
            // A null value still creates the key, stored as a null String, so the key set of the
            // Bundle matches the key set of the map.
            if (value == null) {
                buildBundle.putString(key, (String) null);
            } else if (value instanceof Long) {
                buildBundle.putLong(key, ((Long) value).longValue());
            } else if (value instanceof Double) {
                buildBundle.putDouble(key, ((Double) value).doubleValue());
            } else if (value instanceof ArrayList) {
                if (includeNested) {
                    ArrayList<Bundle> arrayList = new ArrayList<>();
                    // Each element is treated as a Map<String, Object>; an element of another type
                    // fails with ClassCastException when nestedMaps.get returns it. Example: {"a":
                    // 3L, "b": [{"c": 1.5}]} with includeNested true gives a = 3 as a long and b
                    // as a list holding one Bundle with c = 1.5.
                    ArrayList<Map<String, Object>> nestedMaps = (ArrayList) value;
                    int size = nestedMaps.size();
                    for (int i = 0; i < size; i++) {
                        arrayList.add(mapToBundle(nestedMaps.get(i), false));
                    }
                    buildBundle.putParcelableArrayList(key, arrayList);
                }
            } else {
                // Any other type is stored as its toString text, so Integer 5 becomes "5" and
                // Boolean true becomes "true"; only Long and Double keep a numeric type.
                buildBundle.putString(key, value.toString());
            }
        }
        return buildBundle;
    }

    /**
     * Converts a Bundle to a map of key-value pairs. Nested Bundles are kept as lists of maps
     * only when flatten is set, and are dropped otherwise.
     */
    public static Map<String, Object> bundleToMap(Bundle bundle, boolean flatten) {
        Map<String, Object> hashMap = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object obj = bundle.get(key);
            // Bundle arrays, single Bundles and every ArrayList take this branch whatever the list
            // holds, so with flatten on, a list of strings becomes an empty list, and with flatten
            // off the key is omitted.
            if ((obj instanceof Bundle[]) || (obj instanceof ArrayList) || (obj instanceof Bundle)) {
                if (flatten) {
                    ArrayList arrayList = new ArrayList();
                    // A Bundle[] passes this check because Java arrays are covariant and Bundle
                    // implements Parcelable; elements that are not Bundles are skipped.
                    if (obj instanceof Parcelable[]) {
                        for (Parcelable parcelable : (Parcelable[]) obj) {
                            if (parcelable instanceof Bundle) {
                                arrayList.add(bundleToMap((Bundle) parcelable, false));
                            }
                        }
                    } else if (obj instanceof ArrayList) {
                        ArrayList nestedList = (ArrayList) obj;
                        int size = nestedList.size();
                        for (int i = 0; i < size; i++) {
                            Object element = nestedList.get(i);
                            if (element instanceof Bundle) {
                                arrayList.add(bundleToMap((Bundle) element, false));
                            }
                        }
                    } else if (obj instanceof Bundle) {
                        // A single nested Bundle still becomes a one-element list, so consumers
                        // see the same list shape for all three input forms. The recursive calls
                        // pass false, so a second level of nesting is dropped.
                        arrayList.add(bundleToMap((Bundle) obj, false));
                    }
                    hashMap.put(key, arrayList);
                }
            } else if (obj != null) {
                hashMap.put(key, obj);
            }
        }
        return hashMap;
    }

    /**
     * Converts a list of Bundles to a list of Param protos.
     */
    public static List<Param> bundlesToProtos(Bundle[] bundleArr) {
        // Each non-null Bundle becomes one Param whose child params are that Bundle's entries; a
        // null array element is skipped.
        ArrayList<Param> arrayList = new ArrayList<>();
        for (Bundle bundle : bundleArr) {
            if (bundle != null) {
                ParamBuilder builder = Param.newBuilder();
                for (String key : bundle.keySet()) {
                    ParamBuilder childBuilder = Param.newBuilder();
                    childBuilder.setName(key);
                    Object obj = bundle.get(key);
                    // Only Long, String and Double values are kept, and other types such as
                    // Integer or Boolean are skipped by the continue below. Example: [{x: 2L, y:
                    // true}, {}] gives one Param with a single child x = 2; the empty Bundle gives
                    // none.
                    if (obj instanceof Long) {
                        childBuilder.setLongValue((Long) obj);
                    } else if (obj instanceof String) {
                        childBuilder.setStringValue((String) obj);
                    } else if (obj instanceof Double) {
                        childBuilder.setDoubleValue((Double) obj);
                    } else {
                        continue;
                    }
                    // The parent builder is made writable again before each static addParam,
                    // because a built builder shares its message and a direct change would alter
                    // it.
                    if (builder.built) {
                        builder.copyOnWrite();
                        builder.built = false;
                    }
                    Param.addParam(builder.message, childBuilder.build());
                }
                // A Bundle with no kept entries produces no Param at all, so the result can be
                // shorter than the input array.
                if (builder.message.getParamCount() > 0) {
                    arrayList.add(builder.build());
                }
            }
        }
        return arrayList;
    }

    /**
     * Sets exactly one value field of a TimingMessage from obj: a String goes into the identifier,
     * a Long into the elapsed time and a Double into the ratio.
     */
    public final void putUserValue(TimingMessageBuilder builder, Object obj) {
        // A null obj throws NullPointerException with the message "null reference" before the
        // builder is touched.
        Objects.requireNonNull(obj, nullRefMessage());
        // All three value fields are cleared first, so a builder reused from an earlier call keeps
        // none of its old value; each clear needs its own built check because the static call
        // changes message directly.
        if (builder.built) {
            builder.copyOnWrite();
            builder.built = false;
        }
        TimingMessage.clearIdentifier(builder.message);
        if (builder.built) {
            builder.copyOnWrite();
            builder.built = false;
        }
        TimingMessage.clearElapsedTime(builder.message);
        if (builder.built) {
            builder.copyOnWrite();
            builder.built = false;
        }
        TimingMessage.clearRatio(builder.message);
        // The branches return after setting a value, so the error log at the end is reached only
        // for unsupported types.
        if (obj instanceof String) {
            String str = (String) obj;
            if (builder.built) {
                builder.copyOnWrite();
                builder.built = false;
            }
            TimingMessage.setIdentifier(builder.message, str);
            return;
        } else if (obj instanceof Long) {
            builder.setElapsedTime((Long) obj);
            return;
        } else if (obj instanceof Double) {
            double doubleValue = (Double) obj;
            if (builder.built) {
                builder.copyOnWrite();
                builder.built = false;
            }
            TimingMessage.setRatio(builder.message, doubleValue);
            return;
        }
        // An unsupported type such as Integer is logged and the builder is left with all three
        // value fields cleared.
        instance.getLogger().errors.log(invalidUserAttributeMessage(), obj);
    }

    /**
     * Callers set the name before this call; eventToProto depends on that, since only the value
     * fields are touched here.
     */
    public final void putValueOnProto(ParamBuilder builder, Object obj) {
        if (builder.built) {
            builder.copyOnWrite();
            builder.built = false;
        }
        // Every value field is cleared before a value is set, so a reused builder never keeps a
        // value from an earlier call. The name stays, as eventToProto sets it first.
        Param.clearStringValue(builder.message);
        if (builder.built) {
            builder.copyOnWrite();
            builder.built = false;
        }
        Param.clearLongValue(builder.message);
        if (builder.built) {
            builder.copyOnWrite();
            builder.built = false;
        }
        Param.clearDoubleValue(builder.message);
        // A Long goes to the long field and a Double to the double field, so an Integer or Float
        // reaches the error branch rather than being widened.
        if (obj instanceof String) {
            builder.setStringValue((String) obj);
        } else if (obj instanceof Long) {
            builder.setLongValue((Long) obj);
        } else if (obj instanceof Double) {
            builder.setDoubleValue((Double) obj);
        } else if (obj instanceof Bundle[]) {
            List<Param> bundles = bundlesToProtos((Bundle[]) obj);
            if (builder.built) {
                builder.copyOnWrite();
                builder.built = false;
            }
            Param.addAllParams(builder.message, bundles);
        } else {
            // After this log the param keeps only its name, because the value fields were already
            // cleared above.
            instance.getLogger().errors.log(invalidEventParamMessage(), obj);
        }
    }

    /**
     * Builds an event proto holding the event's timestamp and all of its params.
     */
    public final EventMessage eventToProto(EventRecord event) {
        // The timestamp is set on a fresh builder before the params are added, and params appear
        // in the order the Bundle key set returns them.
        EventMessageBuilder builder = EventMessage.newBuilder();
        long timestamp = event.timestamp;
        if (builder.built) {
            builder.copyOnWrite();
            builder.built = false;
        }
        EventMessage.setTimestamp(builder.message, timestamp);
        // Keys are read from the wrapped Bundle, while each value comes from params.getValue, so
        // the value for a key goes through that lookup rather than a direct Bundle read.
        for (String key : event.params.bundle.keySet()) {
            ParamBuilder paramBuilder = Param.newBuilder();
            paramBuilder.setName(key);
            Object value = event.params.getValue(key);
            // A key whose value comes back null stops the whole conversion with
            // NullPointerException ("null reference") rather than being skipped.
            Objects.requireNonNull(value, nullRefDetail());
            // Each key gets its own new ParamBuilder, so no value can carry over from one param to
            // the next.
            putValueOnProto(paramBuilder, value);
            builder.addParam(paramBuilder);
        }
        return builder.build();
    }

    /**
     * Inserts or replaces a named param: str must be non-null, since it is compared with equals
     * against each existing name.
     */
    public static final void putEventParam(EventMessageBuilder eventMessageBuilder, String str,
            Object obj) {
        int i;
        // A linear search finds the index of the first param with this name, or -1. Example: with
        // params [a, b], "b" gives 1 and "c" gives -1.
        List<Param> paramsList = eventMessageBuilder.getParamsList();
        int i2 = 0;
        while (true) {
            if (i2 >= paramsList.size()) {
                i = -1;
                break;
            } else if (str.equals(paramsList.get(i2).getName())) {
                i = i2;
                break;
            } else {
                i2++;
            }
        }
        // A new Param is always built, even when one with this name exists, and then replaces the
        // old one whole, so no field of the old value survives.
        ParamBuilder builder = Param.newBuilder();
        builder.setName(str);
        // An unsupported value type is not logged here; the param is still written with only its
        // name set.
        if (obj instanceof Long) {
            builder.setLongValue((Long) obj);
        } else if (obj instanceof String) {
            builder.setStringValue((String) obj);
        } else if (obj instanceof Double) {
            builder.setDoubleValue((Double) obj);
        } else if (obj instanceof Bundle[]) {
            List<Param> bundles = bundlesToProtos((Bundle[]) obj);
            if (builder.built) {
                builder.copyOnWrite();
                builder.built = false;
            }
            Param.addAllParams(builder.message, bundles);
        }
        // A match replaces the param in place at its old position; otherwise the new param goes to
        // the end. With [a, b], putting "c" gives [a, b, c].
        if (i >= 0) {
            if (eventMessageBuilder.built) {
                eventMessageBuilder.copyOnWrite();
                eventMessageBuilder.built = false;
            }
            EventMessage.setParam(eventMessageBuilder.message, i, builder.build());
            return;
        }
        // addParam takes the builder itself, so only the replace path above calls build
        // explicitly.
        eventMessageBuilder.addParam(builder);
    }

    /**
     * Renders a Batch as nested text blocks: the batch at depth 0, each bundle at depth 1 and its
     * user properties, audience memberships and events at depth 2, with fields one level deeper
     * than their block.
     */
    public final String audienceToString(Batch batch) {
        String closeLine = closeBatchLine();
        StringBuilder sb = new StringBuilder();
        // Trace for one bundle whose only field is platform "x": "\nbatch {\n" then "  bundle
        // {\n", then appendField at depth 1 writes "    platform: x\n", then "  }\n" and a final
        // "}\n".
        sb.append(batchOpenLine());
        for (AppMetadata app : batch.getBundlesList()) {
            if (app != null) {
                // Null bundles in the list are skipped, so they leave no empty block in the
                // output.
                appendIndent(sb, 1);
                sb.append(bundleOpenLine());
                // Optional numeric and boolean fields are written only when their has flag is set,
                // so a field holding its default value is told apart from a missing one.
                if (app.hasProtocolVersion()) {
                    int protocolVersion = app.getProtocolVersion();
                    appendField(sb, 1, protocolVersionKey(),
                            protocolVersion);
                }
                String platform = app.getPlatform();
                // String fields have no has check; appendField still skips them when the getter
                // returns null.
                appendField(sb, 1, platformKey(), platform);
                if (app.hasGmpVersion()) {
                    long gmpVersion = app.getGmpVersion();
                    appendField(sb, 1, gmpVersionKey(), gmpVersion);
                }
                if (app.hasUploadingGmpVersion()) {
                    long uploadingGmpVersion = app.getUploadingGmpVersion();
                    appendField(sb, 1, uploadingGmpVersionKey(),
                            uploadingGmpVersion);
                }
                if (app.hasDynamiteVersion()) {
                    long dynamiteVersion = app.getDynamiteVersion();
                    appendField(sb, 1, dynamiteVersionKey(), dynamiteVersion);
                }
                if (app.hasConfigVersion()) {
                    long configVersion = app.getConfigVersion();
                    appendField(sb, 1, configVersionKey(), configVersion);
                }
                String gmpAppId = app.getGmpAppId();
                appendField(sb, 1, gmpAppIdKey(), gmpAppId);
                String admobAppId = app.getAdmobAppId();
                appendField(sb, 1, admobAppIdKey(), admobAppId);
                String appId = app.getAppId();
                appendField(sb, 1, appIdKey(), appId);
                String appVersion = app.getAppVersion();
                appendField(sb, 1, appVersionKey(), appVersion);
                if (app.hasAppVersionMajor()) {
                    int appVersionMajor = app.getAppVersionMajor();
                    appendField(sb, 1, appVersionMajorKey(),
                            appVersionMajor);
                }
                String firebaseInstanceId = app.getFirebaseInstanceId();
                appendField(sb, 1, firebaseInstanceIdKey(),
                        firebaseInstanceId);
                if (app.hasDevCertHash()) {
                    long devCertHash = app.getDevCertHash();
                    appendField(sb, 1, devCertHashKey(), devCertHash);
                }
                String appStore = app.getAppStore();
                appendField(sb, 1, appStoreKey(), appStore);
                if (app.hasUploadTimestamp()) {
                    long uploadTimestamp = app.getUploadTimestamp();
                    appendField(sb, 1, uploadTimestampKey(),
                            uploadTimestamp);
                }
                if (app.hasStartTimestamp()) {
                    long startTimestamp = app.getStartTimestamp();
                    appendField(sb, 1, startTimestampKey(),
                            startTimestamp);
                }
                if (app.hasEndTimestamp()) {
                    long endTimestamp = app.getEndTimestamp();
                    appendField(sb, 1, endTimestampKey(), endTimestamp);
                }
                if (app.hasPreviousBundleStart()) {
                    long previousBundleStart = app.getPreviousBundleStart();
                    appendField(sb, 1, previousBundleStartKey(),
                            previousBundleStart);
                }
                if (app.hasPreviousBundleEnd()) {
                    long previousBundleEnd = app.getPreviousBundleEnd();
                    appendField(sb, 1, previousBundleEndKey(),
                            previousBundleEnd);
                }
                String appInstanceId = app.getAppInstanceId();
                appendField(sb, 1, appInstanceIdKey(),
                        appInstanceId);
                String resettableDeviceId = app.getResettableDeviceId();
                appendField(sb, 1, resettableDeviceIdKey(),
                        resettableDeviceId);
                String dsId = app.getDsId();
                appendField(sb, 1, dsIdKey(), dsId);
                if (app.hasLimitedAdTracking()) {
                    boolean limitedAdTracking = app.getLimitedAdTracking();
                    appendField(sb, 1, limitedAdTrackingKey(),
                            limitedAdTracking);
                }
                String osVersion = app.getOsVersion();
                appendField(sb, 1, osVersionKey(), osVersion);
                String deviceModel = app.getDeviceModel();
                appendField(sb, 1, deviceModelKey(), deviceModel);
                String userDefaultLanguage = app.getUserDefaultLanguage();
                appendField(sb, 1, userDefaultLanguageKey(),
                        userDefaultLanguage);
                if (app.hasTimeZoneOffset()) {
                    int timeZoneOffset = app.getTimeZoneOffset();
                    appendField(sb, 1, timeZoneOffsetKey(),
                            timeZoneOffset);
                }
                if (app.hasBundleSequentialIndex()) {
                    int bundleSequentialIndex = app.getBundleSequentialIndex();
                    appendField(sb, 1, bundleSequentialIndexKey(),
                            bundleSequentialIndex);
                }
                if (app.hasServiceUpload()) {
                    boolean serviceUpload = app.getServiceUpload();
                    appendField(sb, 1, serviceUploadKey(), serviceUpload);
                }
                String healthMonitor = app.getHealthMonitor();
                appendField(sb, 1, healthMonitorKey(),
                        healthMonitor);
                // android_id is written only when databaseHelper.isEnabled for
                // ConfigFlags.androidIdEnabled returns false and the id is present and non-zero; a
                // zero id is never printed.
                if (!instance.databaseHelper.isEnabled(null, ConfigFlags.androidIdEnabled) &&
                        app.hasAndroidId() && app.getAndroidId() != 0L) {
                    long androidId = app.getAndroidId();
                    appendField(sb, 1, androidIdKey(), androidId);
                }
                if (app.hasRetryCounter()) {
                    int retryCounter = app.getRetryCounter();
                    appendField(sb, 1, retryCounterKey(),
                            retryCounter);
                }
                if (app.hasConsentSignals()) {
                    String consentSignals = app.getConsentSignals();
                    appendField(sb, 1, consentSignalsKey(),
                            consentSignals);
                }
                // The label "name" is read once and reused for both user property names and event
                // names below.
                List<TimingMessage> userPropertiesList = app.getUserPropertiesList();
                String name = nameLabel();
                if (!(userPropertiesList == null)) {
                    for (TimingMessage userProperty : userPropertiesList) {
                        if (userProperty != null) {
                            appendIndent(sb, 2);
                            sb.append(userPropertyOpenLine());
                            // Absent optional values are boxed as null, so appendField leaves out
                            // their lines instead of printing defaults.
                            Long setTimestamp = userProperty.hasTimestamp()
                                    ? Long.valueOf(userProperty.getTimestamp()) : null;
                            appendField(sb, 2, setTimestampKey(),
                                    setTimestamp);
                            // The raw name goes through the resolver from instance.runUpload()
                            // before it is printed; the same holds for event and param names
                            // below.
                            appendField(sb, 2, name, instance.runUpload().resolveUserPropertyName(userProperty.getName()));
                            appendField(sb, 2, stringValueField(),
                                    userProperty.getIdentifier());
                            appendField(sb, 2, intValueField(),
                                    userProperty.hasElapsedTime() ? Long.valueOf(userProperty.getElapsedTime()) : null);
                            appendField(sb, 2, doubleValueKey(),
                                    userProperty.hasRatio() ? Double.valueOf(userProperty.getRatio()) : null);
                            appendIndent(sb, 2);
                            sb.append(closeLine);
                        }
                    }
                }
                // Each membership block shows the audience id and new-audience flag when present,
                // then its current results and, when present, its previous data.
                List<AudienceMembership> audienceMembershipList = app.getAudienceMembershipList();
                if (audienceMembershipList != null) {
                    for (AudienceMembership membership : audienceMembershipList) {
                        if (membership != null) {
                            appendIndent(sb, 2);
                            sb.append(audienceMembershipOpenLine());
                            if (membership.hasAudienceId()) {
                                int audienceId = membership.getAudienceId();
                                appendField(sb, 2, audienceIdKey(),
                                        audienceId);
                            }
                            if (membership.hasNewAudience()) {
                                boolean newAudience = membership.getNewAudience();
                                appendField(sb, 2, newAudienceKey(),
                                        newAudience);
                            }
                            // appendNumericList writes at the fixed depths 3 and 4, which sit just
                            // inside this depth-2 membership block, whatever depth value is
                            // passed.
                            appendNumericList(sb, 2, currentDataKey(),
                                    membership.getResults());
                            // Previous data is written only when its has flag is set; current data
                            // is always passed in, and appendNumericList skips only a null result.
                            if (membership.hasPreviousData()) {
                                appendNumericList(sb, 2, previousDataKey(),
                                        membership.getPreviousData());
                            }
                            appendIndent(sb, 2);
                            sb.append(closeLine);
                        }
                    }
                }
                // Each event block shows the resolved name, then timestamp, previous timestamp and
                // count when present.
                List<EventMessage> eventsList = app.getEventsList();
                if (eventsList != null) {
                    for (EventMessage event : eventsList) {
                        if (event != null) {
                            appendIndent(sb, 2);
                            sb.append(eventOpenLine());
                            appendField(sb, 2, name, instance.runUpload().resolveEventName(event.getName()));
                            if (event.hasTimestamp()) {
                                long timestamp = event.getTimestamp();
                                appendField(sb, 2, timestampKey(), timestamp);
                            }
                            if (event.hasPreviousTimestamp()) {
                                long previousTimestamp = event.getPreviousTimestamp();
                                appendField(sb, 2, previousTimestampKey(),
                                        previousTimestamp);
                            }
                            if (event.hasCount()) {
                                int count = event.getCount();
                                appendField(sb, 2, countKey(), count);
                            }
                            // Params are written only when the event has some, so an event without
                            // params gets no param blocks.
                            if (event.getParamCount() != 0) {
                                appendParams(sb, 2, event.getParamList());
                            }
                            appendIndent(sb, 2);
                            sb.append(closeLine);
                        }
                    }
                }
                // Closes the bundle block at depth 1 to match the opening written at the top of
                // the loop.
                appendIndent(sb, 1);
                sb.append(closeLine);
            }
        }
        // The last close matches the batch opening and is written even when the batch has no
        // bundles, giving "\nbatch {\n}\n".
        sb.append(closeLine);
        return sb.toString();
    }

    /**
     * A null event throws NullPointerException with "null reference"; after that the result
     * depends only on appInfo.
     */
    public static final boolean hasAppIdentity(zzat event, zzp appInfo) {
        Objects.requireNonNull(event, nullReferenceMessage());
        // TextUtils.isEmpty counts both null and "" as empty, so the result is true when at least
        // one of appInfo.p and appInfo.E holds text.
        return !TextUtils.isEmpty(appInfo.p) || !TextUtils.isEmpty(appInfo.E);
    }

    /**
     * Writes one "param {" block per non-null param at depth i + 1 and recurses into nested params
     * one level deeper each time.
     */
    public final void appendParams(
            StringBuilder sb,
            int i,
            List<Param> list) {
        if (list == null) {
            return;
        }
        // Example: with i = 2, "param {" is indented 6 spaces and its fields, written by
        // appendField at depth 3, are indented 8.
        int i2 = i + 1;
        for (Param param : list) {
            if (param != null) {
                appendIndent(sb, i2);
                sb.append(paramOpenLine());
                // Each value line appears only when that field is set, so a param shows only the
                // kinds of value it really holds.
                appendField(sb, i2, nameKey(), param.hasName() ? instance.runUpload().resolveParamName(param.getName()) :
                        null);
                appendField(sb, i2, stringValueKey(),
                        param.hasStringValue() ? param.getStringValue() : null);
                appendField(sb, i2, intValueKey(),
                        param.hasLongValue() ? Long.valueOf(param.getLongValue()) : null);
                appendField(sb, i2, doubleValueField(),
                        param.hasDoubleValue() ? Double.valueOf(param.getDoubleValue()) : null);
                // Nested params are printed inside the parent block, before its close, at the next
                // depth.
                if (param.getParamCount() > 0) {
                    appendParams(sb, i2, param.getParamList());
                }
                appendIndent(sb, i2);
                sb.append(closeParamBlock());
            }
        }
    }

    /**
     * Writes an EventFilter block at depth i, with the string filter and number filter as
     * sub-blocks at depth i + 1; a null filter writes nothing.
     */
    public final void appendFilter(StringBuilder sb, int i, EventFilter filter) {
        if (filter == null) {
            return;
        }
        appendIndent(sb, i);
        sb.append(filterOpenLine());
        // The ignore-case flag is printed under the label "complement".
        if (filter.hasIgnoreCase()) {
            appendField(sb, i, complementKey(),
                    filter.getIgnoreCase());
        }
        if (filter.hasParamName()) {
            appendField(sb, i, paramNameKey(), instance.runUpload().resolveParamName(filter.getParamName()));
        }
        // Every close line used here is the same "}\n" text.
        String closeLine = closeParamLine();
        // The string filter block is written only when the has flag is set and the getter returns
        // non-null.
        if (filter.hasStringFilter()) {
            int i2 = i + 1;
            StringFilter stringFilter = filter.getStringFilter();
            if (stringFilter != null) {
                appendIndent(sb, i2);
                sb.append(stringFilterOpenLine());
                if (stringFilter.hasMatchType()) {
                    String str2;
                    // Match type codes 1 to 6 map to named operators, and every other code,
                    // including 0 and 7, prints IN_LIST. Example: code 3 prints BEGINS_WITH.
                    switch (stringFilter.getMatchType()) {
                        case 1:
                            str2 = unknownMatchType();
                            break;
                        case 2:
                            str2 = regexpOperator();
                            break;
                        case 3:
                            str2 = beginsWithOperator();
                            break;
                        case 4:
                            str2 = endsWithOperator();
                            break;
                        case 5:
                            str2 = partialOperator();
                            break;
                        case 6:
                            str2 = exactOperator();
                            break;
                        default:
                            str2 = inListOperator();
                            break;
                    }
                    appendField(sb, i2, matchTypeKey(), str2);
                }
                if (stringFilter.hasExpression()) {
                    appendField(sb, i2, expressionKey(),
                            stringFilter.getExpression());
                }
                if (stringFilter.hasCaseSensitive()) {
                    appendField(sb, i2, caseSensitiveKey(),
                            stringFilter.getCaseSensitive());
                }
                // Each expression gets its own line at depth i2 + 2, inside an "expression_list {"
                // block at depth i2 + 1.
                if (stringFilter.getExpressionsCount() > 0) {
                    appendIndent(sb, i2 + 1);
                    sb.append(expressionListOpenLine());
                    for (String expression : stringFilter.getExpressionsList()) {
                        appendIndent(sb, i2 + 2);
                        sb.append(expression);
                        sb.append(newline());
                    }
                    // The expression list close is appended without indent, straight after the
                    // last expression's newline.
                    sb.append(closeLine);
                }
                appendIndent(sb, i2);
                sb.append(closeLine);
            }
        }
        // The number filter goes one level deeper than this filter block, under the label
        // "number_filter".
        if (filter.hasNumberFilter()) {
            appendNumericFilter(sb, i + 1, numberFilterKey(), filter.getNumberFilter());
        }
        appendIndent(sb, i);
        sb.append(closeLine);
    }

    /**
     * Writes a labelled numeric filter block: the label and " {" at depth i, each present field at
     * depth i + 1, then a close at depth i.
     */
    public static final void appendNumericFilter(
            StringBuilder sb,
            int i,
            String name,
            NumericFilter filter) {
        String betweenOperator;
        if (filter == null) {
            return;
        }
        appendIndent(sb, i);
        sb.append(name);
        // The caller's label is printed as given, so the same routine serves any numeric filter
        // name.
        sb.append(filterBlockOpenLine());
        if (filter.hasComparisonType()) {
            // Codes 1 to 4 map to named comparisons and every other code prints BETWEEN. Example:
            // code 2 prints LESS_THAN, codes 0 and 5 both print BETWEEN.
            switch (filter.getComparisonType()) {
                case 1:
                    betweenOperator = unknownComparisonType();
                    break;
                case 2:
                    betweenOperator = lessThanOperator();
                    break;
                case 3:
                    betweenOperator = greaterThanOperator();
                    break;
                case 4:
                    betweenOperator = equalOperator();
                    break;
                default:
                    betweenOperator = betweenOperator();
                    break;
            }
            appendField(sb, i, comparisonTypeKey(), betweenOperator);
        }
        // Each value line is written only when its has flag is set, so unset bounds leave no line
        // behind.
        if (filter.hasMatchAsFloat()) {
            appendField(sb, i, matchAsFloatKey(), filter.getMatchAsFloat());
        }
        if (filter.hasComparisonValue()) {
            appendField(sb, i, comparisonValueKey(), filter.getComparisonValue());
        }
        if (filter.hasMinComparisonValue()) {
            appendField(sb, i, minComparisonKey(),
                    filter.getMinComparisonValue());
        }
        if (filter.hasMaxComparisonValue()) {
            appendField(sb, i, maxComparisonKey(),
                    filter.getMaxComparisonValue());
        }
        appendIndent(sb, i);
        sb.append(closeTextLine());
    }

    /**
     * A null value writes nothing, which lets callers pass absent optional fields without a check.
     * Example: appendField(sb, 1, "count", 3) appends "    count: 3\n".
     */
    public static final void appendField(StringBuilder sb, int i, String str, Object obj) {
        if (obj == null) {
            return;
        }
        // Fields sit one level deeper than the depth passed in, so a block opened at depth i holds
        // its fields at i + 1.
        appendIndent(sb, i + 1);
        sb.append(str);
        sb.append(colonSeparator());
        // StringBuilder.append(Object) uses the value's toString, so booleans print as true or
        // false and Long values as plain digits.
        sb.append(obj);
        sb.append('\n');
    }

    /**
     * Appends the two-space unit once per level; zero or negative depths add nothing.
     */
    public static final void appendIndent(StringBuilder sb, int i) {
        for (int i2 = 0; i2 < i; i2++) {
            sb.append(indentUnit());
        }
    }

    /**
     * Writes a named FilterResults block of up to four comma-joined lists; a null result writes
     * nothing.
     */
    public static final void appendNumericList(
            StringBuilder sb,
            int i,
            String str,
            FilterResults results) {
        if (results == null) {
            return;
        }
        // The label and body use fixed depths 3 and 4 rather than the depth argument, so the
        // output lines up only inside a depth-2 block.
        appendIndent(sb, 3);
        sb.append(str);
        sb.append(blockOpenLine());
        // Each list is printed only when it has entries. Example: values [5, 9] give "
        // results: 5, 9\n" after 8 spaces of indent.
        int valuesCount = results.getValuesCount();
        String commaSeparator = commaSeparator();
        if (valuesCount != 0) {
            appendIndent(sb, 4);
            sb.append(resultsPrefix());
            int i2 = 0;
            for (Long value : results.getValuesList()) {
                if (i2 != 0) {
                    sb.append(commaSeparator);
                }
                sb.append(value);
                i2++;
            }
            sb.append('\n');
        }
        if (results.getCountsCount() != 0) {
            appendIndent(sb, 4);
            sb.append(statusPrefix());
            int i3 = 0;
            for (Long value : results.getCountsList()) {
                if (i3 != 0) {
                    sb.append(commaSeparator);
                }
                sb.append(value);
                i3++;
            }
            sb.append('\n');
        }
        // Dynamic timestamps print as index:timestamp pairs on one line. Example: (1, 100) and (2,
        // absent) give "dynamic_filter_timestamps: {1:100, 2:null}\n".
        int dynamicTimestampsCount = results.getDynamicTimestampsCount();
        String closeListLine = closeListLine();
        if (dynamicTimestampsCount != 0) {
            appendIndent(sb, 4);
            sb.append(dynamicFilterTimestampsOpen());
            int i4 = 0;
            for (DynamicFilterTimestamp timestamp : results.getDynamicTimestampsList()) {
                if (i4 != 0) {
                    sb.append(commaSeparator);
                }
                // A missing index or timestamp is appended as the Object null, which StringBuilder
                // prints as "null" rather than skipping it.
                sb.append(timestamp.hasIndex() ? Integer.valueOf(timestamp.getIndex()) : null);
                sb.append(colonSeparator2());
                sb.append(timestamp.hasTimestamp() ? Long.valueOf(timestamp.getTimestamp()) : null);
                i4++;
            }
            sb.append(closeListLine);
        }
        // Sequence timestamps print each index with its list of timestamps in brackets, such as
        // "3: [10, 20]", and entries are separated by ", ".
        if (results.getSequenceTimestampsCount() != 0) {
            appendIndent(sb, 4);
            sb.append(sequenceFilterTimestampsOpen());
            int i5 = 0;
            for (SequenceFilterTimestamp sequenceTimestamp : results.getSequenceTimestampsList()) {
                if (i5 != 0) {
                    sb.append(commaSeparator);
                }
                sb.append(sequenceTimestamp.hasIndex() ? Integer.valueOf(sequenceTimestamp.getIndex()) : null);
                // The opening bracket prefix and the closing bracket wrap the inner list, and the
                // line ends with the shared "}\n" close.
                sb.append(listOpenPrefix());
                int i6 = 0;
                for (Long value : sequenceTimestamp.getTimestampsList()) {
                    long longValue = value;
                    if (i6 != 0) {
                        sb.append(commaSeparator);
                    }
                    sb.append(longValue);
                    i6++;
                }
                sb.append(closeBracket());
                i5++;
            }
            sb.append(closeListLine);
        }
        appendIndent(sb, 3);
        sb.append(closeListLine);
    }

    /**
     * Renders a property filter as text: the header, filter id, resolved property name, optional
     * flag words and then the filter at depth 1.
     */
    public final String filterToString(PropertyFilter propertyFilter) {
        StringBuilder sb = new StringBuilder();
        sb.append(propertyFilterOpenLine());
        if (propertyFilter.hasFilterId()) {
            // Depth 0 gives these fields one level of indent, inside the header line.
            appendField(sb, 0, filterIdKey(), propertyFilter.getFilterId());
        }
        appendField(sb, 0, propertyNameKey(), instance.runUpload().resolveUserPropertyName(propertyFilter.getPropertyName()));
        // describeFlags gets the three has results, and an empty result means no filter_type line
        // is written.
        String describeFlags = describeFlags(propertyFilter.hasDynamic(), propertyFilter.hasSequence(), propertyFilter.hasSessionScoped());
        if (!describeFlags.isEmpty()) {
            appendField(sb, 0, filterTypeKey(), describeFlags);
        }
        // The filter block sits at depth 1, so its fields are indented at depth 2.
        appendFilter(sb, 1, propertyFilter.getFilter());
        sb.append(closeFilterLine());
        return sb.toString();
    }

    /**
     * Joins up to three words in the fixed order Dynamic, Sequence, Session-Scoped, each followed
     * by a space. Example: true, false, true gives "Dynamic Session-Scoped "; all false gives "".
     */
    public static final String describeFlags(
            boolean z,
            boolean z2,
            boolean z3) {
        StringBuilder sb = new StringBuilder();
        if (z) {
            sb.append(dynamicPrefix());
        }
        if (z2) {
            sb.append(sequencePrefix());
        }
        if (z3) {
            sb.append(sessionScopedPrefix());
        }
        return sb.toString();
    }

    /**
     * Clears the given bit indexes and drops trailing zero words.
     */
    public final List<Long> removeBits(List<Long> list, List<Integer> list2) {
        // Works on a copy, so the caller's list keeps its bits; the result is a subList view of
        // that copy.
        List<Long> arrayList = new ArrayList<>(list);
        for (Integer index : list2) {
            if (index < 0) {
                instance.getLogger().warnings.log(negativeBitIndexMessage(), index);
            } else {
                // Bit n lives in word n / 64 at position n % 64. Example: index 70 clears bit 6 of
                // word 1.
                int intValue = index.intValue() / 64;
                if (intValue >= arrayList.size()) {
                    LogWriter warnings = instance.getLogger().warnings;
                    int size = arrayList.size();
                    warnings.log(bitIndexTooLargeMessage(), index, size);
                } else {
                    // The mask ~(1L << bit) keeps every other bit of the word, and clearing a bit
                    // that is already 0 changes nothing.
                    arrayList.set(intValue, (Long) arrayList.get(intValue) & ~(1L << (index.intValue() % 64)));
                }
            }
        }
        // Scans from the end for the last non-zero word so trailing zero words are trimmed.
        // Example: [1, 64] with index 70 cleared becomes [1, 0] and is returned as [1]; a list
        // that turns all zero comes back empty.
        int size3 = arrayList.size() - 1;
        while (true) {
            if (size3 < 0) {
                break;
            } else if (((Long) arrayList.get(size3)).longValue() != 0) {
                break;
            } else {
                size3--;
            }
        }
        // size3 + 1 is the count of words up to the last non-zero one, and 0 when every word is
        // zero.
        return arrayList.subList(0, size3 + 1);
    }

    /**
     * Packs a BitSet into 64-bit words, with bit i of word w taken from bit w * 64 + i.
     */
    public static List<Long> bitSetToLongs(BitSet bitSet) {
        // BitSet.length is one past the highest set bit, so this is the number of words needed,
        // rounded up. Example: bits {0, 65} give length 66 and two words [1, 2]; an empty BitSet
        // gives an empty list.
        int length = (bitSet.length() + 63) / 64;
        ArrayList<Long> arrayList = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            long j = 0;
            for (int i2 = 0; i2 < 64; i2++) {
                // The inner loop stops at length, so bits past the highest set bit are never read.
                int i3 = (i * 64) + i2;
                if (i3 >= bitSet.length()) {
                    break;
                }
                if (bitSet.get(i3)) {
                    j |= 1L << i2;
                }
            }
            arrayList.add(Long.valueOf(j));
        }
        return arrayList;
    }

    /**
     * Reads the same word layout that bitSetToLongs writes; the list must be a LongList at run
     * time, since its size field and get are used through a cast.
     */
    public static boolean hasBit(List<Long> list, int i) {
        // Indexes at or past size * 64 count as unset rather than failing. Example: with two
        // words, index 128 returns false.
        if (i >= ((LongList) list).size * 64) {
            return false;
        }
        // Example: index 65 in [1, 2] tests mask 1L << 1 against word 1, which is 2, so it returns
        // true.
        return ((1L << (i % 64)) & ((Long) ((LongList) list).get(i / 64)).longValue()) != 0;
    }

    /**
     * Returns true unless the timestamp is set, the max age is positive and the timestamp
     * lies within that age of the current time.
     */
    public final boolean isExpired(long timestamp, long maxAgeMillis) {
        // A timestamp of 0 or a max age of zero or less counts as expired at once.
        if (timestamp != 0L && maxAgeMillis > 0L) {
            // The absolute difference lets timestamps slightly in the future count as fresh too.
            // Example: now 10000, timestamp 9000 and max age 2000 give 1000, so not expired; with
            // max age 500 it is expired.
            if (Math.abs(System.currentTimeMillis() - timestamp) <= maxAgeMillis) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compresses the bytes into a gzip stream held in memory and returns the compressed bytes.
     */
    public final byte[] gzip(byte[] data) throws IOException {
        try {
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            GZIPOutputStream gzipStream = new GZIPOutputStream(byteStream);
            gzipStream.write(data);
            // Closing the gzip stream first finishes the compressed data and writes the gzip
            // trailer, so reading the bytes before this close would give incomplete output.
            gzipStream.close();
            byteStream.close();
            return byteStream.toByteArray();
        } catch (IOException e) {
            instance.getLogger().errors.log(gzipFailureMessage(), e);
            throw e;
        }
    }

    /**
     * Hashes the bytes with MD5 and turns the digest into a long through
     * MeasurementUtils.bytesToLong.
     */
    public final long md5Long(byte[] bArr) {
        // The scheduler flush runs before any hashing, on every call, including calls that later
        // fail to get a digest.
        instance.getScheduler().flush();
        // A null digest means no MessageDigest could be got for the "MD5" algorithm name.
        MessageDigest digest = MeasurementUtils.getDigest(md5Algorithm());
        if (digest == null) {
            instance.getLogger().errors.log(md5FailureMessage());
            return 0L;
        }
        // When no digest is available the method returns 0 after logging, so a 0 result does not
        // by itself show which path ran.
        return MeasurementUtils.bytesToLong(digest.digest(bArr));
    }

    /**
     * Rebuilds a Parcelable from marshalled Parcel bytes through the given Creator; null input
     * gives null.
     */
    public final <T extends Parcelable> T createParcelable(
            byte[] bArr,
            Parcelable.Creator<T> creator) {
        if (bArr == null) {
            return null;
        }
        // The Parcel comes from the shared pool and goes back through recycle in the finally block
        // on every path, after the creator has read it.
        Parcel obtain = Parcel.obtain();
        try {
            // unmarshall leaves the read position at the end of the data, so the position has to
            // be reset to 0 before createFromParcel reads it.
            obtain.unmarshall(bArr, 0, bArr.length);
            obtain.setDataPosition(0);
            return creator.createFromParcel(obtain);
        } catch (SafeParcelReader.ParseException e) {
            // Only SafeParcelReader.ParseException is logged and turned into null; any other
            // exception leaves the method after the Parcel is recycled.
            instance.getLogger().errors.log(parcelableLoadError());
            return null;
        } finally {
            obtain.recycle();
        }
    }

    /**
     * Returns the first value kind that is set, in the order String, Long, Double, then nested
     * params; no matching param or no value gives null.
     */
    public static final Object getParamValue(
            EventMessage message,
            String name) {
        Param param = findParam(message, name);
        if (param != null) {
            // Long and Double results are returned boxed, so callers get a String, Long, Double or
            // Bundle[] as an Object.
            if (param.hasStringValue()) {
                return param.getStringValue();
            }
            if (param.hasLongValue()) {
                return param.getLongValue();
            }
            if (param.hasDoubleValue()) {
                return param.getDoubleValue();
            }
            // Nested params come back as a Bundle[], the reverse of what bundlesToProtos builds,
            // and only one level deep is read.
            if (param.getParamCount() > 0) {
                List<Param> paramList = param.getParamList();
                ArrayList<Bundle> arrayList = new ArrayList<>();
                for (Param child : paramList) {
                    if (child != null) {
                        Bundle bundle = new Bundle();
                        for (Param entry : child.getParamList()) {
                            if (entry.hasStringValue()) {
                                bundle.putString(entry.getName(), entry.getStringValue());
                            } else if (entry.hasLongValue()) {
                                bundle.putLong(entry.getName(), entry.getLongValue());
                            } else if (entry.hasDoubleValue()) {
                                bundle.putDouble(entry.getName(), entry.getDoubleValue());
                            }
                        }
                        // A child with no String, Long or Double entries gives an empty Bundle,
                        // which is dropped. Example: children {x: 1} and {} give a Bundle[] of
                        // length 1.
                        if (!bundle.isEmpty()) {
                            arrayList.add(bundle);
                        }
                    }
                }
                // The list is copied into a correctly sized array, so the result has no null
                // slots.
                return arrayList.toArray(new Bundle[arrayList.size()]);
            }
        }
        return null;
    }

    /**
     * Linear scan that returns the first param with an equal name, or null when none match; with
     * duplicate names the later ones are never returned.
     */
    public static final Param findParam(
            EventMessage message,
            String name) {
        for (Param param : message.getParamList()) {
            if (param.getName().equals(name)) {
                return param;
            }
        }
        return null;
    }

    /**
     * Returns the index of the first param named str in holder.message, or -1; str must be
     * non-null because equals is called on it.
     */
    public static int findParamIndex(EventHolder holder, String str) {
        int i = 0;
        while (i < holder.message.getParamCount()) {
            if (!str.equals(
                    holder.message.getParam(i).getName())) {
                i++;
            } else {
                return i;
            }
        }
        return -1;
    }

    /**
     * String.matches needs the whole string to fit the pattern, and the text is also capped at 310
     * characters; null is rejected before either check.
     */
    public static boolean isValidNumber(String str) {
        // Examples: "-3.5", ".5" and "5." are valid; "1e5", "." and "" are not, because each
        // branch of the pattern needs at least one digit and no exponent is allowed.
        return str != null && str.matches(numberPattern()) && str.length() <= 310;
    }

    public static String gmpVersionKey() {
        return "gmp_version";
    }

    public static String newline() {
        return "\n";
    }

    public static String uploadingGmpVersionKey() {
        return "uploading_gmp_version";
    }

    public static String dynamiteVersionKey() { return "dynamite_version"; }

    public static String nameLabel() {
        return "name";
    }

    public static String complementKey() {
        return "complement";
    }

    public static String gmpAppIdKey() {
        return "gmp_app_id";
    }

    public static String expressionKey() {
        return "expression";
    }

    /**
     * appendIndent repeats this unit once per level, so depth n gives 2n spaces.
     */
    public static String indentUnit() {
        return "  ";
    }

    public static String admobAppIdKey() {
        return "admob_app_id";
    }

    public static String caseSensitiveKey() {
        return "case_sensitive";
    }

    public static String appIdKey() {
        return "app_id";
    }

    public static String paramOpenLine() {
        return "param {\n";
    }

    public static String appVersionKey() {
        return "app_version";
    }

    public static String numberFilterKey() {
        return "number_filter";
    }

    public static String appVersionMajorKey() {
        return "app_version_major";
    }

    public static String previousBundleStartKey() {
        return "previous_bundle_start_timestamp_millis";
    }

    public static String previousBundleEndKey() {
        return "previous_bundle_end_timestamp_millis";
    }

    public static String firebaseInstanceIdKey() {
        return "firebase_instance_id";
    }

    public static String matchAsFloatKey() {
        return "match_as_float";
    }

    public static String timestampKey() {
        return "timestamp_millis";
    }

    public static String devCertHashKey() {
        return "dev_cert_hash";
    }

    public static String inListOperator() {
        return "IN_LIST";
    }

    public static String uploadTimestampKey() {
        return "upload_timestamp_millis";
    }

    public static String setTimestampKey() {
        return "set_timestamp_millis";
    }

    public static String filterIdKey() {
        return "filter_id";
    }

    public static String eventOpenLine() {
        return "event {\n";
    }

    public static String propertyFilterOpenLine() {
        return "\nproperty_filter {\n";
    }

    public static String appStoreKey() {
        return "app_store";
    }

    /**
     * Has no trailing space, unlike colonSeparator, so dynamic timestamp pairs print tightly as
     * index:timestamp.
     */
    public static String colonSeparator2() {
        return ":";
    }

    public static String endTimestampKey() {
        return "end_timestamp_millis";
    }

    public static String bundleOpenLine() {
        return "bundle {\n";
    }

    /**
     * An optional sign, then digits with an optional decimal point that must have at least one
     * digit on one side of it.
     */
    public static String numberPattern() {
        return "([+-])?([0-9]+\\.?[0-9]*|[0-9]*\\.?[0-9]+)";
    }

    public static String doubleValueKey() {
        return "double_value";
    }

    public static String intValueKey() {
        return "int_value";
    }

    public static String previousTimestampKey() {
        return "previous_timestamp_millis";
    }

    public static String platformKey() {
        return "platform";
    }

    public static String startTimestampKey() {
        return "start_timestamp_millis";
    }

    public static String batchOpenLine() {
        return "\nbatch {\n";
    }

    public static String blockOpenLine() {
        return " {\n";
    }

    public static String filterBlockOpenLine() {
        return " {\n";
    }

    /**
     * toEvent reads the origin from this Bundle key.
     */
    public static String bundleOriginKey() {
        return "_o";
    }

    public static String closeParamBlock() {
        return "}\n";
    }

    public static String stringFilterOpenLine() {
        return "string_filter {\n";
    }

    public static String previousDataKey() {
        return "previous_data";
    }

    public static String expressionListOpenLine() {
        return "expression_list {\n";
    }

    public static String statusPrefix() {
        return "status: ";
    }

    public static String osVersionKey() {
        return "os_version";
    }

    public static String bundleSequentialIndexKey() {
        return "bundle_sequential_index";
    }

    public static String exactOperator() {
        return "EXACT";
    }

    public static String resultsPrefix() {
        return "results: ";
    }

    public static String countKey() {
        return "count";
    }

    public static String doubleValueField() {
        return "double_value";
    }

    public static String closeParamLine() {
        return "}\n";
    }

    public static String limitedAdTrackingKey() {
        return "limited_ad_tracking";
    }

    public static String maxComparisonKey() {
        return "max_comparison_value";
    }

    public static String beginsWithOperator() {
        return "BEGINS_WITH";
    }

    public static String nullReferenceMessage() {
        return "null reference";
    }

    public static String closeTextLine() {
        return "}\n";
    }

    public static String closeFilterLine() {
        return "}\n";
    }

    public static String audienceIdKey() {
        return "audience_id";
    }

    public static String retryCounterKey() {
        return "retry_counter";
    }

    public static String unknownComparisonType() {
        return "UNKNOWN_COMPARISON_TYPE";
    }

    public static String negativeBitIndexMessage() {
        return "Ignoring negative bit index to be cleared";
    }

    public static String configVersionKey() {
        return "config_version";
    }

    public static String bitIndexTooLargeMessage() {
        return "Ignoring bit index greater than bitSet size";
    }

    public static String stringValueKey() {
        return "string_value";
    }

    public static String dynamicPrefix() {
        return "Dynamic ";
    }

    public static String protocolVersionKey() {
        return "protocol_version";
    }

    public static String lessThanOperator() {
        return "LESS_THAN";
    }

    public static String unknownMatchType() {
        return "UNKNOWN_MATCH_TYPE";
    }

    public static String matchTypeKey() {
        return "match_type";
    }

    public static String sessionScopedPrefix() {
        return "Session-Scoped ";
    }

    public static String filterTypeKey() {
        return "filter_type";
    }

    public static String commaSeparator() {
        return ", ";
    }

    public static String timeZoneOffsetKey() {
        return "time_zone_offset_minutes";
    }

    public static String comparisonTypeKey() {
        return "comparison_type";
    }

    public static String comparisonValueKey() {
        return "comparison_value";
    }

    public static String sequencePrefix() {
        return "Sequence ";
    }

    public static String minComparisonKey() {
        return "min_comparison_value";
    }

    public static String resettableDeviceIdKey() {
        return "resettable_device_id";
    }

    public static String paramNameKey() {
        return "param_name";
    }

    public static String stringValueField() {
        return "string_value";
    }

    public static String appInstanceIdKey() {
        return "app_instance_id";
    }

    public static String partialOperator() {
        return "PARTIAL";
    }

    public static String newAudienceKey() {
        return "new_audience";
    }

    public static String nameKey() {
        return "name";
    }

    public static String androidIdKey() {
        return "android_id";
    }

    public static String invalidEventParamMessage() {
        return "Ignoring invalid (type) event param value";
    }

    public static String intValueField() {
        return "int_value";
    }

    public static String closeBatchLine() {
        return "}\n";
    }

    public static String currentDataKey() {
        return "current_data";
    }

    public static String endsWithOperator() {
        return "ENDS_WITH";
    }

    /**
     * Origin used by toEvent when the params hold no origin entry.
     */
    public static String defaultAppName() {
        return "app";
    }

    public static String md5FailureMessage() {
        return "Failed to get MD5";
    }

    public static String gzipFailureMessage() {
        return "Failed to gzip content";
    }

    public static String parcelableLoadError() {
        return "Failed to load parcelable from buffer";
    }

    /**
     * Has no newline; the block is finished by closeListLine on the same line.
     */
    public static String dynamicFilterTimestampsOpen() {
        return "dynamic_filter_timestamps: {";
    }

    public static String filterOpenLine() {
        return "filter {\n";
    }

    /**
     * Separates a field label from its value in appendField.
     */
    public static String colonSeparator() {
        return ": ";
    }

    public static String sequenceFilterTimestampsOpen() {
        return "sequence_filter_timestamps: {";
    }

    public static String consentSignalsKey() {
        return "consent_signals";
    }

    public static String deviceModelKey() {
        return "device_model";
    }

    public static String regexpOperator() {
        return "REGEXP";
    }

    public static String greaterThanOperator() {
        return "GREATER_THAN";
    }

    public static String equalOperator() {
        return "EQUAL";
    }

    public static String dsIdKey() {
        return "ds_id";
    }

    public static String healthMonitorKey() {
        return "health_monitor";
    }

    public static String userPropertyOpenLine() {
        return "user_property {\n";
    }

    public static String propertyNameKey() {
        return "property_name";
    }

    public static String betweenOperator() {
        return "BETWEEN";
    }

    public static String audienceMembershipOpenLine() {
        return "audience_membership {\n";
    }

    public static String serviceUploadKey() {
        return "service_upload";
    }

    public static String nullRefMessage() {
        return "null reference";
    }

    /**
     * Together with closeBracket, wraps each sequence timestamp list after its index.
     */
    public static String listOpenPrefix() {
        return ": [";
    }

    public static String userDefaultLanguageKey() {
        return "user_default_language";
    }

    /**
     * Algorithm name passed to MeasurementUtils.getDigest by md5Long.
     */
    public static String md5Algorithm() {
        return "MD5";
    }

    /**
     * Ends the single-line timestamp lists and the whole results block in appendNumericList.
     */
    public static String closeListLine() {
        return "}\n";
    }

    public static String nullRefDetail() {
        return "null reference";
    }

    public static String invalidUserAttributeMessage() {
        return "Ignoring invalid (type) user attribute value";
    }

    /**
     * Closes the bracketed timestamp list opened by listOpenPrefix.
     */
    public static String closeBracket() {
        return "]";
    }

}
