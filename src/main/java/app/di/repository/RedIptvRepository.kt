/*
 * Wraps the panel API calls as cold flows of Resource that run on Dispatchers.IO. getAuth emits
 * loading and then the server time, and turns any exception into an error Resource. The other four
 * flows take their emissions and their error handling from the imported functions of the same
 * names, given the ServiceContext.
 */
package app.di.repository

import app.data.Resource
import app.device.NetworkConfig
import app.di.core.repository.ServiceContext
import com.welvania.iptv.api.models.access.AccessInfo
import com.welvania.iptv.api.models.activation.Activation
import com.welvania.iptv.api.models.contentindex.ContentIndex
import com.welvania.iptv.api.models.contentlist.ContentList
import com.welvania.iptv.api.models.rauth.RAuth
import com.welvania.iptv.repository.doActivation
import com.welvania.iptv.repository.doActivationError
import com.welvania.iptv.repository.getAccessInfo
import com.welvania.iptv.repository.getAccessInfoError
import com.welvania.iptv.repository.getContentIndex
import com.welvania.iptv.repository.getContentIndexError
import com.welvania.iptv.repository.getContentList
import com.welvania.iptv.repository.getContentListError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The panel's calls as flows of Resource: loading, then success or error. The licence check is
 * getAccessInfo and doActivation.
 */
class RedIptvRepository(private val services: ServiceContext) {

    /** The server's time, for the R-Auth clock. The first commit names no address for it. */
    fun getAuth(): Flow<Resource<RAuth>> = flow {
        // Loading comes first. If the request throws, the catch below emits an error Resource
        // carrying the exception, with an empty message when the exception has none.
        emit(Resource.loading(null))
        emit(Resource.success(services.api.getAuth(NetworkConfig.PANEL_URL + "init/time")))
    }.catch { emit(Resource.error(msg = it.message ?: "", data = null, error = it)) }.flowOn(Dispatchers.IO)

    /**
     * The two-argument call inside the flow resolves to the imported function, not to this
     * one-argument member, so it does not recurse.
     */
    fun getAccessInfo(code: String): Flow<Resource<AccessInfo>> =
        flow { getAccessInfo(services, code) }.catch { getAccessInfoError(it) }.flowOn(Dispatchers.IO)

    fun doActivation(code: String): Flow<Resource<Activation>> =
        flow { doActivation(services, code) }.catch { doActivationError(it) }.flowOn(Dispatchers.IO)

    fun getContentIndex(): Flow<Resource<ContentIndex>> =
        flow { getContentIndex(services) }.catch { getContentIndexError(it) }.flowOn(Dispatchers.IO)

    fun getContentList(): Flow<Resource<ContentList>> =
        flow { getContentList(services) }.catch { getContentListError(it) }.flowOn(Dispatchers.IO)
}
