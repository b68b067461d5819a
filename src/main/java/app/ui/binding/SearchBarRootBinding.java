/*
 * Base class for the search bar binding: it forwards the binding component, root view and local
 * field count to ViewDataBinding and exposes the clear button and search text field as public
 * final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBarRootBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final AppCompatButton btnClear;
    public final AppCompatEditText searchEditText;

    static {
        DEFAULT_VALUE = 0;
    }

    public SearchBarRootBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnClear2, AppCompatEditText searchEditText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClear = btnClear2;
        this.searchEditText = searchEditText2;
    }
}
