package com.welvania.iptv.base

import androidx.lifecycle.ViewModel

/** Base of the app's view models. */
open class BaseVM : ViewModel()
