package app.measurement.internal;

import app.common.internal.Checks;
import app.common.util.WallClock;
import app.ui.proto.BundleProto;
import app.ui.proto.EventParamProto;
import app.ui.proto.EventProto;
import app.ui.proto.EventProtoBuilder;
import app.ui.proto.FeatureFlags;
import app.util.CollectionUtils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzab;
import com.google.android.gms.measurement.internal.zzat;
import com.google.android.gms.measurement.internal.zzkq;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Relies on the instance, engine, checkOnWorkerThread and checkInitialized members it inherits
 * from BaseDataManager; none of them is declared in this class.
 */
public final class EventDatabase extends BaseDataManager {
   // Pairs of column name and the statement that adds that column, per table.
   public static final String[] EVENTS_COLUMNS = {"last_bundled_timestamp",
         "ALTER TABLE events ADD COLUMN last_bundled_timestamp INTEGER;", "last_bundled_day",
         "ALTER TABLE events ADD COLUMN last_bundled_day INTEGER;", "last_sampled_complex_event_id",
         "ALTER TABLE events ADD COLUMN last_sampled_complex_event_id INTEGER;", "last_sampling_rate",
         "ALTER TABLE events ADD COLUMN last_sampling_rate INTEGER;", "last_exempt_from_sampling",
         "ALTER TABLE events ADD COLUMN last_exempt_from_sampling INTEGER;", "current_session_count",
         "ALTER TABLE events ADD COLUMN current_session_count INTEGER;"};
   /**
    * Same layout as EVENTS_COLUMNS: an even index holds a column name and the next odd index holds
    * the statement that adds it, so here index 0 is origin and index 1 is its ALTER TABLE.
    */
   public static final String[] USER_ATTRIBUTES_COLUMNS = {"origin",
         "ALTER TABLE user_attributes ADD COLUMN origin TEXT;"};
   /**
    * Among these are columns that loadApp and storeApp read and write by name, and remote_config
    * and config_last_modified_time, which only storeRemoteConfig writes.
    */
   public static final String[] APPS_COLUMNS = {"app_version", "ALTER TABLE apps ADD COLUMN app_version TEXT;",
         "app_store", "ALTER TABLE apps ADD COLUMN app_store TEXT;", "gmp_version",
         "ALTER TABLE apps ADD COLUMN gmp_version INTEGER;", "dev_cert_hash",
         "ALTER TABLE apps ADD COLUMN dev_cert_hash INTEGER;", "measurement_enabled",
         "ALTER TABLE apps ADD COLUMN measurement_enabled INTEGER;", "last_bundle_start_timestamp",
         "ALTER TABLE apps ADD COLUMN last_bundle_start_timestamp INTEGER;", "day",
         "ALTER TABLE apps ADD COLUMN day INTEGER;", "daily_public_events_count",
         "ALTER TABLE apps ADD COLUMN daily_public_events_count INTEGER;", "daily_events_count",
         "ALTER TABLE apps ADD COLUMN daily_events_count INTEGER;", "daily_conversions_count",
         "ALTER TABLE apps ADD COLUMN daily_conversions_count INTEGER;", "remote_config",
         "ALTER TABLE apps ADD COLUMN remote_config BLOB;", "config_fetched_time",
         "ALTER TABLE apps ADD COLUMN config_fetched_time INTEGER;", "failed_config_fetch_time",
         "ALTER TABLE apps ADD COLUMN failed_config_fetch_time INTEGER;", "app_version_int",
         "ALTER TABLE apps ADD COLUMN app_version_int INTEGER;", "firebase_instance_id",
         "ALTER TABLE apps ADD COLUMN firebase_instance_id TEXT;", "daily_error_events_count",
         "ALTER TABLE apps ADD COLUMN daily_error_events_count INTEGER;", "daily_realtime_events_count",
         "ALTER TABLE apps ADD COLUMN daily_realtime_events_count INTEGER;", "health_monitor_sample",
         "ALTER TABLE apps ADD COLUMN health_monitor_sample TEXT;", "android_id",
         "ALTER TABLE apps ADD COLUMN android_id INTEGER;", "adid_reporting_enabled",
         "ALTER TABLE apps ADD COLUMN adid_reporting_enabled INTEGER;", "ssaid_reporting_enabled",
         "ALTER TABLE apps ADD COLUMN ssaid_reporting_enabled INTEGER;", "admob_app_id",
         "ALTER TABLE apps ADD COLUMN admob_app_id TEXT;", "linked_admob_app_id",
         "ALTER TABLE apps ADD COLUMN linked_admob_app_id TEXT;", "dynamite_version",
         "ALTER TABLE apps ADD COLUMN dynamite_version INTEGER;", "safelisted_events",
         "ALTER TABLE apps ADD COLUMN safelisted_events TEXT;", "ga_app_id",
         "ALTER TABLE apps ADD COLUMN ga_app_id TEXT;", "config_last_modified_time",
         "ALTER TABLE apps ADD COLUMN config_last_modified_time TEXT;"};
   public static final String[] RAW_EVENTS_COLUMNS = {"realtime",
         "ALTER TABLE raw_events ADD COLUMN realtime INTEGER;"};
   public static final String[] QUEUE_COLUMNS = {"has_realtime",
         "ALTER TABLE queue ADD COLUMN has_realtime INTEGER;", "retry_count",
         "ALTER TABLE queue ADD COLUMN retry_count INTEGER;"};
   public static final String[] EVENT_FILTERS_COLUMNS = {"session_scoped",
         "ALTER TABLE event_filters ADD COLUMN session_scoped BOOLEAN;"};
   public static final String[] PROPERTY_FILTERS_COLUMNS = {"session_scoped",
         "ALTER TABLE property_filters ADD COLUMN session_scoped BOOLEAN;"};
   public static final String[] APP2_COLUMNS = {"previous_install_count",
         "ALTER TABLE app2 ADD COLUMN previous_install_count INTEGER;"};

   public final Stopwatch stopwatch = new Stopwatch(instance.clock);
   /**
    * Source of the writable SQLiteDatabase; openWritableDatabase is the only place in this class
    * that asks it for a handle.
    */
   public final DatabaseHelper helper;

   public EventDatabase(MeasurementEngine engine) {
      super(engine);
      Config config = instance.config;
      // The helper gets this manager and the service's settings Context, the same Context that
      // databaseFileExists uses to locate the database file.
      this.helper = new DatabaseHelper(this, instance.settings);
   }

   // Always writes to the "value" column.
   public static final void putValue(ContentValues values, String column, Object value) {
      String key = "value";
      Checks.requireNotEmpty(key);
      Objects.requireNonNull(value, "null reference");
      // Only String, Long and Double are accepted. An Integer 5 or a Boolean true falls through to
      // the IllegalArgumentException below, so whole numbers must be boxed as Long before they get
      // here.
      if (value instanceof String) {
         values.put(key, (String) value);
         return;
      }
      if (value instanceof Long) {
         values.put(key, (Long) value);
         return;
      }
      if (!(value instanceof Double)) {
         throw new IllegalArgumentException("Invalid value type");
      }
      values.put(key, (Double) value);
   }

   // Increments first_open_count and returns the count before the increment.
   public final long incrementAppInstallCount(String appId, String column) {
      Checks.requireNotEmpty(appId);
      String countColumn = "first_open_count";
      Checks.requireNotEmpty(countColumn);
      this.checkOnWorkerThread();
      this.checkInitialized();
      // The read, the optional insert and the update share one transaction, so the new row and its
      // increment are kept or discarded together.
      SQLiteDatabase database = this.openWritableDatabase();
      database.beginTransaction();
      long count = 0L;
      try {
         // -1 marks a missing app2 row, because queryLongOrDefault returns its default only when
         // the query yields no row. A stored count is never negative on this path, since it starts
         // at 0 and only grows by one.
         long firstOpenCount = this.queryLongOrDefault("select first_open_count from app2 where app_id=?",
               new String[]{appId}, -1L);
         if (firstOpenCount == -1L) {
            ContentValues insertValues = new ContentValues();
            insertValues.put("app_id", appId);
            Integer zero = 0;
            insertValues.put(countColumn, zero);
            insertValues.put("previous_install_count", zero);
            // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE. A new row starts at 0, so
            // for a new app the update below writes 1 and the method returns 0; for a stored count
            // of 3 it writes 4 and returns 3.
            if (database.insertWithOnConflict("app2", null, insertValues, 5) == -1L) {
               this.instance.getLogger().error.log("Failed to insert column (got -1). appId",
                     LogFormatter.safe(appId), countColumn);
               // Returning here skips setTransactionSuccessful, so endTransaction in the finally
               // block rolls back whatever this transaction wrote.
               return -1L;
            }
            firstOpenCount = 0L;
         }
         count = firstOpenCount;
         ContentValues updateValues = new ContentValues();
         updateValues.put("app_id", appId);
         updateValues.put(countColumn, Long.valueOf(1L + firstOpenCount));
         String[] whereArgs = {appId};
         if (database.update("app2", updateValues, "app_id = ?", whereArgs) == 0L) {
            this.instance.getLogger().error.log("Failed to update column (got 0). appId",
                  LogFormatter.safe(appId), countColumn);
            return -1L;
         }
         database.setTransactionSuccessful();
      } catch (SQLiteException e) {
         this.instance.getLogger().error.log("Error inserting column. appId", LogFormatter.safe(appId),
               countColumn, e);
      } finally {
         database.endTransaction();
      }
      return count;
   }

   /**
    * Counts the app's event aggregate rows whose name does not begin with an underscore. In LIKE
    * an underscore is a one-character wildcard, so the pattern escapes it with '!': '_e' is not
    * counted, 'purchase' is. COUNT returns a row even for an unknown app, which gives 0.
    */
   public final long getPublicEventCount(String appId) {
      Checks.requireNotEmpty(appId);
      String[] args = {appId};
      return this.queryLongOrDefault(
            "select count(1) from events where app_id=? and name not like '!_%' escape '!'", args, 0L);
   }

   /**
    * Every query and write in this class gets its handle here, after the worker-thread check. A
    * failure to open is logged as a warning and rethrown, so it reaches the caller's own
    * SQLiteException handler, which logs again and returns its fallback value.
    */
   public final SQLiteDatabase openWritableDatabase() {
      this.checkOnWorkerThread();
      try {
         return this.helper.getWritableDatabase();
      } catch (SQLiteException e) {
         this.instance.getLogger().warning.log("Error opening database", e);
         throw e;
      }
   }

   /**
    * Reads the parameters blob stored for the app, parses it as an EventProto and copies its
    * params into a Bundle. Returns null when no row exists, when the blob does not parse or on an
    * SQLite error; the finally block closes the cursor on each of these paths.
    */
   public final Bundle loadDefaultEventParams(String appId) {
      this.checkOnWorkerThread();
      this.checkInitialized();
      Cursor cursor = null;
      try {
         SQLiteDatabase database = this.openWritableDatabase();
         String[] args = {appId};
         cursor = database.rawQuery("select parameters from default_event_params where app_id=?", args);
         if (!cursor.moveToFirst()) {
            this.instance.getLogger().info.log("Default event parameters not found");
            return null;
         }
         byte[] blob = cursor.getBlob(0);
         EventProto event;
         try {
            event = ProtoUtils.mergeFrom(EventProto.newBuilder(), blob).build();
         } catch (IOException e) {
            this.instance.getLogger().error.log("Failed to retrieve default event parameters. appId",
                  LogFormatter.safe(appId), e);
            return null;
         }
         MeasurementEngine.ensureInitialized(this.engine.protoUtils);
         List<EventParamProto> params = event.getParamsList();
         Bundle bundle = new Bundle();
         // Each param adds at most one key, chosen in the order double, float, string, int; a
         // param with none of these values is dropped, and int values are stored with putLong. A
         // later param with a name already used overwrites the earlier Bundle entry.
         for (EventParamProto param : params) {
            String name = param.getName();
            if (param.hasDoubleValue()) {
               bundle.putDouble(name, param.getDoubleValue());
               continue;
            }
            if (param.hasFloatValue()) {
               bundle.putFloat(name, param.getFloatValue());
               continue;
            }
            if (param.hasStringValue()) {
               bundle.putString(name, param.getStringValue());
               continue;
            }
            if (param.hasIntValue()) {
               bundle.putLong(name, param.getIntValue());
            }
         }
         return bundle;
      } catch (SQLiteException e) {
         this.instance.getLogger().error.log("Error selecting default event parameters", e);
         return null;
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }
   }

   /**
    * Loads the apps row for appId into a new AppMetadata. Values are read by their position in the
    * column array below, so adding or reordering a column means shifting every later index.
    * Returns null when no row exists or on an SQLite error; with several rows it logs and uses the
    * first.
    */
   public final AppMetadata loadApp(String appId) {
      Checks.requireNotEmpty(appId);
      this.checkOnWorkerThread();
      this.checkInitialized();
      Cursor cursor = null;
      try {
         SQLiteDatabase database = this.openWritableDatabase();
         String[] columns = {"app_id".equals("") ? null : "app_instance_id", "gmp_app_id",
               "resettable_device_id_hash", "last_bundle_index", "last_bundle_start_timestamp",
               "last_bundle_end_timestamp", "app_version", "app_store", "gmp_version", "dev_cert_hash",
               "measurement_enabled", "day", "daily_public_events_count", "daily_events_count",
               "daily_conversions_count", "config_fetched_time", "failed_config_fetch_time", "app_version_int",
               "firebase_instance_id", "daily_error_events_count", "daily_realtime_events_count",
               "health_monitor_sample", "android_id", "adid_reporting_enabled", "admob_app_id",
               "dynamite_version", "safelisted_events", "ga_app_id"};
         String[] args = {appId};
         cursor = database.query("apps", columns, "app_id=?", args, null, null, null);
         if (!cursor.moveToFirst()) {
            return null;
         }
         AppMetadata app = new AppMetadata(this.engine.measurementService, appId);
         app.setAppInstanceId(cursor.getString(0));
         app.setGmpAppId(cursor.getString(1));
         app.setResettableDeviceIdHash(cursor.getString(2));
         app.setLastBundleIndex(cursor.getLong(3));
         app.setLastBundleStartTimestamp(cursor.getLong(4));
         app.setLastBundleEndTimestamp(cursor.getLong(5));
         app.setAppVersion(cursor.getString(6));
         app.setAppStore(cursor.getString(7));
         app.setGmpVersion(cursor.getLong(8));
         app.setDevCertHash(cursor.getLong(9));
         // A NULL measurement_enabled reads as true; only a stored 0 turns measurement off.
         app.setMeasurementEnabled(cursor.isNull(10) || cursor.getInt(10) != 0);
         long day = cursor.getLong(11);
         // The daily counters are assigned straight to fields instead of through setters, each
         // after the scheduler's worker-thread check. The dirty updates made here are overwritten
         // when dirty is reset to false further down.
         app.measurementService.getScheduler().checkOnWorkerThread();
         app.dirty |= app.day != day;
         app.day = day;
         long dailyPublicEventsCount = cursor.getLong(12);
         app.measurementService.getScheduler().checkOnWorkerThread();
         app.dirty |= app.dailyPublicEventsCount != dailyPublicEventsCount;
         app.dailyPublicEventsCount = dailyPublicEventsCount;
         long dailyEventsCount = cursor.getLong(13);
         app.measurementService.getScheduler().checkOnWorkerThread();
         app.dirty |= app.dailyEventsCount != dailyEventsCount;
         app.dailyEventsCount = dailyEventsCount;
         long dailyConversionsCount = cursor.getLong(14);
         app.measurementService.getScheduler().checkOnWorkerThread();
         app.dirty |= app.dailyConversionsCount != dailyConversionsCount;
         app.dailyConversionsCount = dailyConversionsCount;
         app.setConfigFetchedTime(cursor.getLong(15));
         app.setFailedConfigFetchTime(cursor.getLong(16));
         // A NULL app_version_int becomes Integer.MIN_VALUE, -2147483648, instead of 0, so a
         // missing version stays apart from a stored 0.
         app.setAppVersionInt(cursor.isNull(17) ? -2147483648L : cursor.getInt(17));
         app.setFirebaseInstanceId(cursor.getString(18));
         long dailyErrorEventsCount = cursor.getLong(19);
         app.measurementService.getScheduler().checkOnWorkerThread();
         app.dirty |= app.dailyErrorEventsCount != dailyErrorEventsCount;
         app.dailyErrorEventsCount = dailyErrorEventsCount;
         long dailyRealtimeEventsCount = cursor.getLong(20);
         app.measurementService.getScheduler().checkOnWorkerThread();
         app.dirty |= app.dailyRealtimeEventsCount != dailyRealtimeEventsCount;
         app.dailyRealtimeEventsCount = dailyRealtimeEventsCount;
         app.setHealthMonitorSample(cursor.getString(21));
         // While the ANDROID_ID_DISABLED flag is on, the android_id column is not read and the
         // AppMetadata keeps the value it was constructed with.
         boolean androidIdDisabled = this.instance.config.isEnabled(null, ConfigFlags.ANDROID_ID_DISABLED);
         if (!androidIdDisabled) {
            app.setAndroidId(cursor.isNull(22) ? 0L : cursor.getLong(22));
         }
         // Like measurement_enabled, a NULL adid_reporting_enabled defaults to true.
         app.setAdIdReportingEnabled(cursor.isNull(23) || cursor.getInt(23) != 0);
         app.setAdMobAppId(cursor.getString(24));
         app.setDynamiteVersion(!cursor.isNull(25) ? cursor.getLong(25) : 0L);
         if (!cursor.isNull(26)) {
            // A split limit of -1 keeps trailing empty entries: "a,b," gives [a, b, ""] and an
            // empty string gives a single empty entry. A NULL column leaves the safelist unset.
            app.setSafelistedEvents(Arrays.asList(cursor.getString(26).split(",", -1)));
         }
         FeatureFlags.load();
         // ga_app_id is read only when the GA_APP_ID flag is on for this app, the same condition
         // under which storeApp writes it.
         if (this.instance.config.isEnabled(appId, ConfigFlags.GA_APP_ID)) {
            app.setGaAppId(cursor.getString(27));
         }
         app.measurementService.getScheduler().checkOnWorkerThread();
         // Clearing dirty marks the freshly loaded object as matching the stored row, whatever the
         // assignments and setters above left in the flag.
         app.dirty = false;
         // Only the first row is used; a second one is logged and ignored.
         if (cursor.moveToNext()) {
            this.instance.getLogger().error.log("Got multiple records for app, expected one. appId",
                  LogFormatter.safe(appId));
         }
         return app;
      } catch (SQLiteException e) {
         this.instance.getLogger().error.log("Error querying app. appId", LogFormatter.safe(appId), e);
         return null;
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }
   }

   /**
    * Reads the conditional_properties row keyed by appId and name and rebuilds a zzab from it; the
    * indexes used below are the positions in the column array. Returns null when no row exists or
    * on an SQLite error; extra rows are logged and ignored.
    */
   public final zzab loadConditionalProperty(String appId, String name) {
      Checks.requireNotEmpty(appId);
      Checks.requireNotEmpty(name);
      this.checkOnWorkerThread();
      this.checkInitialized();
      Cursor cursor = null;
      try {
         SQLiteDatabase database = this.openWritableDatabase();
         String[] columns = {"origin", "value", "active", "trigger_event_name", "trigger_timeout",
               "timed_out_event", "creation_timestamp", "triggered_event", "triggered_timestamp", "time_to_live",
               "expired_event"};
         String[] args = {appId, name};
         cursor = database.query("conditional_properties", columns, "app_id=? and name=?", args, null, null,
               null);
         if (!cursor.moveToFirst()) {
            return null;
         }
         String origin = cursor.getString(0);
         // readCursorValue returns null for a NULL, blob or unknown column type and logs it; that
         // null is passed on as the value here rather than rejecting the row.
         Object value = this.readCursorValue(cursor, 1);
         boolean active = cursor.getInt(2) != 0;
         String triggerEventName = cursor.getString(3);
         long triggerTimeout = cursor.getLong(4);
         ProtoUtils timedOutUtils = this.engine.protoUtils;
         MeasurementEngine.ensureInitialized(timedOutUtils);
         byte[] blob = cursor.getBlob(5);
         // The three event blobs, at positions 5, 7 and 10, are each decoded by
         // protoUtils.unmarshal with zzat.CREATOR, and ensureInitialized runs on the utility
         // before each use.
         Parcelable.Creator creator = zzat.CREATOR;
         zzat timedOutEvent = (zzat) timedOutUtils.unmarshal(blob, creator);
         long creationTimestamp = cursor.getLong(6);
         ProtoUtils triggeredUtils = this.engine.protoUtils;
         MeasurementEngine.ensureInitialized(triggeredUtils);
         zzat triggeredEvent = (zzat) triggeredUtils.unmarshal(cursor.getBlob(7), creator);
         long triggeredTimestamp = cursor.getLong(8);
         long timeToLive = cursor.getLong(9);
         ProtoUtils expiredUtils = this.engine.protoUtils;
         MeasurementEngine.ensureInitialized(expiredUtils);
         zzat expiredEvent = (zzat) expiredUtils.unmarshal(cursor.getBlob(10), creator);
         // The name, triggered_timestamp, value and origin go into the zzkq; the remaining columns
         // go straight into the zzab constructor in the order shown.
         zzkq property = new zzkq(name, triggeredTimestamp, value, origin);
         zzab result = new zzab(appId, origin, property, creationTimestamp, active, triggerEventName,
               timedOutEvent, triggerTimeout, triggeredEvent, timeToLive, expiredEvent);
         if (cursor.moveToNext()) {
            this.instance.getLogger().error.log("Got multiple records for conditional property, expected one",
                  LogFormatter.safe(appId), this.instance.getNameSanitizer().sanitizeUserProperty(name));
         }
         return result;
      } catch (SQLiteException e) {
         this.instance.getLogger().error.log("Error querying conditional property", LogFormatter.safe(appId),
               this.instance.getNameSanitizer().sanitizeUserProperty(name), e);
         return null;
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }
   }

   /**
    * Adds one to the conversion and realtime counters when their flags are set; the event,
    * public-event and error counters keep their stored values for that day. Even with both flags
    * false the row is rewritten, which moves it to the given day and zeroes the counters of an
    * older day.
    */
   public final DailyCounts updateDailyCounts(long day, String appId, boolean conversion, boolean realtime) {
      return this.adjustDailyCounts(day, appId, 1L, false, false, conversion, false, realtime);
   }

   /**
    * Reads the app's stored day and counters, adds increment to each counter whose flag is set and
    * writes all six columns back. Counters from another day are dropped: stored day 100 with 40
    * events, called for day 101 with increment 1 and countEvent, writes day 101 with eventsCount 1
    * and every other counter 0.
    */
   public final DailyCounts adjustDailyCounts(long day, String appId, long increment, boolean countEvent,
         boolean countPublicEvent, boolean countConversion, boolean countError, boolean countRealtime) {
      Checks.requireNotEmpty(appId);
      this.checkOnWorkerThread();
      this.checkInitialized();
      String[] whereArgs = {appId};
      DailyCounts counts = new DailyCounts();
      Cursor cursor = null;
      try {
         SQLiteDatabase database = this.openWritableDatabase();
         String[] columns = {"day", "daily_events_count", "daily_public_events_count", "daily_conversions_count",
               "daily_error_events_count", "daily_realtime_events_count"};
         String[] args = {appId};
         cursor = database.query("apps", columns, "app_id=?", args, null, null, null);
         // An unknown app gets all-zero counts back and nothing is written.
         if (!cursor.moveToFirst()) {
            this.instance.getLogger().warning.log("Not updating daily counts, app is not known. appId",
                  LogFormatter.safe(appId));
            return counts;
         }
         if (cursor.getLong(0) == day) {
            counts.eventsCount = cursor.getLong(1);
            counts.publicEventsCount = cursor.getLong(2);
            counts.conversionsCount = cursor.getLong(3);
            counts.errorEventsCount = cursor.getLong(4);
            counts.realtimeEventsCount = cursor.getLong(5);
         }
         // increment is added as given, so a negative value lowers each flagged counter.
         if (countEvent) {
            counts.eventsCount += increment;
         }
         if (countPublicEvent) {
            counts.publicEventsCount += increment;
         }
         if (countConversion) {
            counts.conversionsCount += increment;
         }
         if (countError) {
            counts.errorEventsCount += increment;
         }
         if (countRealtime) {
            counts.realtimeEventsCount += increment;
         }
         ContentValues values = new ContentValues();
         values.put("day", Long.valueOf(day));
         values.put("daily_public_events_count", Long.valueOf(counts.publicEventsCount));
         values.put("daily_events_count", Long.valueOf(counts.eventsCount));
         values.put("daily_conversions_count", Long.valueOf(counts.conversionsCount));
         values.put("daily_error_events_count", Long.valueOf(counts.errorEventsCount));
         values.put("daily_realtime_events_count", Long.valueOf(counts.realtimeEventsCount));
         // The number of updated rows is not checked; the returned counts are the computed values
         // either way.
         database.update("apps", values, "app_id=?", whereArgs);
      } catch (SQLiteException e) {
         this.instance.getLogger().error.log("Error updating daily counts. appId", LogFormatter.safe(appId), e);
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }
      return counts;
   }

   /**
    * Loads the events row for appId and name into an EventCount, or returns null when it is absent
    * or on an SQLite error.
    */
   public final EventCount loadEventAggregate(String appId, String name) {
      Checks.requireNotEmpty(appId);
      Checks.requireNotEmpty(name);
      this.checkOnWorkerThread();
      this.checkInitialized();
      // Positions 3 to 8 are the columns that EVENTS_COLUMNS adds with ALTER TABLE, so older rows
      // can hold NULL there; each of them is read below with an isNull check.
      ArrayList<String> columnList = new ArrayList<>(Arrays.asList(new String[]{"lifetime_count",
            "current_bundle_count", "last_fire_timestamp", "last_bundled_timestamp", "last_bundled_day",
            "last_sampled_complex_event_id", "last_sampling_rate", "last_exempt_from_sampling",
            "current_session_count"}));
      Cursor cursor = null;
      try {
         SQLiteDatabase database = this.openWritableDatabase();
         String[] columns = columnList.toArray(new String[0]);
         String[] args = {appId, name};
         cursor = database.query("events", columns, "app_id=? and name=?", args, null, null, null);
         if (!cursor.moveToFirst()) {
            return null;
         }
         long lifetimeCount = cursor.getLong(0);
         long currentBundleCount = cursor.getLong(1);
         long lastFireTimestamp = cursor.getLong(2);
         // The timestamp and, further down, the session count fall back to 0, while the bundled
         // day, sampled event id and sampling rate stay null, so a missing value stays
         // distinguishable from a stored 0.
         long lastBundledTimestamp = cursor.isNull(3) ? 0L : cursor.getLong(3);
         Long lastBundledDay = cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4));
         Long lastSampledComplexEventId = cursor.isNull(5) ? null : Long.valueOf(cursor.getLong(5));
         Long lastSamplingRate = cursor.isNull(6) ? null : Long.valueOf(cursor.getLong(6));
         // Only a stored 1 reads as true; 0 or 2 read as false and NULL as null.
         // storeEventAggregate writes only 1 or NULL, so a stored false comes back as null.
         Boolean lastExemptFromSampling = !cursor.isNull(7) ? Boolean.valueOf(cursor.getLong(7) == 1L) : null;
         long currentSessionCount = cursor.isNull(8) ? 0L : cursor.getLong(8);
         EventCount eventCount = new EventCount(appId, name, lifetimeCount, currentBundleCount,
               currentSessionCount, lastFireTimestamp, lastBundledTimestamp, lastBundledDay,
               lastSampledComplexEventId, lastSamplingRate, lastExemptFromSampling);
         if (cursor.moveToNext()) {
            this.instance.getLogger().error.log("Got multiple records for event aggregates, expected one. appId",
                  LogFormatter.safe(appId));
         }
         return eventCount;
      } catch (SQLiteException e) {
         this.instance.getLogger().error.log("Error querying events. appId", LogFormatter.safe(appId),
               this.instance.getNameSanitizer().sanitizeEventName(name), e);
         return null;
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }
   }

   /**
    * Returns the user_attributes row for appId and name, or null when it is absent, on an SQLite
    * error, or when its value has a type readCursorValue rejects. storeUserProperty and
    * storeConditionalProperty use this null to decide whether the write adds a new property and is
    * therefore subject to the row caps.
    */
   public final UserAttribute loadUserProperty(String appId, String name) {
      Checks.requireNotEmpty(appId);
      Checks.requireNotEmpty(name);
      this.checkOnWorkerThread();
      this.checkInitialized();
      Cursor cursor = null;
      try {
         SQLiteDatabase database = this.openWritableDatabase();
         String[] columns = {"set_timestamp", "value", "origin"};
         String[] args = {appId, name};
         cursor = database.query("user_attributes", columns, "app_id=? and name=?", args, null, null, null);
         if (!cursor.moveToFirst()) {
            return null;
         }
         long setTimestamp = cursor.getLong(0);
         Object value = this.readCursorValue(cursor, 1);
         if (value == null) {
            return null;
         }
         String origin = cursor.getString(2);
         UserAttribute attribute = new UserAttribute(appId, origin, name, setTimestamp, value);
         if (cursor.moveToNext()) {
            this.instance.getLogger().error.log("Got multiple records for user property, expected one. appId",
                  LogFormatter.safe(appId));
         }
         return attribute;
      } catch (SQLiteException e) {
         this.instance.getLogger().error.log("Error querying user property. appId", LogFormatter.safe(appId),
               this.instance.getNameSanitizer().sanitizeUserProperty(name), e);
         return null;
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }
   }

   /**
    * Maps the Cursor type code of the column to a Java value: 1 (FIELD_TYPE_INTEGER) gives a Long,
    * 2 (FIELD_TYPE_FLOAT) a Double and 3 (FIELD_TYPE_STRING) a String. 0 (FIELD_TYPE_NULL), 4
    * (FIELD_TYPE_BLOB) and any other code are logged and return null. The accepted types are the
    * same three that putValue writes.
    */
   public final Object readCursorValue(Cursor cursor, int index) {
      int type = cursor.getType(index);
      if (type != 0) {
         if (type != 1) {
            if (type != 2) {
               if (type != 3) {
                  if (type != 4) {
                     EventLogger logger = this.instance.getLogger().error;
                     Integer boxedType = type;
                     logger.log("Loaded invalid unknown value type, ignoring it", boxedType);
                     return null;
                  } else {
                     this.instance.getLogger().error.log("Loaded invalid blob type value, ignoring it");
                     return null;
                  }
               } else {
                  return cursor.getString(index);
               }
            } else {
               return cursor.getDouble(index);
            }
         } else {
            return cursor.getLong(index);
         }
      } else {
         this.instance.getLogger().error.log("Loaded invalid null value from database");
         return null;
      }
   }

   /**
    * Picks the app id of the queued bundle to upload next: rows with has_realtime 1 come first,
    * then the lowest rowid, so among equal flags the earliest insert wins. SQLite sorts NULL below
    * every value, so a NULL has_realtime comes after 0 under desc. Returns null for an empty queue
    * or on an SQLite error.
    */
   public final String getNextQueuedAppId() {
      SQLiteDatabase database = this.openWritableDatabase();
      Cursor cursor = null;
      try {
         cursor = database.rawQuery("select app_id from queue order by has_realtime desc, rowid asc limit 1;",
               null);
         if (!cursor.moveToFirst()) {
            return null;
         }
         return cursor.getString(0);
      } catch (SQLiteException e) {
         this.instance.getLogger().error.log("Database error getting next bundle app id", e);
         return null;
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }
   }

   /**
    * Builds the selection from optional filters; an empty or null origin or prefix adds no clause.
    * With origin "app" and prefix "ab" the selection is app_id=? and origin=? and name glob ? with
    * args [appId, app, ab*]. GLOB is case-sensitive and the trailing * matches any suffix.
    */
   public final List<zzab> getConditionalProperties(String appId, String origin, String namePrefix) {
      Checks.requireNotEmpty(appId);
      this.checkOnWorkerThread();
      this.checkInitialized();
      ArrayList<String> args = new ArrayList<>(3);
      args.add(appId);
      StringBuilder selection = new StringBuilder("app_id=?");
      if (!TextUtils.isEmpty(origin)) {
         args.add(origin);
         selection.append(" and origin=?");
      }
      if (!TextUtils.isEmpty(namePrefix)) {
         args.add(String.valueOf(namePrefix).concat("*"));
         selection.append(" and name glob ?");
      }
      String[] selectionArgs = args.toArray(new String[args.size()]);
      return this.queryConditionalProperties(selection.toString(), selectionArgs);
   }

   /**
    * Returns matching rows in rowid order, at most 1000. The query asks for 1001 so that one row
    * past the cap can be seen: once the list holds 1000 entries the loop logs and stops. On an
    * SQLite error it returns an immutable empty list, while the no-rows path returns the new,
    * mutable list.
    */
   public final List<zzab> queryConditionalProperties(String selection, String[] selectionArgs) {
      this.checkOnWorkerThread();
      this.checkInitialized();
      ArrayList<zzab> list = new ArrayList<>();
      String limit = "1001";
      Cursor cursor = null;
      try {
         SQLiteDatabase database = this.openWritableDatabase();
         String[] columns = {"app_id", "origin", "name", "value", "active", "trigger_event_name",
               "trigger_timeout", "timed_out_event", "creation_timestamp", "triggered_event",
               "triggered_timestamp", "time_to_live", "expired_event"};
         Config config = this.instance.config;
         cursor = database.query("conditional_properties", columns, selection, selectionArgs, null, null,
               "rowid", limit);
         if (!cursor.moveToFirst()) {
            return list;
         }
         do {
            int size = list.size();
            Config loopConfig = this.instance.config;
            if (size >= 1000) {
               EventLogger logger = this.instance.getLogger().error;
               Config limitConfig = this.instance.config;
               logger.log("Read more than the max allowed conditional properties, ignoring extra", 1000);
               break;
            }
            // Same column-to-zzab mapping as loadConditionalProperty, shifted by the leading
            // app_id, origin and name columns.
            String appId = cursor.getString(0);
            String origin = cursor.getString(1);
            String name = cursor.getString(2);
            Object value = this.readCursorValue(cursor, 3);
            boolean active = cursor.getInt(4) != 0;
            String triggerEventName = cursor.getString(5);
            long triggerTimeout = cursor.getLong(6);
            ProtoUtils timedOutUtils = this.engine.protoUtils;
            MeasurementEngine.ensureInitialized(timedOutUtils);
            byte[] blob = cursor.getBlob(7);
            Parcelable.Creator creator = zzat.CREATOR;
            zzat timedOutEvent = (zzat) timedOutUtils.unmarshal(blob, creator);
            long creationTimestamp = cursor.getLong(8);
            ProtoUtils triggeredUtils = this.engine.protoUtils;
            MeasurementEngine.ensureInitialized(triggeredUtils);
            zzat triggeredEvent = (zzat) triggeredUtils.unmarshal(cursor.getBlob(9), creator);
            long triggeredTimestamp = cursor.getLong(10);
            long timeToLive = cursor.getLong(11);
            ProtoUtils expiredUtils = this.engine.protoUtils;
            MeasurementEngine.ensureInitialized(expiredUtils);
            zzat expiredEvent = (zzat) expiredUtils.unmarshal(cursor.getBlob(12), creator);
            zzkq property = new zzkq(name, triggeredTimestamp, value, origin);
            list.add(new zzab(appId, origin, property, creationTimestamp, active, triggerEventName,
                  timedOutEvent, triggerTimeout, triggeredEvent, timeToLive, expiredEvent));
         } while (cursor.moveToNext());
         return list;
      } catch (SQLiteException e) {
         this.instance.getLogger().error.log("Error querying conditional user property value", e);
         return Collections.emptyList();
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }
   }

   /**
    * Returns up to 1000 user properties of the app in rowid order. The limit is 1000 itself, so
    * rows past it are left out without a log, unlike queryUserProperties. A NULL origin becomes
    * the empty string, and rows with an unreadable value are logged and skipped.
    */
   public final List<UserAttribute> loadUserProperties(String appId) {
      Checks.requireNotEmpty(appId);
      this.checkOnWorkerThread();
      this.checkInitialized();
      ArrayList<UserAttribute> list = new ArrayList<>();
      String limit = "1000";
      Cursor cursor = null;
      try {
         SQLiteDatabase database = this.openWritableDatabase();
         String[] columns = {"name", "origin", "set_timestamp", "value"};
         String[] args = {appId};
         Config config = this.instance.config;
         cursor = database.query("user_attributes", columns, "app_id=?", args, null, null, "rowid", limit);
         if (!cursor.moveToFirst()) {
            return list;
         }
         do {
            String name = cursor.getString(0);
            String origin = cursor.getString(1);
            if (origin == null) {
               origin = "";
            }
            long setTimestamp = cursor.getLong(2);
            Object value = this.readCursorValue(cursor, 3);
            if (value == null) {
               this.instance.getLogger().error.log("Read invalid user property value, ignoring it. appId",
                     LogFormatter.safe(appId));
            } else {
               list.add(new UserAttribute(appId, origin, name, setTimestamp, value));
            }
         } while (cursor.moveToNext());
         return list;
      } catch (SQLiteException e) {
         this.instance.getLogger().error.log("Error querying user properties. appId", LogFormatter.safe(appId), e);
         return Collections.emptyList();
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }
   }

   /**
    * Filters like getConditionalProperties: origin and a glob name prefix are added only when they
    * are non-empty. At most 1001 rows are read, and the loop logs and stops once 1000 valid
    * entries are kept; skipped rows do not count toward that cap.
    */
   public final List<UserAttribute> queryUserProperties(String appId, String origin, String namePrefix) {
      Checks.requireNotEmpty(appId);
      this.checkOnWorkerThread();
      this.checkInitialized();
      ArrayList<UserAttribute> list = new ArrayList<>();
      String limit = "1001";
      Cursor cursor = null;
      // Origin reported when the query fails: the requested one, or the last one read.
      String currentOrigin = origin;
      try {
         ArrayList<String> args = new ArrayList<>(3);
         args.add(appId);
         StringBuilder selection = new StringBuilder("app_id=?");
         if (!TextUtils.isEmpty(origin)) {
            args.add(origin);
            selection.append(" and origin=?");
         }
         if (!TextUtils.isEmpty(namePrefix)) {
            args.add(String.valueOf(namePrefix).concat("*"));
            selection.append(" and name glob ?");
         }
         String[] selectionArgs = args.toArray(new String[args.size()]);
         SQLiteDatabase database = this.openWritableDatabase();
         String[] columns = {"name", "set_timestamp", "value", "origin"};
         Config config = this.instance.config;
         cursor = database.query("user_attributes", columns, selection.toString(), selectionArgs, null, null,
               "rowid", limit);
         if (!cursor.moveToFirst()) {
            return list;
         }
         do {
            int size = list.size();
            Config loopConfig = this.instance.config;
            if (size >= 1000) {
               EventLogger logger = this.instance.getLogger().error;
               Config limitConfig = this.instance.config;
               logger.log("Read more than the max allowed user properties, ignoring excess", 1000);
               break;
            }
            String name = cursor.getString(0);
            long setTimestamp = cursor.getLong(1);
            Object value = this.readCursorValue(cursor, 2);
            currentOrigin = cursor.getString(3);
            if (value == null) {
               this.instance.getLogger().error.log("(2)Read invalid user property value, ignoring it",
                     LogFormatter.safe(appId), currentOrigin, namePrefix);
            } else {
               list.add(new UserAttribute(appId, currentOrigin, name, setTimestamp, value));
            }
         } while (cursor.moveToNext());
         return list;
      } catch (SQLiteException e) {
         this.instance.getLogger().error.log("(2)Error querying user properties", LogFormatter.safe(appId),
               currentOrigin, e);
         return Collections.emptyList();
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }
   }

   /**
    * Starts a transaction on the shared writable handle. Callers pair it with endTransaction and
    * call setTransactionSuccessful in between to commit; endTransaction without that call rolls
    * back everything done since beginTransaction.
    */
   public final void beginTransaction() {
      this.checkInitialized();
      this.openWritableDatabase().beginTransaction();
   }

   public final void endTransaction() {
      this.checkInitialized();
      this.openWritableDatabase().endTransaction();
   }

   /**
    * Adds one to retry_count for each queue row in rowIds. An empty list throws
    * IllegalArgumentException, and a missing database file makes the method return before any
    * query.
    */
   public final void incrementRetryCounts(List<Long> rowIds) {
      this.checkOnWorkerThread();
      this.checkInitialized();
      if (rowIds.size() == 0) {
         throw new IllegalArgumentException("Given Integer is zero");
      }
      if (!this.databaseFileExists()) {
         return;
      }
      // For rowIds [3, 7] the clause is (3,7), and the statement below ends in WHERE rowid IN
      // (3,7) AND (retry_count IS NULL OR retry_count < 2147483647). The ids are Longs, so the
      // joined text holds only digits, minus signs and commas.
      String joined = TextUtils.join(",", rowIds);
      int length = String.valueOf(joined).length();
      StringBuilder builder = new StringBuilder(length + 2);
      String open = "(";
      String close = ")";
      String inClause = CollectionUtils.concat(builder, open, joined, close);
      int inClauseLength = String.valueOf(inClause).length();
      // This count only decides whether a warning is logged; the update below runs either way and
      // leaves the rows already at the cap untouched.
      if (this.queryLong(CollectionUtils.concat(new StringBuilder(inClauseLength + 80),
            "SELECT COUNT(1) FROM queue WHERE rowid IN ", inClause, " AND retry_count =  2147483647 LIMIT 1"),
            null) > 0L) {
         this.instance.getLogger().warning.log(
               "The number of upload retries exceeds the limit. Will remain unchanged.");
      }
      try {
         SQLiteDatabase database = this.openWritableDatabase();
         int capacity = String.valueOf(inClause).length() + 127;
         // IFNULL turns a NULL count into 1, and rows already at Integer.MAX_VALUE are excluded,
         // so the stored count never passes that value.
         database.execSQL(new StringBuilder(capacity)
               .append("UPDATE queue SET retry_count = IFNULL(retry_count, 0) + 1 WHERE rowid IN ")
               .append(inClause).append(" AND (retry_count IS NULL OR retry_count < ").append(Integer.MAX_VALUE)
               .append(close).toString());
      } catch (SQLiteException e) {
         // Errors are logged and not rethrown, so the caller cannot tell whether any retry count
         // changed.
         this.instance.getLogger().error.log("Error incrementing retry count. error", e);
      }
   }

   /**
    * Runs the delete at most once per STALE_ROW_CLEANUP_INTERVAL: the time of the last cleanup is
    * kept in engine state and is updated before the delete runs.
    */
   public final void deleteStaleRows() {
      this.checkOnWorkerThread();
      this.checkInitialized();
      if (this.databaseFileExists()) {
         long lastCleanup = this.engine.state.staleRowsCleanupTime.get();
         Objects.requireNonNull((WallClock) this.instance.clock);
         long elapsedRealtime = SystemClock.elapsedRealtime();
         // elapsedRealtime counts from boot, so after a restart it can be smaller than the stored
         // time; abs still gives a positive gap, for example stored 10000 and now 4000 give 6000.
         long elapsed = Math.abs(elapsedRealtime - lastCleanup);
         Config config = this.instance.config;
         if (elapsed > ConfigFlags.STALE_ROW_CLEANUP_INTERVAL.get(null).longValue()) {
            this.engine.state.staleRowsCleanupTime.set(elapsedRealtime);
            this.checkOnWorkerThread();
            this.checkInitialized();
            if (this.databaseFileExists()) {
               SQLiteDatabase database = this.openWritableDatabase();
               String[] args = new String[2];
               Objects.requireNonNull((WallClock) this.instance.clock);
               args[0] = String.valueOf(System.currentTimeMillis());
               Config queueConfig = this.instance.config;
               args[1] = String.valueOf(Config.getMaxQueueTime());
               // Deletes queue rows whose bundle_end_timestamp lies more than the max queue time
               // before or after now. The arguments bind as text, and the cast makes the bound
               // compare as an integer. With now 1,000,000 and a window of 100,000, an end of
               // 850,000 is deleted and 950,000 is kept.
               int deleted = database.delete("queue", "abs(bundle_end_timestamp - ?) > cast(? as integer)", args);
               if (deleted > 0) {
                  EventLogger logger = this.instance.getLogger().info;
                  Integer deletedCount = deleted;
                  logger.log("Deleted stale rows. rowsDeleted", deletedCount);
               }
            }
         }
      }
   }

   @Override
   public final boolean onInitialize() {
      return false;
   }

   /**
    * Deletes the row for appId and name. Errors are logged with the sanitized name and not
    * rethrown, so a failed delete looks the same to callers as a missing row.
    */
   public final void deleteUserProperty(String appId, String name) {
      Checks.requireNotEmpty(appId);
      Checks.requireNotEmpty(name);
      this.checkOnWorkerThread();
      this.checkInitialized();
      try {
         SQLiteDatabase database = this.openWritableDatabase();
         String[] args = {appId, name};
         database.delete("user_attributes", "app_id=? and name=?", args);
      } catch (SQLiteException e) {
         EventLogger logger = this.instance.getLogger().error;
         Object safeAppId = LogFormatter.safe(appId);
         String sanitizedName = this.instance.getNameSanitizer().sanitizeUserProperty(name);
         logger.log("Error deleting user property. appId", safeAppId, sanitizedName, e);
      }
   }

   /**
    * Marks the open transaction to be committed at the next endTransaction; it needs a prior
    * beginTransaction on the same handle.
    */
   public final void setTransactionSuccessful() {
      this.checkInitialized();
      this.openWritableDatabase().setTransactionSuccessful();
   }

   /**
    * Writes every AppMetadata field into one apps row: it first updates the row keyed by app_id
    * and inserts, with CONFLICT_REPLACE, only when that update changed no row.
    */
   public final void storeApp(AppMetadata app) {
      String table = "apps";
      this.checkOnWorkerThread();
      this.checkInitialized();
      String appId = app.getAppId();
      Objects.requireNonNull(appId, "null reference");
      ContentValues values = new ContentValues();
      values.put("app_id", appId);
      values.put("app_instance_id", app.getAppInstanceId());
      values.put("gmp_app_id", app.getGmpAppId());
      // Fields read directly instead of through getters are each preceded by the scheduler's
      // worker-thread check.
      app.measurementService.getScheduler().checkOnWorkerThread();
      values.put("resettable_device_id_hash", app.resettableDeviceIdHash);
      Long lastBundleIndex = app.getLastBundleIndex();
      values.put("last_bundle_index", lastBundleIndex);
      Long lastBundleStartTimestamp = app.getLastBundleStartTimestamp();
      values.put("last_bundle_start_timestamp", lastBundleStartTimestamp);
      Long lastBundleEndTimestamp = app.getLastBundleEndTimestamp();
      values.put("last_bundle_end_timestamp", lastBundleEndTimestamp);
      values.put("app_version", app.getAppVersion());
      values.put("app_store", app.getAppStore());
      Long gmpVersion = app.getGmpVersion();
      values.put("gmp_version", gmpVersion);
      Long devCertHash = app.getDevCertHash();
      values.put("dev_cert_hash", devCertHash);
      Boolean measurementEnabled = app.getMeasurementEnabled();
      values.put("measurement_enabled", measurementEnabled);
      app.measurementService.getScheduler().checkOnWorkerThread();
      Long day = app.day;
      values.put("day", day);
      app.measurementService.getScheduler().checkOnWorkerThread();
      Long dailyPublicEventsCount = app.dailyPublicEventsCount;
      values.put("daily_public_events_count", dailyPublicEventsCount);
      app.measurementService.getScheduler().checkOnWorkerThread();
      Long dailyEventsCount = app.dailyEventsCount;
      values.put("daily_events_count", dailyEventsCount);
      app.measurementService.getScheduler().checkOnWorkerThread();
      Long dailyConversionsCount = app.dailyConversionsCount;
      values.put("daily_conversions_count", dailyConversionsCount);
      app.measurementService.getScheduler().checkOnWorkerThread();
      Long configFetchedTime = app.configFetchedTime;
      values.put("config_fetched_time", configFetchedTime);
      app.measurementService.getScheduler().checkOnWorkerThread();
      Long failedConfigFetchTime = app.failedConfigFetchTime;
      values.put("failed_config_fetch_time", failedConfigFetchTime);
      Long appVersionInt = app.getAppVersionInt();
      values.put("app_version_int", appVersionInt);
      values.put("firebase_instance_id", app.getFirebaseInstanceId());
      app.measurementService.getScheduler().checkOnWorkerThread();
      Long dailyErrorEventsCount = app.dailyErrorEventsCount;
      values.put("daily_error_events_count", dailyErrorEventsCount);
      app.measurementService.getScheduler().checkOnWorkerThread();
      Long dailyRealtimeEventsCount = app.dailyRealtimeEventsCount;
      values.put("daily_realtime_events_count", dailyRealtimeEventsCount);
      app.measurementService.getScheduler().checkOnWorkerThread();
      values.put("health_monitor_sample", app.healthMonitorSample);
      Long androidId = app.getAndroidId();
      values.put("android_id", androidId);
      Boolean adIdReportingEnabled = app.isAdIdReportingEnabled();
      values.put("adid_reporting_enabled", adIdReportingEnabled);
      values.put("admob_app_id", app.getAdMobAppId());
      Long dynamiteVersion = app.getDynamiteVersion();
      values.put("dynamite_version", dynamiteVersion);
      List<String> safelistedEvents = app.getSafelistedEvents();
      // An empty safelist is logged and left out of the values, as is a null one, so on update the
      // stored safelisted_events text keeps its old value.
      if (safelistedEvents != null) {
         if (safelistedEvents.size() == 0) {
            this.instance.getLogger().warning.log("Safelisted events should not be an empty list. appId", appId);
         } else {
            values.put("safelisted_events", TextUtils.join(",", safelistedEvents));
         }
      }
      FeatureFlags.load();
      // ga_app_id is written only under the same flag that makes loadApp read it.
      if (this.instance.config.isEnabled(appId, ConfigFlags.GA_APP_ID)) {
         values.put("ga_app_id", app.getGaAppId());
      }
      try {
         SQLiteDatabase database = this.openWritableDatabase();
         String[] args = {appId};
         // update returns the number of changed rows, so the insert runs only when it is 0, and -1
         // from the insert means it failed.
         if (database.update(table, values, "app_id = ?", args) == 0L
               && database.insertWithOnConflict(table, null, values, 5) == -1L) {
            this.instance.getLogger().error.log("Failed to insert/update app (got -1). appId",
                  LogFormatter.safe(appId));
         }
      } catch (SQLiteException e) {
         this.instance.getLogger().error.log("Error storing app. appId", LogFormatter.safe(appId), e);
      }
   }

   /**
    * Writes the EventCount as one events row with CONFLICT_REPLACE, so a row that clashes on a
    * unique constraint is replaced instead of causing a failure.
    */
   public final void storeEventAggregate(EventCount eventCount) {
      Objects.requireNonNull(eventCount, "null reference");
      this.checkOnWorkerThread();
      this.checkInitialized();
      ContentValues values = new ContentValues();
      values.put("app_id", eventCount.appId);
      values.put("name", eventCount.name);
      Long lifetimeCount = eventCount.lifetimeCount;
      values.put("lifetime_count", lifetimeCount);
      Long currentBundleCount = eventCount.currentBundleCount;
      values.put("current_bundle_count", currentBundleCount);
      Long lastFireTimestamp = eventCount.lastFireTimestamp;
      values.put("last_fire_timestamp", lastFireTimestamp);
      Long lastBundledTimestamp = eventCount.lastBundledTimestamp;
      values.put("last_bundled_timestamp", lastBundledTimestamp);
      values.put("last_bundled_day", eventCount.lastBundledDay);
      values.put("last_sampled_complex_event_id", eventCount.lastSampledComplexEventId);
      values.put("last_sampling_rate", eventCount.lastSamplingRate);
      Long currentSessionCount = eventCount.currentSessionCount;
      values.put("current_session_count", currentSessionCount);
      Boolean exempt = eventCount.lastExemptFromSampling;
      // Only true is stored, as 1; false and null both become NULL, which loadEventAggregate reads
      // back as null.
      Long exemptValue = exempt != null && exempt.booleanValue() ? Long.valueOf(1L) : null;
      values.put("last_exempt_from_sampling", exemptValue);
      try {
         if (this.openWritableDatabase().insertWithOnConflict("events", null, values, 5) == -1L) {
            this.instance.getLogger().error.log("Failed to insert/update event aggregates (got -1). appId",
                  LogFormatter.safe(eventCount.appId));
         }
      } catch (SQLiteException e) {
         this.instance.getLogger().error.log("Error storing event aggregates. appId",
               LogFormatter.safe(eventCount.appId), e);
      }
   }

   /**
    * Updates only remote_config and config_last_modified_time on an existing apps row. With no row
    * for appId it logs and inserts nothing, so the row has to have been created by storeApp
    * before.
    */
   public final void storeRemoteConfig(String appId, byte[] remoteConfig, String lastModifiedTime) {
      Checks.requireNotEmpty(appId);
      this.checkOnWorkerThread();
      this.checkInitialized();
      ContentValues values = new ContentValues();
      values.put("remote_config", remoteConfig);
      values.put("config_last_modified_time", lastModifiedTime);
      try {
         SQLiteDatabase database = this.openWritableDatabase();
         String[] args = {appId};
         if (database.update("apps", values, "app_id = ?", args) == 0L) {
            this.instance.getLogger().error.log("Failed to update remote config (got 0). appId",
                  LogFormatter.safe(appId));
         }
      } catch (SQLiteException e) {
         this.instance.getLogger().error.log("Error storing remote config. appId", LogFormatter.safe(appId), e);
      }
   }

   /**
    * Appends a compressed bundle to the upload queue and returns whether the insert succeeded. A
    * bundle without an end timestamp is rejected with IllegalStateException before anything is
    * written.
    */
   public final boolean storeBundle(BundleProto bundle, boolean realtime) {
      this.checkOnWorkerThread();
      this.checkInitialized();
      Checks.requireNotEmpty(bundle.getAppId());
      if (!bundle.hasEndTimestamp()) {
         throw new IllegalStateException();
      }
      // Stale queue rows are pruned first, subject to deleteStaleRows' own interval.
      this.deleteStaleRows();
      Objects.requireNonNull((WallClock) this.instance.clock);
      long now = System.currentTimeMillis();
      long endTimestamp = bundle.getEndTimestamp();
      Config config = this.instance.config;
      // An end timestamp more than the max queue time away from now is only logged. The bundle is
      // still stored, and a later deleteStaleRows pass, which checks the same window, can remove
      // it.
      if (endTimestamp < now - Config.getMaxQueueTime()
            || bundle.getEndTimestamp() > Config.getMaxQueueTime() + now) {
         EventLogger logger = this.instance.getLogger().warning;
         Object safeAppId = LogFormatter.safe(bundle.getAppId());
         Long boxedNow = now;
         Long boxedEndTimestamp = bundle.getEndTimestamp();
         logger.log("Storing bundle outside of the max uploading time span. appId, now, timestamp", safeAppId,
               boxedNow, boxedEndTimestamp);
      }
      byte[] data = bundle.toByteArray();
      byte[] compressed;
      try {
         ProtoUtils protoUtils = this.engine.protoUtils;
         MeasurementEngine.ensureInitialized(protoUtils);
         // Compression is the only IOException path; on failure the method returns false and
         // nothing is queued.
         compressed = protoUtils.compress(data);
      } catch (IOException e) {
         this.instance.getLogger().error.log("Data loss. Failed to serialize bundle. appId",
               LogFormatter.safe(bundle.getAppId()), e);
         return false;
      }
      EventLogger logger = this.instance.getLogger().info;
      Integer size = compressed.length;
      logger.log("Saving bundle, size", size);
      ContentValues values = new ContentValues();
      values.put("app_id", bundle.getAppId());
      Long boxedEndTimestamp = bundle.getEndTimestamp();
      values.put("bundle_end_timestamp", boxedEndTimestamp);
      values.put("data", compressed);
      Integer hasRealtime = realtime ? 1 : 0;
      values.put("has_realtime", hasRealtime);
      // Without a retry counter the column stays NULL, which incrementRetryCounts treats as 0.
      if (bundle.hasRetryCounter()) {
         Integer retryCount = bundle.getRetryCounter();
         values.put("retry_count", retryCount);
      }
      try {
         // A plain insert with no conflict rule, so each call adds a new queue row with its own
         // rowid.
         if (this.openWritableDatabase().insert("queue", null, values) == -1L) {
            this.instance.getLogger().error.log("Failed to insert bundle (got -1). appId",
                  LogFormatter.safe(bundle.getAppId()));
            return false;
         }
         return true;
      } catch (SQLiteException e) {
         this.instance.getLogger().error.log("Error storing bundle. appId", LogFormatter.safe(bundle.getAppId()), e);
         return false;
      }
   }

   /**
    * Checks for the database file by name without opening it, so the check itself never creates
    * the file. incrementRetryCounts and deleteStaleRows use it to skip their work when no file
    * exists yet.
    */
   public final boolean databaseFileExists() {
      AppMeasurementService service = this.instance;
      Context context = service.settings;
      Config config = service.config;
      return context.getDatabasePath("google_app_measurement.db").exists();
   }

   /**
    * Stores the serialized EventProto with its event id and remaining child count in
    * main_event_params, replacing a conflicting row; returns false on a -1 insert or an SQLite
    * error.
    */
   public final boolean storeMainEvent(String appId, Long eventId, long childrenToProcess, EventProto event) {
      this.checkOnWorkerThread();
      this.checkInitialized();
      Objects.requireNonNull(event, "null reference");
      Checks.requireNotEmpty(appId);
      byte[] data = event.toByteArray();
      EventLogger logger = this.instance.getLogger().info;
      String sanitizedAppId = this.instance.getNameSanitizer().sanitizeEventName(appId);
      Integer size = data.length;
      logger.log("Saving complex main event, appId, data size", sanitizedAppId, size);
      ContentValues values = new ContentValues();
      values.put("app_id", appId);
      values.put("event_id", eventId);
      Long boxedChildren = childrenToProcess;
      values.put("children_to_process", boxedChildren);
      values.put("main_event", data);
      try {
         if (this.openWritableDatabase().insertWithOnConflict("main_event_params", null, values, 5) == -1L) {
            this.instance.getLogger().error.log("Failed to insert complex main event (got -1). appId",
                  LogFormatter.safe(appId));
            return false;
         }
         return true;
      } catch (SQLiteException e) {
         this.instance.getLogger().error.log("Error storing complex main event. appId", LogFormatter.safe(appId), e);
         return false;
      }
   }

   /**
    * Adds or replaces a conditional_properties row built from the zzab. The per-app cap of 1000
    * rows is checked only when loadUserProperty finds no user property for the value later written
    * to the name column; reaching the cap returns false with nothing written.
    */
   public final boolean storeConditionalProperty(zzab property) {
      this.checkOnWorkerThread();
      this.checkInitialized();
      String appId = property.o;
      String nullMessage = "null reference";
      Objects.requireNonNull(appId, nullMessage);
      if (this.loadUserProperty(appId, property.q.p) == null) {
         String[] args = {appId};
         // queryLong sits outside any try block, so an SQLiteException from this count propagates
         // to the caller.
         long count = this.queryLong("SELECT COUNT(1) FROM conditional_properties WHERE app_id=?", args);
         Config config = this.instance.config;
         if (count >= 1000L) {
            return false;
         }
      }
      ContentValues values = new ContentValues();
      values.put("app_id", appId);
      values.put("origin", property.p);
      values.put("name", property.q.p);
      Object value = property.q.v();
      Objects.requireNonNull(value, nullMessage);
      // putValue accepts only String, Long or Double, so any other value type throws
      // IllegalArgumentException here instead of being stored.
      putValue(values, "value", value);
      Boolean active = property.s;
      values.put("active", active);
      values.put("trigger_event_name", property.t);
      Long triggerTimeout = property.v;
      values.put("trigger_timeout", triggerTimeout);
      // The three event objects are serialized through the service serializer into blobs that the
      // loaders decode again with zzat.CREATOR.
      values.put("timed_out_event", this.instance.getSerializer().serialize(property.u));
      Long creationTimestamp = property.r;
      values.put("creation_timestamp", creationTimestamp);
      values.put("triggered_event", this.instance.getSerializer().serialize(property.w));
      Long triggeredTimestamp = property.q.q;
      values.put("triggered_timestamp", triggeredTimestamp);
      Long timeToLive = property.x;
      values.put("time_to_live", timeToLive);
      values.put("expired_event", this.instance.getSerializer().serialize(property.y));
      try {
         if (this.openWritableDatabase().insertWithOnConflict("conditional_properties", null, values, 5) == -1L) {
            this.instance.getLogger().error.log("Failed to insert/update conditional user property (got -1)",
                  LogFormatter.safe(appId));
         }
      } catch (SQLiteException e) {
         this.instance.getLogger().error.log("Error storing conditional user property", LogFormatter.safe(appId), e);
      }
      // true is returned once the cap check passes, even if the insert then fails; such failures
      // are only logged.
      return true;
   }

   /**
    * Caps apply only to properties not stored yet, so updating an existing one always goes ahead.
    * A name accepted by isPublicName is limited by the app's count of names without a leading
    * underscore against getBoundedInt for MAX_USER_PROPERTIES; any other name except _npa is
    * limited to 25 underscore-prefixed rows per app and origin. Reaching a cap returns false
    * without writing.
    */
   public final boolean storeUserProperty(UserAttribute attribute) {
      this.checkOnWorkerThread();
      this.checkInitialized();
      if (this.loadUserProperty(attribute.appId, attribute.name) == null) {
         if (UserAttributeUtils.isPublicName(attribute.name)) {
            String[] args = {attribute.appId};
            // As with storeConditionalProperty, an SQLiteException from this count is rethrown by
            // queryLong and leaves the method.
            if (this.queryLong(
                  "select count(1) from user_attributes where app_id=? and name not like '!_%' escape '!'", args)
                  >= this.instance.config.getBoundedInt(attribute.appId, ConfigFlags.MAX_USER_PROPERTIES, 25, 100)) {
               return false;
            }
         } else {
            String name = attribute.name;
            if (!"_npa".equals(name)) {
               String[] args = {attribute.appId, attribute.origin};
               long count = this.queryLong(
                     "select count(1) from user_attributes where app_id=? and origin=? AND name like '!_%' escape '!'",
                     args);
               Config config = this.instance.config;
               if (count >= 25L) {
                  return false;
               }
            }
         }
      }
      ContentValues values = new ContentValues();
      values.put("app_id", attribute.appId);
      values.put("origin", attribute.origin);
      values.put("name", attribute.name);
      Long setTimestamp = attribute.setTimestamp;
      values.put("set_timestamp", setTimestamp);
      Object value = attribute.value;
      putValue(values, "value", value);
      try {
         if (this.openWritableDatabase().insertWithOnConflict("user_attributes", null, values, 5) == -1L) {
            this.instance.getLogger().error.log("Failed to insert/update user property (got -1). appId",
                  LogFormatter.safe(attribute.appId));
         }
      } catch (SQLiteException e) {
         this.instance.getLogger().error.log("Error storing user property. appId",
               LogFormatter.safe(attribute.appId), e);
      }
      // As in storeConditionalProperty, insert failures are logged and the method still returns
      // true.
      return true;
   }

   /**
    * Fills batch with one group of raw events. The lowest-rowid raw event whose app fetched config
    * at or after configFetchedSince picks the app and metadata fingerprint; then every raw event
    * sharing both, up to maxRowId unless it is -1, is added in rowid order. An error logs and ends
    * the read, leaving whatever was already added in batch.
    */
   public final void readRawEvents(String appId, long configFetchedSince, long maxRowId, EventBatch batch) {
      this.checkOnWorkerThread();
      this.checkInitialized();
      String rawEventAppId = null;
      Cursor cursor = null;
      try {
         SQLiteDatabase database = this.openWritableDatabase();
         String suffix = "";
         String fingerprint;
         // No app id filter is passed here, so the first raw event of any app is selected.
         if (TextUtils.isEmpty(null)) {
            // With maxRowId 500 and configFetchedSince 1000 the args are ["500", "1000"] and the
            // query begins with rowid <= ? and app_id in ...; with maxRowId -1 only ["1000"] is
            // bound and the rowid clause is left out.
            String[] args = maxRowId != -1L
                  ? new String[]{String.valueOf(maxRowId), String.valueOf(configFetchedSince)}
                  : new String[]{String.valueOf(configFetchedSince)};
            if (maxRowId != -1L) {
               suffix = "rowid <= ? and ";
            }
            int capacity = suffix.length() + 148;
            cursor = database.rawQuery(new StringBuilder(capacity)
                  .append("select app_id, metadata_fingerprint from raw_events where ").append(suffix)
                  .append("app_id in (select app_id from apps where config_fetched_time >= ?) order by rowid limit 1;")
                  .toString(), args);
            if (!cursor.moveToFirst()) {
               return;
            }
            rawEventAppId = cursor.getString(0);
            fingerprint = cursor.getString(1);
         } else {
            String[] args = maxRowId != -1L ? new String[]{null, String.valueOf(maxRowId)} : new String[]{null};
            if (maxRowId != -1L) {
               suffix = " and rowid <= ?";
            }
            int capacity = suffix.length() + 84;
            cursor = database.rawQuery(new StringBuilder(capacity)
                  .append("select metadata_fingerprint from raw_events where app_id = ?").append(suffix)
                  .append(" order by rowid limit 1;").toString(), args);
            if (!cursor.moveToFirst()) {
               return;
            }
            fingerprint = cursor.getString(0);
         }
         // The first cursor is closed before the variable is reused, because the finally block
         // closes only the last cursor assigned.
         cursor.close();

         String[] metadataColumns = {"metadata"};
         String[] metadataArgs = {rawEventAppId, fingerprint};
         // Asking for two rows lets a duplicate metadata record be noticed and logged; only the
         // first is used.
         cursor = database.query("raw_events_metadata", metadataColumns, "app_id = ? and metadata_fingerprint = ?",
               metadataArgs, null, null, "rowid", "2");
         if (!cursor.moveToFirst()) {
            this.instance.getLogger().error.log("Raw event metadata record is missing. appId",
                  LogFormatter.safe(rawEventAppId));
            return;
         }
         byte[] metadataBlob = cursor.getBlob(0);
         BundleProto metadata;
         try {
            metadata = ProtoUtils.mergeFrom(BundleProto.newBuilder(), metadataBlob).build();
         } catch (IOException e) {
            this.instance.getLogger().error.log("Data loss. Failed to merge raw event metadata. appId",
                  LogFormatter.safe(rawEventAppId), e);
            return;
         }
         if (cursor.moveToNext()) {
            this.instance.getLogger().warning.log("Get multiple raw event metadata records, expected one. appId",
                  LogFormatter.safe(rawEventAppId));
         }
         cursor.close();
         // The metadata is set on the batch before the events are read, so it is present even when
         // no event is added.
         batch.metadata = metadata;

         String selection;
         String[] selectionArgs;
         // The same maxRowId bound as the first query keeps rows with a higher rowid out of this
         // batch.
         if (maxRowId != -1L) {
            selection = "app_id = ? and metadata_fingerprint = ? and rowid <= ?";
            selectionArgs = new String[]{rawEventAppId, fingerprint, String.valueOf(maxRowId)};
         } else {
            selection = "app_id = ? and metadata_fingerprint = ?";
            selectionArgs = new String[]{rawEventAppId, fingerprint};
         }
         String[] eventColumns = {"rowid", "name", "timestamp", "data"};
         cursor = database.query("raw_events", eventColumns, selection, selectionArgs, null, null, "rowid", null);
         if (!cursor.moveToFirst()) {
            this.instance.getLogger().warning.log("Raw event data disappeared while in transaction. appId",
                  LogFormatter.safe(rawEventAppId));
            return;
         }
         do {
            long rowId = cursor.getLong(0);
            byte[] data = cursor.getBlob(3);
            EventProtoBuilder builder;
            try {
               builder = ProtoUtils.mergeFrom(EventProto.newBuilder(), data);
            } catch (IOException e) {
               this.instance.getLogger().error.log("Data loss. Failed to merge raw event. appId",
                     LogFormatter.safe(rawEventAppId), e);
               // continue inside a do-while jumps to the moveToNext condition, so a row whose blob
               // does not parse is skipped and reading goes on.
               continue;
            }
            // The name and timestamp come from their own columns and replace whatever the data
            // blob held.
            builder.setName(cursor.getString(1));
            long timestamp = cursor.getLong(2);
            // When isBuilt is set, copyOnWrite runs and the flag is cleared before setTimestamp
            // writes directly into builder.instance.
            if (builder.isBuilt) {
               builder.copyOnWrite();
               builder.isBuilt = false;
            }
            EventProto.setTimestamp(builder.instance, timestamp);
            // A false from batch.add stops the read; the events added so far stay in the batch.
            if (!batch.add(rowId, builder.build())) {
               return;
            }
         } while (cursor.moveToNext());
      } catch (SQLiteException e) {
         this.instance.getLogger().error.log("Data loss. Error selecting raw event. appId",
               LogFormatter.safe(rawEventAppId), e);
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }
   }

   /**
    * Returns the number of rows deleted, which is 0 both when nothing matched and on an SQLite
    * error.
    */
   public final int deleteConditionalProperty(String appId, String name) {
      Checks.requireNotEmpty(appId);
      Checks.requireNotEmpty(name);
      this.checkOnWorkerThread();
      this.checkInitialized();
      try {
         SQLiteDatabase database = this.openWritableDatabase();
         String[] args = {appId, name};
         return database.delete("conditional_properties", "app_id=? and name=?", args);
      } catch (SQLiteException e) {
         EventLogger logger = this.instance.getLogger().error;
         Object safeAppId = LogFormatter.safe(appId);
         String sanitizedName = this.instance.getNameSanitizer().sanitizeUserProperty(name);
         logger.log("Error deleting conditional property", safeAppId, sanitizedName, e);
         return 0;
      }
   }

   /**
    * Returns column 0 of the first row. An empty result is turned into an SQLiteException, and
    * every SQLiteException here is logged with the SQL and rethrown, so callers get an exception
    * rather than a default value.
    */
   public final long queryLong(String sql, String[] args) {
      SQLiteDatabase database = this.openWritableDatabase();
      Cursor cursor = null;
      try {
         cursor = database.rawQuery(sql, args);
         if (!cursor.moveToFirst()) {
            throw new SQLiteException("Database returned empty set");
         }
         return cursor.getLong(0);
      } catch (SQLiteException e) {
         this.instance.getLogger().error.log("Database error", sql, e);
         throw e;
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }
   }

   /**
    * Like queryLong, but an empty result returns defaultValue; errors are still logged and
    * rethrown. incrementAppInstallCount passes -1 to tell a missing row apart from a stored 0.
    */
   public final long queryLongOrDefault(String sql, String[] args, long defaultValue) {
      SQLiteDatabase database = this.openWritableDatabase();
      Cursor cursor = null;
      try {
         cursor = database.rawQuery(sql, args);
         if (!cursor.moveToFirst()) {
            return defaultValue;
         }
         return cursor.getLong(0);
      } catch (SQLiteException e) {
         this.instance.getLogger().error.log("Database error", sql, e);
         throw e;
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }
   }
}
