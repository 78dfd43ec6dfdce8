/*
 * Wraps a card layout as a RecyclerView view holder and passes adapter events on to it. These are
 * refresh, activity and permission results unpacked from their result objects, and attach and
 * detach.
 */
package app.dashboard.ui

import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.results.DialogResult
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.results.PermissionResult
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout

class DashboardCardViewHolder(private val view: AlarmCardLayout<*>) : RecyclerView.ViewHolder(view) {

    fun refresh() {
        view.doRefresh()
    }

    /**
     * Splits the result into request code, result code and intent, in the argument order the
     * layout's handler takes.
     */
    fun showDialogResult(dialogResult: DialogResult) {
        view.handleActivityResult(
            dialogResult.requestCode,
            dialogResult.resultCode,
            dialogResult.intent
        )
    }

    /**
     * Permissions and grant results are passed on as they are; the layout receives the two arrays
     * together.
     */
    fun showPermissionResult(permissionResult: PermissionResult) {
        view.onRequestPermissionsResult(
            permissionResult.requestCode,
            permissionResult.permissions,
            permissionResult.grantResults
        )
    }

    fun attachCard() {
        view.onCardAttached()
    }

    fun detachCard() {
        view.onAfterRefresh()
    }
}
