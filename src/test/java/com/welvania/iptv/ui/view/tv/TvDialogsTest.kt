/*
 * A Robolectric test of the live-TV language dialog. It first writes the preferences live TV
 * expects, encoded with the app's JSON, and starts MainActivity. It then checks that three layouts
 * inflate to their generated binding classes. Next it loads the content index and content list
 * into the TvVM scoped to the nav graph, which is the instance the dialog reads. It shows
 * SelectLanguageDialog, picks German from its grid, and checks the stored language keys, the
 * channel list filtered by the background database read, and that the dialog closed.
 */
package com.welvania.iptv.ui.view.tv

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.prefs.PrefsUtils
import app.prefs.getPreferences
import app.ui.binding.ChannelInfoBarBinding
import app.ui.binding.DialogSelectLanguageBinding
import app.ui.binding.FavouriteDialogBinding2
import com.rediptv.plus.R
import com.welvania.iptv.IpTvApplication
import com.welvania.iptv.api.models.contentindex.ContentIndex
import com.welvania.iptv.api.models.contentindex.ContentIndex.CountryAndLanguage
import com.welvania.iptv.ui.MainActivity
import com.welvania.iptv.ui.view.tv.language.SelectLanguageDialog
import kotlinx.serialization.encodeToString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = IpTvApplication::class)
class TvDialogsTest {

    /**
     * Runs up to 80 rounds of idling the main looper, checking, and sleeping 100 ms, which is
     * about eight seconds. On timeout it returns silently, so the caller's next assert is what
     * fails.
     */
    private fun waitFor(check: () -> Boolean) {
        for (i in 0 until 80) {
            com.welvania.iptv.Behind.idle()
            if (check()) return
            Thread.sleep(100)
        }
    }

    @Test
    fun languageDialogListsTheIndexAndAPickStoresTheLanguageAndFiltersTheChannels() {
        com.welvania.iptv.Behind.seed()
        val app = RuntimeEnvironment.getApplication()
        // The defaults InitFragment seeds for live TV.
        val json = PrefsUtils.json
        // Every value goes through PrefsUtils.json so it reads back in the app's own encoding;
        // apply() updates the in-memory preferences at once, so the activity built next sees them.
        getPreferences(app).edit()
            .putString("lastTvGenrePosition", json.encodeToString(0))
            .putString("lastTvChannelPosition", json.encodeToString(0))
            .putString("lastTvLanguagePosition", json.encodeToString(0))
            .putString("lastTvItemType", json.encodeToString(1))
            .putString("isChangedLanguage", json.encodeToString(false))
            .putString("channelQuality", json.encodeToString("_4K"))
            .putString("lastTvGenreName", json.encodeToString(ContentIndex.Index.Genre("-21", "0", "ALL")))
            .putString("lastTvLanguageName", json.encodeToString("All"))
            .putString("lastTvLanguageId", json.encodeToString("-21"))
            .putString("is_adult_on", json.encodeToString(false))
            .putString("lastMenuPosition", json.encodeToString(0))
            .apply()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment

        // The mapper binds each tagged layout to its class.
        val inflater = LayoutInflater.from(activity)
        // Each line checks that DataBindingUtil returns the generated class for that layout.
        assertTrue(DataBindingUtil.inflate<DialogSelectLanguageBinding>(inflater, R.layout.dialog_select_language, null, false) is DialogSelectLanguageBinding)
        assertTrue(DataBindingUtil.inflate<FavouriteDialogBinding2>(inflater, R.layout.favourite_dialog, null, false) is FavouriteDialogBinding2)
        assertTrue(DataBindingUtil.inflate<ChannelInfoBarBinding>(inflater, R.layout.info_channel_bar, null, false) is ChannelInfoBarBinding)

        // The panel's content, loaded into the nav-graph TvVM the way live TV loads it.
        val menu = host.childFragmentManager.primaryNavigationFragment!!
        val graph = host.navController.getBackStackEntry(R.id.nav_graph)
        // Taking the store of the nav_graph back-stack entry gives the same TvVM that fragments
        // scoped to the graph receive; the menu fragment only supplies the factory.
        val vm = ViewModelProvider(graph.viewModelStore, menu.defaultViewModelProviderFactory, graph.defaultViewModelCreationExtras)[TvVM::class.java]
        vm.getContentIndex()
        vm.getContentList()
        // Both loads run asynchronously, so the wait ends only once each LiveData holds data.
        waitFor { vm.contentListData.value?.data != null && vm.contentIndexData.value?.data != null }
        val dialog = SelectLanguageDialog()
        dialog.show(host.childFragmentManager, "language")
        // The view is checked first because the binding is only usable after the dialog's view
        // exists.
        waitFor { dialog.view != null && (dialog.binding.languageGrid.adapter?.count ?: 0) > 0 }
        val grid = dialog.binding.languageGrid
        val items = (0 until grid.adapter.count).map { grid.adapter.getItem(it) as CountryAndLanguage }
        assertEquals("ALL", items[0].name)
        val german = items.indexOfFirst { it.name == "German" }
        assertTrue(german > 0)

        // The id passed is just the position as a Long.
        grid.performItemClick(null, german, german.toLong())
        com.welvania.iptv.Behind.idle()
        val prefs = getPreferences(app)
        // Picking German must store its language id 12, its grid position, and the
        // changed-language flag, each JSON-encoded.
        assertEquals(json.encodeToString("12"), prefs.getString("lastTvLanguageId", ""))
        assertEquals(json.encodeToString(german), prefs.getString("lastTvLanguagePosition", ""))
        assertEquals(json.encodeToString(true), prefs.getString("isChangedLanguage", ""))
        // The channels come from the database in the background.
        val germanOnly = { vm.favChannels.value.orEmpty().let { it.isNotEmpty() && it.all { c -> c.languageId == "12" } } }
        waitFor(germanOnly)
        assertTrue(germanOnly())
        // A pick also dismisses the dialog.
        assertFalse(dialog.isAdded)
    }
}
