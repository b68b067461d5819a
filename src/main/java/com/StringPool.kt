/*
 * Holds fixed text constants behind parameterless @JvmStatic functions on one singleton object, so
 * Java callers reach them as static methods of StringPool. Each function only returns a literal
 * and keeps no state, so calls need no order and can come from any thread. The texts include
 * preference-style keys, view-binding field paths, SQL queries on the watch-history and live_item
 * tables, date patterns, service descriptors, log tags and error messages. Several functions
 * return text equal to another's, such as the numbered variants of
 * defaultViewModelProviderFactory, resumeBeforeInvoke and requireContext.
 */
package com

object StringPool {
    /**
     * Returns the same literal as iptv2. JVM string literals are interned, so both calls give
     * equal text and the same String instance.
     */
    @JvmStatic fun iptv(): String = "iptv"

    /**
     * Gives the same text as resumeBeforeInvoke2 through resumeBeforeInvoke13, so any of them can
     * be used in its place.
     */
    @JvmStatic fun resumeBeforeInvoke(): String =
        "call to 'resume' before 'invoke' with coroutine"

    /**
     * Returns the whole dotted path as one literal, and nothing here splits it.
     * bindingInfoLayout2, 3 and 4 return identical text.
     */
    @JvmStatic fun bindingInfoLayout(): String = "binding.infoBarChannel.infoLayout"

    @JvmStatic fun tvChannelAdapter(): String = "tvChannelAdapter"

    @JvmStatic fun defaultViewModelProviderFactory(): String = "defaultViewModelProviderFactory"

    /**
     * This fully qualified interface name under com.google.android.gms is the same text that
     * measurementServiceDescriptor2, 3 and 4 return.
     */
    @JvmStatic fun measurementServiceDescriptor(): String =
        "com.google.android.gms.measurement.internal.IMeasurementService"

    /**
     * The pattern is a four-digit year, a two-digit month and a two-digit day, separated by
     * slashes. Capital MM is month here, whereas lowercase mm would mean minutes.
     */
    @JvmStatic fun slashDatePattern(): String = "yyyy/MM/dd"

    @JvmStatic fun keyEvent(): String = "KEvent"

    @JvmStatic fun defaultViewModelProviderFactory2(): String = "defaultViewModelProviderFactory"

    /**
     * Equals the value of Context.CONNECTIVITY_SERVICE, so passing it to getSystemService asks for
     * the ConnectivityManager named in connectivityManagerCastError.
     */
    @JvmStatic fun connectivity(): String = "connectivity"

    @JvmStatic fun tvLanguageAdapter(): String = "tvLanguageAdapter"

    @JvmStatic fun defaultViewModelProviderFactory3(): String = "defaultViewModelProviderFactory"

    @JvmStatic fun measurementServiceDescriptor2(): String = "com.google.android.gms.measurement.internal.IMeasurementService"

    @JvmStatic fun resumeBeforeInvoke2(): String =
        "call to 'resume' before 'invoke' with coroutine"

    @JvmStatic fun lastTvGenreName(): String = "lastTvGenreName"

    @JvmStatic fun exit(): String = "exit"

    @JvmStatic fun epgDayAdapter(): String = "epgDayAdapter"

    @JvmStatic fun resumeBeforeInvoke3(): String =
        "call to 'resume' before 'invoke' with coroutine"

    @JvmStatic fun resumeBeforeInvoke4(): String =
        "call to 'resume' before 'invoke' with coroutine"

    @JvmStatic fun defaultViewModelProviderFactory4(): String = "defaultViewModelProviderFactory"

    /**
     * Returns source-like text with an ellipsis character, not a resolved string resource. No
     * getString lookup happens here.
     */
    @JvmStatic fun checkInternetMessage(): String = "getString(R.string.pleas…your_internet_connection)"

    @JvmStatic fun base64Value(): String = "r1aPO0LvDlGl/5k+lPA67F6guBV0/tuBKDHPrZDqAl8="

    @JvmStatic fun iptv2(): String = "iptv"

    /**
     * The leading and trailing spaces belong to the value, so joining "A" and "B" around it yields
     * "A vs. B".
     */
    @JvmStatic fun versusSeparator(): String = " vs. "

    @JvmStatic fun epgDayAdapter2(): String = "epgDayAdapter"

    @JvmStatic fun movieItem(): String = "movieItem"

    @JvmStatic fun resumeBeforeInvoke5(): String =
        "call to 'resume' before 'invoke' with coroutine"

    @JvmStatic fun pendingIntent(): String = "pendingIntent"

    @JvmStatic fun selectedGenre(): String = "selectedGenre"

    @JvmStatic fun tvGenreAdapter(): String = "tvGenreAdapter"

    @JvmStatic fun defaultViewModelProviderFactory5(): String = "defaultViewModelProviderFactory"

    /**
     * Returns only the vod_id column of every row in vod_watch_history. With no WHERE or ORDER BY
     * clause, row order is whatever SQLite produces.
     */
    @JvmStatic fun selectVodIds(): String = "SELECT vod_id FROM vod_watch_history"

    @JvmStatic fun defaultViewModelProviderFactory6(): String = "defaultViewModelProviderFactory"

    @JvmStatic fun resumeBeforeInvoke6(): String =
        "call to 'resume' before 'invoke' with coroutine"

    /**
     * Returns the same one-character text as comma2.
     */
    @JvmStatic fun comma(): String = ","

    @JvmStatic fun comma2(): String = ","

    /**
     * The text is uppercase, so a case-sensitive comparison with "on" does not match it, while
     * equalsIgnoreCase does.
     */
    @JvmStatic fun on(): String = "ON"

    /**
     * Returns the same key text as lastTvChannelPosition2. Any store read with one and written
     * with the other refers to the same entry.
     */
    @JvmStatic fun lastTvChannelPosition(): String = "lastTvChannelPosition"

    @JvmStatic fun list(): String = "list"

    @JvmStatic fun requireContext(): String = "requireContext()"

    @JvmStatic fun nothingSelected(): String = "Nothing Selected"

    @JvmStatic fun defaultViewModelProviderFactory7(): String = "defaultViewModelProviderFactory"

    @JvmStatic fun defaultViewModelProviderFactory8(): String = "defaultViewModelProviderFactory"

    @JvmStatic fun channelUrl(): String = "https://t.me/examplechannel"

    @JvmStatic fun defaultViewModelProviderFactory9(): String = "defaultViewModelProviderFactory"

    @JvmStatic fun bindingContinueButton(): String = "binding.continueButton"

    @JvmStatic fun lastVodPosition(): String = "lastVodPosition"

    @JvmStatic fun lastTvLanguageName(): String = "lastTvLanguageName"

    /**
     * The ? is a positional bind parameter, so the caller supplies the vod_id as a query argument
     * instead of concatenating it into the SQL.
     */
    @JvmStatic fun selectVodHistoryById(): String = "SELECT * FROM vod_watch_history WHERE vod_id=?"

    @JvmStatic fun value223(): String = "223"

    @JvmStatic fun lastKidsYear(): String = "lastKidsYear"

    @JvmStatic fun onConnectionSuspendedTag(): String = "MeasurementServiceConnection.onConnectionSuspended"

    /**
     * Starts with a comma and a space. Appended after hoursStartTimeLabel plus the value 8, it
     * reads "Hours(startTime=8, stopTime=".
     */
    @JvmStatic fun stopTimeLabel(): String = ", stopTime="

    @JvmStatic fun bindingInfoLayout2(): String = "binding.infoBarChannel.infoLayout"

    @JvmStatic fun resumeBeforeInvoke7(): String =
        "call to 'resume' before 'invoke' with coroutine"

    @JvmStatic fun bindingTvChannelDaysList(): String = "binding.tvChannelDaysList"

    @JvmStatic fun error(): String = "error"

    @JvmStatic fun defaultViewModelProviderFactory10(): String = "defaultViewModelProviderFactory"

    @JvmStatic fun bindingTvChannelList(): String = "binding.tvChannelList"

    @JvmStatic fun lastTvLanguagePosition(): String = "lastTvLanguagePosition"

    /**
     * Selects every column of every row in live_item, with no filter and no ordering.
     */
    @JvmStatic fun selectLiveItems(): String = "SELECT * FROM live_item"

    @JvmStatic fun lastTvGenrePosition(): String = "lastTvGenrePosition"

    /**
     * Binds series_id through ?, and ORDER BY uid DESC returns rows with the highest uid first. If
     * uid grows on each insert, the newest entry for that series comes first.
     */
    @JvmStatic fun selectSeriesHistoryById(): String = "SELECT * FROM series_watch_history WHERE series_id=? ORDER BY uid DESC"

    @JvmStatic fun measurementServiceDescriptor3(): String =
        "com.google.android.gms.measurement.internal.IMeasurementService"

    @JvmStatic fun bindingSeriesGridView(): String = "binding.seriesGridView"

    /**
     * Equals the value of Intent.ACTION_VIEW, so it can stand in for that constant wherever an
     * action string is expected.
     */
    @JvmStatic fun actionView(): String = "android.intent.action.VIEW"

    @JvmStatic fun bindingKidsGridView(): String = "binding.kidsGridView"

    @JvmStatic fun currentSourcePosition(): String = "currentSourcePosition"

    @JvmStatic fun lastTvChannelPosition2(): String = "lastTvChannelPosition"

    /**
     * Returns the same table name as seriesWatchHistory2, and it matches the table used in
     * selectSeriesIds and selectSeriesHistoryById.
     */
    @JvmStatic fun seriesWatchHistory(): String = "series_watch_history"

    @JvmStatic fun bindingTvChannelDaysList2(): String = "binding.tvChannelDaysList"

    /**
     * Opens with a type-like name and a parenthesis but holds no closing parenthesis. Any closing
     * text has to come from elsewhere.
     */
    @JvmStatic fun hoursStartTimeLabel(): String = "Hours(startTime="

    @JvmStatic fun fieldMap(): String = "fieldMap"

    @JvmStatic fun onPlayLocalTime(): String = "onPlayLocalTime"

    @JvmStatic fun defaultViewModelProviderFactory11(): String = "defaultViewModelProviderFactory"

    @JvmStatic fun resumeBeforeInvoke8(): String = "call to 'resume' before 'invoke' with coroutine"

    /**
     * Returns code-like text, not a time value. Nothing here evaluates plusSeconds.
     */
    @JvmStatic fun onPlayLocalTimePlusSecond(): String = "onPlayLocalTime.plusSeconds(1)"

    @JvmStatic fun stopTime(): String = "stopTime"

    /**
     * Ends with a colon and a space, so appending 5 gives "Don't know how to handle message: 5".
     */
    @JvmStatic fun unknownMessage(): String = "Don't know how to handle message: "

    @JvmStatic fun movieLastPosition(): String = "movieLastPosition"

    @JvmStatic fun bindingInfoLayout3(): String = "binding.infoBarChannel.infoLayout"

    @JvmStatic fun requireContext2(): String = "requireContext()"

    @JvmStatic fun seriesWatchHistory2(): String = "series_watch_history"

    @JvmStatic fun binding(): String = "binding"

    @JvmStatic fun defaultViewModelProviderFactory12(): String = "defaultViewModelProviderFactory"

    /**
     * Holds an opening bracket with no closing one, so it is only the prefix of a bracketed text.
     */
    @JvmStatic fun textPrefix(): String = "Text ["

    @JvmStatic fun query(): String = "query"

    @JvmStatic fun gmsClient(): String = "GmsClient"

    @JvmStatic fun error2(): String = "error"

    @JvmStatic fun networkConnectivity(): String = "networkConnectivity"

    /**
     * An intent action string under com.google.android.gms. It pairs with the descriptor texts
     * returned by measurementServiceDescriptor and its numbered variants.
     */
    @JvmStatic fun measurementStartAction(): String = "com.google.android.gms.measurement.START"

    @JvmStatic fun s(): String = "s"

    @JvmStatic fun gmsServiceBrokerDescriptor(): String =
        "com.google.android.gms.common.internal.IGmsServiceBroker"

    @JvmStatic fun tvChannelAdapter2(): String = "tvChannelAdapter"

    /**
     * A complete sentence with a final period, returned as it stands.
     */
    @JvmStatic fun selfDependencyError(): String =
        "Components are not allowed to depend on interfaces they themselves provide."

    @JvmStatic fun requireContext3(): String = "requireContext()"

    /**
     * Has the form of Kotlin's message for casting null to a non-null type, naming
     * android.net.ConnectivityManager. It relates to the service name returned by connectivity().
     */
    @JvmStatic fun connectivityManagerCastError(): String = "null cannot be cast to non-null type android.net.ConnectivityManager"

    @JvmStatic fun epgDayAdapter3(): String = "epgDayAdapter"

    @JvmStatic fun lastKidsLanguage(): String = "lastKidsLanguage"

    @JvmStatic fun requireContext4(): String = "requireContext()"

    @JvmStatic fun nullInterface(): String = "Null interface"

    @JvmStatic fun value223Second(): String = "223"

    @JvmStatic fun requireContext5(): String = "requireContext()"

    @JvmStatic fun fieldMap2(): String = "fieldMap"

    /**
     * Holds three %s placeholders that String.format fills in order: class name, start service
     * action, then service descriptor. The trailing space after the last period is part of the
     * text.
     */
    @JvmStatic fun fatalDeveloperErrorFormat(): String =
        "A fatal developer error has occurred. Class name: %s. Start service action: %s. Service Descriptor: %s. "

    @JvmStatic fun bindingTvChannelDaysList3(): String = "binding.tvChannelDaysList"

    @JvmStatic fun defaultViewModelProviderFactory13(): String = "defaultViewModelProviderFactory"

    /**
     * Returns the same text as iptvTablet2. It differs from iptv only by the "_tablet" suffix.
     */
    @JvmStatic fun iptvTablet(): String = "iptv_tablet"

    @JvmStatic fun s2(): String = "s"

    @JvmStatic fun iptvTablet2(): String = "iptv_tablet"

    @JvmStatic fun resumeBeforeInvoke9(): String = "call to 'resume' before 'invoke' with coroutine"

    @JvmStatic fun bindingTvChannelDaysList4(): String = "binding.tvChannelDaysList"

    /**
     * This log-tag text shares its "MeasurementServiceConnection." prefix with
     * onConnectionSuspendedTag, and only the part after the dot differs.
     */
    @JvmStatic fun onConnectedTag(): String = "MeasurementServiceConnection.onConnected"

    @JvmStatic fun measurementServiceDescriptor4(): String =
        "com.google.android.gms.measurement.internal.IMeasurementService"

    @JvmStatic fun requireContext6(): String = "requireContext()"

    @JvmStatic fun defaultViewModelProviderFactory14(): String = "defaultViewModelProviderFactory"

    @JvmStatic fun bindingTvChannelList2(): String = "binding.tvChannelList"

    @JvmStatic fun defaultViewModelProviderFactory15(): String = "defaultViewModelProviderFactory"

    @JvmStatic fun resumeBeforeInvoke10(): String =
        "call to 'resume' before 'invoke' with coroutine"

    @JvmStatic fun hlsMediaPlaylistTag(): String = "DefaultHlsPlaylistTracker:MediaPlaylist"

    @JvmStatic fun s3(): String = "s"

    @JvmStatic fun subtitle(): String = "subtitle"

    /**
     * A separate key from subtitle, so a stored subtitle value and its position can be kept apart.
     */
    @JvmStatic fun subtitlePosition(): String = "subtitlePosition"

    @JvmStatic fun lastKidsLanguage2(): String = "lastKidsLanguage"

    @JvmStatic fun epgDayAdapter4(): String = "epgDayAdapter"

    @JvmStatic fun viewLifecycleOwner(): String = "viewLifecycleOwner"

    @JvmStatic fun error3(): String = "error"

    @JvmStatic fun query2(): String = "query"

    @JvmStatic fun bindingInfoLayout4(): String = "binding.infoBarChannel.infoLayout"

    @JvmStatic fun defaultViewModelProviderFactory16(): String = "defaultViewModelProviderFactory"

    @JvmStatic fun defaultViewModelProviderFactory17(): String = "defaultViewModelProviderFactory"

    @JvmStatic fun resumeBeforeInvoke11(): String =
        "call to 'resume' before 'invoke' with coroutine"

    @JvmStatic fun requireContext7(): String = "requireContext()"

    @JvmStatic fun dependency(): String = "dependency"

    @JvmStatic fun nothingSelected2(): String = "Nothing Selected"

    @JvmStatic fun rawResourcePath(): String = "/2131755008"

    @JvmStatic fun unexpectedPlaylistType(): String =
        "Loaded playlist has unexpected type."

    /**
     * HH is the 0–23 hour and mm is minutes, so half past two in the afternoon formats its time
     * part as 14:30:00. Lowercase hh would give 02 instead.
     */
    @JvmStatic fun dateTimePattern(): String = "yyyy-MM-dd HH:mm:ss"

    @JvmStatic fun nullReference(): String = "null reference"

    @JvmStatic fun startTime(): String = "startTime"

    @JvmStatic fun defaultViewModelProviderFactory18(): String = "defaultViewModelProviderFactory"

    @JvmStatic fun dialog(): String = "dialog"

    @JvmStatic fun exit2(): String = "exit"

    @JvmStatic fun requireContext8(): String = "requireContext()"

    @JvmStatic fun bindingVodGridView(): String = "binding.vodGridView"

    @JvmStatic fun requireContext9(): String = "requireContext()"

    /**
     * Returned as a complete sentence ending in a period, with nothing to fill in.
     */
    @JvmStatic fun instantiationTypeAlreadySet(): String =
        "Instantiation type has already been set."

    /**
     * The text is all uppercase and has no separator. Comparisons against it are case-sensitive
     * unless the caller says otherwise.
     */
    @JvmStatic fun editText(): String = "EDITTEXT"

    @JvmStatic fun favSeries(): String = "favSeries"

    @JvmStatic fun defaultViewModelProviderFactory19(): String = "defaultViewModelProviderFactory"

    @JvmStatic fun lastKidsYear2(): String = "lastKidsYear"

    /**
     * Returns only the series_id column of every row in series_watch_history. It is the series
     * counterpart of selectVodIds.
     */
    @JvmStatic fun selectSeriesIds(): String = "SELECT series_id FROM series_watch_history"

    @JvmStatic fun androidResourceScheme(): String = "android.resource://"

    @JvmStatic fun defaultViewModelProviderFactory20(): String = "defaultViewModelProviderFactory"

    @JvmStatic fun defaultViewModelProviderFactory21(): String = "defaultViewModelProviderFactory"

    @JvmStatic fun deviceRepository(): String = "deviceRepository"

    @JvmStatic fun resumeBeforeInvoke12(): String =
        "call to 'resume' before 'invoke' with coroutine"

    /**
     * Returns the table name that selectVodIds and selectVodHistoryById query.
     */
    @JvmStatic fun vodWatchHistory(): String = "vod_watch_history"

    @JvmStatic fun selectedGenre2(): String = "selectedGenre"

    @JvmStatic fun serviceConnectionSuspended(): String = "Service connection suspended"

    @JvmStatic fun lastTvGenrePosition2(): String = "lastTvGenrePosition"

    @JvmStatic fun dependency2(): String = "dependency"

    @JvmStatic fun lastTvLanguagePosition2(): String = "lastTvLanguagePosition"

    /**
     * Ends with a period after the property name factory, so it is used as a whole message rather
     * than a prefix.
     */
    @JvmStatic fun missingFactory(): String = "Missing required property: factory."

    @JvmStatic fun resumeBeforeInvoke13(): String =
        "call to 'resume' before 'invoke' with coroutine"

    @JvmStatic fun gmsClient2(): String = "GmsClient"

    @JvmStatic fun requireContext10(): String = "requireContext()"

    /**
     * Ends with a colon and a space, so a descriptor appended to it follows after the separator,
     * for example "service descriptor mismatch: X".
     */
    @JvmStatic fun serviceDescriptorMismatch(): String = "service descriptor mismatch: "
}
