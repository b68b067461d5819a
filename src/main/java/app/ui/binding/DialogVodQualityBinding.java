/*
 * Gives access to the layout's quality list view and nothing else. The list is found by id in a
 * two-slot array, and the binding never reports pending work, so invalidateAll and executeBindings
 * do nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rediptv.plus.R;

/**
 * Binding of dialog_vod_quality: the list of a source's qualities; nothing is bound.
 */
public class DialogVodQualityBinding extends ViewDataBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final ListView listView;

    static {
        // Slot 1 is where the constructor reads the list from; slot 0 of the array built by
        // mapBindings is never read.
        VIEW_IDS.put(R.id.vod_dialog_quality_listview, 1);
    }

    public DialogVodQualityBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, VIEW_IDS));
    }

    private DialogVodQualityBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0);
        this.listView = (ListView) views[1];
        view.setTag(R.id.dataBinding, this);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
