package app.iptv.core.event

import android.view.KeyEvent

/** A key of the remote, as MainActivity posts it on EventBus: its code and the whole event. */
data class KeyEventData(val keyCode: Int, val keyEvent: KeyEvent)
