/*
 * Finds the movie search page's field and result grid by id and registers itself on the root view.
 * It has no variables, so hasPendingBindings always answers false and the rebind and invalidate
 * overrides are empty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rediptv.plus.R;

/**
 * Binding of fragment_vod_search: the search field and the result grid; views are found by id and
 * nothing is bound.
 */
public class FragmentVodSearchBinding extends ViewDataBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final AppCompatEditText searchInput;
    public final GridView resultGrid;

    static {
        VIEW_IDS.put(R.id.vodSearchInput, 1);
        // Slot 0 is the root, so the two ids take slots 1 and 2.
        VIEW_IDS.put(R.id.vodSearchGrid, 2);
    }

    public FragmentVodSearchBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, VIEW_IDS));
    }

    private FragmentVodSearchBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0);
        this.searchInput = (AppCompatEditText) views[1];
        this.resultGrid = (GridView) views[2];
        view.setTag(R.id.dataBinding, this);
    }

    public static FragmentVodSearchBinding bind(View view) {
        // Uses a null binding component; a view without these ids leaves the matching field null.
        return new FragmentVodSearchBinding(null, view);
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
