/*
 * Keeps each app's remote measurement config in memory and in the database, and answers per-event
 * questions from it: config values, sampling rates, blacklist and conversion flags. Reads go
 * through loadConfig, which parses the stored blob once per app and fills several maps keyed by
 * app ID: configs, remoteValues, eventFilterStates, propertyFilterStates, sampleRates and
 * gmpAppIds. storeRemoteConfig parses new bytes, indexes them the same way, rewrites names inside
 * audience filters, and replaces the app's event and property filter rows in one transaction. It
 * then saves the config without its audiences. When the EES flag is on, setupEesProgram loads the
 * config's first EES program into a runtime for that app, or clears it when there is none. Most
 * methods assert the worker thread, so callers must run on it.
 */
package app.measurement.internal;

import app.ui.proto.Audience;
import app.ui.proto.AudienceBuilder;
import app.ui.proto.ConfigSetting;
import app.ui.proto.EesActivity;
import app.ui.proto.EesFeatureFlag;
import app.ui.proto.EesProgram;
import app.ui.proto.EesRuntime;
import app.ui.proto.EventConfig;
import app.ui.proto.EventConfigBuilder;
import app.ui.proto.EventFilter;
import app.ui.proto.EventFilterBuilder;
import app.ui.proto.ParamFilter;
import app.ui.proto.ParamFilterBuilder;
import app.ui.proto.PropertyFilter;
import app.ui.proto.PropertyFilterBuilder;
import app.ui.proto.RemoteConfig;
import app.ui.proto.RemoteConfigBuilder;
import app.ui.proto.StorageFeatureFlag;
import app.ui.proto.StorageFeatureFlagValues;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.internal.measurement.zzd;
import com.google.android.gms.internal.measurement.zzkj;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

/**
 * Shares the per-app maps across every method below; an entry whose value is null means loadConfig
 * found no stored config for that app.
 */
public final class ConfigStore extends BaseDataManager implements ConfigReader {
    /**
     * Parsed config per app ID, put by loadConfig and storeRemoteConfig; after a store it holds
     * the config with its audiences cleared.
     */
    public final Map<String, RemoteConfig> configs;
    /**
     * Despite its name, holds the config's last-modified time string (or null) per app, as passed
     * to storeRemoteConfig or read back from the apps table.
     */
    public final Map<String, String> gmpAppIds;
    public final CacheFactory cacheFactory;
    /**
     * Per-app map from event name to a sample rate in the range 2 to 65535, filled by
     * indexFilters; events absent here sample at 1.
     */
    public final Map<String, Map<String, Integer>> sampleRates;
    /**
     * Per-app settings map built by toPropertyMap, which getConfigValue reads.
     */
    public final Map<String, Map<String, String>> remoteValues;
    public final y0.e.g<String, EesRuntime> configCache;
    /**
     * Per-app map from event name to the event config's blacklisted flag, keyed by the name before
     * renaming; read by isBlacklistedEvent.
     */
    public final Map<String, Map<String, Boolean>> eventFilterStates;
    /**
     * Per-app map from event name to the event config's conversion flag, keyed by the name after
     * renaming; read by shouldLogEvent.
     */
    public final Map<String, Map<String, Boolean>> propertyFilterStates;

    public ConfigStore(AppMeasurementService measurementService) {
      super(measurementService);
      remoteValues = new y0.e.b<>();
      eventFilterStates = new y0.e.b<>();
      propertyFilterStates = new y0.e.b<>();
      configs = new y0.e.b<>();
      gmpAppIds = new y0.e.b<>();
      sampleRates = new y0.e.b<>();
      // Takes this store so the cache it builds can reach back into it.
      configCache = new EesRuntimeCache(this);
      cacheFactory = new CacheFactory(this);
   }

   public static String getAppMetadataKey() {
      return "internal.appMetadata";
   }

   public static String getSessionScopedColumn() {
      return "session_scoped";
   }

   public static String getAudienceFilterValuesTable() {
      return "audience_filter_values";
   }

   public static String getTrueValue() {
      return "1";
   }

   public static String getPublicBlacklistKey() {
      return "measurement.upload.blacklist_public";
   }

   public static String getInternalLoggerKey() {
      return "internal.logger";
   }

   public static String getAppIdWhereClause() {
      return "app_id=?";
   }

   public static String getAudienceCountQuery() {
      return "select count(1) from audience_filter_values where app_id=?";
   }

   public static String getAudienceWithoutIdMessage() {
      return "Audience with no ID. appId";
   }

   public static String getParsedConfigMessage() {
      return "Parsed config. version, gmp_app_id";
   }

   public static String getNullReferenceMessage() {
      return "null reference";
   }

   public static String getPropertyFilterStoreErrorMessage() {
      return "Error storing property filter. appId";
   }

   public static String getInvalidSamplingRateMessage() {
      return "Invalid sampling rate. Event name, sample rate";
   }

   public static String getAppsTable() {
      return "apps";
   }

   public static String getEventFilterStoreErrorMessage() {
      return "Error storing event filter. appId";
   }

   public static String getEventFilterNoNameMessage() {
      return "Event filter had no event name. Audience definition ignored. appId, audienceId, filterId";
   }

   public static String getEventNameColumn() {
      return "event_name";
   }

   /**
    * Closes the parenthesis opened by getAudienceSubqueryPrefix; "limit -1" means no row limit in
    * SQLite, so only the offset bounds the subquery.
    */
   public static String getOffsetClause() {
      return " order by rowid desc limit -1 offset ?)";
   }

   public static String getAudienceIdColumn() {
      return "audience_id";
   }

   public static String getDataColumn() {
      return "data";
   }

   public static String getNullKeyMessage() {
      return "key == null";
   }

   public static String getRefundEventName() {
      return "refund";
   }

   public static String getPropertyFilterNoIdMessage() {
      return "Property filter with no ID. Audience definition ignored. appId, audienceId";
   }

   public static String getPropertyFilterInsertFailedMessage() {
      return "Failed to insert property filter (got -1). appId";
   }

   public static String getEesLoadedMessage() {
      return "EES program loaded for appId, activities";
   }

   public static String getPropertyFiltersTable() {
      return "property_filters";
   }

   public static String getAppsWhereClause() {
      return "app_id=?";
   }

   public static String getEventFiltersTable() {
      return "event_filters";
   }

   public static String getEesProgramsFoundMessage() {
      return "EES programs found";
   }

   public static String getFilterQueryErrorMessage() {
      return "Database error querying filters. appId";
   }

   public static String getOpenParen() {
      return "(";
   }

   public static String getMultipleConfigRecordsMessage() {
      return "Got multiple records for app config, expected one. appId";
   }

   public static String getConfigMergeErrorMessage() {
      return "Unable to merge remote config. appId";
   }

   public static String getPropertyNameColumn() {
      return "property_name";
   }

   public static String getReducedConfigErrorMessage() {
      return "Unable to serialize reduced-size config. Storing full config instead. appId";
   }

   public static String getFilterIdColumn() {
      return "filter_id";
   }

   public static String getInternalBlacklistKey() {
      return "measurement.upload.blacklist_internal";
   }

   public static String getCloseParen() {
      return ")";
   }

   public static String getRemoteConfigColumn() {
      return "remote_config";
   }

   public static String getAppIdColumn() {
      return "app_id";
   }

   public static String getPublicBlacklistRuleKey() {
      return "measurement.upload.blacklist_public";
   }

   public static String getEesActivityMessage() {
      return "EES program activity";
   }

   public static String getPurchaseEventName() {
      return "purchase";
   }

   public static String getInternalBlacklistRuleKey() {
      return "measurement.upload.blacklist_internal";
   }

   public static String getAppAndAudienceWhereClause() {
      return "app_id=? and audience_id=?";
   }

   public static String getBlacklistEnabledValue() {
      return "1";
   }

   public static String getNullEventNameMessage() {
      return "EventConfig contained null event name";
   }

   /**
    * Opens a subquery whose "not in" list is appended by the caller, followed by getOffsetClause.
    */
   public static String getAudienceSubqueryPrefix() {
      return "audience_id in (select audience_id from audience_filter_values where app_id=? and audience_id not in ";
   }

   public static String getPropertyFilterNoNameMessage() {
      return "Property filter had no property name. Audience definition ignored. appId, audienceId, filterId";
   }

   public static String getEesLoadErrorMessage() {
      return "Failed to load EES program. appId";
   }

   public static String getConfigLastModifiedColumn() {
      return "config_last_modified_time";
   }

   public static String getEnabledValue() {
      return "1";
   }

   public static String getInternalRemoteConfigKey() {
      return "internal.remoteConfig";
   }

   public static String getEventFilterInsertFailedMessage() {
      return "Failed to insert event filter (got -1). appId";
   }

   public static String getEcommercePurchaseEventName() {
      return "ecommerce_purchase";
   }

   public static String getConfigQueryErrorMessage() {
      return "Error querying remote config. appId";
   }

   public static String getEventFilterNoIdMessage() {
      return "Event filter with no ID. Audience definition ignored. appId, audienceId";
   }

   public static String getCommaSeparator() {
      return ",";
   }

   /**
    * Flattens the config's settings into a key/value map; if two settings share a key, the later
    * one wins because each put overwrites.
    */
   public static final Map<String, String> toPropertyMap(RemoteConfig config) {
      y0.e.b<String, String> properties = new y0.e.b<>();

      for (ConfigSetting setting : config.getSettingsList()) {
         properties.put(setting.getKey(), setting.getValue());
      }

      return properties;
   }

   @Override
   public final String getConfigValue(String appId, String key) {
      // loadConfig runs first so the map is filled on first use; an app with no stored config
      // yields null for every key.
      this.assertOnWorkerThread();
      this.loadConfig(appId);
      Map<String, String> values = this.remoteValues.get(appId);
      return values != null ? values.get(key) : null;
   }

   /**
    * Returns 1 both when the app has no rate map and when the event has no entry, so unknown
    * events are never sampled down.
    */
   public final int getSamplingRate(String appId, String eventName) {
      this.assertOnWorkerThread();
      this.loadConfig(appId);
      Map<String, Integer> rates = this.sampleRates.get(appId);
      if (rates != null) {
         Integer rate = rates.get(eventName);
         if (rate == null) {
            return 1;
         }
         return rate;
      }

      return 1;
   }

   /**
    * Can return null when the apps table holds no config blob for appId.
    */
   public final RemoteConfig getConfig(String appId) {
      this.assertInitialized();
      this.assertOnWorkerThread();
      a1.j.a.b.u1.i.k(appId);
      this.loadConfig(appId);
      return this.configs.get(appId);
   }

   public final boolean isConfigEnabled(String appId) {
      this.assertOnWorkerThread();
      RemoteConfig config = this.getConfig(appId);
      if (config == null) {
         return false;
      }
      return config.isEnabled();
   }

   /**
    * Reads configs directly without calling loadConfig, so it returns false for an app whose
    * config has not been loaded yet. The result only says whether that config carries at least one
    * EES program.
    */
   public final boolean hasAudienceFilters(String appId) {
      EesFeatureFlag.load();
      // The EES flag is read with a null app ID, so one global setting gates this for all apps.
      if (this.instance.config.getBoolean((String)null, ConfigFlags.EES_ENABLED)) {
         if (TextUtils.isEmpty(appId)) {
            return false;
         } else {
            RemoteConfig config = this.configs.get(appId);
            if (config == null) {
               return false;
            } else {
               return config.getEesProgramCount() != 0;
            }
         }
      }

      return false;
   }

   /**
    * True only when the internal blacklist setting is exactly "1"; a missing setting compares as
    * not equal and gives false.
    */
   public final boolean isInternalBlacklisted(String appId) {
      String value = this.getConfigValue(appId, getInternalBlacklistKey());
      return getBlacklistEnabledValue().equals(value);
   }

   /**
    * purchase, refund and ecommerce_purchase always return true. Any other event returns its
    * conversion flag from indexFilters, defaulting to false when the app or event has no entry.
    */
   public final boolean shouldLogEvent(String appId, String eventName) {
      this.assertOnWorkerThread();
      this.loadConfig(appId);
      if (!getPurchaseEventName().equals(eventName) && !getRefundEventName().equals(eventName)) {
         if (!getEcommercePurchaseEventName().equals(eventName)) {
            Map<String, Boolean> states = this.propertyFilterStates.get(appId);
            if (states != null) {
               Boolean state = states.get(eventName);
               if (state == null) {
                  return false;
               }
               return state;
            } else {
               return false;
            }
         }

         return true;
      } else {
         return true;
      }
   }

   /**
    * Checks the two rule switches first, then falls back to the per-event blacklisted flag. For
    * example, with the internal rule set to "1", any event that MeasurementUtils treats as
    * internal is blacklisted whatever its own flag says.
    */
   public final boolean isBlacklistedEvent(String appId, String eventName) {
      this.assertOnWorkerThread();
      this.loadConfig(appId);
      String internalRule = this.getConfigValue(appId, getInternalBlacklistRuleKey());
      String trueValue = getTrueValue();
      if (trueValue.equals(internalRule) && MeasurementUtils.isInternalName(eventName)) {
         return true;
      } else if (trueValue.equals(this.getConfigValue(appId, getPublicBlacklistRuleKey())) && MeasurementUtils.isPublicName(eventName)) {
         return true;
      } else {
         Map<String, Boolean> states = this.eventFilterStates.get(appId);
         if (states != null) {
            Boolean state = states.get(eventName);
            if (state == null) {
               return false;
            }
            return state;
         } else {
            return false;
         }
      }
   }

   /**
    * Reads the same key as getPublicBlacklistRuleKey; true only for the value "1".
    */
   public final boolean isPublicBlacklistEnabled(String appId) {
      String value = this.getConfigValue(appId, getPublicBlacklistKey());
      return getEnabledValue().equals(value);
   }

   /**
    * Returns true on every path that reaches its end; failures while storing single filters are
    * logged rather than returned. The in-memory maps are updated before the database work, so
    * reads from this point on see the new config even if storing later throws.
    */
   public final boolean storeRemoteConfig(String appId, byte[] bytes, String lastModifiedTime) {
      this.assertInitialized();
      this.assertOnWorkerThread();
      a1.j.a.b.u1.i.k(appId);
      // A null or unparsable payload becomes the default instance, so the rest of the method
      // always has a config to work with.
      RemoteConfigBuilder configBuilder = this.parseConfig(appId, bytes).toBuilder();
      // Must run before the configs.put below, because it renames event configs inside
      // configBuilder and rebuilds the per-event maps.
      this.indexFilters(appId, configBuilder);
      EesFeatureFlag.load();
      if (this.instance.config.getBoolean((String)null, ConfigFlags.EES_ENABLED)) {
         this.setupEesProgram(appId, configBuilder.build());
      }

      this.configs.put(appId, configBuilder.build());
      this.gmpAppIds.put(appId, lastModifiedTime);
      this.remoteValues.put(appId, toPropertyMap(configBuilder.build()));
      EventStore store = this.service.eventStore;
      AppMeasurementService.requireInitialized(store);
      // Copied into a mutable list so renamed audiences can be swapped in by index without
      // touching the builder's list.
      ArrayList<Audience> audiences = new ArrayList<>(Collections.unmodifiableList(((RemoteConfig) configBuilder.instance).getAudiencesList()));
      String audienceWhereClause = getAppAndAudienceWhereClause();
      String appIdWhereClause = getAppIdWhereClause();
      String eventFiltersTable = getEventFiltersTable();
      String propertyFiltersTable = getPropertyFiltersTable();
      String nullReferenceMessage = getNullReferenceMessage();

      // Rewrite event, parameter and user property names in the audience filters.
      for (int audienceIndex = 0; audienceIndex < audiences.size(); audienceIndex++) {
         // Changes are written to audienceBuilder and then copied back into the list slot, so the
         // list always holds the latest build.
         AudienceBuilder audienceBuilder = (AudienceBuilder) audiences.get(audienceIndex).toBuilder();
         if (((Audience) audienceBuilder.instance).getEventFilterCount() != 0) {
            for (int filterIndex = 0; filterIndex < ((Audience) audienceBuilder.instance).getEventFilterCount(); filterIndex++) {
               EventFilterBuilder filterBuilder = (EventFilterBuilder) ((Audience) audienceBuilder.instance).getEventFilter(filterIndex).toBuilder();
               // Reads come from the original filterBuilder and writes go to this clone, so the
               // audience is only touched when changed ends up true.
               EventFilterBuilder updatedBuilder = (EventFilterBuilder) filterBuilder.clone();
               String eventName = NameSanitizer.mapEventName(((EventFilter) filterBuilder.instance).getEventName());
               boolean changed;
               if (eventName != null) {
                  // The isBuilt check followed by copyOnWrite comes before every setter on a
                  // builder's instance in this file, so messages already returned by build() keep
                  // their values.
                  if (updatedBuilder.isBuilt) {
                     updatedBuilder.copyOnWrite();
                     updatedBuilder.isBuilt = false;
                  }

                  EventFilter.setEventName((EventFilter) updatedBuilder.instance, eventName);
                  changed = true;
               } else {
                  changed = false;
               }

               for (int paramIndex = 0; paramIndex < ((EventFilter) filterBuilder.instance).getParamFilterCount(); paramIndex++) {
                  ParamFilter paramFilter = ((EventFilter) filterBuilder.instance).getParamFilter(paramIndex);
                  // NameMapper returns null when the name needs no change; only then is a renamed
                  // copy of the param filter put back at the same index.
                  String paramName = NameMapper.map(paramFilter.getParamName(), ParamNames.NAMES, ParamNames.MAPPED_NAMES);
                  if (paramName != null) {
                     ParamFilterBuilder paramBuilder = (ParamFilterBuilder) paramFilter.toBuilder();
                     if (paramBuilder.isBuilt) {
                        paramBuilder.copyOnWrite();
                        paramBuilder.isBuilt = false;
                     }

                     ParamFilter.setParamName((ParamFilter) paramBuilder.instance, paramName);
                     ParamFilter renamedParamFilter = (ParamFilter) paramBuilder.build();
                     if (updatedBuilder.isBuilt) {
                        updatedBuilder.copyOnWrite();
                        updatedBuilder.isBuilt = false;
                     }

                     EventFilter.setParamFilter((EventFilter) updatedBuilder.instance, paramIndex, renamedParamFilter);
                     changed = true;
                  }
               }

               if (changed) {
                  if (audienceBuilder.isBuilt) {
                     audienceBuilder.copyOnWrite();
                     audienceBuilder.isBuilt = false;
                  }

                  // Replaces the event filter at the same index, so filter order within the
                  // audience is unchanged.
                  Audience.setEventFilter((Audience) audienceBuilder.instance, filterIndex, (EventFilter) updatedBuilder.build());
                  audiences.set(audienceIndex, (Audience) audienceBuilder.build());
               }
            }
         }

         if (((Audience) audienceBuilder.instance).getPropertyFilterCount() != 0) {
            for (int filterIndex = 0; filterIndex < ((Audience) audienceBuilder.instance).getPropertyFilterCount(); filterIndex++) {
               PropertyFilter propertyFilter = ((Audience) audienceBuilder.instance).getPropertyFilter(filterIndex);
               // Same mapping as for parameters, but using the user property name tables.
               String propertyName = NameMapper.map(propertyFilter.getPropertyName(), UserPropertyNames.NAMES, UserPropertyNames.MAPPED_NAMES);
               if (propertyName != null) {
                  PropertyFilterBuilder propertyBuilder = (PropertyFilterBuilder) propertyFilter.toBuilder();
                  if (propertyBuilder.isBuilt) {
                     propertyBuilder.copyOnWrite();
                     propertyBuilder.isBuilt = false;
                  }

                  PropertyFilter.setPropertyName((PropertyFilter) propertyBuilder.instance, propertyName);
                  if (audienceBuilder.isBuilt) {
                     audienceBuilder.copyOnWrite();
                     audienceBuilder.isBuilt = false;
                  }

                  Audience.setPropertyFilter((Audience) audienceBuilder.instance, filterIndex, (PropertyFilter) propertyBuilder.build());
                  audiences.set(audienceIndex, (Audience) audienceBuilder.build());
               }
            }
         }
      }

      store.assertInitialized();
      store.assertOnWorkerThread();
      a1.j.a.b.u1.i.k(appId);
      SQLiteDatabase database = store.getDatabase();
      // Everything up to setTransactionSuccessful runs in this transaction; if an exception
      // escapes, endTransaction in the finally rolls back the deletes and inserts.
      database.beginTransaction();

      try {
         store.assertInitialized();
         store.assertOnWorkerThread();
         a1.j.a.b.u1.i.k(appId);
         SQLiteDatabase filtersDatabase = store.getDatabase();
         // Clears all of the app's filter rows first, so filters from a previous config never
         // survive a store, even for audiences skipped below.
         filtersDatabase.delete(propertyFiltersTable, appIdWhereClause, new String[]{appId});
         filtersDatabase.delete(eventFiltersTable, appIdWhereClause, new String[]{appId});

         audienceLoop:
         for (Audience audience : audiences) {
            store.assertInitialized();
            store.assertOnWorkerThread();
            a1.j.a.b.u1.i.k(appId);
            Objects.requireNonNull(audience, nullReferenceMessage);
            // An audience without an ID has nothing to key its rows on, so it is skipped and
            // stores nothing.
            if (!audience.hasAudienceId()) {
               store.instance.getLog().warn.log(getAudienceWithoutIdMessage(), MeasurementLog.safeAppId(appId));
               continue;
            }

            int audienceId = audience.getAudienceId();

            // Every filter needs an ID, otherwise the audience is ignored.
            for (EventFilter eventFilter : audience.getEventFiltersList()) {
               // Uses the labelled continue so one filter without an ID drops the whole audience
               // before any of its rows are inserted.
               if (!eventFilter.hasFilterId()) {
                  store.instance.getLog().warn.log(getEventFilterNoIdMessage(), MeasurementLog.safeAppId(appId), audienceId);
                  continue audienceLoop;
               }
            }

            for (PropertyFilter propertyFilter : audience.getPropertyFiltersList()) {
               if (!propertyFilter.hasFilterId()) {
                  store.instance.getLog().warn.log(getPropertyFilterNoIdMessage(), MeasurementLog.safeAppId(appId), audienceId);
                  continue audienceLoop;
               }
            }

            // Running to the end of this block reaches continue audienceLoop and keeps the rows;
            // any break out of it falls through to the per-audience delete below.
            insertFilters: {
               for (EventFilter eventFilter : audience.getEventFiltersList()) {
                  store.assertInitialized();
                  store.assertOnWorkerThread();
                  a1.j.a.b.u1.i.k(appId);
                  Objects.requireNonNull(eventFilter, nullReferenceMessage);
                  // An empty event name aborts this audience; rows already inserted for it are
                  // removed by the cleanup after the block.
                  if (TextUtils.isEmpty(eventFilter.getEventName())) {
                     store.instance.getLog().warn.log(getEventFilterNoNameMessage(), MeasurementLog.safeAppId(appId), audienceId,
                             String.valueOf(eventFilter.hasFilterId() ? Integer.valueOf(eventFilter.getFilterId()) : null));
                     break insertFilters;
                  }

                  byte[] filterBytes = eventFilter.toByteArray();
                  ContentValues values = new ContentValues();
                  values.put(getAppIdColumn(), appId);
                  values.put(getAudienceIdColumn(), Integer.valueOf(audienceId));
                  // The ID checks above make hasFilterId true here, so the filter ID is always
                  // stored.
                  values.put(getFilterIdColumn(), eventFilter.hasFilterId() ? Integer.valueOf(eventFilter.getFilterId()) : null);
                  values.put(getEventNameColumn(), eventFilter.getEventName());
                  // Stored as null when the filter does not set session scoping, leaving unset
                  // distinct from false.
                  values.put(getSessionScopedColumn(), eventFilter.hasSessionScoped() ? Boolean.valueOf(eventFilter.isSessionScoped()) : null);
                  values.put(getDataColumn(), filterBytes);

                  try {
                     // CONFLICT_REPLACE replaces any existing row the table's constraints treat as
                     // a duplicate. A result of -1 is only logged here and the loop goes on, while
                     // an SQLiteException aborts the audience.
                     if (store.getDatabase().insertWithOnConflict(eventFiltersTable, null, values, SQLiteDatabase.CONFLICT_REPLACE) == -1L) {
                        store.instance.getLog().error.log(getEventFilterInsertFailedMessage(), MeasurementLog.safeAppId(appId));
                     }
                  } catch (SQLiteException e) {
                     store.instance.getLog().error.log(getEventFilterStoreErrorMessage(), MeasurementLog.safeAppId(appId), e);
                     break insertFilters;
                  }
               }

               for (PropertyFilter propertyFilter : audience.getPropertyFiltersList()) {
                  store.assertInitialized();
                  store.assertOnWorkerThread();
                  a1.j.a.b.u1.i.k(appId);
                  Objects.requireNonNull(propertyFilter, nullReferenceMessage);
                  if (TextUtils.isEmpty(propertyFilter.getPropertyName())) {
                     store.instance.getLog().warn.log(getPropertyFilterNoNameMessage(), MeasurementLog.safeAppId(appId), audienceId,
                             String.valueOf(propertyFilter.hasFilterId() ? Integer.valueOf(propertyFilter.getFilterId()) : null));
                     break insertFilters;
                  }

                  byte[] filterBytes = propertyFilter.toByteArray();
                  ContentValues values = new ContentValues();
                  values.put(getAppIdColumn(), appId);
                  values.put(getAudienceIdColumn(), Integer.valueOf(audienceId));
                  values.put(getFilterIdColumn(), propertyFilter.hasFilterId() ? Integer.valueOf(propertyFilter.getFilterId()) : null);
                  values.put(getPropertyNameColumn(), propertyFilter.getPropertyName());
                  values.put(getSessionScopedColumn(), propertyFilter.hasSessionScoped() ? Boolean.valueOf(propertyFilter.isSessionScoped()) : null);
                  values.put(getDataColumn(), filterBytes);

                  try {
                     // Unlike the event filter insert, a -1 result here aborts the audience and
                     // triggers the cleanup.
                     if (store.getDatabase().insertWithOnConflict(propertyFiltersTable, null, values, SQLiteDatabase.CONFLICT_REPLACE) == -1L) {
                        store.instance.getLog().error.log(getPropertyFilterInsertFailedMessage(), MeasurementLog.safeAppId(appId));
                        break insertFilters;
                     }
                  } catch (SQLiteException e) {
                     store.instance.getLog().error.log(getPropertyFilterStoreErrorMessage(), MeasurementLog.safeAppId(appId), e);
                     break insertFilters;
                  }
               }

               continue audienceLoop;
            }

            // Storing failed part way, so drop this audience's filters again.
            store.assertInitialized();
            store.assertOnWorkerThread();
            a1.j.a.b.u1.i.k(appId);
            SQLiteDatabase audienceDatabase = store.getDatabase();
            // Deletes by app and audience ID, so only this audience's rows go and the rows of
            // audiences already stored stay.
            audienceDatabase.delete(propertyFiltersTable, audienceWhereClause, new String[]{appId, String.valueOf(audienceId)});
            audienceDatabase.delete(eventFiltersTable, audienceWhereClause, new String[]{appId, String.valueOf(audienceId)});
         }

         ArrayList<Integer> audienceIds = new ArrayList<>();
         for (Audience audience : audiences) {
            // Audiences without an ID contribute null, which turns off the trimming below.
            audienceIds.add(audience.hasAudienceId() ? Integer.valueOf(audience.getAudienceId()) : null);
         }

         a1.j.a.b.u1.i.k(appId);
         store.assertInitialized();
         store.assertOnWorkerThread();
         SQLiteDatabase valuesDatabase = store.getDatabase();
         long audienceCount = 0L;
         boolean counted = true;
         try {
            // Counts every audience_filter_values row for the app; if the query fails, counted
            // stays false and nothing is trimmed.
            audienceCount = store.queryLong(getAudienceCountQuery(), new String[]{appId});
         } catch (SQLiteException e) {
            store.instance.getLog().error.log(getFilterQueryErrorMessage(), MeasurementLog.safeAppId(appId), e);
            counted = false;
         }

         if (counted) {
            // The configured limit is clamped to 0..2000; for example 5000 becomes 2000 and -3
            // becomes 0. Trimming only happens when the row count is above this.
            int limit = Math.max(0, Math.min(2000, store.instance.config.getInt(appId, ConfigFlags.AUDIENCE_FILTER_VALUES_LIMIT)));
            if (audienceCount > limit) {
               // Drop stored filter values of audiences that are no longer configured, beyond the limit.
               ArrayList<String> keptIds = new ArrayList<>();
               // A single audience without an ID cancels trimming, since the "not in" list could
               // not name every configured audience.
               boolean allIdsKnown = true;
               for (int idIndex = 0; idIndex < audienceIds.size(); idIndex++) {
                  Integer audienceId = audienceIds.get(idIndex);
                  if (audienceId == null) {
                     allIdsKnown = false;
                     break;
                  }

                  keptIds.add(Integer.toString(audienceId));
               }

               if (allIdsKnown) {
                  String idList = TextUtils.join(getCommaSeparator(), keptIds);
                  String inClause = new StringBuilder(idList.length() + 2).append(getOpenParen()).append(idList)
                          .append(getCloseParen()).toString();
                  // Builds, for IDs 3 and 7: audience_id in (select audience_id from
                  // audience_filter_values where app_id=? and audience_id not in (3,7) order by
                  // rowid desc limit -1 offset ?). With limit 100, the newest 100 rows of
                  // unconfigured audiences are skipped. Rows whose audience_id matches any later
                  // row are deleted.
                  String whereClause = new StringBuilder(inClause.length() + 140).append(getAudienceSubqueryPrefix())
                          .append(inClause).append(getOffsetClause()).toString();
                  valuesDatabase.delete(getAudienceFilterValuesTable(), whereClause, new String[]{appId, Integer.toString(limit)});
               }
            }
         }

         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }

      byte[] configBytes;
      try {
         // The audiences are now held in the filter tables, so the saved blob leaves them out to
         // reduce its size.
         if (configBuilder.isBuilt) {
            configBuilder.copyOnWrite();
            configBuilder.isBuilt = false;
         }

         RemoteConfig.clearAudiences((RemoteConfig) configBuilder.instance);
         configBytes = ((RemoteConfig) configBuilder.build()).toByteArray();
      } catch (RuntimeException e) {
         this.instance.getLog().warn.log(getReducedConfigErrorMessage(), MeasurementLog.safeAppId(appId), e);
         configBytes = bytes;
      }

      // Throws if the storage flag supplier yields null; the flag value itself is then read from
      // config.
      Objects.requireNonNull((StorageFeatureFlagValues) StorageFeatureFlag.SUPPLIER.get());
      boolean storeLastModified = this.instance.config.getBoolean((String)null, ConfigFlags.STORE_CONFIG_LAST_MODIFIED);
      EventStore configStore = this.service.eventStore;
      AppMeasurementService.requireInitialized(configStore);
      // The last-modified time is saved only when STORE_CONFIG_LAST_MODIFIED is on; otherwise null
      // is saved.
      configStore.saveRemoteConfig(appId, configBytes, storeLastModified ? lastModifiedTime : null);
      // Replaces the full config cached earlier with the audience-free one, matching what
      // loadConfig would read back.
      this.configs.put(appId, (RemoteConfig) configBuilder.build());
      return true;
   }

   /**
    * Never returns null: null input, a merge failure or a runtime exception all yield the default
    * instance, with the failure logged as a warning.
    */
   public final RemoteConfig parseConfig(String appId, byte[] bytes) {
      if (bytes == null) {
         return RemoteConfig.getDefaultInstance();
      } else {
         try {
            RemoteConfig config = ProtoUtils.mergeFrom(RemoteConfig.newBuilder(), bytes).build();
            // Logs version and GMP app ID only when present, passing null otherwise.
            this.instance.getLog().verbose.log(getParsedConfigMessage(), config.hasVersion() ? Long.valueOf(config.getVersion()) : null, config.hasGmpAppId() ? config.getGmpAppId() : null);
            return config;
         } catch (zzkj | RuntimeException e) {
            this.instance.getLog().warn.log(getConfigMergeErrorMessage(), MeasurementLog.safeAppId(appId), e);
            return RemoteConfig.getDefaultInstance();
         }
      }
   }

   /**
    * Rebuilds three per-event maps from the config's event configs and renames events in
    * configBuilder in place. Event configs with an empty name are logged and contribute to no map.
    */
   public final void indexFilters(String appId, RemoteConfigBuilder configBuilder) {
      y0.e.i blacklistedEvents = new y0.e.b<>();
      y0.e.i conversionEvents = new y0.e.b<>();
      y0.e.i eventSampleRates = new y0.e.b<>();

      for (int i = 0; i < configBuilder.instance.getEventConfigCount(); ++i) {
         EventConfigBuilder eventBuilder = configBuilder.instance.getEventConfig(i).toBuilder();
         if (TextUtils.isEmpty(eventBuilder.getName())) {
            this.instance.getLog().warn.log(getNullEventNameMessage());
         } else {
            String originalName = eventBuilder.getName();
            // When the sanitizer returns a non-empty name, the event config is rewritten with it
            // at the same index in configBuilder.
            String mappedName = NameSanitizer.mapEventName(eventBuilder.getName());
            if (!TextUtils.isEmpty(mappedName)) {
               if (eventBuilder.isBuilt) {
                  eventBuilder.copyOnWrite();
                  eventBuilder.isBuilt = false;
               }

               EventConfig.setName(eventBuilder.instance, mappedName);
               if (configBuilder.isBuilt) {
                  configBuilder.copyOnWrite();
                  configBuilder.isBuilt = false;
               }

               RemoteConfig.setEventConfig(configBuilder.instance, i, eventBuilder.build());
            }

            // Keyed by the name as received, while the two maps below use the builder's current
            // name, which after the rename is the mapped name.
            blacklistedEvents.put(originalName, eventBuilder.instance.isBlacklisted());
            conversionEvents.put(eventBuilder.getName(), eventBuilder.instance.isConversion());
            if (eventBuilder.instance.hasSampleRate()) {
               // Only rates from 2 to 65535 are kept; for example 1 or 70000 is logged and
               // ignored, so the event falls back to rate 1 in getSamplingRate.
               if (eventBuilder.getSampleRate() < 2 || eventBuilder.getSampleRate() > '\uffff') {
                  this.instance.getLog().warn.log(getInvalidSamplingRateMessage(), eventBuilder.getName(), eventBuilder.getSampleRate());
               } else {
                  eventSampleRates.put(eventBuilder.getName(), eventBuilder.getSampleRate());
               }
            }
         }
      }

      ((Map) this.eventFilterStates).put(appId, blacklistedEvents);
      ((Map) this.propertyFilterStates).put(appId, conversionEvents);
      ((Map) this.sampleRates).put(appId, eventSampleRates);
   }

   /**
    * Does nothing when a config for appId is already cached. An app with no stored config gets
    * null entries, and a null value does not pass this check, so each later call queries the
    * database again.
    */
   public final void loadConfig(String appId) {
      this.assertInitialized();
      this.assertOnWorkerThread();
      a1.j.a.b.u1.i.k(appId);
      if (this.configs.get(appId) != null) {
         return;
      }

      EventStore store = this.service.eventStore;
      AppMeasurementService.requireInitialized(store);
      a1.j.a.b.u1.i.k(appId);
      store.assertOnWorkerThread();
      store.assertInitialized();
      Pair<byte[], String> storedConfig = null;
      Cursor cursor = null;

      try {
         SQLiteDatabase database = store.getDatabase();
         String[] columns = {getRemoteConfigColumn(), getConfigLastModifiedColumn()};
         // Reads the blob and last-modified time of the app's row in apps.
         cursor = database.query(getAppsTable(), columns, getAppsWhereClause(), new String[]{appId}, null, null, null);
         if (cursor.moveToFirst()) {
            byte[] blob = cursor.getBlob(0);
            String lastModified = cursor.getString(1);
            // More than one row is only logged; the first row's values are used.
            if (cursor.moveToNext()) {
               store.instance.getLog().error.log(getMultipleConfigRecordsMessage(), MeasurementLog.safeAppId(appId));
            }

            // A row with a null blob counts as no stored config.
            if (blob != null) {
               storedConfig = new Pair<>(blob, lastModified);
            }
         }
      } catch (SQLiteException e) {
         // A query error is logged and treated like a missing row, so the null entries below are
         // written.
         store.instance.getLog().error.log(getConfigQueryErrorMessage(), MeasurementLog.safeAppId(appId), e);
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }

      if (storedConfig != null) {
         // Same parse and index order as storeRemoteConfig, so both paths produce the same
         // in-memory state.
         RemoteConfigBuilder configBuilder = this.parseConfig(appId, storedConfig.first).toBuilder();
         this.indexFilters(appId, configBuilder);
         this.remoteValues.put(appId, toPropertyMap(configBuilder.build()));
         this.configs.put(appId, configBuilder.build());
         EesFeatureFlag.load();
         if (this.instance.config.getBoolean((String)null, ConfigFlags.EES_ENABLED)) {
            this.setupEesProgram(appId, configBuilder.build());
         }

         Objects.requireNonNull((StorageFeatureFlagValues) StorageFeatureFlag.SUPPLIER.get());
         String lastModified = null;
         // The stored last-modified time is only kept in memory when the same flag used for saving
         // it is on.
         if (this.instance.config.getBoolean((String)null, ConfigFlags.STORE_CONFIG_LAST_MODIFIED)) {
            lastModified = storedConfig.second;
         }

         this.gmpAppIds.put(appId, lastModified);
      } else {
         // Puts null for appId in all six maps, so earlier per-app state is cleared rather than
         // left stale.
         this.remoteValues.put(appId, null);
         this.eventFilterStates.put(appId, null);
         this.propertyFilterStates.put(appId, null);
         this.configs.put(appId, null);
         this.gmpAppIds.put(appId, null);
         this.sampleRates.put(appId, null);
      }
   }

   /**
    * Loads only the first EES program of the config. When the config has none, appId must be
    * non-null and the cache update below runs while holding the cache's lock.
    */
   public final void setupEesProgram(String appId, RemoteConfig config) {
      if (config.getEesProgramCount() != 0) {
         this.instance.getLog().verbose.log(getEesProgramsFoundMessage(), config.getEesProgramCount());
         EesProgram program = (EesProgram) config.getEesProgramsList().get(0);

         try {
            EesRuntime runtime = new EesRuntime();
            String key = getInternalRemoteConfigKey();
            RemoteConfigFunction remoteConfigFunction = new RemoteConfigFunction(this, appId);
            // The remote config, app metadata and logger functions are registered under their
            // internal keys before load, so they are in place when the program is loaded.
            runtime.interpreter.scope.functions.put(key, remoteConfigFunction);
            AppMetadataFunction appMetadataFunction = new AppMetadataFunction(this, appId);
            key = getAppMetadataKey();
            runtime.interpreter.scope.functions.put(key, appMetadataFunction);
            LoggerFunction loggerFunction = new LoggerFunction(this);
            key = getInternalLoggerKey();
            runtime.interpreter.scope.functions.put(key, loggerFunction);
            runtime.load(program);
            // The runtime reaches configCache only after load succeeds; when loading throws, the
            // error is logged and configCache is not touched.
            this.configCache.c(appId, runtime);
            this.instance.getLog().verbose.log(getEesLoadedMessage(), appId, program.getDefinition().getActivityCount());

            for (EesActivity activity : program.getDefinition().getActivitiesList()) {
               this.instance.getLog().verbose.log(getEesActivityMessage(), activity.getName());
            }

            return;
         } catch (zzd e) {
            this.instance.getLog().error.log(getEesLoadErrorMessage(), appId);
            return;
         }
      }

      y0.e.g<String, EesRuntime> cache = this.configCache;
      Objects.requireNonNull(cache);
      Objects.requireNonNull(appId, getNullKeyMessage());
      synchronized (cache) {
         if (cache.a.remove(appId) != null) {
            cache.b--;
         }
      }
   }

   @Override
   public final boolean isLocal() {
      return false;
   }
}
