/*
 * Binds the adult VOD screen, which keeps no data of its own and forwards all binding work to the
 * included header binding. Invalidating, checking for pending work, setting the lifecycle owner
 * and executing bindings are each passed on to the header. The genre list, title grid and vertical
 * text are found by id and handed to the base class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rediptv.plus.R;
import com.welvania.iptv.util.VerticalTextView;

/**
 * Binds fragment_adult_vod: the header include in slot 1; the genre list, title grid and vertical
 * label by id. No variables of its own.
 */
public class FragmentAdultVodBinding extends AdultVodFragmentBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slot 1 receives the binding of the included adult_fragment_header layout rather than a
        // view, which is why the constructor casts it to AdultFragmentHeaderBinding.
        INCLUDES.setIncludes(0, new String[]{"adult_fragment_header"}, new int[]{1}, new int[]{R.layout.adult_fragment_header});
        VIEW_IDS.put(R.id.adultGenres, 2);
        VIEW_IDS.put(R.id.adultVodList, 3);
        VIEW_IDS.put(R.id.adultVerticalText, 4);
    }

    public FragmentAdultVodBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private FragmentAdultVodBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 1, (ConstraintLayout) views[0], (AdultFragmentHeaderBinding) views[1],
                (ListView) views[2], (GridView) views[3], (VerticalTextView) views[4]);
        this.rootLayout.setTag(null);
        // Marks the header as contained in this binding, so rebind requests from the header are
        // routed through this binding.
        setContainedBinding(this.adultHeader);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        this.adultHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending only when the header has some, because this binding keeps no flags of
        // its own.
        return this.adultHeader.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.adultHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        executeBindingsOn(this.adultHeader);
    }
}
