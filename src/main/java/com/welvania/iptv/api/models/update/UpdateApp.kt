/*
 * Serializable update description whose fields are all nullable; all but releaseNotes have
 * defaults, used when their key is absent.
 */
package com.welvania.iptv.api.models.update

import kotlinx.serialization.Serializable

@Serializable
data class UpdateApp(
    val releaseNotes: List<String>?,
    val latestVersion: String? = "",
    val latestVersionCode: Int? = 0,
    val force: Int? = 0,
    val time: Int? = 0,
    val url: String? = "",
    var appVersion: String? = "2.0.11",
    var appVersionCode: Int? = 2000011
)
