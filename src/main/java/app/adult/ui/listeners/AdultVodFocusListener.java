/*
 * When the watched view gains focus, the adult video screen swaps its vertical label for the genre
 * list. Then, on the main dispatcher, it moves focus into the list and scrolls to the fragment's
 * selected position. Losing focus changes nothing.
 */
package app.adult.ui.listeners;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.binding.AdultVodFragmentBinding;
import app.util.ViewUtils;

import com.welvania.iptv.ui.view.adult.AdultVodFragment;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class AdultVodFocusListener implements View.OnFocusChangeListener {

    public final AdultVodFragment fragment;

    public AdultVodFocusListener(AdultVodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        AdultVodFragment fragment = this.fragment;
        if (hasFocus) {
            ViewUtils.show(((AdultVodFragmentBinding) fragment.binding).adultGenres);
            ViewUtils.hide(((AdultVodFragmentBinding) fragment.binding).adultVerticalText);
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
            // This is launched in the fragment's lifecycle scope on the main dispatcher. The focus
            // move and scroll therefore run after this callback rather than inside it, and are
            // dropped if that lifecycle ends first.
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> {
                ((AdultVodFragmentBinding) fragment.binding).adultGenres.requestFocus();
                ((AdultVodFragmentBinding) fragment.binding).adultGenres.smoothScrollToPosition(fragment.getSelectedPosition());
                return Unit.INSTANCE;
            });
        }
    }
}
