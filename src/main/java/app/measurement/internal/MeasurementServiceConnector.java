/*
 * Connects the measurement worker to a remote or app-local measurement service and delivers data
 * to it, holding work back until a connection exists. Callers hand work to enqueueTask, directly
 * or through sendConditionalProperty and requestValue, which first build a zzp record with
 * buildAppInfo. A task runs at once when a service is held; otherwise it is queued, the retry
 * timer is armed and bindToService starts a connection. bindToService picks the remote client or a
 * locally bound service according to shouldUseService, whose answer is cached in useServiceCache
 * and in shared preferences. processPendingTasks drains the queue, and flushEvents sends rows
 * stored in the local SQLite database in pages of 100. Nearly every method first calls
 * assertOnWorkerThread, so callers are required to be on the worker thread.
 */
package app.measurement.internal;

import lib.platform.android.core.util.Checks;
import lib.platform.android.services.common.availability.ServiceAvailability;
import lib.platform.android.services.common.client.BaseServiceClient;
import lib.platform.android.services.common.connection.ServiceBinder;
import lib.platform.android.services.common.packages.PackageInfoLookup;
import lib.platform.android.services.config.flags.AlternateIdFlags;
import lib.platform.android.services.config.flags.InstanceIdFlags;
import lib.text.builder.support.TextJoiner;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Pair;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.measurement.internal.zzab;
import com.google.android.gms.measurement.internal.zzat;
import com.google.android.gms.measurement.internal.zzkq;
import com.google.android.gms.measurement.internal.zzp;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the connection state that all methods share: service being non-null means connected. While
 * it is null, work waits in pendingTasks, which is capped at 1000 entries.
 */
public final class MeasurementServiceConnector extends BaseManager {
    /**
     * Non-null exactly when isConnected reports true; handleServiceDisconnected and disconnect
     * reset it to null.
     */
    public RemoteMeasurementService service;
    /**
     * Its startTime is stamped with SystemClock.elapsedRealtime by restartIdleTimer.
     */
    public final Stopwatch uptimeTimer;
    /**
     * Null until shouldUseService first computes an answer; volatile, so a written value is
     * visible to later reads on any thread.
     */
    public volatile Boolean useServiceCache;
    /**
     * Shared lock and callback object for connection attempts. bindToService checks its connecting
     * flag and client under its own monitor, and disconnect passes it to unbindService.
     */
    public final ServiceConnectionListener connectionListener;
    /**
     * Work waiting for a connection, run in insertion order by processPendingTasks; enqueueTask
     * refuses to grow it past 1000 entries.
     */
    public final List<Runnable> pendingTasks;
    /**
     * Scheduled by restartIdleTimer with the FLUSH_DELAY flag value.
     */
    public final DelayedTask flushTimer;
    /**
     * Armed for 60000 ms each time enqueueTask queues work, and cancelled once processPendingTasks
     * has drained the queue.
     */
    public final DelayedTask retryTimer;

    /**
     * Creates the queue, the stopwatch on the logger's system clock, the listener and both timers;
     * the listener and the timers receive this connector as a back reference.
     */
    public MeasurementServiceConnector(Logger logger) {
        super(logger);
        this.pendingTasks = new ArrayList<>();
        this.uptimeTimer = new Stopwatch(logger.systemClock);
        this.connectionListener = new ServiceConnectionListener(this);
        this.flushTimer = new FlushTimerTask(this, logger);
        this.retryTimer = new RetryTimerTask(this, logger);
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    /**
     * Static entry point for a lost connection: it clears service and immediately calls
     * bindToService to reconnect. When service is already null the call does nothing, so a
     * disconnect notice triggers a rebind only if a service was actually held.
     */
    public static void handleServiceDisconnected(MeasurementServiceConnector connector, ComponentName componentName) {
        connector.assertOnWorkerThread();
        if (connector.service != null) {
            connector.service = null;
            connector.logger.getLog().verbose.log(MeasurementServiceConnector.disconnectedFromServiceMessage(), componentName);
            connector.assertOnWorkerThread();
            connector.bindToService();
        }
    }

    /**
     * Drains the local database into remoteMeasurementService page by page. Each page reads and
     * deletes up to 100 rows and sends them with appInfo, and the loop continues only while a page
     * comes back full, for at most 1001 pages. firstEvent is appended only to the first page with
     * fewer than 100 rows, so it goes out after all stored rows. Example: 230 stored rows give
     * pages of 100, 100 and 30, and firstEvent is sent after the 30.
     */
    public final void flushEvents(RemoteMeasurementService remoteMeasurementService, AbstractSafeParcelable firstEvent, zzp appInfo) {
        assertOnWorkerThread();
        assertInitialized();
        isInitialized();
        AttributeFilter config = this.logger.config;
        int pageSize = 100;
        // pageSize starts at 100 so that the first page always runs; a short or failed read ends
        // the loop after that page has been sent.
        for (int page = 0; page < 1001 && pageSize == 100; page++) {
            ArrayList<AbstractSafeParcelable> events = new ArrayList<>();
            LocalDatabaseHelper localDatabase = this.logger.getLocalDatabase();
            String rowIdColumn = MeasurementServiceConnector.rowIdColumnName();
            String readErrorMessage = MeasurementServiceConnector.readEntriesErrorMessage();
            localDatabase.assertOnWorkerThread();
            List<AbstractSafeParcelable> retrievedEvents = null;
            // Reads up to 100 stored entries and deletes the rows that were read
            readStoredEvents:
            if (!localDatabase.databaseFailed) {
                ArrayList<AbstractSafeParcelable> readEvents = new ArrayList<>();
                // If the database file does not exist, an empty list is returned without opening
                // the database, which ends the paging.
                if (!localDatabase.logger.context.getDatabasePath(MeasurementServiceConnector.localDatabaseName()).exists()) {
                    retrievedEvents = readEvents;
                    break readStoredEvents;
                }
                // Lock contention is retried up to five times, with sleeps of 5, 25, 45, 65 and 85
                // ms. When the attempts run out without success, the timeout warning below is
                // logged and retrievedEvents stays null.
                int retryDelay = 5;
                for (int attempt = 0; attempt < 5; attempt++) {
                    SQLiteDatabase database = null;
                    Cursor cursor = null;
                    try {
                        database = localDatabase.openDatabase();
                        // A null handle marks the helper as failed and ends this read with a null
                        // result, which makes the page count zero.
                        if (database == null) {
                            localDatabase.databaseFailed = true;
                            break readStoredEvents;
                        }
                        // Reading and deleting inside one transaction means a row is removed only
                        // if the transaction that read it commits.
                        database.beginTransaction();
                        String typeValue = MeasurementServiceConnector.typeValueThree();
                        // Finds the newest type-3 row, the kind logged below as an app launch
                        // break. Only rows older than it are read, so everything from that row
                        // onward stays in the table.
                        long lastLaunchRowId = -1L;
                        Cursor lastLaunchCursor = null;
                        try {
                            lastLaunchCursor = database.query(MeasurementServiceConnector.messagesTableNameForQuery(), new String[]{rowIdColumn},
                                    MeasurementServiceConnector.whereClauseTypeColumnEqualsParam(), new String[]{typeValue}, null, null,
                                    MeasurementServiceConnector.rowIdDescOrder(), MeasurementServiceConnector.limitOneValue());
                            if (lastLaunchCursor.moveToFirst()) {
                                lastLaunchRowId = lastLaunchCursor.getLong(0);
                            }
                        } finally {
                            if (lastLaunchCursor != null) {
                                lastLaunchCursor.close();
                            }
                        }
                        String selection = null;
                        String[] selectionArgs = null;
                        // Worked example: rows 1 to 7, with the newest type-3 row at 5, select
                        // rows 1 to 4. Once those are deleted, the next page selects nothing, so
                        // rows 5 to 7 remain.
                        if (lastLaunchRowId != -1L) {
                            selection = MeasurementServiceConnector.rowIdLessThanClause();
                            selectionArgs = new String[]{String.valueOf(lastLaunchRowId)};
                        }
                        String[] columns = new String[]{rowIdColumn, MeasurementServiceConnector.typeColumnName(), MeasurementServiceConnector.entryColumnName()};
                        // Ascending rowid with a limit of 100 returns the oldest rows first, which
                        // keeps delivery in insertion order.
                        cursor = database.query(MeasurementServiceConnector.messagesTableNameForRead(), columns, selection, selectionArgs,
                                null, null, MeasurementServiceConnector.rowIdAscOrder(), Integer.toString(100));
                        long lastRowId = -1L;
                        while (cursor.moveToNext()) {
                            // lastRowId is updated before any row is skipped, so unparseable,
                            // type-3 and unknown rows below the cutoff are deleted together with
                            // the decoded ones.
                            lastRowId = cursor.getLong(0);
                            int type = cursor.getInt(1);
                            byte[] blob = cursor.getBlob(2);
                            AbstractSafeParcelable entry;
                            // The stored type code selects the decoder: 0 for zzat, 1 for zzkq and
                            // 2 for zzab. Code 2 is also the code sendConditionalProperty writes
                            // for zzab.
                            if (type == 0) {
                                Parcel parcel = Parcel.obtain();
                                try {
                                    // The blob holds marshalled Parcel bytes, and the data
                                    // position must be rewound to 0 before CREATOR can read them.
                                    parcel.unmarshall(blob, 0, blob.length);
                                    parcel.setDataPosition(0);
                                    entry = (zzat) zzat.CREATOR.createFromParcel(parcel);
                                } catch (SafeParcelReader.ParseException e) {
                                    localDatabase.logger.getLog().error.log(MeasurementServiceConnector.loadEventErrorMessage());
                                    continue;
                                } finally {
                                    // recycle runs in finally, so the pooled Parcel is returned
                                    // even when parsing fails and the row is skipped.
                                    parcel.recycle();
                                }
                            } else if (type == 1) {
                                Parcel parcel = Parcel.obtain();
                                try {
                                    parcel.unmarshall(blob, 0, blob.length);
                                    parcel.setDataPosition(0);
                                    entry = (zzkq) zzkq.CREATOR.createFromParcel(parcel);
                                } catch (SafeParcelReader.ParseException e) {
                                    localDatabase.logger.getLog().error.log(MeasurementServiceConnector.loadUserPropertyErrorMessage());
                                    continue;
                                } finally {
                                    parcel.recycle();
                                }
                            } else if (type == 2) {
                                Parcel parcel = Parcel.obtain();
                                try {
                                    parcel.unmarshall(blob, 0, blob.length);
                                    parcel.setDataPosition(0);
                                    entry = (zzab) zzab.CREATOR.createFromParcel(parcel);
                                } catch (SafeParcelReader.ParseException e) {
                                    localDatabase.logger.getLog().error.log(MeasurementServiceConnector.loadConditionalPropertyErrorMessage());
                                    continue;
                                } finally {
                                    parcel.recycle();
                                }
                            } else {
                                if (type == 3) {
                                    localDatabase.logger.getLog().warning.log(MeasurementServiceConnector.skippingAppLaunchBreakMessage());
                                } else {
                                    localDatabase.logger.getLog().error.log(MeasurementServiceConnector.unknownRecordTypeMessage());
                                }
                                continue;
                            }
                            if (entry != null) {
                                readEvents.add(entry);
                            }
                        }
                        // Deletes every row up to the last one read; when no row was read,
                        // lastRowId is -1 and the clause matches no positive rowid. A delete count
                        // below the number of decoded entries is only logged, and the transaction
                        // still commits.
                        if (database.delete(MeasurementServiceConnector.messagesTableName(), MeasurementServiceConnector.rowIdLessThanOrEqualClause(),
                                new String[]{Long.toString(lastRowId)}) < readEvents.size()) {
                            localDatabase.logger.getLog().error.log(MeasurementServiceConnector.fewerEntriesRemovedMessage());
                        }
                        database.setTransactionSuccessful();
                        database.endTransaction();
                        retrievedEvents = readEvents;
                        break readStoredEvents;
                    } catch (SQLiteFullException e) {
                        localDatabase.logger.getLog().error.log(readErrorMessage, e);
                        localDatabase.databaseFailed = true;
                    } catch (SQLiteDatabaseLockedException e) {
                        // A locked database means waiting and then lengthening the next wait by 20
                        // ms.
                        SystemClock.sleep(retryDelay);
                        retryDelay += 20;
                    } catch (SQLiteException e) {
                        // A transaction may already have begun when the error hit, so it is ended
                        // here, before finally closes the handle.
                        if (database != null && database.inTransaction()) {
                            database.endTransaction();
                        }
                        localDatabase.logger.getLog().error.log(readErrorMessage, e);
                        localDatabase.databaseFailed = true;
                    } finally {
                        // Runs on every path, including the successful break, so the cursor and
                        // the database handle are released on each attempt.
                        if (cursor != null) {
                            cursor.close();
                        }
                        if (database != null) {
                            database.close();
                        }
                    }
                }
                localDatabase.logger.getLog().warning.log(MeasurementServiceConnector.readEventsTimeoutMessage());
            }
            // A null result (missing handle, SQLite error or timeout) counts as an empty page,
            // which ends the loop after this page's send.
            if (retrievedEvents != null) {
                events.addAll(retrievedEvents);
                pageSize = retrievedEvents.size();
            } else {
                pageSize = 0;
            }
            if (firstEvent != null && pageSize < 100) {
                events.add(firstEvent);
            }
            int size = events.size();
            // Each item is routed by its runtime type to the matching send call. A RemoteException
            // is logged and the remaining items are still sent. Its row was already deleted above,
            // so a later page does not read that item again.
            for (int i = 0; i < size; i++) {
                AbstractSafeParcelable event = (AbstractSafeParcelable) events.get(i);
                if (event instanceof zzat) {
                    try {
                        remoteMeasurementService.sendEvent((zzat) event, appInfo);
                    } catch (RemoteException e) {
                        this.logger.getLog().error.log(MeasurementServiceConnector.sendEventErrorMessage(), e);
                    }
                } else if (event instanceof zzkq) {
                    try {
                        remoteMeasurementService.sendUserProperty((zzkq) event, appInfo);
                    } catch (RemoteException e) {
                        this.logger.getLog().error.log(MeasurementServiceConnector.sendUserPropertyErrorMessage(), e);
                    }
                } else if (event instanceof zzab) {
                    try {
                        remoteMeasurementService.sendConditionalUserProperty((zzab) event, appInfo);
                    } catch (RemoteException e) {
                        this.logger.getLog().error.log(MeasurementServiceConnector.sendConditionalPropertyErrorMessage(), e);
                    }
                } else {
                    this.logger.getLog().error.log(MeasurementServiceConnector.unrecognizedParcelTypeMessage());
                }
            }
        }
    }

    /**
     * Stores the property as a type-2 row when its marshalled size is at most 131072 bytes, then
     * queues a SendConditionalPropertyTask. The task gets app info built with referral data, the
     * result of that write, an object built by the zzab constructor from the original, and the
     * original itself. Example: a 200000-byte parcel skips the write, so the task receives false.
     */
    public final void sendConditionalProperty(zzab conditionalUserProperty) {
        boolean enqueueSuccess;
        assertOnWorkerThread();
        assertInitialized();
        Logger logger = this.logger;
        Clock clock = logger.clock;
        LocalDatabaseHelper database = logger.getLocalDatabase();
        byte[] parcelBytes = database.logger.getUtils().marshall(conditionalUserProperty);
        if (parcelBytes.length > 131072) {
            database.logger.getLog().notice.log(MeasurementServiceConnector.conditionalPropertyTooLongMessage());
            enqueueSuccess = false;
        } else {
            enqueueSuccess = database.writeEntry(2, parcelBytes);
        }
        zzab eventCopy = new zzab(conditionalUserProperty);
        zzp appInfo = buildAppInfo(true);
        enqueueTask(new SendConditionalPropertyTask(this, appInfo, enqueueSuccess, eventCopy, conditionalUserProperty));
    }

    /**
     * Connection state depends only on whether service is set; a client that is still connecting
     * counts as not connected.
     */
    public final boolean isConnected() {
        assertOnWorkerThread();
        assertInitialized();
        return this.service != null;
    }

    /**
     * When the app does not use the service, no version applies and the answer is true. Otherwise
     * the service version from getUtils must reach the MIN_SERVICE_VERSION flag value.
     */
    public final boolean isVersionSufficient() {
        assertOnWorkerThread();
        assertInitialized();
        if (!shouldUseService()) {
            return true;
        }
        return this.logger.getUtils().getServiceVersion() >= ConfigFlags.MIN_SERVICE_VERSION.get(null).intValue();
    }

    /**
     * Decides whether to use the remote service, computing this only while useServiceCache is
     * null. A stored true under use_service is accepted without a check; otherwise availability is
     * checked and the answer is usually written back. Example: with nothing stored and status 0,
     * the answer is true and is stored, so a fresh instance later returns true from the preference
     * alone.
     */
    public final boolean shouldUseService() {
        boolean needsPreferenceUpdate;
        assertOnWorkerThread();
        assertInitialized();
        if (this.useServiceCache == null) {
            assertOnWorkerThread();
            assertInitialized();
            PreferencesHelper preferences = this.logger.getPreferences();
            preferences.assertOnWorkerThread();
            SharedPreferences sharedPreferences = preferences.getSharedPreferences();
            String key = MeasurementServiceConnector.useServicePreferenceKey();
            // Three states: null when the key is absent, otherwise the stored boolean. Telling
            // absence apart from false matters in the out-of-date case below.
            Boolean cachedValue = !sharedPreferences.contains(key) ? null : preferences.getSharedPreferences().getBoolean(key, false);
            boolean useService = true;
            if (cachedValue == null || !cachedValue.booleanValue()) {
                // Whether the checked result is written back to the preferences
                boolean storeResult = true;
                Logger logger = this.logger;
                Clock clock = logger.clock;
                AppMetadata2 appMetadata = logger.getAppMetadata();
                appMetadata.assertInitialized();
                // When serviceMode is 1, the availability check is skipped and the answer is true.
                if (appMetadata.serviceMode != 1) {
                    this.logger.getLog().verbose.log(MeasurementServiceConnector.checkingServiceAvailabilityMessage());
                    DiagnosticsHelper component = this.logger.getUtils();
                    int googlePlayServicesAvailable = ServiceAvailability.check(component.logger.context, 12451000);
                    // needsPreferenceUpdate holds the yes or no answer. storeResult false returns
                    // that answer for this instance without saving it, so the check repeats next
                    // time. Statuses 0 and 18 answer yes; status 1 answers no and is saved; 3, 9
                    // and any other code answer no without saving.
                    switch (googlePlayServicesAvailable) {
                        case 0:
                            this.logger.getLog().verbose.log(MeasurementServiceConnector.serviceAvailableMessage());
                            needsPreferenceUpdate = true;
                            break;
                        case 2:
                            this.logger.getLog().info.log(MeasurementServiceConnector.serviceContainerOutOfDateMessage());
                            // An out-of-date container still counts as usable at version 17443 or
                            // above, but only when no preference was stored; a stored false stays
                            // false. Neither outcome is saved.
                            if (this.logger.getUtils().getServiceVersion() >= 17443) {
                                needsPreferenceUpdate = cachedValue == null;
                                storeResult = false;
                                break;
                            }
                            needsPreferenceUpdate = false;
                            break;
                        case 1:
                            this.logger.getLog().verbose.log(MeasurementServiceConnector.serviceMissingMessage());
                            needsPreferenceUpdate = false;
                            break;
                        case 18:
                            this.logger.getLog().warning.log(MeasurementServiceConnector.serviceUpdatingMessage());
                            needsPreferenceUpdate = true;
                            break;
                        case 3:
                            this.logger.getLog().warning.log(MeasurementServiceConnector.serviceDisabledMessage());
                            needsPreferenceUpdate = false;
                            storeResult = false;
                            break;
                        case 9:
                            this.logger.getLog().warning.log(MeasurementServiceConnector.serviceInvalidMessage());
                            needsPreferenceUpdate = false;
                            storeResult = false;
                            break;
                        default:
                            this.logger.getLog().warning.log(MeasurementServiceConnector.unexpectedServiceStatusMessage(), Integer.valueOf(googlePlayServicesAvailable));
                            needsPreferenceUpdate = false;
                            storeResult = false;
                            break;
                    }
                } else {
                    needsPreferenceUpdate = true;
                }
                // A no answer in the lite version only logs that there is no way to upload and is
                // not saved, so the check runs again in each new instance.
                if (!needsPreferenceUpdate && this.logger.config.isLiteVersion()) {
                    this.logger.getLog().error.log(MeasurementServiceConnector.noUploadMessage());
                } else if (storeResult) {
                    PreferencesHelper updater = this.logger.getPreferences();
                    updater.assertOnWorkerThread();
                    SharedPreferences.Editor editor = updater.getSharedPreferences().edit();
                    editor.putBoolean(key, needsPreferenceUpdate);
                    editor.apply();
                }
                useService = needsPreferenceUpdate;
            }
            // Kept for the life of this instance; no method of this class resets it.
            this.useServiceCache = Boolean.valueOf(useService);
        }
        return this.useServiceCache.booleanValue();
    }

    /**
     * Assembles the zzp record sent with each service call from AppMetadata2 fields, preferences,
     * config settings and flags. With includeReferralData it may also consume the stored referrer
     * value, which resets that store. Throws NullPointerException when installerPackageName is
     * null, or when alternateId is null while its flag is on.
     */
    public final zzp buildAppInfo(boolean includeReferralData) {
        Pair<String, Long> referralData;
        String onActivityReferrer = null;
        Logger logger = this.logger;
        Clock clock = logger.clock;
        AppMetadata2 appMetadata = logger.getAppMetadata();
        if (includeReferralData) {
            DiagnosticsHelper component = this.logger.getLog();
            if (component.logger.getPreferences().referrerStore != null) {
                ExpiringValuePreference referrer = component.logger.getPreferences().referrerStore;
                referrer.preferences.assertOnWorkerThread();
                referrer.preferences.assertOnWorkerThread();
                // A stored timestamp of 0 means nothing was written. The store is then reset, and
                // with elapsed 0 a positive duration means no value is returned.
                long storedTime = referrer.preferences.getSharedPreferences().getLong(referrer.timestampKey, 0L);
                long elapsed;
                if (storedTime == 0L) {
                    referrer.reset();
                    elapsed = 0L;
                } else {
                    // abs makes a clock that was set backwards count the same as time moving
                    // forward.
                    elapsed = Math.abs(storedTime - System.currentTimeMillis());
                }
                long duration = referrer.duration;
                // The stored value is only handed out between one and two durations after it was written
                if (elapsed >= duration) {
                    // Worked example with duration 1000: elapsed 1500 returns the value and count
                    // and resets the store. Elapsed 2500 resets it and returns null. Elapsed 500
                    // leaves it untouched and returns null.
                    if (elapsed <= duration + duration) {
                        String value = referrer.preferences.getSharedPreferences().getString(referrer.valueKey, null);
                        long count = referrer.preferences.getSharedPreferences().getLong(referrer.countKey, 0L);
                        referrer.reset();
                        // EMPTY_PAIR marks a value inside the window that was missing or had a
                        // zero count. It is compared by identity below and produces no referrer
                        // string.
                        if (value != null && count > 0L) {
                            referralData = new Pair<>(value, count);
                        } else {
                            referralData = PreferencesHelper.EMPTY_PAIR;
                        }
                    } else {
                        referrer.reset();
                        referralData = null;
                    }
                } else {
                    referralData = null;
                }
                // Formats the referrer as count, colon, value: count 3 and value "abc" give
                // "3:abc". capacity only presizes the builder.
                if (referralData != null && referralData != PreferencesHelper.EMPTY_PAIR) {
                    String countText = String.valueOf(referralData.second);
                    String first = referralData.first;
                    int capacity = countText.length() + 1 + String.valueOf(first).length();
                    onActivityReferrer = TextJoiner.join(new StringBuilder(capacity), countText, MeasurementServiceConnector.separator(), first);
                }
            }
        }
        appMetadata.assertOnWorkerThread();
        String appId = appMetadata.getAppId();
        String googleAppId = appMetadata.getGoogleAppId();
        appMetadata.assertInitialized();
        String versionName = appMetadata.versionName;
        appMetadata.assertInitialized();
        long versionCode = appMetadata.versionCode;
        appMetadata.assertInitialized();
        String installerName = appMetadata.installerPackageName;
        String nullMessage = MeasurementServiceConnector.nullReferenceMessageForField();
        // Throws NullPointerException with the message "null reference" when no installer package
        // name is set.
        Objects.requireNonNull(installerName, nullMessage);
        String installer = appMetadata.installerPackageName;
        appMetadata.logger.config.getVersion();
        appMetadata.assertInitialized();
        appMetadata.assertOnWorkerThread();
        long signatureHash = appMetadata.signatureHash;
        // 0 means not yet computed. The result is the MD5 of the first signature as a long, or -1
        // when there is no digest or no signatures. It is 0 when the package manager is missing,
        // the check is skipped or the package is not found. Since 0 is written back, those cases
        // are recomputed on the next call, while -1 and real hashes stay cached.
        if (signatureHash == 0L) {
            MeasurementUtils utils = appMetadata.logger.getUtils();
            Context context = appMetadata.logger.context;
            String packageName = context.getPackageName();
            utils.assertOnWorkerThread();
            Checks.checkNotEmpty(packageName);
            PackageManager packageManager = context.getPackageManager();
            MessageDigest digest = MeasurementUtils.getMessageDigest(MeasurementServiceConnector.md5Algorithm());
            signatureHash = -1L;
            if (digest == null) {
                utils.logger.getLog().error.log(MeasurementServiceConnector.md5InstanceErrorMessage());
            } else {
                try {
                    if (packageManager != null && !utils.isSignatureCheckSkipped(context, packageName)) {
                        // Reads the signatures field of the package info for this app's own
                        // package; only the first entry is hashed.
                        Signature[] signatures = PackageInfoLookup.from(context).getPackageInfo(utils.logger.context.getPackageName(), 64).signatures;
                        if (signatures != null && signatures.length > 0) {
                            signatureHash = MeasurementUtils.toLong(digest.digest(signatures[0].toByteArray()));
                        } else {
                            utils.logger.getLog().warning.log(MeasurementServiceConnector.signaturesErrorMessage());
                        }
                    } else {
                        signatureHash = 0L;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    utils.logger.getLog().error.log(MeasurementServiceConnector.packageNameNotFoundMessage(), e);
                    signatureHash = 0L;
                }
            }
            appMetadata.signatureHash = signatureHash;
        }
        boolean measurementEnabled = appMetadata.logger.isMeasurementEnabled();
        // notDeferred is the inverse of the collectionDeferred preference flag.
        boolean notDeferred = !appMetadata.logger.getPreferences().collectionDeferred;
        appMetadata.assertOnWorkerThread();
        String firebaseInstanceId = null;
        // The instance id is fetched by reflection: a static getInstance(Context) call on the
        // loaded class, then getFirebaseInstanceId on the returned object. A missing class is
        // ignored silently, and other failures are logged; both leave the id null.
        if (appMetadata.logger.isMeasurementEnabled()) {
            InstanceIdFlags.SUPPLIER.get();
            if (appMetadata.logger.config.isFeatureEnabled(null, ConfigFlags.DISABLE_INSTANCE_ID)) {
                appMetadata.logger.getLog().verbose.log(MeasurementServiceConnector.disabledIidForTestsMessage());
            } else {
                try {
                    Class<?> firebaseAnalyticsClass = appMetadata.logger.context.getClassLoader().loadClass(MeasurementServiceConnector.firebaseAnalyticsClassName());
                    if (firebaseAnalyticsClass != null) {
                        try {
                            Object getFirebaseAnalyticsInstanceResult = firebaseAnalyticsClass.getDeclaredMethod(MeasurementServiceConnector.getInstanceMethodName(), Context.class).invoke(null, appMetadata.logger.context);
                            if (getFirebaseAnalyticsInstanceResult != null) {
                                try {
                                    firebaseInstanceId = (String) firebaseAnalyticsClass.getDeclaredMethod(MeasurementServiceConnector.firebaseInstanceIdMethodName(), new Class[0]).invoke(getFirebaseAnalyticsInstanceResult, new Object[0]);
                                } catch (Exception e) {
                                    appMetadata.logger.getLog().instanceIdError.log(MeasurementServiceConnector.retrieveInstanceIdErrorMessage());
                                }
                            }
                        } catch (Exception e) {
                            appMetadata.logger.getLog().analyticsError.log(MeasurementServiceConnector.firebaseAnalyticsUnavailableMessage());
                        }
                    }
                } catch (ClassNotFoundException e) {
                }
            }
        }
        Logger metadataLogger = appMetadata.logger;
        long firstOpen = metadataLogger.getPreferences().firstOpenTime.get();
        // Uses the earlier of the launch time and the stored first-open time, where 0 means no
        // first open was recorded. Example: launch 2000 and first open 1500 give 1500.
        long launchTime = firstOpen == 0L ? metadataLogger.launchTime : Math.min(metadataLogger.launchTime, firstOpen);
        appMetadata.assertInitialized();
        int serviceMode = appMetadata.serviceMode;
        boolean collectionFlag = appMetadata.logger.config.isCollectionFlagEnabled();
        PreferencesHelper preferencesHelper = appMetadata.logger.getPreferences();
        preferencesHelper.assertOnWorkerThread();
        boolean deferredCollection = preferencesHelper.getSharedPreferences().getBoolean(MeasurementServiceConnector.deferredAnalyticsCollectionKey(), false);
        appMetadata.assertInitialized();
        String instanceLabel = appMetadata.instanceLabel;
        Boolean allowAdPersonalization = appMetadata.logger.config.getBooleanSetting(MeasurementServiceConnector.adPersonalizationSignalsKey());
        // The allow setting is inverted into a disabled flag while keeping its three states: null
        // stays null, and true becomes false.
        Boolean adPersonalizationDisabled = allowAdPersonalization == null ? null : Boolean.valueOf(!allowAdPersonalization.booleanValue());
        long flags = appMetadata.flags;
        List<String> eventNames = appMetadata.eventNames;
        AlternateIdFlags.load();
        String alternateId;
        // alternateId is required only when ALTERNATE_ID_ENABLED is on; a missing value then
        // throws NullPointerException.
        if (appMetadata.logger.config.isFeatureEnabled(null, ConfigFlags.ALTERNATE_ID_ENABLED)) {
            appMetadata.assertInitialized();
            Objects.requireNonNull(appMetadata.alternateId, nullMessage);
            alternateId = appMetadata.alternateId;
        } else {
            alternateId = null;
        }
        String consent = appMetadata.logger.getPreferences().getConsentState().encode();
        // The argument order must match the zzp constructor. 42097L and 0L are passed as constants
        // rather than read from the metadata.
        return new zzp(appId, googleAppId, versionName, versionCode, installer, 42097L, signatureHash, onActivityReferrer, measurementEnabled,
                notDeferred, firebaseInstanceId, 0L, launchTime, serviceMode, collectionFlag, deferredCollection, instanceLabel,
                adPersonalizationDisabled, flags, eventNames, alternateId, consent);
    }

    /**
     * Runs each queued task in insertion order. A RuntimeException from one task is logged and the
     * next task still runs. Afterwards the queue is emptied and the retry timer armed by
     * enqueueTask is cancelled.
     */
    public final void processPendingTasks() {
        assertOnWorkerThread();
        LogEntry pendingTasksChainMessage = this.logger.getLog().verbose;
        Integer size = this.pendingTasks.size();
        pendingTasksChainMessage.log(MeasurementServiceConnector.processingQueuedTasksMessage(), size);
        for (Runnable it : this.pendingTasks) {
            try {
                it.run();
            } catch (RuntimeException e) {
                this.logger.getLog().error.log(MeasurementServiceConnector.flushQueueExceptionMessage(), e);
            }
        }
        this.pendingTasks.clear();
        this.retryTimer.cancel();
    }

    /**
     * Marks the current elapsed realtime on uptimeTimer and schedules flushTimer for the
     * FLUSH_DELAY flag duration.
     */
    public final void restartIdleTimer() {
        assertOnWorkerThread();
        Stopwatch retryTimeManager = this.uptimeTimer;
        retryTimeManager.startTime = SystemClock.elapsedRealtime();
        DelayedTask delayedTask = this.flushTimer;
        AttributeFilter config = this.logger.config;
        delayedTask.schedule(ConfigFlags.FLUSH_DELAY.get(null).longValue());
    }

    /**
     * Runs the task immediately on the caller's thread when connected. Otherwise it queues the
     * task, arms the 60-second retry timer and starts binding. When 1000 tasks are already queued,
     * the new one is dropped after an error log, and the caller gets no other signal that it was
     * lost.
     */
    public final void enqueueTask(Runnable taskRunnable) throws IllegalStateException {
        assertOnWorkerThread();
        if (isConnected()) {
            taskRunnable.run();
            return;
        }
        long queueSize = (long) this.pendingTasks.size();
        Logger logger = this.logger;
        AttributeFilter config = logger.config;
        if (queueSize >= 1000) {
            logger.getLog().error.log(MeasurementServiceConnector.runnableQueueFullMessage());
            return;
        }
        this.pendingTasks.add(taskRunnable);
        this.retryTimer.schedule(60000L);
        bindToService();
    }

    public final boolean isInitialized() {
        Clock clock = this.logger.clock;
        return true;
    }

    /**
     * Starts at most one connection attempt. With the remote service chosen, it makes a
     * MeasurementServiceClient on the main looper, using the listener for both callback arguments.
     * Otherwise, outside the lite version, it binds the app's own measurement service if the
     * manifest declares it, and logs an error if not. In the lite version without the service, it
     * does nothing.
     */
    public final void bindToService() {
        assertOnWorkerThread();
        assertInitialized();
        if (isConnected()) {
            return;
        }
        if (shouldUseService()) {
            ServiceConnectionListener serviceConnectionListener = this.connectionListener;
            serviceConnectionListener.connector.assertOnWorkerThread();
            Context context = serviceConnectionListener.connector.logger.context;
            // The connecting flag is read and set under the listener's monitor, so two callers
            // cannot both start a connection.
            synchronized (serviceConnectionListener) {
                if (serviceConnectionListener.connecting) {
                    serviceConnectionListener.connector.logger.getLog().verbose.log(MeasurementServiceConnector.connectionAttemptInProgressMessage());
                    return;
                }
                // A client that is still connecting or already connected is kept, which avoids
                // opening a second connection.
                if (serviceConnectionListener.client == null || (!serviceConnectionListener.client.isConnecting() && !serviceConnectionListener.client.isConnected())) {
                    serviceConnectionListener.client = new MeasurementServiceClient(context, Looper.getMainLooper(), serviceConnectionListener, serviceConnectionListener);
                    serviceConnectionListener.connector.logger.getLog().verbose.log(MeasurementServiceConnector.connectingToRemoteServiceMessage());
                    serviceConnectionListener.connecting = true;
                    Objects.requireNonNull(serviceConnectionListener.client, MeasurementServiceConnector.nullReferenceMessage());
                    serviceConnectionListener.client.connect();
                } else {
                    serviceConnectionListener.connector.logger.getLog().verbose.log(MeasurementServiceConnector.alreadyAwaitingConnectionMessage());
                }
            }
        } else if (!this.logger.config.isLiteVersion()) {
            Clock clock = this.logger.clock;
            // queryIntentServices reports whether the app's manifest declares the local service
            // class; an empty or null result means the local route is unavailable.
            List<ResolveInfo> services = this.logger.context.getPackageManager().queryIntentServices(new Intent().setClassName(this.logger.context, MeasurementServiceConnector.appMeasurementServiceClassName()), 65536);
            if (services != null && services.size() > 0) {
                Intent failedIntent = new Intent(MeasurementServiceConnector.measurementStartAction());
                Context context2 = this.logger.context;
                Clock componentClock = this.logger.clock;
                failedIntent.setComponent(new ComponentName(context2, MeasurementServiceConnector.appMeasurementServiceComponentName()));
                ServiceConnectionListener serviceConnectionListener2 = this.connectionListener;
                serviceConnectionListener2.connector.assertOnWorkerThread();
                Context context3 = serviceConnectionListener2.connector.logger.context;
                ServiceBinder networkHelper2 = ServiceBinder.getInstance();
                // Same guard as the remote path: the connecting flag is checked and set under the
                // listener's monitor before binding.
                synchronized (serviceConnectionListener2) {
                    if (serviceConnectionListener2.connecting) {
                        serviceConnectionListener2.connector.logger.getLog().verbose.log(MeasurementServiceConnector.connectionAttemptAlreadyInProgressMessage());
                        return;
                    }
                    serviceConnectionListener2.connector.logger.getLog().verbose.log(MeasurementServiceConnector.usingLocalServiceMessage());
                    serviceConnectionListener2.connecting = true;
                    // The listener doubles as the ServiceConnection for this bind, which is what
                    // disconnect later unbinds.
                    networkHelper2.bind(context3, failedIntent, serviceConnectionListener2.connector.connectionListener, 129);
                }
                return;
            }
            this.logger.getLog().error.log(MeasurementServiceConnector.noMeasurementImplementationMessage());
        }
    }

    /**
     * Tears down the remote client and the local binding. For an active client, it increments
     * disconnectCount and detaches every callback proxy's listener, so later callbacks reach no
     * listener. It then drops the client's service handle and sets the client's state to 1. After
     * that, the listener's client and this connector's service are cleared.
     */
    public final void disconnect() {
        assertOnWorkerThread();
        assertInitialized();
        ServiceConnectionListener listener = this.connectionListener;
        if (listener.client != null && (listener.client.isConnected() || listener.client.isConnecting())) {
            BaseServiceClient client = listener.client;
            client.disconnectCount.incrementAndGet();
            synchronized (client.callbackProxies) {
                int size = client.callbackProxies.size();
                for (int i = 0; i < size; i++) {
                    BaseServiceClient.CallbackProxy proxy = (BaseServiceClient.CallbackProxy) client.callbackProxies.get(i);
                    synchronized (proxy) {
                        proxy.listener = null;
                    }
                }
                client.callbackProxies.clear();
            }
            synchronized (client.serviceLock) {
                client.service = null;
            }
            client.setState(1, null);
        }
        listener.client = null;
        // unbindService throws IllegalArgumentException for a connection that was never bound, as
        // after a remote-client session. That and IllegalStateException are ignored so the rest of
        // the teardown still runs.
        try {
            ServiceBinder binder = ServiceBinder.getInstance();
            Context context = this.logger.context;
            ServiceConnectionListener listener2 = this.connectionListener;
            context.unbindService(listener2);
        } catch (IllegalArgumentException | IllegalStateException e) {
        }
        this.service = null;
    }

    /**
     * Queues a StringRequestTask with app info built without referral data, so the referrer store
     * is not consumed; outputReference is handed to the task.
     */
    public final void requestValue(AtomicReference<String> outputReference) {
        assertOnWorkerThread();
        assertInitialized();
        zzp appInfo = buildAppInfo(false);
        enqueueTask(new StringRequestTask(this, outputReference, appInfo));
    }

    /**
     * Sort order for finding the newest type-3 row in flushEvents.
     */
    public static String rowIdDescOrder() {
        return "rowid desc";
    }

    public static String fewerEntriesRemovedMessage() {
        return "Fewer entries removed from local database than expected";
    }

    /**
     * Selection matched against typeValueThree in the type-3 lookup.
     */
    public static String whereClauseTypeColumnEqualsParam() {
        return "type=?";
    }

    /**
     * Preference key read by buildAppInfo for the deferred-collection flag.
     */
    public static String deferredAnalyticsCollectionKey() {
        return "deferred_analytics_collection";
    }

    public static String connectionAttemptInProgressMessage() {
        return "Connection attempt already in progress";
    }

    public static String loadEventErrorMessage() {
        return "Failed to load event from local database";
    }

    public static String alreadyAwaitingConnectionMessage() {
        return "Already awaiting connection attempt";
    }

    public static String signaturesErrorMessage() {
        return "Could not get signatures";
    }

    /**
     * Table for the page query in flushEvents; messagesTableNameForQuery and messagesTableName
     * give the same name for the lookup and the delete.
     */
    public static String messagesTableNameForRead() {
        return "messages";
    }

    public static String noUploadMessage() {
        return "No way to upload. Consider using the full version of Analytics";
    }

    public static String disconnectedFromServiceMessage() {
        return "Disconnected from device MeasurementService";
    }

    public static String loadConditionalPropertyErrorMessage() {
        return "Failed to load conditional user property from local database";
    }

    public static String runnableQueueFullMessage() {
        return "Discarding data. Max runnable queue size reached";
    }

    public static String sendUserPropertyErrorMessage() {
        return "Failed to send user property to the service";
    }

    /**
     * Type code compared with the type column to find app launch break rows.
     */
    public static String typeValueThree() {
        return "3";
    }

    /**
     * Digest algorithm for the signature hash in buildAppInfo.
     */
    public static String md5Algorithm() {
        return "MD5";
    }

    public static String unrecognizedParcelTypeMessage() {
        return "Discarding data. Unrecognized parcel type.";
    }

    public static String disabledIidForTestsMessage() {
        return "Disabled IID for tests.";
    }

    public static String serviceUpdatingMessage() {
        return "Service updating";
    }

    public static String nullReferenceMessageForField() {
        return "null reference";
    }

    public static String packageNameNotFoundMessage() {
        return "Package name not found";
    }

    public static String usingLocalServiceMessage() {
        return "Using local app measurement service";
    }

    public static String rowIdColumnName() {
        return "rowid";
    }

    /**
     * Joins the referrer count and value, as in 3:abc.
     */
    public static String separator() {
        return ":";
    }

    /**
     * Component that the START intent targets when binding the app's own service.
     */
    public static String appMeasurementServiceComponentName() {
        return "com.google.android.gms.measurement.AppMeasurementService";
    }

    public static String loadUserPropertyErrorMessage() {
        return "Failed to load user property from local database";
    }

    /**
     * LIMIT for the newest type-3 lookup, so only one rowid is read.
     */
    public static String limitOneValue() {
        return "1";
    }

    public static String messagesTableNameForQuery() {
        return "messages";
    }

    public static String sendConditionalPropertyErrorMessage() {
        return "Failed to send conditional user property to the service";
    }

    /**
     * Config key whose value buildAppInfo inverts into adPersonalizationDisabled.
     */
    public static String adPersonalizationSignalsKey() {
        return "google_analytics_default_allow_ad_personalization_signals";
    }

    /**
     * Oldest-first order for the page query.
     */
    public static String rowIdAscOrder() {
        return "rowid asc";
    }

    public static String typeColumnName() {
        return "type";
    }

    public static String unexpectedServiceStatusMessage() {
        return "Unexpected service status";
    }

    public static String connectingToRemoteServiceMessage() {
        return "Connecting to remote service";
    }

    public static String serviceContainerOutOfDateMessage() {
        return "Service container out of date";
    }

    public static String serviceInvalidMessage() {
        return "Service invalid";
    }

    public static String processingQueuedTasksMessage() {
        return "Processing queued up service tasks";
    }

    public static String entryColumnName() {
        return "entry";
    }

    public static String nullReferenceMessage() {
        return "null reference";
    }

    public static String conditionalPropertyTooLongMessage() {
        return "Conditional user property too long for local database. Sending directly to service";
    }

    /**
     * Intent action used for the local-service bind.
     */
    public static String measurementStartAction() {
        return "com.google.android.gms.measurement.START";
    }

    public static String flushQueueExceptionMessage() {
        return "Task exception while flushing queue";
    }

    public static String serviceMissingMessage() {
        return "Service missing";
    }

    public static String noMeasurementImplementationMessage() {
        return "Unable to use remote or local measurement implementation. Please register the AppMeasurementService service in the app manifest";
    }

    public static String md5InstanceErrorMessage() {
        return "Could not get MD5 instance";
    }

    public static String retrieveInstanceIdErrorMessage() {
        return "Failed to retrieve Firebase Instance Id";
    }

    public static String unknownRecordTypeMessage() {
        return "Unknown record type in local database";
    }

    /**
     * Delete clause bounded by the last rowid read; with -1 it removes nothing.
     */
    public static String rowIdLessThanOrEqualClause() {
        return "rowid <= ?";
    }

    public static String sendEventErrorMessage() {
        return "Failed to send event to the service";
    }

    public static String checkingServiceAvailabilityMessage() {
        return "Checking service availability";
    }

    public static String connectionAttemptAlreadyInProgressMessage() {
        return "Connection attempt already in progress";
    }

    public static String messagesTableName() {
        return "messages";
    }

    public static String serviceAvailableMessage() {
        return "Service available";
    }

    public static String skippingAppLaunchBreakMessage() {
        return "Skipping app launch break";
    }

    public static String readEntriesErrorMessage() {
        return "Error reading entries from local database";
    }

    public static String getInstanceMethodName() {
        return "getInstance";
    }

    public static String firebaseAnalyticsUnavailableMessage() {
        return "Failed to obtain Firebase Analytics instance";
    }

    public static String firebaseInstanceIdMethodName() {
        return "getFirebaseInstanceId";
    }

    public static String serviceDisabledMessage() {
        return "Service disabled";
    }

    public static String readEventsTimeoutMessage() {
        return "Failed to read events from database in reasonable time";
    }

    /**
     * Shared-preferences key holding the saved shouldUseService answer.
     */
    public static String useServicePreferenceKey() {
        return "use_service";
    }

    /**
     * Strict comparison keeps the newest type-3 row itself in the table.
     */
    public static String rowIdLessThanClause() {
        return "rowid<?";
    }

    /**
     * File name checked for existence before flushEvents opens the database.
     */
    public static String localDatabaseName() {
        return "google_app_measurement_local.db";
    }

    /**
     * Loaded by reflection in buildAppInfo; a ClassNotFoundException leaves the instance id null.
     */
    public static String firebaseAnalyticsClassName() {
        return "com.google.firebase.analytics.FirebaseAnalytics";
    }

    /**
     * Class name passed to queryIntentServices to see whether the local service is declared.
     */
    public static String appMeasurementServiceClassName() {
        return "com.google.android.gms.measurement.AppMeasurementService";
    }
}
