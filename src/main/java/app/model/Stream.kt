package app.model

/**
 * A playable source found by the link scrapers: its address and its label.
 */
class Stream {
    @JvmField
    var url: String? = null
    @JvmField
    var label: String? = null
}
