/*
 * Records analytics events, user properties, conditional user properties, consent changes and the
 * measurement-enabled switch. Entry points such as logEvent, setUserProperty,
 * setConditionalUserProperty and applyConsentSettings validate or copy their input on the calling
 * thread, then submit tasks to the measurement task queue. The worker-thread methods
 * (dispatchEvent, writeUserProperty, persistConsent, setMeasurementEnabled, recordAppLaunch) check
 * state again, write shared preferences, marshal records into the local database through the
 * service connector and enqueue service tasks carrying the result. Consent state lives in fields
 * guarded by lock, and firstRunPending links recordAppLaunch, checkOsVersionChange and
 * resetAnalyticsData. Static getters supply the keys, event names, origins and log texts these
 * methods use.
 */
package app.measurement.internal;

import lib.play.services.base.support.Checks;
import lib.play.services.sdk.common.params.BundleUtil;
import lib.play.services.sdk.common.util.TextUtil;
import lib.play.services.sdk.common.util.WallClock;
import lib.play.services.sdk.shared.flags.ScreenParamFlagValues;
import lib.play.services.sdk.shared.flags.ScreenParamFlags;
import lib.play.services.sdk.shared.flags.SessionRolloutFlags;
import lib.play.services.sdk.shared.flags.SessionTimerFlags;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzar;
import com.google.android.gms.measurement.internal.zzat;
import com.google.android.gms.measurement.internal.zzkq;
import com.google.android.gms.measurement.internal.zzp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Methods that call assertWorkerThread must run on the task queue's worker thread. logEvent,
 * logEventInternal, setUserProperty, setConditionalUserProperty, setConsentFromBundle and
 * applyConsentSettings do not call it and instead pass their work to that queue.
 */
public final class EventManager extends BaseManager {
    /**
     * unregisterLifecycleCallbacks removes this only when it is non-null and the application
     * context is an Application.
     */
    public LifecycleCallbacks lifecycleCallbacks;
    /**
     * When non-null, dispatchEvent hands each non-internal event that has useInterceptor set to
     * this handler instead of storing it, unless the origin is "am". setEventHandler allows
     * replacing it only with null or with the same instance.
     */
    public EventHandlerProxy eventHandler;
    /**
     * Set to true before the first reflective Tag Manager lookup in dispatchEvent, so the lookup
     * is attempted at most once per instance, even when the class is missing or its initialize
     * call throws.
     */
    public boolean tagManagerLoaded;
    /**
     * dispatchEvent notifies these listeners after each stored event whose origin is not "am". The
     * copy-on-write set lets listeners be added or removed while that loop iterates.
     */
    public final Set<EventListener2> listeners = new CopyOnWriteArraySet<>();
    /**
     * Held in applyConsentSettings so that the precedence check, the merge into consentSettings
     * and the update of consentPriority happen as one step.
     */
    public final Object lock = new Object();
    /**
     * While true and measurement is enabled, recordAppLaunch takes its first-launch branch.
     * checkOsVersionChange sets it to false once it runs while active, and resetAnalyticsData sets
     * it to the inverse of the enabled state.
     */
    public boolean firstRunPending = true;
    /**
     * Passed to MeasurementUtils.recordEventError by each rejection path in this class: invalid
     * user property names and values, invalid public event names and invalid event names.
     */
    public final EventListener interceptorCallback = new InterceptorImpl(this);
    /**
     * applyConsentSettings sets this to null whenever the accepted consent differs from the
     * current settings.
     */
    public final AtomicReference<String> appInstanceId = new AtomicReference<>();
    /**
     * Starts with both storage values null. applyConsentSettings replaces it with a new merged
     * instance and never changes fields of the existing one.
     */
    public ConsentSettings consentSettings = new ConsentSettings(null, null);
    /**
     * Priority of the settings now in consentSettings. It starts at 100, and a proposal is
     * accepted only if ConsentSettings.hasPrecedence(proposed, this) returns true.
     */
    public int consentPriority = 100;
    /**
     * Timestamp of the last consent written by persistConsent. Because it starts at -1, the first
     * proposal with any timestamp of 0 or more passes the out-of-date check.
     */
    public long consentTimestamp = -1L;
    /**
     * Source saved with the last persisted consent. persistConsent compares it with a proposed
     * source before writing.
     */
    public int consentSource = 100;
    /**
     * Each consent change that applyConsentSettings accepts takes the next value through
     * getAndIncrement, starting at 0, and passes it to the task that applies the change.
     */
    public final AtomicLong requestIdCounter = new AtomicLong(0L);
    public final Tracker tracker;

    public EventManager(MeasurementContext measurementContext) {
        super(measurementContext);

        // The tracker is built from the same measurement context that the base class receives.
        this.tracker = new Tracker(measurementContext);
    }

    /**
     * Several getters below return the same text as others, for example getInvalidEventNameParam
     * and getInvalidUserPropertyNameParam both return "_ev". Changing one getter changes only the
     * call sites that use it.
     */
    public static String getConsentValuesHint() {
        return "Valid consent values are 'granted', 'denied'";
    }
    public static String getNpaPropertyName() {
        return "_npa";
    }
    public static String getNpaOrigin() {
        return "app";
    }
    public static String getLowerPriorityConsentMessage() {
        return "Ignoring lower-priority consent settings, proposed settings";
    }
    public static String getTagManagerMissingMessage() {
        return "Tag Manager is not found and thus will not be used";
    }
    public static String getDefaultUserPropertyOrigin() {
        return "app";
    }
    public static String getTagManagerInitFailedMessage() {
        return "Failed to invoke Tag Manager's initialize() method";
    }
    public static String getNonSafelistedEventMessage() {
        return "Dropping non-safelisted event. event name, origin";
    }
    public static String getExpiredEventParamsKey() {
        return "expired_event_params";
    }
    public static String getAdStorageConsentKey() {
        return "ad_storage";
    }
    public static String getEventHandlerPassingMessage() {
        return "Passing event to registered event handler (FE)";
    }
    public static String getInvalidEventNameParam() {
        return "_ev";
    }
    public static String getUnsetNpaOrigin() {
        return "app";
    }
    public static String getOsUpdateEventName() {
        return "_ou";
    }
    public static String getAdEventName() {
        return "_ae";
    }
    public static String getSessionIdPropertyName() {
        return "_sid";
    }
    /**
     * writeUserProperty compares a lowercased allow_personalized_ads string with this value to
     * decide that the npa flag is 1.
     */
    public static String getFalse() {
        return "false";
    }
    public static String getTriggeredEventNameKey() {
        return "triggered_event_name";
    }
    public static String getInvalidUserPropertyNameParam() {
        return "_ev";
    }
    public static String getValueKey() {
        return "value";
    }
    public static String getPreviousOsVersionParam() {
        return "_po";
    }
    public static String getExpiredEventNameParam() {
        return "expired_event_name";
    }
    public static String getInvalidTimeoutMessage() {
        return "Invalid conditional user property timeout";
    }
    /**
     * Together with getConsentSourceKey, this names the preference entries that persistConsent
     * writes. The value is the serialized form of ConsentSettings.
     */
    public static String getConsentSettingsPrefKey() {
        return "consent_settings";
    }
    public static String getScreenNameParam() {
        return "_sn";
    }
    public static String getInvalidNameMessage() {
        return "Invalid conditional user property name";
    }
    /**
     * recordAppLaunch compares the stored npa setting with this value, and writeUserProperty
     * stores getUnsetConsentValue. Both return "unset", so the two must stay equal for a null npa
     * to be replayed as a removal.
     */
    public static String getUnsetValue() {
        return "unset";
    }
    public static String getScreenViewBackgroundMessage() {
        return "Cannot log screen view event when the app is in the background.";
    }
    public static String getActivityLabel() {
        return "Activity";
    }
    public static String getLowerPrecedenceConsentMessage() {
        return "Lower precedence consent source ignored, proposed source";
    }
    public static String getOutOfDateConsentMessage() {
        return "Dropped out-of-date consent setting, proposed settings";
    }
    public static String getGclidParamName() {
        return "gclid";
    }
    public static String getScreenNameKey() {
        return "screen_name";
    }
    public static String getTriggerEventNameKey() {
        return "trigger_event_name";
    }
    public static String getTimedOutEventParamsKey() {
        // writeUserProperty stores allow_personalized_ads under this name, and recordAppLaunch
        // replays it under getNpaPropertyName and getUnsetNpaPropertyName. All three return
        // "_npa".
        return "timed_out_event_params";
    }
    public static String getNpaKey() {
        return "_npa";
    }
    public static String getLdlPropertyName() {
        return "_ldl";
    }
    public static String getScreenViewEventName() {
        return "screen_view";
    }
    public static String getInvalidScreenNameLengthMessage() {
        return "Invalid screen name length for screen view. Length";
    }
    public static String getInvalidScreenClassLengthMessage() {
        return "Invalid screen class length for screen view. Length";
    }
    public static String getAnalyticsStorageKey() {
        return "analytics_storage";
    }
    public static String getDuplicateScreenViewMessage() {
        return "Ignoring call to log screen view event with duplicate parameters.";
    }
    public static String getDeferredDeepLinkEnabledMessage() {
        return "Deferred Deep Link feature enabled.";
    }
    public static String getUserPropertyTooLargeMessage() {
        return "User property too long for local database. Sending directly to service";
    }
    public static String getPackageNameNullMessage() {
        return "Package name should be null when calling setConditionalUserProperty";
    }
    public static String getAutoOriginForSessionEngagement() {
        return "auto";
    }
    public static String getUnsetNpaPropertyName() {
        return "_npa";
    }
    public static String getIapEventName() {
        return "_iap";
    }
    public static String getAutoOriginForSessionNumber() {
        return "auto";
    }
    public static String getInvalidPublicEventMessage() {
        return "Invalid public event name. Event will not be logged (FE)";
    }
    public static String getNullClassLabel() {
        return "null";
    }
    public static String getTimeToLiveKey() {
        return "time_to_live";
    }
    public static String getUserPropertyType() {
        return "user property";
    }
    /**
     * setMeasurementEnabled writes this key, and updateMeasurementFromConsent reads
     * getMeasurementEnabledReadKey. They must name the same preference.
     */
    public static String getMeasurementEnabledPrefKey() {
        return "measurement_enabled_from_api";
    }
    public static String getAutoOriginForSessionStart() {
        return "auto";
    }
    public static String getUnableToNormalizeMessage() {
        return "Unable to normalize conditional user property value";
    }
    public static String getScreenClassKey() {
        return "screen_class";
    }
    public static String getResettingDataMessage() {
        return "Resetting analytics data (FE)";
    }
    public static String getAllowPersonalizedAdsKey() {
        return "allow_personalized_ads";
    }
    public static String getInvalidEventNameMessage() {
        return "Invalid event name. Event will not be logged (FE)";
    }
    /**
     * A session_start_with_rollout event, whose "_ffr" parameter dispatchEvent uses to drop
     * repeats and to tag later "_ae" events.
     */
    public static String getSessionStartRolloutEventName() {
        return "_ssr";
    }
    public static String getDuplicateSessionStartMessage() {
        return "Not logging duplicate session_start_with_rollout event";
    }
    public static String getConsentSourceKey() {
        return "consent_source";
    }
    public static String getMeasurementEnabledReadKey() {
        return "measurement_enabled_from_api";
    }
    public static String getAutoOriginForGclid() {
        return "auto";
    }
    public static String getInterceptorThrewMessage() {
        return "Event interceptor threw exception";
    }
    public static String getDeferredDeepLinkFlagKey() {
        return "google_analytics_deferred_deep_link_enabled";
    }
    /**
     * Events from this origin are stored even when an event handler is set, and they are not sent
     * to listeners.
     */
    public static String getAmOrigin() {
        return "am";
    }
    public static String getInvalidUserPropertyValueParam() {
        return "_ev";
    }
    /**
     * The preference key holds the OS release from the previous check. The "_po" event parameter
     * from getPreviousOsVersionParam carries the old value on "_ou".
     */
    public static String getPreviousOsVersionKey() {
        return "previous_os_version";
    }
    public static String getOriginParamKey() {
        return "_o";
    }
    public static String getGclidPropertyName() {
        return "_lgclid";
    }
    public static String getAppIdKey() {
        return "app_id";
    }
    public static String getTagManagerServiceClassName() {
        return "com.google.android.gms.tagmanager.TagManagerService";
    }
    public static String getEmptyConsentMessage() {
        return "Discarding empty consent settings";
    }
    public static String getUpdatingScionMessage() {
        return "Updating Scion state (FE)";
    }
    public static String getSessionNumberPropertyName() {
        return "_sno";
    }
    public static String getOriginKey() {
        return "origin";
    }
    public static String getUserPropertyDisabledMessage() {
        return "User property not set since app measurement is disabled";
    }
    public static String getEventTooLargeMessage() {
        return "Event is too long for local database. Sending event directly to service";
    }
    public static String getAutoOriginForOsUpdate() {
        return "auto";
    }
    public static String getInvalidUserPropertyValueMessage() {
        return "Invalid conditional user property value";
    }
    public static String getInvalidPublicEventParam() {
        return "_ev";
    }
    public static String getSessionRolloutParamName() {
        return "_ffr";
    }
    public static String getCreationTimestampKey() {
        return "creation_timestamp";
    }
    public static String getSessionEngagementPropertyName() {
        return "_se";
    }
    public static String getInvalidConsentMessage() {
        return "Ignoring invalid consent setting";
    }
    public static String getInitializeMethodName() {
        return "initialize";
    }
    public static String getFirstLaunchAfterEnableMessage() {
        return "Recording app launch after enabling measurement for the first time (FE)";
    }
    /**
     * recordAppLaunch compares the stored npa setting with this, while writeUserProperty stores
     * getTrueLabel. Both return "true".
     */
    public static String getTrue() {
        return "true";
    }
    public static String getDefaultActivityLabel() {
        return "Activity";
    }
    public static String getAutoOriginForSessionId() {
        return "auto";
    }
    public static String getExtendSessionParamMessage() {
        return "EXTEND_SESSION param attached: initiate a new session or extend the current active session";
    }
    public static String getCreationTimestampParam() {
        return "creation_timestamp";
    }
    public static String getInvalidTimeToLiveMessage() {
        return "Invalid conditional user property time to live";
    }
    public static String getSettingMeasurementEnabledMessage() {
        return "Setting app measurement enabled (FE)";
    }
    public static String getNullNameLabel() {
        return "null";
    }
    public static String getAutoOriginForDeepLink() {
        return "auto";
    }
    public static String getEventType() {
        return "event";
    }
    public static String getDefaultEventOrigin() {
        return "app";
    }
    public static String getNullReferenceMessage() {
        return "null reference";
    }
    public static String getTriggeredEventParamsKey() {
        return "triggered_event_params";
    }
    /**
     * Used in two ways in dispatchEvent: an event bundle without this key marks the current screen
     * with pendingParams, and the key is also one of the four names passed to filterParams.
     */
    public static String getScreenClassParam() {
        return "_sc";
    }
    public static String getNullBundleMessage() {
        return "null reference";
    }
    public static String getExpiredEventNameKey() {
        return "expired_event_name";
    }
    public static String getSessionExpiredMessage() {
        return "Current session is expired, remove the session number, ID, and engagement time";
    }
    public static String getUnsetConsentValue() {
        return "unset";
    }
    public static String getTimedOutEventNameKey() {
        return "timed_out_event_name";
    }
    public static String getExpiredEventParamsName() {
        return "expired_event_params";
    }
    public static String getExtendSessionKey() {
        return "extend_session";
    }
    public static String getTriggerTimeoutKey() {
        return "trigger_timeout";
    }
    public static String getEventNotSentMessage() {
        return "Event not sent since app measurement is disabled";
    }
    public static String getNameKey() {
        return "name";
    }
    public static String getInterceptorAlreadySetMessage() {
        return "EventInterceptor already set.";
    }
    public static String getNameParam() {
        return "name";
    }
    public static String getScreenViewLogMessage() {
        return "Logging screen view with name, class";
    }
    public static String getScreenIdParam() {
        return "_si";
    }
    /**
     * Name given to each bundle after the first in dispatchEvent's storage loop. The first bundle
     * keeps the event's own name.
     */
    public static String getEventPrefixName() {
        return "_ep";
    }
    public static String getCampaignEventName() {
        return "_cmp";
    }
    public static String getTrueLabel() {
        return "true";
    }

    /**
     * Saves consent to preferences and sends it to the service. It must run on the worker thread.
     * A proposal is dropped as out of date when its timestamp is not later than consentTimestamp
     * and ConsentSettings.hasPrecedence(stored source, proposed source) is true. Otherwise the
     * preferences helper's acceptsConsentSource makes the final decision. Example: with
     * consentTimestamp 500, a proposal at 500 is dropped only when the stored source has
     * precedence, while one at 501 always reaches acceptsConsentSource.
     */
    public static void persistConsent(EventManager manager, ConsentSettings consent, int source, long timestamp, boolean clearLocalData, boolean fetchInstanceId) {
        manager.assertWorkerThread();
        manager.assertInitialized();
        if (timestamp <= manager.consentTimestamp && ConsentSettings.hasPrecedence(manager.consentSource, source)) {
            manager.measurement.getLogger().warning.printValue(getOutOfDateConsentMessage(), consent);
            return;
        }
        PreferencesHelper prefs = manager.measurement.getPrefs();
        MeasurementContext prefsContext = prefs.measurement;
        prefs.assertWorkerThread();
        // When this rejects the source, nothing is written and the fields stay unchanged. Only the
        // warning at the end is logged.
        if (prefs.acceptsConsentSource(source)) {
            SharedPreferences.Editor editor = prefs.getSharedPreferences().edit();
            String serialized = consent.serialize();
            editor.putString(getConsentSettingsPrefKey(), serialized);
            editor.putInt(getConsentSourceKey(), source);
            editor.apply();
            // The fields are updated only after the preferences editor is applied, so later
            // out-of-date checks compare against what was just saved.
            manager.consentTimestamp = timestamp;
            manager.consentSource = source;
            MeasurementServiceConnector connector = manager.measurement.getServiceConnector();
            connector.assertWorkerThread();
            connector.assertInitialized();
            // With clearLocalData, the local database is emptied before the consent sync task is
            // queued.
            if (clearLocalData) {
                connector.prepareLocalStore();
                connector.measurement.getDatabase().clear();
            }
            // The consent sync task is enqueued only when the connector reports
            // isVersionSufficient. The preferences are saved either way.
            if (connector.isVersionSufficient()) {
                zzp appInfo = connector.buildAppInfo(false);
                connector.enqueueTask(new ConsentSyncTask(connector, appInfo));
            }
            if (fetchInstanceId) {
                manager.measurement.getServiceConnector().fetchAppInstanceId(new AtomicReference<>());
            }
            return;
        }
        LogWriter warningLog = manager.measurement.getLogger().warning;
        Integer sourceValue = source;
        warningLog.printValue(getLowerPrecedenceConsentMessage(), sourceValue);
    }

    /**
     * Validates a user property on the calling thread and queues it for writeUserProperty. A
     * rejected name or value is reported through recordEventError under "_ev", and nothing is
     * queued. A null origin becomes "app".
     */
    public final void setUserProperty(String origin, String name, Object value, boolean internal, long timestamp) {
        String resolvedOrigin;
        if (origin == null) {
            resolvedOrigin = getDefaultUserPropertyOrigin();
        } else {
            resolvedOrigin = origin;
        }
        // The code starts at 6 and becomes 0 only after every check passes. For a public name, a
        // failed needsValidation keeps it at 6, a name outside UserPropertyNames.NAMES gives 15,
        // and a name longer than the 24-character limit in fitsLimit keeps 6. Internal names use
        // validateUserPropertyName's code directly.
        int errorCode = 6;
        if (internal) {
            errorCode = super.measurement.getUtils().validateUserPropertyName(name);
        } else {
            MeasurementUtils utils = super.measurement.getUtils();
            String type = getUserPropertyType();
            if (utils.needsValidation(type, name)) {
                if (!utils.isWithinRange(type, UserPropertyNames.NAMES, null, name)) {
                    errorCode = 15;
                } else {
                    AppMeasurementConfig config = utils.measurement.config;
                    if (utils.fitsLimit(type, 24, name)) {
                        errorCode = 0;
                    }
                }
            }
        }
        if (errorCode != 0) {
            MeasurementUtils utils = super.measurement.getUtils();
            AppMeasurementConfig config = super.measurement.config;
            // The error report carries the name trimmed to 24 characters along with the untrimmed
            // length. A null name is reported with length 0.
            String trimmed = utils.trimName(name, 24, true);
            int length = name != null ? name.length() : 0;
            super.measurement.getUtils().recordEventError(this.interceptorCallback, null, errorCode, getInvalidUserPropertyNameParam(), trimmed, length);
            return;
        }
        if (value != null) {
            int valueError = super.measurement.getUtils().validateUserPropertyValue(name, value);
            if (valueError != 0) {
                MeasurementUtils utils = super.measurement.getUtils();
                AppMeasurementConfig config = super.measurement.config;
                String trimmed = utils.trimName(name, 24, true);
                // Only text values report their length. Any other rejected value type is reported
                // with length 0.
                int length = value instanceof String || value instanceof CharSequence ? String.valueOf(value).length() : 0;
                super.measurement.getUtils().recordEventError(this.interceptorCallback, null, valueError, getInvalidUserPropertyValueParam(), trimmed, length);
                return;
            }
            // If normalization returns null, the property is dropped without any error being
            // recorded.
            Object normalized = super.measurement.getUtils().normalizeUserPropertyValue(name, value);
            if (normalized != null) {
                this.queueUserProperty(resolvedOrigin, name, timestamp, normalized);
            }
            return;
        }
        // A null value is queued as it is. The session-expiry code in dispatchEvent uses null
        // values the same way to remove properties.
        this.queueUserProperty(resolvedOrigin, name, timestamp, null);
    }

    /**
     * Writes one user property on the worker thread. It maps allow_personalized_ads onto "_npa",
     * checks that measurement is enabled and active, stores the marshalled property locally and
     * enqueues the task that sends it. Origin and name must be non-empty.
     */
    public final void writeUserProperty(String origin, String name, Object value, long timestamp) {
        Checks.requireNotEmpty(origin);
        Checks.requireNotEmpty(name);
        super.assertWorkerThread();
        super.assertInitialized();
        boolean isPersonalizedAds = getAllowPersonalizedAdsKey().equals(name);
        String propertyName = getNpaKey();
        Object propertyValue;
        if (isPersonalizedAds) {
            String text;
            // A non-empty string is mapped to a Long npa flag. Example: "FALSE" lowercases to
            // "false", which gives npa 1, saves "true" as the npa setting and writes "_npa" = 1.
            // Any other non-empty string gives 0 and saves "false".
            if (value instanceof String && !TextUtils.isEmpty(text = (String) value)) {
                String lowerCase = text.toLowerCase(Locale.ENGLISH);
                String falseValue = getFalse();
                // "false" for personalized ads means the non-personalized flag is set
                Long npa = falseValue.equals(lowerCase) ? 1L : 0L;
                super.measurement.getPrefs().npaSetting.set(npa.longValue() == 1L ? getTrueLabel() : falseValue);
                propertyValue = npa;
            } else if (value != null) {
                propertyName = name;
                propertyValue = value;
            } else {
                super.measurement.getPrefs().npaSetting.set(getUnsetConsentValue());
                propertyValue = value;
            }
        } else {
            propertyName = name;
            propertyValue = value;
        }
        // The npa preference above has already been saved even when the property itself is not
        // written because measurement is disabled or inactive.
        if (!super.measurement.isMeasurementEnabled()) {
            super.measurement.getLogger().debug.print(getUserPropertyDisabledMessage());
            return;
        }
        if (!super.measurement.isActive()) {
            return;
        }
        zzkq property = new zzkq(propertyName, timestamp, propertyValue, origin);
        MeasurementServiceConnector connector = super.measurement.getServiceConnector();
        connector.assertWorkerThread();
        connector.assertInitialized();
        connector.prepareLocalStore();
        LocalDatabase database = connector.measurement.getDatabase();
        Objects.requireNonNull(database);
        // The property is marshalled into a Parcel only to measure and store its bytes. The parcel
        // is recycled right after marshall.
        Parcel parcel = Parcel.obtain();
        boolean stored = false;
        UserPropertyParcelWriter.write(property, parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        // Records over 131072 bytes are not stored locally and stored stays false. The task below
        // still carries the property object, so the service can receive it directly.
        if (bytes.length > 131072) {
            database.measurement.getLogger().storageError.print(getUserPropertyTooLargeMessage());
        } else {
            stored = database.storeRecord(1, bytes);
        }
        // The enqueued task receives the stored flag together with the property, so it can see
        // whether a local copy exists.
        zzp appInfo = connector.buildAppInfo(true);
        connector.enqueueTask(new UserPropertyTask(connector, appInfo, stored, property));
    }

    /**
     * Sets the enabled value in the preferences helper and, when shouldSaveEnabled is set, also in
     * shared preferences, where a null value removes the saved key. It then runs recordAppLaunch
     * unless the context's measurementEnabled is false and the new value is null or true.
     */
    public final void setMeasurementEnabled(Boolean isEnabled, boolean shouldSaveEnabled) {
        super.assertWorkerThread();
        super.assertInitialized();

        super.measurement.getLogger().info.printValue(getSettingMeasurementEnabledMessage(), isEnabled);
        super.measurement.getPrefs().setMeasurementEnabledValue(isEnabled);

        if (shouldSaveEnabled) {
            PreferencesHelper prefs = super.measurement.getPrefs();
            MeasurementContext prefsContext = prefs.measurement;
            prefs.assertWorkerThread();
            SharedPreferences.Editor editor = prefs.getSharedPreferences().edit();
            String prefKey = getMeasurementEnabledPrefKey();
            if (isEnabled != null) {
                editor.putBoolean(prefKey, isEnabled);
            } else {
                editor.remove(prefKey);
            }
            editor.apply();
        }
        MeasurementContext measurement = super.measurement;
        measurement.getTaskQueue().assertWorkerThread();
        // Examples: with measurementEnabled false, true or null returns early while false still
        // records. With measurementEnabled true, every value goes on to recordAppLaunch.
        if (!measurement.measurementEnabled && (isEnabled == null || isEnabled)) {
            return;
        }
        this.recordAppLaunch();
    }

    /**
     * Replays the saved npa setting as the "_npa" user property, then either performs first-launch
     * work or just asks the service to refresh. It runs on the worker thread.
     */
    public final void recordAppLaunch() {
        super.assertWorkerThread();
        String npaSetting = super.measurement.getPrefs().npaSetting.get();
        // If no npa setting was saved, "_npa" is not touched. "unset" writes a null value, "true"
        // writes 1, and any other text writes 0.
        if (npaSetting != null) {
            if (getUnsetValue().equals(npaSetting)) {
                Objects.requireNonNull((WallClock) super.measurement.clock);
                long currentTimeMillis = System.currentTimeMillis();
                this.writeUserProperty(getUnsetNpaOrigin(), getUnsetNpaPropertyName(), null, currentTimeMillis);
            } else {
                Long npa = getTrue().equals(npaSetting) ? 1L : 0L;
                Objects.requireNonNull((WallClock) super.measurement.clock);
                long currentTimeMillis = System.currentTimeMillis();
                this.writeUserProperty(getNpaOrigin(), getNpaPropertyName(), npa, currentTimeMillis);
            }
        }
        // The first-launch branch needs measurement enabled and firstRunPending set.
        // checkOsVersionChange clears firstRunPending when measurement is active, so this branch
        // is normally taken once until resetAnalyticsData sets the flag again.
        if (super.measurement.isMeasurementEnabled() && this.firstRunPending) {
            super.measurement.getLogger().info.print(getFirstLaunchAfterEnableMessage());
            this.checkOsVersionChange();
            SessionTimerFlags.ensureLoaded();
            // With the RESET_ON_ANALYTICS flag on, the session timer is refreshed before the
            // foreground task is submitted.
            if (super.measurement.config.isEnabled(null, ConfigFlags.RESET_ON_ANALYTICS)) {
                super.measurement.getSessionManager().sessionTimer.refresh();
            }
            super.measurement.getTaskQueue().submit(new ForegroundTask(this));
            return;
        }
        // If this is not a first launch, only a service refresh task is enqueued, built from
        // buildAppInfo(true).
        super.measurement.getLogger().info.print(getUpdatingScionMessage());

        MeasurementServiceConnector connector = super.measurement.getServiceConnector();
        connector.assertWorkerThread();
        connector.assertInitialized();
        zzp appInfo = connector.buildAppInfo(true);
        connector.enqueueTask(new ServiceRefreshTaskImpl(connector, appInfo));
    }

    public final String getAppInstanceId() {
        return this.appInstanceId.get();
    }

    /**
     * Does more than its name says when measurement is active: it may start deferred deep link
     * handling, stores an empty launch record, enqueues the launch task, clears firstRunPending,
     * and finally logs "_ou" if the OS release changed since the last saved value.
     */
    public final void checkOsVersionChange() {
        super.assertWorkerThread();
        super.assertInitialized();

        if (super.measurement.isActive()) {
            // Deferred deep link work is submitted only when the config flag is on and the stored
            // boolean for the deferred deep link key is true. A missing value counts as false.
            if (super.measurement.config.isEnabled(null, ConfigFlags.DEFERRED_DEEP_LINK_FLAG)) {
                AppMeasurementConfig config = super.measurement.config;
                AppState appState = config.measurement.appState;
                Boolean isTrue = config.getStoredBoolean(getDeferredDeepLinkFlagKey());
                if (isTrue != null && isTrue) {
                    super.measurement.getLogger().info.print(getDeferredDeepLinkEnabledMessage());
                    super.measurement.getTaskQueue().submit(new DeferredLinkTask(this));
                }
            }

            MeasurementServiceConnector connector = super.measurement.getServiceConnector();
            connector.assertWorkerThread();
            connector.assertInitialized();
            zzp appInfo = connector.buildAppInfo(true);
            // An empty record of kind 3 is stored before the launch task is enqueued.
            connector.measurement.getDatabase().storeRecord(3, new byte[0]);
            connector.enqueueTask(new ServiceLaunchTask(connector, appInfo));
            this.firstRunPending = false;
            PreferencesHelper prefs = super.measurement.getPrefs();
            prefs.assertWorkerThread();
            SharedPreferences sharedPrefs = prefs.getSharedPreferences();
            String prevOsVersionKey = getPreviousOsVersionKey();
            // The saved release is read before the current one is written, so the comparison below
            // uses the previous value.
            String storedVersion = sharedPrefs.getString(prevOsVersionKey, null);
            prefs.measurement.getAppInfo().refresh();
            String currentVersion = Build.VERSION.RELEASE;
            // An empty current release is never saved, so the previous value is kept.
            if (!TextUtils.isEmpty(currentVersion) && !currentVersion.equals(storedVersion)) {
                SharedPreferences.Editor editor = prefs.getSharedPreferences().edit();
                editor.putString(prevOsVersionKey, currentVersion);
                editor.apply();
            }

            // Example: saved "13" and current "14" writes "14" and logs "_ou" with "_po" = "13".
            // On the first run nothing is saved yet, so the release is only stored and no event is
            // logged.
            if (!TextUtils.isEmpty(storedVersion)) {
                super.measurement.getAppInfo().refresh();
                if (!storedVersion.equals(currentVersion)) {
                    Bundle compareValues = new Bundle();
                    compareValues.putString(getPreviousOsVersionParam(), storedVersion);
                    this.logEventNow(getAutoOriginForOsUpdate(), getOsUpdateEventName(), compareValues);
                }
            }
        }
    }

    /**
     * Queues a bundle that records when the named conditional property was cleared. It is stamped
     * with the current wall-clock time. The expired event name and its params are added only when
     * expiredEventName is non-null.
     */
    public final void expireConditionalProperty(String name, String expiredEventName, Bundle expiredEventParams) {
        Objects.requireNonNull((WallClock) super.measurement.clock);
        long currentTime = System.currentTimeMillis();
        Checks.requireNotEmpty(name);
        Bundle bundle = new Bundle();
        bundle.putString(getNameKey(), name);
        bundle.putLong(getCreationTimestampKey(), currentTime);
        if (expiredEventName != null) {
            bundle.putString(getExpiredEventNameKey(), expiredEventName);
            bundle.putBundle(getExpiredEventParamsKey(), expiredEventParams);
        }

        super.measurement.getTaskQueue().submit(new EventBundleTask(this, bundle));
    }

    @Override
    public final boolean isInitialized() {
        return false;
    }

    /**
     * Returns without doing anything when the application context is not an Application or no
     * callbacks are held.
     */
    public final void unregisterLifecycleCallbacks() {
        if (!(super.measurement.context.getApplicationContext() instanceof Application) || this.lifecycleCallbacks == null) {
            return;
        }

        ((Application) super.measurement.context.getApplicationContext()).unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
    }

    /**
     * Uses the current wall-clock time and treats the call as a trusted name with the interceptor
     * enabled.
     */
    public final void logEvent(String origin, String name, Bundle params) {
        Objects.requireNonNull((WallClock) super.measurement.clock);
        this.logEventInternal(origin, name, params, true, true, System.currentTimeMillis());
    }

    /**
     * Runs on the calling thread. screen_view events are checked against the screen tracker under
     * its lock and submitted as a ScreenViewTask. Every other event is copied and queued through
     * queueEvent. A null origin becomes "app", and a null bundle becomes an empty one.
     */
    public final void logEventInternal(String origin, String name, Bundle bundle, boolean trustedName, boolean useInterceptor, long timestamp) {
        String resolvedOrigin = origin == null ? getDefaultEventOrigin() : origin;
        Bundle params;
        if (bundle == null) {
            params = new Bundle();
        } else {
            params = bundle;
        }

        if (MeasurementUtils.equalsNullable(name, getScreenViewEventName())) {
            ScreenTracker tracker = super.measurement.getScreenTracker();
            Object lockObj = tracker.lock;
            String screenName;
            String screenClass;
            synchronized (lockObj) {
                // While the tracker is not enabled, screen views are dropped and only a verbose
                // message is logged.
                if (!tracker.enabled) {
                    tracker.measurement.getLogger().verbose.print(getScreenViewBackgroundMessage());
                    return;
                }
                // A given screen name must be 1 to 100 characters long. For example, an empty name
                // or one of 101 characters drops the event. A missing name is allowed. Screen
                // class follows the same rule below.
                screenName = params.getString(getScreenNameKey());
                if (screenName != null) {
                    if (screenName.length() <= 0) {
                        tracker.measurement.getLogger().verbose.printValue(getInvalidScreenNameLengthMessage(), screenName.length());
                        return;
                    }
                    int length = screenName.length();
                    AppMeasurementConfig config = tracker.measurement.config;
                    if (length > 100) {
                        tracker.measurement.getLogger().verbose.printValue(getInvalidScreenNameLengthMessage(), screenName.length());
                        return;
                    }
                }
                screenClass = params.getString(getScreenClassKey());
                if (screenClass != null) {
                    if (screenClass.length() <= 0) {
                        tracker.measurement.getLogger().verbose.printValue(getInvalidScreenClassLengthMessage(), screenClass.length());
                        return;
                    }
                    int length = screenClass.length();
                    AppMeasurementConfig config = tracker.measurement.config;
                    if (length > 100) {
                        tracker.measurement.getLogger().verbose.printValue(getInvalidScreenClassLengthMessage(), screenClass.length());
                        return;
                    }
                }
                // A missing screen class falls back to the tracked activity's class name, or to
                // "Activity" when no activity is tracked.
                if (screenClass == null) {
                    Activity act = tracker.activity;
                    screenClass = act != null ? tracker.getActivityName(act.getClass(), getActivityLabel()) : getDefaultActivityLabel();
                }
                ScreenInfo screen = tracker.currentScreen;
                // The duplicate check is done only when the tracker's pending flag is set, and
                // that flag is cleared here. A screen view that matches the current screen's class
                // and name is dropped only in that case.
                if (tracker.pending && screen != null) {
                    tracker.pending = false;
                    boolean sameClass = MeasurementUtils.equalsNullable(screen.screenClass, screenClass);
                    boolean sameName = MeasurementUtils.equalsNullable(screen.screenName, screenName);
                    if (sameClass && sameName) {
                        tracker.measurement.getLogger().verbose.print(getDuplicateScreenViewMessage());
                        return;
                    }
                }
            }
            LogWriter logger = tracker.measurement.getLogger().debug;
            String loggedName = screenName == null ? getNullNameLabel() : screenName;
            String loggedClass = screenClass == null ? getNullClassLabel() : screenClass;
            logger.printValues(getScreenViewLogMessage(), loggedName, loggedClass);
            // The new screen becomes current. The previous screen is the old current one, or the
            // older previous one when nothing was current.
            ScreenInfo previous;
            if (tracker.currentScreen == null) {
                previous = tracker.previousScreen;
            } else {
                previous = tracker.currentScreen;
            }
            ScreenInfo screen = new ScreenInfo(screenName, screenClass, tracker.measurement.getUtils().nextRandomId(), true, timestamp);
            tracker.currentScreen = screen;
            tracker.previousScreen = previous;
            tracker.lastScreen = screen;
            Objects.requireNonNull((WallClock) tracker.measurement.clock);
            // The task receives elapsed realtime rather than wall time. The screen record itself
            // keeps the caller's timestamp.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            tracker.measurement.getTaskQueue().submit(new ScreenViewTask(tracker, params, screen, previous, elapsedRealtime));
            return;
        }
        // sanitizeParams is false only when the interceptor is used, a handler is set and the name
        // is not internal. Example: logEvent("app", "purchase", b) with a handler set queues with
        // sanitizeParams false. Without a handler it is true.
        this.queueEvent(resolvedOrigin, name, timestamp, params, useInterceptor, !useInterceptor || this.eventHandler == null || MeasurementUtils.isInternalName(name), trustedName, null);
    }

    /**
     * Runs on the worker thread and stamps the event with the current wall-clock time before
     * passing it to logEventAt.
     */
    public final void logEventNow(String origin, String name, Bundle bundle) {
        super.assertWorkerThread();
        Objects.requireNonNull((WallClock) super.measurement.clock);
        this.logEventAt(origin, name, System.currentTimeMillis(), bundle);
    }

    public final void logEventAt(String origin, String name, long timestamp, Bundle bundle) {
        super.assertWorkerThread();
        // Uses the interceptor and treats the name as trusted. Params are sanitized unless a
        // handler is set and the name is not internal.
        this.dispatchEvent(origin, name, timestamp, bundle, true, this.eventHandler == null || MeasurementUtils.isInternalName(name), true, null);
    }

    /**
     * Processes one event on the worker thread. The steps are: drop it if measurement is disabled
     * or the name is not safelisted, load Tag Manager once, apply gclid, default and screen
     * params, hand it to the event handler or validate and filter it, update session state, then
     * marshal, store, upload and notify listeners.
     */
    public final void dispatchEvent(String origin, String name, long timestamp, Bundle bundle, boolean useInterceptor, boolean sanitizeParams, boolean trustedName, String appId) {
        String eventName = name;
        String tagManagerClassName = getTagManagerServiceClassName();
        Checks.requireNotEmpty(origin);
        String nullRef = getNullReferenceMessage();
        Objects.requireNonNull(bundle, nullRef);

        super.assertWorkerThread();

        super.assertInitialized();

        if (!super.measurement.isMeasurementEnabled()) {
            super.measurement.getLogger().info.print(getEventNotSentMessage());
            return;
        }

        // A null safelist allows every event name. A non-null list, even an empty one, drops any
        // name it does not contain.
        List<String> allowedEvents = super.measurement.getEventSettings().safelistedEvents;
        if (allowedEvents != null && !allowedEvents.contains(name)) {
            super.measurement.getLogger().info.printValues(getNonSafelistedEventMessage(), name, origin);
            return;
        }

        if (!this.tagManagerLoaded) {
            this.tagManagerLoaded = true;
            try {
                MeasurementContext mc = super.measurement;
                // Outside the main process the class is loaded through the context's class loader,
                // and in the main process through Class.forName's default loader. A missing class
                // is logged as a warning, and a failed initialize call is logged as a failure.
                Class<?> tagManager = !mc.isMainProcess ? Class.forName(tagManagerClassName, true, mc.context.getClassLoader()) : Class.forName(tagManagerClassName);
                try {
                    Class<?>[] paramTypes = {Context.class};
                    tagManager.getDeclaredMethod(getInitializeMethodName(), paramTypes).invoke(null, super.measurement.context);
                } catch (Exception e) {
                    super.measurement.getLogger().failure.printValue(getTagManagerInitFailedMessage(), e);
                }
            } catch (ClassNotFoundException cnfe) {
                super.measurement.getLogger().warning.print(getTagManagerMissingMessage());
            }
        }

        // A "_cmp" event that carries "gclid" also writes the "_lgclid" user property with that
        // value and the current wall-clock time.
        if (getCampaignEventName().equals(name)) {
            String gclidKey = getGclidParamName();
            if (bundle.containsKey(gclidKey)) {
                AppState appState = super.measurement.appState;
                String gclid = bundle.getString(gclidKey);
                Objects.requireNonNull((WallClock) super.measurement.clock);
                long currentTime = System.currentTimeMillis();
                this.writeUserProperty(getAutoOriginForGclid(), getGclidPropertyName(), gclid, currentTime);
            }
        }

        AppState appState = super.measurement.appState;
        // Default event params from preferences are added when the interceptor is used and the
        // name differs from MeasurementUtils.RESERVED_NAMES[0].
        if (useInterceptor && !MeasurementUtils.RESERVED_NAMES[0].equals(name)) {
            super.measurement.getUtils().addDefaultParams(bundle, super.measurement.getPrefs().defaultEventParams.get());
        }

        // Untrusted names other than "_iap" are checked here. Level 2 is kept when needsValidation
        // fails, 13 is used when the name is outside NameSanitizer's lists, and 0 is reached only
        // within the 40-character limit. A non-zero level logs the error, reports the name trimmed
        // to 40 characters, and drops the event.
        if (!trustedName) {
            AppState publicState = super.measurement.appState;
            if (!getIapEventName().equals(name)) {
                MeasurementUtils utils = super.measurement.getUtils();
                String type = getEventType();
                int level = 2;
                if (utils.needsValidation(type, name)) {
                    if (!utils.isWithinRange(type, NameSanitizer.NAMES, NameSanitizer.ALTERNATE_NAMES, name)) {
                        level = 13;
                    } else {
                        AppMeasurementConfig config = utils.measurement.config;
                        if (utils.fitsLimit(type, 40, name)) {
                            level = 0;
                        }
                    }
                }
                if (level != 0) {
                    LogWriter logError = super.measurement.getLogger().error;
                    String event = super.measurement.getLogFormatter().formatName(name);
                    logError.printValue(getInvalidPublicEventMessage(), event);
                    MeasurementUtils errorUtils = super.measurement.getUtils();
                    AppMeasurementConfig config = super.measurement.config;
                    String trimmed = errorUtils.trimName(name, 40, true);
                    int length = name != null ? name.length() : 0;
                    super.measurement.getUtils().recordEventError(this.interceptorCallback, null, level, getInvalidPublicEventParam(), trimmed, length);
                    return;
                }
            }
        }

        // Evaluating the supplier makes sure the screen-param flag values load before
        // config.isEnabled reads the flag.
        Objects.requireNonNull((ScreenParamFlagValues) ScreenParamFlags.SUPPLIER.get());
        boolean screenParamsEnabled = super.measurement.config.isEnabled(null, ConfigFlags.SCREEN_PARAMS_FLAG);
        String sessionControlKey = getScreenClassParam();
        ScreenInfo current;
        boolean addScreenParams;
        if (screenParamsEnabled) {
            MeasurementContext mc = super.measurement;
            AppState screenState = mc.appState;
            current = mc.getScreenTracker().getCurrentScreen(false);
            // An event bundle without "_sc" marks the current screen with pendingParams.
            // applyParams then adds screen params only for untrusted names sent with the
            // interceptor enabled.
            if (current != null && !bundle.containsKey(sessionControlKey)) {
                current.pendingParams = true;
            }
            if (!useInterceptor || trustedName) {
                addScreenParams = false;
            } else {
                addScreenParams = true;
            }
        } else {
            MeasurementContext mc = super.measurement;
            AppState screenState = mc.appState;
            current = mc.getScreenTracker().getCurrentScreen(false);
            if (current != null && !bundle.containsKey(sessionControlKey)) {
                current.pendingParams = true;
            }
            if (!useInterceptor || trustedName) {
                addScreenParams = false;
            } else {
                addScreenParams = true;
            }
        }
        MeasurementUtils.applyParams(current, bundle, addScreenParams);

        boolean isIdRequest = getAmOrigin().equals(origin);
        boolean isInternal = MeasurementUtils.isInternalName(name);

        // With a handler set, a non-internal event sent with the interceptor is passed to the
        // handler and not stored here. Origin "am" skips the handler and is stored, but it is
        // still kept from listeners.
        if (useInterceptor && this.eventHandler != null && !isInternal) {
            if (!isIdRequest) {
                LogWriter infoLog = super.measurement.getLogger().info;
                String formattedName = super.measurement.getLogFormatter().formatName(name);
                String formattedParams = super.measurement.getLogFormatter().formatParams(bundle);
                infoLog.printValues(getEventHandlerPassingMessage(), formattedName, formattedParams);
                Objects.requireNonNull(this.eventHandler, nullRef);
                EventHandlerProxy handler = this.eventHandler;
                Objects.requireNonNull(handler);
                // A RemoteException from the handler is logged through the handler's service
                // context when that context exists. In either case the event is neither stored nor
                // sent to listeners.
                try {
                    handler.interceptor.onEvent(origin, name, bundle, timestamp);
                } catch (RemoteException e) {
                    MeasurementContext handlerContext = handler.service.measurement;
                    if (handlerContext != null) {
                        handlerContext.getLogger().failure.printValue(getInterceptorThrewMessage(), e);
                    }
                }
                return;
            }
            isIdRequest = true;
        }

        // Nothing below runs while measurement is inactive, so the event is dropped without any
        // message.
        if (super.measurement.isActive()) {
            int level = super.measurement.getUtils().validateEventName(name);
            if (level != 0) {
                LogWriter logError = super.measurement.getLogger().error;
                String event = super.measurement.getLogFormatter().formatName(name);
                logError.printValue(getInvalidEventNameMessage(), event);
                MeasurementUtils utils = super.measurement.getUtils();
                AppMeasurementConfig config = super.measurement.config;
                String trimmed = utils.trimName(name, 40, true);
                int length = name != null ? name.length() : 0;
                super.measurement.getUtils().recordEventError(this.interceptorCallback, appId, level, getInvalidEventNameParam(), trimmed, length);
                return;
            }
            // The origin, screen name, screen class and screen id keys are passed to filterParams
            // as a fixed, unmodifiable list, with the trustedName and appId arguments.
            String[] reservedNames = new String[4];
            String originParam = getOriginParamKey();
            reservedNames[0] = originParam;
            reservedNames[1] = getScreenNameParam();
            reservedNames[2] = sessionControlKey;
            reservedNames[3] = getScreenIdParam();
            List<String> reservedParams = Collections.unmodifiableList(Arrays.asList(reservedNames));
            Bundle redactedBundle = super.measurement.getUtils().filterParams(appId, name, bundle, reservedParams, trustedName);
            Objects.requireNonNull(redactedBundle, nullRef);
            MeasurementContext mc = super.measurement;
            AppState filteredState = mc.appState;
            ScreenInfo endpointDetails = mc.getScreenTracker().getCurrentScreen(false);
            String engagementEventName = getAdEventName();
            // For "_ae" while a screen is current, the time since sessionState.lastActivity is
            // added as engagement, and lastActivity is moved to now. Example: lastActivity 10000
            // and elapsed realtime 13500 add 3500. A zero or negative gap adds nothing.
            if (endpointDetails != null && engagementEventName.equals(name)) {
                SessionState sessionState = super.measurement.getSessionManager().sessionState;
                Objects.requireNonNull((WallClock) sessionState.manager.measurement.clock);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                long engagementTime = elapsedRealtime - sessionState.lastActivity;
                sessionState.lastActivity = elapsedRealtime;
                if (engagementTime > 0L) {
                    super.measurement.getUtils().adjustSessionTime(redactedBundle, engagementTime);
                }
            }
            // Makes sure the session rollout flags load before SESSION_START_FLAG is read.
            SessionRolloutFlags.ensureLoaded();
            if (super.measurement.config.isEnabled(null, ConfigFlags.SESSION_START_FLAG)) {
                boolean autoOriginSs = getAutoOriginForSessionStart().equals(origin);
                String rolloutParam = getSessionRolloutParamName();
                // A "_ssr" event from an origin other than "auto" has its "_ffr" value trimmed,
                // with blank values treated as null. If that equals the saved rollout id, the
                // event is dropped as a repeat. Otherwise the new id is saved.
                if (!autoOriginSs && getSessionStartRolloutEventName().equals(name)) {
                    MeasurementComponent component = super.measurement.getUtils();
                    String rolloutId = redactedBundle.getString(rolloutParam);
                    if (TextUtil.isEmptyOrBlank(rolloutId)) {
                        rolloutId = null;
                    } else if (rolloutId != null) {
                        rolloutId = rolloutId.trim();
                    }
                    if (MeasurementUtils.equalsNullable(rolloutId, component.measurement.getPrefs().sessionRolloutId.get())) {
                        component.measurement.getLogger().info.print(getDuplicateSessionStartMessage());
                        return;
                    }
                    component.measurement.getPrefs().sessionRolloutId.set(rolloutId);
                } else if (engagementEventName.equals(name)) {
                    String storedRolloutId = super.measurement.getUtils().measurement.getPrefs().sessionRolloutId.get();
                    if (!TextUtils.isEmpty(storedRolloutId)) {
                        redactedBundle.putString(rolloutParam, storedRolloutId);
                    }
                }
            }

            ArrayList<Bundle> events = new ArrayList<>();
            events.add(redactedBundle);
            // When a session was recorded before and has expired for this timestamp while session
            // tracking is on, "_sid", "_sno" and "_se" are written as null with origin "auto"
            // before this event is stored.
            if (super.measurement.getPrefs().lastSessionTimestamp.get() > 0L && super.measurement.getPrefs().isSessionExpired(timestamp) && super.measurement.getPrefs().sessionTrackingEnabled.get()) {
                super.measurement.getLogger().debug.print(getSessionExpiredMessage());
                Objects.requireNonNull((WallClock) super.measurement.clock);
                long currentTime = System.currentTimeMillis();
                this.writeUserProperty(getAutoOriginForSessionId(), getSessionIdPropertyName(), null, currentTime);
                Objects.requireNonNull((WallClock) super.measurement.clock);
                long currentTime1 = System.currentTimeMillis();
                this.writeUserProperty(getAutoOriginForSessionNumber(), getSessionNumberPropertyName(), null, currentTime1);
                Objects.requireNonNull((WallClock) super.measurement.clock);
                long currentTime2 = System.currentTimeMillis();
                this.writeUserProperty(getAutoOriginForSessionEngagement(), getSessionEngagementPropertyName(), null, currentTime2);
            }
            // A long "extend_session" parameter equal to 1 extends the session timer to this
            // event's timestamp. Any other value, or a missing value, leaves it as it is.
            if (redactedBundle.getLong(getExtendSessionKey(), 0L) == 1L) {
                super.measurement.getLogger().debug.print(getExtendSessionParamMessage());
                super.measurement.getSessionManager().sessionTimer.extendSession(timestamp, true);
            }

            // Nested bundles, bundle arrays and bundle lists are stored as parcelable arrays
            ArrayList<String> keys = new ArrayList<>(redactedBundle.keySet());
            // The keys are copied into a sorted list, so the bundle can be updated inside the loop
            // and the keys are processed in a fixed order.
            Collections.sort(keys);
            int size = keys.size();
            for (int i = 0; i < size; i++) {
                String key = keys.get(i);
                if (key != null) {
                    super.measurement.getUtils();
                    Object value = redactedBundle.get(key);
                    Bundle[] bundles;
                    // A single Bundle becomes a one-element Bundle array, a Parcelable array is
                    // copied into a Bundle array, an ArrayList is converted with toArray, and
                    // values of any other type are left unchanged.
                    if (value instanceof Bundle) {
                        bundles = new Bundle[]{(Bundle) value};
                    } else if (value instanceof Parcelable[]) {
                        Parcelable[] parcelables = (Parcelable[]) value;
                        bundles = Arrays.copyOf(parcelables, parcelables.length, Bundle[].class);
                    } else if (!(value instanceof ArrayList)) {
                        bundles = null;
                    } else {
                        ArrayList<?> list = (ArrayList<?>) value;
                        bundles = list.toArray(new Bundle[list.size()]);
                    }
                    if (bundles != null) {
                        redactedBundle.putParcelableArray(key, bundles);
                    }
                }
            }

            for (int i = 0; i < events.size(); i++) {
                Bundle eventParams = events.get(i);
                // The first bundle keeps the event name, and any later bundles are named "_ep".
                String loggedName = i != 0 ? getEventPrefixName() : eventName;
                // The origin is written as "_o" into each bundle before sanitizing, so it is part
                // of the stored record.
                eventParams.putString(originParam, origin);
                if (sanitizeParams) {
                    eventParams = super.measurement.getUtils().cleanBundle(eventParams);
                }
                zzat eventRecord = new zzat(loggedName, new zzar(eventParams), origin, timestamp);
                MeasurementServiceConnector connector = super.measurement.getServiceConnector();
                Objects.requireNonNull(connector);
                connector.assertWorkerThread();
                connector.assertInitialized();
                connector.prepareLocalStore();
                LocalDatabase database = connector.measurement.getDatabase();
                Objects.requireNonNull(database);
                Parcel out = Parcel.obtain();
                EventParcelWriter.write(eventRecord, out, 0);
                byte[] bytes = out.marshall();
                out.recycle();
                boolean stored;
                // Events over 131072 bytes are not stored locally and stored is false. The upload
                // task below still carries the event record and appId.
                if (bytes.length > 131072) {
                    database.measurement.getLogger().storageError.print(getEventTooLargeMessage());
                    stored = false;
                } else {
                    stored = database.storeRecord(0, bytes);
                }
                zzp appInfo = connector.buildAppInfo(true);
                connector.enqueueTask(new EventUploadTask(connector, appInfo, stored, eventRecord, appId));
                // Listeners get a new Bundle copy of the params, so changes they make do not reach
                // the stored event.
                if (!isIdRequest) {
                    for (EventListener2 listener : this.listeners) {
                        listener.onEvent(origin, name, new Bundle(eventParams), timestamp);
                    }
                }
            }
            MeasurementContext endContext = super.measurement;
            AppState endState = endContext.appState;
            // After an "_ae" event is stored while a screen is current, the session state records
            // engagement at the current elapsed realtime.
            if (endContext.getScreenTracker().getCurrentScreen(false) != null && engagementEventName.equals(name)) {
                SessionManager sessionManager = super.measurement.getSessionManager();
                Objects.requireNonNull((WallClock) super.measurement.clock);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                sessionManager.sessionState.recordEngagement(true, true, elapsedRealtime);
            }
        }
    }

    /**
     * Clears session and preference state on the worker thread and can also clear the local
     * database and the service. It cancels the session timer, zeros its start and last-activity
     * times, saves the reset timestamp, clears the rollout id, cached values and default event
     * params, and then sets firstRunPending.
     */
    public final void resetAnalyticsData(long timestamp, boolean clearService) {
        super.assertWorkerThread();
        super.assertInitialized();
        super.measurement.getLogger().info.print(getResettingDataMessage());
        SessionManager sessionManager = super.measurement.getSessionManager();
        sessionManager.assertWorkerThread();
        SessionState sessionState = sessionManager.sessionState;
        sessionState.timer.cancel();
        sessionState.startTime = 0L;
        sessionState.lastActivity = 0L;
        boolean enabled = super.measurement.isMeasurementEnabled();
        PreferencesHelper prefs = super.measurement.getPrefs();
        prefs.resetTime.set(timestamp);
        if (!TextUtils.isEmpty(prefs.measurement.getPrefs().sessionRolloutId.get())) {
            prefs.sessionRolloutId.set(null);
        }
        SessionTimerFlags.ensureLoaded();
        AppMeasurementConfig config = prefs.measurement.config;
        Flag<Boolean> resetFlag = ConfigFlags.RESET_ON_ANALYTICS;
        // With RESET_ON_ANALYTICS on, the last session timestamp is set to 0, which makes the
        // expiry check in dispatchEvent skip until a new session is recorded. The session timer is
        // also refreshed at the end.
        if (config.isEnabled(null, resetFlag)) {
            prefs.lastSessionTimestamp.set(0L);
        }
        // The deactivated flag follows the enabled state only when the config does not report a
        // fixed enabled state.
        if (!prefs.measurement.config.isEnabledStateFixed()) {
            prefs.setDeactivated(!enabled);
        }
        prefs.cachedValue.set(null);
        prefs.cachedTimestamp.set(0L);
        prefs.defaultEventParams.set(null);
        // With clearService, the app info is built before the database is emptied, and then the
        // reset task is enqueued.
        if (clearService) {
            MeasurementServiceConnector connector = super.measurement.getServiceConnector();
            connector.assertWorkerThread();
            connector.assertInitialized();
            zzp appInfo = connector.buildAppInfo(false);
            connector.prepareLocalStore();
            connector.measurement.getDatabase().clear();
            connector.enqueueTask(new ResetTask(connector, appInfo));
        }
        SessionTimerFlags.ensureLoaded();
        if (super.measurement.config.isEnabled(null, resetFlag)) {
            super.measurement.getSessionManager().sessionTimer.refresh();
        }
        // Example: if measurement is disabled at reset, the flag becomes true, so the next
        // recordAppLaunch after enabling takes the first-launch branch. If it is enabled at reset,
        // the flag becomes false.
        this.firstRunPending = !enabled;
    }

    public final void queueEvent(String origin, String name, long timestamp, Bundle params, boolean useInterceptor, boolean sanitizeParams, boolean trustedName, String appId) {
        // Copy nested bundles so the caller's bundle can't change while the event is queued
        Bundle copy = new Bundle(params);
        for (String key : copy.keySet()) {
            Object value = copy.get(key);
            if (value instanceof Bundle) {
                copy.putBundle(key, new Bundle((Bundle) value));
                continue;
            }
            // Bundle elements of a Parcelable array are replaced in place with copies. Other
            // elements are left unchanged.
            if (value instanceof Parcelable[]) {
                Parcelable[] parcelables = (Parcelable[]) value;
                for (int i = 0; i < parcelables.length; i++) {
                    Parcelable parcelable = parcelables[i];
                    if (parcelable instanceof Bundle) {
                        parcelables[i] = new Bundle((Bundle) parcelable);
                    }
                }
                continue;
            }
            // Bundle elements of a List are replaced in place with copies through List.set.
            if (value instanceof List) {
                List list = (List) value;
                for (int i = 0; i < list.size(); i++) {
                    Object element = list.get(i);
                    if (element instanceof Bundle) {
                        list.set(i, new Bundle((Bundle) element));
                    }
                }
            }
        }
        // The task runs dispatchEvent's arguments on the worker thread. It receives null as the
        // app id.
        super.measurement.getTaskQueue().submit(new LogEventTask(this, origin, name, timestamp, copy, useInterceptor, sanitizeParams, trustedName, null));
    }

    public final void queueUserProperty(String origin, String name, long timestamp, Object value) {
        // The write happens later in writeUserProperty on the worker thread. Nothing is validated
        // here.
        super.measurement.getTaskQueue().submit(new SetUserPropertyTask(this, origin, name, value, timestamp));
    }

    /**
     * Validates a conditional user property bundle on the calling thread and submits a copy for
     * the worker thread. The bundle must include a name, an origin and a non-null value. Each
     * failure is logged as a fault and nothing is submitted.
     */
    public final void setConditionalUserProperty(Bundle properties, long creationTimestamp) {
        String nullRef = getNullBundleMessage();
        Objects.requireNonNull(properties, nullRef);
        Bundle property = new Bundle(properties);
        String appIdKey = getAppIdKey();
        // An app_id supplied by the caller is logged as a failure and removed, so app_id is always
        // left to ensureValue's default.
        if (!TextUtils.isEmpty(property.getString(appIdKey))) {
            super.measurement.getLogger().failure.print(getPackageNameNullMessage());
        }
        property.remove(appIdKey);
        // Each expected key is passed through BundleUtil.ensureValue with its type and default.
        // The defaults are null, or 0 for trigger_timeout and time_to_live.
        BundleUtil.ensureValue(property, appIdKey, String.class, null);
        String originKey = getOriginKey();
        BundleUtil.ensureValue(property, originKey, String.class, null);
        String nameKey = getNameParam();
        BundleUtil.ensureValue(property, nameKey, String.class, null);
        String valueKey = getValueKey();
        BundleUtil.ensureValue(property, valueKey, Object.class, null);
        String triggerEventNameKey = getTriggerEventNameKey();
        BundleUtil.ensureValue(property, triggerEventNameKey, String.class, null);
        Long zero = 0L;
        String triggerTimeoutKey = getTriggerTimeoutKey();
        BundleUtil.ensureValue(property, triggerTimeoutKey, Long.class, zero);
        BundleUtil.ensureValue(property, getTimedOutEventNameKey(), String.class, null);
        BundleUtil.ensureValue(property, getTimedOutEventParamsKey(), Bundle.class, null);
        BundleUtil.ensureValue(property, getTriggeredEventNameKey(), String.class, null);
        BundleUtil.ensureValue(property, getTriggeredEventParamsKey(), Bundle.class, null);
        String timeToLiveKey = getTimeToLiveKey();
        BundleUtil.ensureValue(property, timeToLiveKey, Long.class, zero);
        BundleUtil.ensureValue(property, getExpiredEventNameParam(), String.class, null);
        BundleUtil.ensureValue(property, getExpiredEventParamsName(), Bundle.class, null);
        Checks.requireNotEmpty(property.getString(nameKey));
        Checks.requireNotEmpty(property.getString(originKey));
        Objects.requireNonNull(property.get(valueKey), nullRef);
        // The creation timestamp is taken from the argument, not from the clock.
        property.putLong(getCreationTimestampParam(), creationTimestamp);
        String name = property.getString(nameKey);
        Object propertyValue = property.get(valueKey);
        // Checks run in order: name, then value, then normalization, then trigger timeout, then
        // time to live. The first failure decides which fault message is logged.
        if (super.measurement.getUtils().validateUserPropertyName(name) == 0) {
            if (super.measurement.getUtils().validateUserPropertyValue(name, propertyValue) == 0) {
                Object normalized = super.measurement.getUtils().normalizeUserPropertyValue(name, propertyValue);
                if (normalized == null) {
                    LogWriter faultLog = super.measurement.getLogger().fault;
                    String formattedName = super.measurement.getLogFormatter().formatUserPropertyName(name);
                    faultLog.printValues(getUnableToNormalizeMessage(), formattedName, propertyValue);
                    return;
                }
                // The normalized value is written back into the copied bundle before the timing
                // checks.
                BundleUtil.putValue(property, normalized);
                long triggerTimeout = property.getLong(triggerTimeoutKey);
                // trigger_timeout is checked only when a trigger event name is set, and it must be
                // between 1 and 15552000000 inclusive. Without a trigger name, its default of 0 is
                // accepted.
                if (!TextUtils.isEmpty(property.getString(triggerEventNameKey))) {
                    MeasurementContext mc = super.measurement;
                    AppMeasurementConfig config = mc.config;
                    if (triggerTimeout > 15552000000L || triggerTimeout < 1L) {
                        LogWriter faultLog = mc.getLogger().fault;
                        String formattedName = super.measurement.getLogFormatter().formatUserPropertyName(name);
                        Long timeoutValue = triggerTimeout;
                        faultLog.printValues(getInvalidTimeoutMessage(), formattedName, timeoutValue);
                        return;
                    }
                }
                long timeToLive = property.getLong(timeToLiveKey);
                MeasurementContext mc = super.measurement;
                AppMeasurementConfig config = mc.config;
                // time_to_live is always checked against the same bounds. Example: a bundle that
                // omits it gets the default 0, which is below 1, so it is rejected with the
                // time-to-live fault.
                if (timeToLive <= 15552000000L && timeToLive >= 1L) {
                    mc.getTaskQueue().submit(new ConditionalPropertyTask(this, property));
                    return;
                }
                LogWriter faultLog = mc.getLogger().fault;
                String formattedName = super.measurement.getLogFormatter().formatUserPropertyName(name);
                Long timeToLiveValue = timeToLive;
                faultLog.printValues(getInvalidTimeToLiveMessage(), formattedName, timeToLiveValue);
                return;
            }
            LogWriter faultLog = super.measurement.getLogger().fault;
            String formattedName = super.measurement.getLogFormatter().formatUserPropertyName(name);
            faultLog.printValues(getInvalidUserPropertyValueMessage(), formattedName, propertyValue);
            return;
        }
        LogWriter faultLog = super.measurement.getLogger().fault;
        String formattedName = super.measurement.getLogFormatter().formatUserPropertyName(name);
        faultLog.printValue(getInvalidNameMessage(), formattedName);
    }

    /**
     * Logs the first consent value that fails to parse, checking ad_storage before
     * analytics_storage, then applies ConsentSettings.fromBundle regardless. A bundle with an
     * invalid value is therefore logged and still applied.
     */
    public final void setConsentFromBundle(Bundle bundle, int consentPriority, long timestamp) {
        super.assertInitialized();

        String invalidLogEntry = bundle.getString(getAdStorageConsentKey());
        // A key counts as invalid only when it is present and ConsentSettings.parseValue returns
        // null for it. Missing keys are ignored.
        if (invalidLogEntry == null || ConsentSettings.parseValue(invalidLogEntry) != null) {
            invalidLogEntry = bundle.getString(getAnalyticsStorageKey());
            if (invalidLogEntry == null || ConsentSettings.parseValue(invalidLogEntry) != null) {
                invalidLogEntry = null;
            }
        }

        if (invalidLogEntry != null) {
            super.measurement.getLogger().verbose.printValue(getInvalidConsentMessage(), invalidLogEntry);
            super.measurement.getLogger().verbose.print(getConsentValuesHint());
        }

        this.applyConsentSettings(ConsentSettings.fromBundle(bundle), consentPriority, timestamp);
    }

    /**
     * Accepts a consent proposal whose priority has precedence over the current one, merges it
     * with the current settings under lock, and sends the result to the worker thread. Depending
     * on the change and the priority, this either waits for the task to finish or submits it
     * asynchronously.
     */
    public final void applyConsentSettings(ConsentSettings consent, int consentPriority, long currentTimeMillis) {
        super.assertInitialized();

        // A proposal with neither value set is discarded, unless its priority is -10, in which
        // case it still goes through the precedence check.
        if (consentPriority != -10 && consent.adStorage == null && consent.analyticsStorage == null) {
            super.measurement.getLogger().verbose.print(getEmptyConsentMessage());
            return;
        }

        boolean accept;
        boolean containsNewAnalyticsData;
        boolean updateLatency;
        ConsentSettings applied;

        synchronized (this.lock) {
            boolean hasPrecedence = ConsentSettings.hasPrecedence(consentPriority, this.consentPriority);
            accept = true;
            if (hasPrecedence) {
                containsNewAnalyticsData = consent.isDifferentFrom(this.consentSettings);
                // updateLatency compares the proposal with the settings before the merge: it is
                // true only when hasAnalyticsConsent is true for the proposal and false for the
                // current settings.
                updateLatency = consent.hasAnalyticsConsent() && !this.consentSettings.hasAnalyticsConsent();
                // A field left null in the proposal keeps its current value. Example: current ad
                // true and analytics null, plus proposed ad null and analytics false, gives ad
                // true and analytics false.
                ConsentSettings currentSettings = this.consentSettings;
                Boolean adStorage = consent.adStorage;
                if (adStorage == null) {
                    adStorage = currentSettings.adStorage;
                }
                Boolean analyticsStorage = consent.analyticsStorage;
                if (analyticsStorage == null) {
                    analyticsStorage = currentSettings.analyticsStorage;
                }
                applied = this.consentSettings = new ConsentSettings(adStorage, analyticsStorage);
                this.consentPriority = consentPriority;
            } else {
                containsNewAnalyticsData = false;
                accept = false;
                applied = consent;
                updateLatency = false;
            }
        }

        if (!accept) {
            super.measurement.getLogger().warning.printValue(getLowerPriorityConsentMessage(), applied);
            return;
        }

        long requestId = this.requestIdCounter.getAndIncrement();

        // When the settings changed, the app instance id is cleared and the caller waits for
        // ApplyConsentTask, which also receives the timestamp.
        if (containsNewAnalyticsData) {
            this.appInstanceId.set(null);
            super.measurement.getTaskQueue().submitAndWait(new ApplyConsentTask(this, applied, currentTimeMillis, consentPriority, requestId, updateLatency));
            return;
        }

        // When nothing changed, priorities 30 and -10 wait for the synchronous task. Every other
        // priority is submitted without waiting.
        if (consentPriority != 30 && consentPriority != -10) {
            super.measurement.getTaskQueue().submit(new ApplyConsentAsyncTask(this, applied, consentPriority, requestId, updateLatency));
            return;
        }

        super.measurement.getTaskQueue().submitAndWait(new ApplyConsentTaskSync(this, applied, consentPriority, requestId, updateLatency));
    }

    /**
     * Runs on the worker thread. null clears the handler, and setting the same instance again is
     * allowed. Replacing one non-null handler with a different one fails Checks.requireState.
     */
    public final void setEventHandler(EventHandlerProxy eventHandler) {
        super.assertWorkerThread();

        super.assertInitialized();

        if (eventHandler != null) {
            EventHandlerProxy current = this.eventHandler;
            if (eventHandler != current) {
                Checks.requireState(current == null, getInterceptorAlreadySetMessage());
            }
        }

        this.eventHandler = eventHandler;
    }

    /**
     * Derives the measurement-enabled state from consent and applies it only when it differs from
     * the context's current value. An explicit disable saved by setMeasurementEnabled is kept, so
     * a later consent grant does not re-enable measurement.
     */
    public final void updateMeasurementFromConsent(ConsentSettings consent) {
        super.assertWorkerThread();

        boolean enabled;
        // Measurement counts as enabled when the consent reports both hasAnalyticsConsent and
        // hasAdConsent, or whenever the service connector reports isVersionSufficient, whatever
        // the consent says.
        if (consent.hasAnalyticsConsent() && consent.hasAdConsent() || super.measurement.getServiceConnector().isVersionSufficient()) {
            enabled = true;
        } else {
            enabled = false;
        }

        MeasurementContext measurement = super.measurement;
        measurement.getTaskQueue().assertWorkerThread();

        if (enabled != measurement.measurementEnabled) {
            MeasurementContext target = super.measurement;
            target.getTaskQueue().assertWorkerThread();
            target.measurementEnabled = enabled;
            PreferencesHelper prefs = super.measurement.getPrefs();
            MeasurementContext prefsContext = prefs.measurement;
            prefs.assertWorkerThread();
            SharedPreferences settings = prefs.getSharedPreferences();
            String key = getMeasurementEnabledReadKey();
            Boolean storedEnabled;
            if (settings.contains(key)) {
                storedEnabled = prefs.getSharedPreferences().getBoolean(key, true);
            } else {
                storedEnabled = null;
            }

            // Example: consent enabling measurement while the saved API value is false leaves
            // setMeasurementEnabled uncalled, although measurementEnabled was already updated
            // above. Disabling, or enabling with no saved value or a saved true, calls it without
            // saving to preferences.
            if (!enabled || storedEnabled == null || storedEnabled) {
                this.setMeasurementEnabled(enabled, false);
            }
        }
    }

    public final void setLastDeepLink(Object value) {
        Objects.requireNonNull((WallClock) super.measurement.clock);
        long currentTimeMillis = System.currentTimeMillis();
        // The last deep link is saved as the internal "_ldl" user property with origin "auto", so
        // it passes through setUserProperty's internal-name validation and the queue.
        this.setUserProperty(getAutoOriginForDeepLink(), getLdlPropertyName(), value, true, currentTimeMillis);
    }
}
