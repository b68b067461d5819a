package app.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Adapter;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.NavHostFragment;

import com.rediptv.plus.R;
import com.welvania.iptv.api.models.contentlist.Live;
import com.welvania.iptv.api.models.contentlist.Streams;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.dralatra.DralatraRequest;
import app.model.ChannelEntry;
import app.ui.binding.PinInputBindingBase;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.Preconditions;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * View, list, navigation and message helpers shared by the screens, and the builders of the VOD
 * API query maps. Several helpers stand under more than one name, the names their callers use.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void show(View view) {
        ViewExtensionsKt.show(view);
    }

    public static void hide(View view) {
        ViewExtensionsKt.hide(view);
    }

    public static void showView(View view) {
        show(view);
    }

    public static void hideView(View view) {
        hide(view);
    }

    /** Focuses the view and opens the soft keyboard on it. */
    public static void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showMessage(Fragment fragment, String message) {
        ViewExtensionsKt.showMessage(fragment, message);
    }

    public static void showToast(Fragment fragment, String message) {
        ViewExtensionsKt.showToast(fragment, message);
    }

    /**
     * Clicks the row at position as if the user had chosen it, so the list's item click listener
     * runs for it (with 10 rows, position 9 is the last).
     */
    public static void selectPosition(AdapterView<?> list, Adapter adapter, int position) {
        list.performItemClick(adapter.getView(position, null, null), position, position);
    }

    public static void selectItem(AdapterView<?> list, Adapter adapter, int position) {
        selectPosition(list, adapter, position);
    }

    public static void scrollTo(AdapterView<?> list, Adapter adapter, int position) {
        selectPosition(list, adapter, position);
    }

    public static void setupList(AdapterView<?> list, Adapter adapter, int position) {
        selectPosition(list, adapter, position);
    }

    public static void attachAdapter(AdapterView<?> list, Adapter adapter, int position) {
        selectPosition(list, adapter, position);
    }

    /** Moves the selection to position on the main thread, inside the given scope. */
    public static void focusListItem(CoroutineScope scope, AdapterView<?> list, int position) {
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> {
            list.setSelection(position);
            return Unit.INSTANCE;
        });
    }

    /** As focusListItem, in the scope of the given lifecycle. */
    public static void scrollToItem(Lifecycle lifecycle, AdapterView<?> list, int position) {
        focusListItem(LifecycleKt.getCoroutineScope(lifecycle), list, position);
    }

    public static void navigate(Fragment fragment, int destinationId) {
        ViewExtensionsKt.navigate(fragment, destinationId, null);
    }

    public static void navigate(Fragment fragment, int destinationId, Bundle args) {
        ViewExtensionsKt.navigate(fragment, destinationId, args);
    }

    /**
     * The form with every argument; mask names the arguments left at their default, null (2 args,
     * 4 options, 8 extras), so 14 navigates with the id alone.
     */
    public static void navigate(Fragment fragment, int destinationId, Bundle args, NavOptions options, Navigator.Extras extras, int mask) {
        NavHostFragment.findNavController(fragment).navigate(destinationId,
                (mask & 2) != 0 ? null : args, (mask & 4) != 0 ? null : options, (mask & 8) != 0 ? null : extras);
    }

    public static void navigate$default(Fragment fragment, int destinationId, Bundle args, NavOptions options, Navigator.Extras extras, int mask) {
        navigate(fragment, destinationId, args, options, extras, mask);
    }

    public static void navigateTo$default(Fragment fragment, int destinationId, Bundle args, NavOptions options, Navigator.Extras extras, int mask) {
        navigate(fragment, destinationId, args, options, extras, mask);
    }

    /** Opens the PIN dialog (layout dialog_pin) over the fragment and returns it with its binding. */
    public static DialogHost createPinDialog(Fragment fragment) {
        Context context = fragment.requireContext();
        PinInputBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_pin, null, false);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(binding.getRoot());
        dialog.show();
        return new DialogHost(dialog, binding);
    }

    /**
     * The stream of the given quality title; without one, the stream marked default ("1"), else
     * the first. A channel without streams throws.
     */
    public static ChannelEntry selectStream(String quality, Streams streams) {
        List<Live> live = streams.getLive();
        Live chosen = null;
        for (Live item : live) {
            if (quality != null && quality.equals(item.getStreamTitle())) {
                chosen = item;
                break;
            }
        }
        if (chosen == null) {
            for (Live item : live) {
                if ("1".equals(item.getDefault())) {
                    chosen = item;
                    break;
                }
            }
        }
        if (chosen == null) {
            chosen = live.get(0);
        }
        return new ChannelEntry(chosen.getContentStream(), chosen.getStreamTitle());
    }

    public static ChannelEntry streamForQuality(String quality, Streams streams) {
        return selectStream(quality, streams);
    }

    public static ChannelEntry createChannelEntry(String quality, Streams streams) {
        return selectStream(quality, streams);
    }

    /** Movies of a page, filtered by a keyword: the request's fields plus page and keyword. */
    public static Map<String, String> buildParams(DralatraRequest request, int page, String keyword) {
        Map<String, String> params = new HashMap<>(request.params);
        params.put("page", String.valueOf(page));
        params.put("keyword", keyword);
        return params;
    }

    /** Series of a page, filtered by genres (comma-separated ids). */
    public static Map<String, String> buildSeriesParams(DralatraRequest request, int page, String genres) {
        Map<String, String> params = new HashMap<>(request.params);
        params.put("page", String.valueOf(page));
        params.put("genre_id", genres);
        return params;
    }

    /** Titles of a page of one genre, with language and year filters ("" for none). */
    public static Map<String, String> createGenreRequest(Fragment fragment, DralatraRequest request, int page, String genreId, String languageId, String year) {
        Map<String, String> params = createAllRequest(fragment, request, page, languageId, year);
        params.put("genre_id", genreId);
        return params;
    }

    /** Titles of a page of every genre, with language and year filters ("" for none). */
    public static Map<String, String> createAllRequest(Fragment fragment, DralatraRequest request, int page, String languageId, String year) {
        Map<String, String> params = new HashMap<>(request.params);
        params.put("page", String.valueOf(page));
        params.put("language_id", languageId);
        params.put("year", year);
        return params;
    }

    /** A byte count for display: 1536 gives "1.5 kB". */
    public static String formatFileSize(long size) {
        if (size <= 0) {
            return "0";
        }
        String[] units = {"B", "kB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /** The application context that Hilt's ApplicationContextModule holds. */
    public static Context provideContext(ApplicationContextModule module) {
        return ApplicationContextModule_ProvideContextFactory.provideContext(module);
    }

    /** Throws IllegalStateException with the formatted message when the state is false. */
    public static void checkState(boolean state, String message, Object... args) {
        Preconditions.checkState(state, message, args);
    }

    /** The view-model factory of a Hilt fragment: it makes the app's view models with their dependencies. */
    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }
}
