/*
 * Toggles the adult-content flag stored under "is_adult_on". When the flag decodes to true, a
 * click turns it off in the view, in the view model and in preferences. Otherwise the click opens
 * a PIN dialog and hands its typed input to a PinTextWatcher.
 */
package app.settings.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.prefs.PrefsUtils;
import app.support.CollectionUtils;
import app.ui.binding.ChildLockBinding;
import app.util.DialogHost;
import app.util.ViewUtils;

import com.rediptv.plus.R;
import com.welvania.iptv.ui.view.settings.GeneralSettingsFragment;

import kotlinx.serialization.json.Json;

/**
 * Adult lock küçük sınıfı
 */
public final class AdultLockClickListener implements View.OnClickListener {

    public static String adultOnKey() {
        return "is_adult_on";
    }

    public static String tvPinBindingKey() {
        return "dialog.binding.tvPin";
    }

    public static String requireContextExpr() {
        return "requireContext()";
    }

    public static String outerFragmentKey() {
        return "this$0";
    }

    public final GeneralSettingsFragment fragment;

    public AdultLockClickListener(GeneralSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Context context = fragment.requireContext();
        SharedPreferences prefs = PrefsUtils.getPrefs(context);
        String key = adultOnKey();
        String stored = prefs.getString(key, "");
        Json json = PrefsUtils.json;
        // The decode here and the encode below use the same Json instance and boolean type, so the
        // value written back is in the form this read expects.
        Class<Boolean> type = boolean.class;

        // Adult içerik açıksa kapatılır, kapalıysa PIN istenir
        if ((Boolean) CollectionUtils.decodeValue(type, json.getSerializersModule(), json, stored)) {
            ((ChildLockBinding) fragment.binding).setAdultStatus(fragment.requireContext().getString(R.string.off));
            Boolean off = Boolean.FALSE;
            fragment.getViewModel().adultLiveData.setValue(off);

            Context context1 = fragment.requireContext();
            CollectionUtils.putString(
                    PrefsUtils.getPrefs(context1),
                    key,
                    CollectionUtils.encodeValue(type, json.getSerializersModule(), json, off)
            );
            return;
        }

        // Nothing is switched on at this point: the click only opens the dialog, puts focus and
        // the keyboard on tvPin, makes the container black and sets the child-lock title.
        DialogHost dialog = ViewUtils.createPinDialog(fragment);

        AppCompatTextView tv = dialog.binding.tvPin;

        ViewUtils.showKeyboard(tv);

        int color = fragment.getResources().getColor(R.color.black, null);
        dialog.binding.container.setBackgroundColor(color);

        String title = fragment.requireContext().getString(R.string.enter_child_lock_password);
        dialog.binding.setTitle(title);

        dialog.binding.etPin.addTextChangedListener(
                new PinTextWatcher(fragment, dialog)
        );
    }
}
