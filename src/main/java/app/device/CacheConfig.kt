package app.device

/** The module that provides the preferences holder (AppModule.getPreferences). */
class CacheConfig
