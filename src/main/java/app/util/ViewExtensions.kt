package app.util

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/*
 * View, navigation and message helpers under the names the screens use; ViewUtils hands its
 * Java callers to these.
 */

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.hideView() = hide()

fun View.visible() = show()

fun View.gone() = hide()

fun Fragment.navigate(id: Int, args: Bundle? = null) {
    NavHostFragment.findNavController(this).navigate(id, args)
}

fun Fragment.navigateTo(id: Int) = navigate(id)

@JvmName("navigateToFrom")
fun navigateTo(fragment: Fragment, id: Int) = fragment.navigate(id)

/**
 * Navigates only when the current destination has the action, so a second press during the move
 * does nothing instead of throwing.
 */
fun Fragment.navigateSafe(id: Int, args: Bundle? = null) {
    val controller = NavHostFragment.findNavController(this)
    if (controller.currentDestination?.getAction(id) != null) controller.navigate(id, args)
}

fun Fragment.safeNavigateDirection(id: Int) = navigateSafe(id)

/** A message that stays a while (Toast.LENGTH_LONG). */
fun showMessage(fragment: Fragment, message: String) =
    Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()

/** A short message (Toast.LENGTH_SHORT). */
fun Fragment.showToast(message: String) =
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
