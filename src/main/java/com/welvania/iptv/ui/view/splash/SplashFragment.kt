package com.welvania.iptv.ui.view.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import app.ui.binding.SplashBinding
import app.ui.splash.SplashAccessInfoCollector
import app.ui.splash.SplashCompletionListener
import com.rediptv.plus.R
import com.welvania.iptv.base.BaseFragment
import com.welvania.iptv.ui.MainActivity
import com.welvania.iptv.ui.view.tv.TvVM
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Plays the intro video while it runs the licence check: the server's clock for the R-Auth header,
 * the access check, then the activation of the default code. A refusal leads to the login screen;
 * success downloads the content and continues into MainActivity once the video is over.
 */
class SplashFragment : BaseFragment<SplashBinding>(R.layout.fragment_splash), GeneratedComponentManager<Any> {
    private val componentManager by lazy { FragmentComponentManager(this) }

    val loginVm: LoginVM by navGraphViewModels(R.id.nav_graph) { defaultViewModelProviderFactory }
    val tvViewModel = navGraphViewModels<TvVM>(R.id.nav_graph) { defaultViewModelProviderFactory }

    /** Set when the intro video has ended (or cannot play). */
    @JvmField
    var splashDone = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val videoView = binding!!.videoView
        videoView.setOnCompletionListener(SplashCompletionListener(this))
        videoView.setOnErrorListener { _, _, _ -> splashDone = true; true }
        videoView.setVideoURI(Uri.parse("android.resource://${requireContext().packageName}/${R.raw.intro}"))
        videoView.start()

        lifecycleScope.launch {
            loginVm.getRAuth().collect {}
            loginVm.loginCheck(DEFAULT_CODE).collect(SplashAccessInfoCollector(this@SplashFragment))
        }
    }

    companion object {
        const val DEFAULT_CODE = "0000000000"

        /** Waits for the end of the intro video, then opens the main screens. */
        @JvmStatic
        suspend fun continueStartup(fragment: SplashFragment) {
            while (!fragment.splashDone) delay(100)
            val activity = fragment.requireActivity()
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
    }
}
