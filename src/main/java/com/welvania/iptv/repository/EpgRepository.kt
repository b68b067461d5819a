package com.welvania.iptv.repository

import app.data.Resource
import app.iptv.core.data.EpgRemoteSource
import com.welvania.iptv.api.models.epg.Tv
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/** A channel's EPG as a flow of Resource: the parsed XMLTV, or the error. */
object EpgRepository {
    fun getEpg(epgRemoteSource: EpgRemoteSource, url: String): Flow<Resource<Tv>> = flow {
        emit(Resource.success(epgRemoteSource.getEpg(url)))
    }.catch { emit(Resource.error(msg = it.message ?: "", data = null, error = it)) }
}
