/*
 * Base screen fragment that inflates the data-binding layout named by layoutResId and receives key
 * events from the default EventBus. Each onCreateView registers the fragment once and stores its
 * main menu position in preferences under lastMenuPosition, as a JSON number string. The fragment
 * is unregistered only in onDestroy, so handlers also run while no view exists. Posted
 * KeyEventData goes to both Subscribe wrappers, which pass it to onKeyDown or onKeyUp according to
 * its action.
 */
package com.welvania.iptv.base

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.iptv.core.event.KeyEventData
import app.prefs.getPreferences
import app.prefs.json
import com.welvania.iptv.ui.view.kids.KidsFragment
import com.welvania.iptv.ui.view.series.SeriesFragment
import com.welvania.iptv.ui.view.settings.SettingsFragment
import com.welvania.iptv.ui.view.tv.TvFragment
import com.welvania.iptv.ui.view.vod.VodFragment
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

open class BaseFragment<T : ViewDataBinding>(@LayoutRes val layoutResId: Int) : Fragment() {
    /**
     * The fragment's own scope rather than the view's, so its coroutines run until onDestroy.
     */
    val lifecycleRegistry: LifecycleCoroutineScope = lifecycleScope

    /**
     * Set in each onCreateView and never cleared, so reading it before the first onCreateView
     * throws.
     */
    lateinit var binding: T

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, layoutResId, container, false, null)
        binding!!.lifecycleOwner = viewLifecycleOwner
        // EventBus throws on a second register, and the view can be recreated while the fragment
        // stays registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Main menu section of this fragment; other fragments keep the stored one
        val positionFragment = when (javaClass) {
            // Matches the exact class, so a subclass of TvFragment takes the else branch. For
            // example, after VodFragment stores 1, any other fragment reads 1 and writes 1 back.
            TvFragment::class.java -> 0
            VodFragment::class.java -> 1
            SeriesFragment::class.java -> 2
            KidsFragment::class.java -> 3
            SettingsFragment::class.java -> 4
            else -> json.decodeFromString<Int>(
                getPreferences(requireContext()).getString("lastMenuPosition", "0")!!
            )
        }

        getPreferences(requireContext()).edit()
            .putString("lastMenuPosition", json.encodeToString(positionFragment))
            .apply()

        return binding!!.root
    }


    /**
     * Subclasses override these hooks; the Subscribe wrappers forward each posted KeyEventData to
     * the hook of its action, key down or key up.
     */
    open fun onKeyDown(keyEventData: KeyEventData)  = Unit

    /**
     * Key events whose action is neither down nor up reach neither hook.
     */
    @Subscribe
    fun baseOnKeyDown(keyEventData: KeyEventData) {
        if (keyEventData.keyEvent.action == KeyEvent.ACTION_DOWN) onKeyDown(keyEventData)
    }

    open fun onKeyUp(keyEventData: KeyEventData)  = Unit

    @Subscribe
    fun baseOnKeyUp(keyEventData: KeyEventData) {
        if (keyEventData.keyEvent.action == KeyEvent.ACTION_UP) onKeyUp(keyEventData)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
