package app.di.config

/** The module that provides the player's cache, bandwidth meter and user agent (AppModule). */
class AppConfig
