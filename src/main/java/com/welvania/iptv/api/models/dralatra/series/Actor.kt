/*
 * A series cast member by name, parcelable; the name is empty when absent.
 */
package com.welvania.iptv.api.models.dralatra.series

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Actor(
    val name: String? = ""
) : Parcelable
