package com.welvania.iptv

import app.device.NetworkConfig
import java.nio.file.Paths

/** Starts the server stand-in once per test run and points the app's server setting at it. */
object StandIn {
    val url: String by lazy {
        val server = StandInServer.start(0, Paths.get("stubs/data"))
        "http://127.0.0.1:${server.address.port}".also { System.setProperty(NetworkConfig.SERVER_SETTING, it) }
    }
}
