/*
 * Shows messages from plain strings or resource ids, or as a snackbar with a clickable action.
 */
package ui.sheet

import android.view.View

interface MessageDisplay {

    fun showMessage(message: String)
    fun showMessageResource(messageResId: Int)
    fun showSnackbar(messageResId: Int, actionResId: Int, listener: View.OnClickListener)
}
