/*
 * Handles a pick in the language dialog and dismisses the dialog afterwards. The saved language
 * position is read from shared preferences as JSON and compared with the clicked index, and only a
 * different index triggers work. The adapter then moves to the new index. The position, the chosen
 * language, a year position of 0 and an "All" year are each written back as JSON. Finally the view
 * model's live value is set to true.
 */
package app.vod.language;

import android.content.Context;
import android.content.SharedPreferences;

import app.support.CollectionUtils;
import app.prefs.PrefsUtils;
import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage;
import com.welvania.iptv.api.models.dralatra.year.DralatraYear;
import com.welvania.iptv.ui.view.vod.VodVM;
import com.welvania.iptv.ui.view.vod.language.VodLanguageFragment;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializersKt;

// Item click listener for the language dialog box
public final class VodLanguageItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    public final VodLanguageFragment fragment;

    public VodLanguageItemClickListener(VodLanguageFragment language) {
        this.fragment = language;
    }

    @Override
    public final void onItemClick(android.widget.AdapterView adapterView, android.view.View view, int n, long id) {
        VodLanguageFragment language = this.fragment;
        Context langPrefs = language.requireContext();
        // The position is stored as a JSON string and decoded with the shared Json instance before
        // the comparison.
        String s = PrefsUtils.getPrefs(langPrefs).getString("lastVodLanguagePosition", "");
        kotlinx.serialization.json.Json json = PrefsUtils.json;
        Class<Integer> intClass = int.class;
        // Clicking the entry that is already saved skips every write and only closes the dialog.
        if (((Integer) CollectionUtils.decodeValue(
                    intClass, 
                    json.getSerializersModule(), 
                    json, 
                    s)).intValue() != n) {
        // The language is taken from the adapter's items at the clicked index, so n must lie
        // inside that list.
        DralatraLanguage lang = (DralatraLanguage) language.languageAdapter.items.get(n);
        // Marks the new entry in the adapter and redraws it.
        language.languageAdapter.position = n;
        language.languageAdapter.notifyDataSetChanged();

            Context cc = language.requireContext();
            SharedPreferences positionPrefs = PrefsUtils.getPrefs(cc);
            String positionJson = CollectionUtils.encodeValue(
                        intClass,
                        json.getSerializersModule(),
                        json,
                        Integer.valueOf(n));
            SharedPreferences.Editor positionEditor = positionPrefs.edit();
            // This is the same key the language observer reads back to mark the adapter and scroll
            // the grid.
            positionEditor.putString("lastVodLanguagePosition", positionJson);
            positionEditor.apply();

            Context c = language.requireContext();
            SharedPreferences languagePrefs = PrefsUtils.getPrefs(c);
            // The whole language object is serialized with a serializer looked up for the
            // DralatraLanguage type.
            String languageJson = json.encodeToString(
                    SerializersKt.serializer(
                        json.getSerializersModule(), 
                        Reflection.typeOf(DralatraLanguage.class)), 
                        lang);
            SharedPreferences.Editor languageEditor = languagePrefs.edit();
            languageEditor.putString("lastVodLanguage", languageJson);
            languageEditor.apply();

            Context prefs = language.requireContext();
            SharedPreferences yearPositionPrefs = PrefsUtils.getPrefs(prefs);
            // The year position goes back to the first, All, as the year does below.
            String yearPositionJson = CollectionUtils.encodeValue(
                            intClass,
                            json.getSerializersModule(),
                            json, 
                            Integer.valueOf(0));
            SharedPreferences.Editor yearPositionEditor = yearPositionPrefs.edit();
            yearPositionEditor.putString("lastVodYearPosition", yearPositionJson);
            yearPositionEditor.apply();

            // Reset the year filter to "All"
            DralatraYear defaultYear = new DralatraYear("All");

            Context context = language.requireContext();
                SharedPreferences yearPrefs = PrefsUtils.getPrefs(context);
                // The year is saved under lastVodYear through encodeObject and updatePrefs instead
                // of a direct editor.
                String yearJson = CollectionUtils.encodeObject(
                        DralatraYear.class,
                        json.getSerializersModule(),
                        json, 
                        defaultYear);
                CollectionUtils.updatePrefs(yearPrefs, "lastVodYear", yearJson);

            ((VodVM) language.viewModel.getValue()).live.setValue(Boolean.TRUE);
        }

        // This runs on every click, whether or not anything was saved.
        language.dismiss();
    }
}
