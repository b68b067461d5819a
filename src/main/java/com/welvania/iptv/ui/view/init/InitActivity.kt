/*
 * Hosts the init navigation flow and holds its own Hilt activity component, which is created
 * lazily on the first generatedComponent call. The framework's permission result callback passes
 * results to EasyPermissions, which reports back through the two PermissionCallbacks methods; both
 * of them ignore the outcome. The companion's static block runs once, when the class is first
 * loaded, so it always completes before any of the companion's external functions can be called.
 */
package com.welvania.iptv.ui.view.init

import android.os.Bundle
import pub.devrel.easypermissions.EasyPermissions
import npdcc0.DtcLoader
import npdcc0.hidden.Hidden0
import androidx.appcompat.app.AppCompatActivity
import com.rediptv.plus.R
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

class InitActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks, GeneratedComponentManager<Any> {
    /**
     * lazy holds off building the component until a hosted fragment asks for it, which is after
     * the activity exists.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    /** The activity's component, which the Hilt fragments it hosts (login) reach. */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hosts nav_graph, which starts at initFragment (layout activity_init).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_init)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {}

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {}

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing this as the receiver lets EasyPermissions send the outcome to
        // onPermissionsGranted or onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    companion object {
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
