/*
 * Shows an exit confirmation dialog with its own theme and window animation, and gives this
 * fragment to a separate click listener class for each of its two buttons. The theme is set in
 * onCreate. The layout is inflated and bound in onCreateView. The animation and listeners are
 * attached in onViewCreated, so binding can only be used from onCreateView onward.
 */
package com.welvania.iptv.ui.view.diaolog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.ExitDialogBinding
import app.ui.exitdialog.ExitAppClickListener
import app.ui.exitdialog.ExitDialogDismissListener
import com.rediptv.plus.R

class ExitDialog : DialogFragment(){


    lateinit var binding: ExitDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built in onCreateDialog, which is why it sits
        // in onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogTheme) // Set the dialog theme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
     ): View {
        val view = inflater.inflate(R.layout.dialog_exit, container, false)
        // binding is lateinit, so any use of it before this line throws
        // UninitializedPropertyAccessException.
        binding = ExitDialogBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val window = requireDialog().window
        if (window != null) {
            window.setWindowAnimations(R.style.DialogAnimation) // Set the animation for the dialog
        }

        // Button click listeners
        binding.yesExitDialog.setOnClickListener(ExitAppClickListener(this))
        binding.noExitDialog.setOnClickListener(ExitDialogDismissListener(this))
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
