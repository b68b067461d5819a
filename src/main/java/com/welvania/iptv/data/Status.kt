package com.welvania.iptv.data

/**
 * State of a [app.data.Resource]. The observers switch on the ordinal: 0 is success, 1 is error and
 * 2 is loading, so the order of the entries must stay as it is. The entries carry the names the
 * splash collectors use; ERROR is the name the other collectors compare with.
 */
enum class Status {
    SUCCESS,
    FAILED,
    RUNNING;

    companion object {
        @JvmField
        val ERROR = FAILED
    }
}
