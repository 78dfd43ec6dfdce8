/*
 * Shows a menu for a fragment that also listens to dialogs, and reports when it is dismissed.
 */
package app.presentation.callbacks

import androidx.fragment.app.Fragment
import app.dialog.DialogListener

interface FragmentMenuCallbacks {
    fun <T> showMenu(fragment: T, menuId: Int) where T : Fragment, T : DialogListener
    fun onMenuDismissed()
}
