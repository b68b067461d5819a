package app.di.core.repository

import app.data.device.DeviceInfo
import app.network.api.ApiService

/** What the panel repository calls need: the device's fields and the panel API. */
class ServiceContext(val device: DeviceInfo, val api: ApiService)
