/*
 * Holds waiting snackbars in first-in, first-out order and tracks the one on screen; each
 * snackbar's dismiss callback clears that slot and shows the next.
 */
package com.lorvirio.alarmmobile.android.util

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.lorvirio.alarmmobile.commonui.view.AlarmSnackbar
import java.util.ArrayDeque

/**
 * Shows an activity's snackbars one after another: a message that arrives while one shows waits
 * until that one is dismissed.
 */
class AlarmSnackbarDelegate {
    private val queue = ArrayDeque<AlarmSnackbar>()
    private var showing: AlarmSnackbar? = null

    fun showQueuedAlarmSnackBar(message: String, duration: Int, container: CoordinatorLayout) {
        val snackbar = AlarmSnackbar.make(container, message, duration)
        snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<AlarmSnackbar?>() {
            override fun onDismissed(transientBottomBar: AlarmSnackbar?, event: Int) {
                showing = null
                showNext()
            }
        })
        queue.add(snackbar)
        // This only starts the chain when nothing is showing; otherwise the current snackbar's
        // dismissal will show this one.
        if (showing == null) {
            showNext()
        }
    }

    private fun showNext() {
        // poll returns null on an empty queue, leaving showing null so the next call starts the
        // chain again.
        showing = queue.poll()
        showing?.show()
    }
}
