/*
 * Shows the child_dialog layout as a dialog styled with DialogTheme; it inflates and binds the
 * view and adds no behaviour after that.
 */
package com.welvania.iptv.ui.view.settings.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.ChildDialogBinding
import com.rediptv.plus.R

class ChildDialog : androidx.fragment.app.DialogFragment() {

    private lateinit var binding: ChildDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for the theme to take
        // effect.
        setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.child_dialog, container, false)
        // The binding exists only from this point, so it cannot be used before onCreateView.
        binding = ChildDialogBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    }
}
