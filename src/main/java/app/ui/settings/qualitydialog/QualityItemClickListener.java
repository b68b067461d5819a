/*
 * Applies a channel quality picked from the dialog's list. A click moves the adapter highlight,
 * saves the matching entry of the dialog's qualities list under channelQuality, records the
 * selected index, sends "Changed" to both the settings and TV view models, then closes the dialog.
 * The adapter items and the qualities list are read at the same position, so they must keep the
 * same order and length.
 */
package app.ui.settings.qualitydialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.ui.settings.adapter.QualityAdapter;
import app.util.PrefsJsonHelpers;
import app.prefs.PrefsUtils;

import androidx.lifecycle.MutableLiveData;
import kotlinx.serialization.json.Json;
import timber.log.Timber;

import com.welvania.iptv.ui.view.settings.SettingsVM;
import com.welvania.iptv.ui.view.settings.dialog.QualityDialog;
import com.welvania.iptv.ui.view.tv.TvVM;

public final class QualityItemClickListener implements AdapterView.OnItemClickListener {
    private static final String CHANNEL_QUALITY = "channelQuality";
    private static final String CHANGED = "Changed";

    public final QualityDialog qualityDialog;

    public QualityItemClickListener(QualityDialog qualityDialog) {
        this.qualityDialog = qualityDialog;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        if (Timber.treeCount() > 0) {
            Timber.d("onCLicked " + position);
        }
        QualityAdapter adapter = qualityDialog.getQualityAdapter();
        // Storing the position and notifying redraws the rows, so the row at the new position
        // shows as selected.
        adapter.position = position; // Set the position
        adapter.notifyDataSetChanged();

        String selected = qualityDialog.getQualityAdapter().items.get(position);
        String resolutionsMappedToDouble = qualityDialog.qualities.get(position);

        Context context = qualityDialog.requireContext();
        SharedPreferences sharedPrefs = PrefsUtils.getPreferences(context);
        Json json = PrefsUtils.json;
        // The quality is stored as a JSON string, so readers must decode it with PrefsUtils.json.
        String encoded = PrefsJsonHelpers.encodeToString(String.class, json.getSerializersModule(), json, resolutionsMappedToDouble);
        PrefsJsonHelpers.putString(sharedPrefs, CHANNEL_QUALITY, encoded);
        qualityDialog.selectedIndex = position;
        MutableLiveData<String> settingsChanged = ((SettingsVM) qualityDialog.settingsVM.getValue()).settingsChanged;
        settingsChanged.setValue(CHANGED);
        ((TvVM) qualityDialog.tvVM.getValue()).getSelectedFilter().setValue(CHANGED);
        // selectedIndex was set to position just above, so the dialog is dismissed on each click.
        if (qualityDialog.selectedIndex == position) {
            qualityDialog.dismiss();
        }
    }
}
