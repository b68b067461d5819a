package com.welvania.iptv.ui.view.init

import android.os.Bundle
import k1.a.a.c
import npdcc0.DtcLoader
import npdcc0.hidden.Hidden0
import y0.b.c.m

class InitActivity : m(), c {

    /**
     * These methods have no Kotlin body and are bound by the registration below.
     */
    external override fun onCreate(savedInstanceState: Bundle?)

    external override fun onStart()

    external override fun u(requestCode: Int, perms: List<String>)

    external override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    )

    companion object {
        // Runs once when the class is first loaded, so the natives are registered before any
        // instance or caller reaches an external method.
        init {
            DtcLoader.registerNativesForClass(6, InitActivity::class.java)
            Hidden0.special_clinit_6_110(InitActivity::class.java)
        }

        // Native method declarations
        @JvmStatic external fun nI(): String
        @JvmStatic external fun jivn(): String
        @JvmStatic external fun TU(): String
        @JvmStatic external fun qk4Vrc(): String
        @JvmStatic external fun LooyUSp(): String
        @JvmStatic external fun wOt(): String
    }
}
