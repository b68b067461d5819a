/*
 * Shows the favourite_dialog layout as a full-screen dialog: onCreate applies DialogTheme,
 * onCreateView inflates and binds the layout, and onViewCreated stretches the dialog window across
 * the screen.
 */
package com.welvania.iptv.ui.view.tv.favourite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.FavouriteDialogBinding
import com.rediptv.plus.R

class FavouriteDialog : DialogFragment() {

    /**
     * Set in onCreateView. Reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FavouriteDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called here rather
        // than in onCreateView.
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.favourite_dialog, container, false)
        binding = FavouriteDialogBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Inflated without a parent, the layout loses its root size; the window gives it the screen.
        requireDialog().window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
