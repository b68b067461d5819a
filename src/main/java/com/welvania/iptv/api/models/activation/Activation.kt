package com.welvania.iptv.api.models.activation

import kotlinx.serialization.Serializable

/**
 * Answer of the panel's init/activation call; a missing result decodes to an empty one.
 */
@Serializable
data class Activation(
    val result: Result? = Result()
) {
    @Serializable
    data class Result(
        val code: Int? = 0,
        val message: String? = "",
        val status: String? = ""
    )
}
