/*
 * Base dialog fragment that inflates the data-binding layout named by layoutResId and styles it
 * with DialogTheme. The binding is created in onCreateView and cleared in onDestroyView, and
 * subclasses set up their UI in onViewCreated.
 */
package com.welvania.iptv.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.rediptv.plus.R

open class BaseDialogFragment<T : ViewDataBinding>(@LayoutRes val layoutResId: Int) : DialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: T? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            layoutResId,
            container,
            false,
            null
        )
        // Ties bound LiveData to the view's lifecycle, so the layout stops observing once the view
        // is destroyed.
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Override this to initialize UI elements
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view can be collected.
        binding = null
    }
}
