package app.model

/** The stream chosen for a channel: its address and the quality title it carries. */
data class ChannelEntry(
    @JvmField val url: String?,
    @JvmField val quality: String?
)
