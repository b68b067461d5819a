package com.welvania.iptv.repository

import app.iptv.core.data.local.dao.IpTvDao

/**
 * The local VOD tables for VodVM: favourite movies (vod_fav) and movie progress
 * (vod_watch_history), both in IpTvDao.
 */
class VodRepository(@JvmField val vodDao: IpTvDao)
