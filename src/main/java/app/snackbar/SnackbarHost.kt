/*
 * What a screen gives the snackbar helpers: a context, an optional container, a message queue, the
 * current action snackbar and a runner for actions.
 */
package app.snackbar

import android.content.Context
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.lorvirio.alarmmobile.commonui.view.AlarmSnackbar

interface SnackbarHost {
    val snackbarContext: Context
    val snackbarContainer: CoordinatorLayout?
    val queueManager: SnackbarQueue
    var currentActionableSnackbar: AlarmSnackbar?
    fun enqueueAction(action: () -> Unit)
}
