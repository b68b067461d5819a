/*
 * Single activity of the app. It supplies its own Hilt component and view-model factory, and it
 * sets up the navigation host with the menu screen as the start. It also broadcasts every key
 * event on the default EventBus before normal dispatch.
 */
package com.welvania.iptv.ui

import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.iptv.core.event.KeyEventData
import com.rediptv.plus.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import org.greenrobot.eventbus.EventBus

/**
 * Hosts the main screens (nav_graph, opened at the menu) and posts each key of the remote as
 * KeyEventData, which BaseFragment hands to the screen on show.
 */
class MainActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val graph = navHost.navController.navInflater.inflate(R.xml.nav_graph)
        // The start destination is set in code before the graph is assigned, because assigning the
        // graph is what opens its start screen.
        graph.setStartDestination(R.id.menuFragment)
        navHost.navController.graph = graph
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Both the down and the up event of a key press are posted. super still handles them
        // afterwards, so posting does not consume the key.
        EventBus.getDefault().post(KeyEventData(event.keyCode, event))
        return super.dispatchKeyEvent(event)
    }
}
