/*
 * Immutable state for the edit button: permission flag and click listener.
 */
package dashboard.editbutton

import android.view.View

data class EditDashboardButtonModel(
    val hasWritePermission: Boolean,
    val clickListener: View.OnClickListener
)
