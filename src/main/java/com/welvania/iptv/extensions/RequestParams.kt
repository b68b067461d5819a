package com.welvania.iptv.extensions

import androidx.fragment.app.Fragment
import app.network.dralatra.DralatraRequest

/** A copy of the request's form fields for [page], to which the caller adds its own filters. */
fun createRequestParams(fragment: Fragment, request: DralatraRequest, page: Int): MutableMap<String, String> {
    val params = HashMap(request.params)
    params["page"] = page.toString()
    return params
}
