/*
 * Snackbar helpers for any SnackbarHost. Every public function hands its work to the host's
 * enqueueAction, so string lookup and display happen when the host runs that action. Plain
 * messages go through the host's SnackbarQueue, while action snackbars are shown directly and
 * remembered as currentActionableSnackbar so dismissCurrentSnackbar can close them.
 */
package app.snackbar

import android.view.View
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import branding.BrandingDelegate
import com.lorvirio.alarmmobile.commonui.view.AlarmSnackbar
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

fun SnackbarHost.showSnackbarText(message: String) {
    showSnackbarTextFor(message)
}

fun SnackbarHost.showSnackbarRes(@StringRes messageRes: Int) {
    showSnackbarResFor(messageRes)
}

/**
 * Targets the given layout instead of snackbarContainer and always uses LENGTH_LONG, and a null
 * view drops the message.
 */
fun SnackbarHost.showSnackbarResIn(@StringRes messageResId: Int, view: CoordinatorLayout?) {
    enqueueAction {
        val msg = snackbarContext.resources.getString(messageResId)
        enqueueMessage(msg, Snackbar.LENGTH_LONG, view)
    }
}

fun SnackbarHost.showSnackbarTextFor(message: String, @BaseTransientBottomBar.Duration duration: Int = Snackbar.LENGTH_LONG) {
    enqueueAction { enqueueMessage(message, duration, snackbarContainer) }
}

fun SnackbarHost.showSnackbarResFor(@StringRes messageResId: Int, @BaseTransientBottomBar.Duration duration: Int = Snackbar.LENGTH_LONG) {
    enqueueAction {
        val msg = snackbarContext.resources.getString(messageResId)
        enqueueMessage(msg, duration, snackbarContainer)
    }
}

/**
 * With a null container the message is dropped without error and never reaches the queue.
 */
private fun SnackbarHost.enqueueMessage(message: String, @BaseTransientBottomBar.Duration duration: Int, container: CoordinatorLayout?) {
    container?.let { queueManager.showMessage(message, duration, it) }
}

fun SnackbarHost.showActionSnackbar(@StringRes messageResId: Int, @StringRes actionResId: Int, listener: View.OnClickListener) {
    enqueueAction { buildActionSnackbar(messageResId, actionResId, listener) }
}

fun SnackbarHost.showActionSnackbarText(message: String, @StringRes actionResId: Int, @BaseTransientBottomBar.Duration duration: Int, listener: View.OnClickListener) {
    enqueueAction { buildActionSnackbarText(message, duration, actionResId, listener) }
}

fun SnackbarHost.dismissCurrentSnackbar() {
    enqueueAction {
        // Only a snackbar still shown or waiting to show is dismissed, and when none is recorded
        // nothing happens.
        currentActionableSnackbar?.takeIf { it.isShownOrQueued }?.dismiss()
    }
}

/**
 * Bypasses the SnackbarQueue's ordering and duplicate check, and replaces any earlier
 * currentActionableSnackbar reference without dismissing that snackbar.
 */
private fun SnackbarHost.buildActionSnackbar(@StringRes messageRes: Int, @StringRes actionRes: Int, action: View.OnClickListener) {
    snackbarContainer?.let { container ->
        val snackbar = AlarmSnackbar.make(container, messageRes, Snackbar.LENGTH_LONG)
            .setActionTextColor(BrandingDelegate().getToolbarColor(snackbarContext))
            .setAction(actionRes, action)

        snackbar.show()
        currentActionableSnackbar = snackbar
    }
}

/**
 * Works like buildActionSnackbar but takes literal message text and a caller-chosen duration.
 */
private fun SnackbarHost.buildActionSnackbarText(message: String, @BaseTransientBottomBar.Duration duration: Int, @StringRes actionRes: Int, action: View.OnClickListener) {
    snackbarContainer?.let { container ->
        val snackbar = AlarmSnackbar.make(container, message, duration)
            .setActionTextColor(BrandingDelegate().getToolbarColor(snackbarContext))
            .setAction(actionRes, action)

        snackbar.show()
        currentActionableSnackbar = snackbar
    }
}
