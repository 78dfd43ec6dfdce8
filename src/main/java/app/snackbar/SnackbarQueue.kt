package app.snackbar

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.lorvirio.alarmmobile.commonui.view.AlarmSnackbar
import com.google.android.material.snackbar.BaseTransientBottomBar
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedDeque

/**
 * Shows plain snackbars one at a time; each dismissal shows the next queued one.
 */
class SnackbarQueue {
    private val queue: Queue<Pair<Boolean, AlarmSnackbar>> = ConcurrentLinkedDeque<Pair<Boolean, AlarmSnackbar>>()

    private fun pollNextSnackbar(): AlarmSnackbar? {
        var next = queue.poll()
        // An entry flagged true was shown on arrival and is still queued, so drop it first
        if (next?.first == true) {
            next = queue.poll()
        }
        return next?.second
    }

    private fun enqueueSnackbar(snackbar: AlarmSnackbar) {
        // Compared with the head, not the tail, so only a repeat of the oldest entry is skipped.
        val lastMessage = queue.peek()?.second?.message
        // Only a snackbar that arrives at an empty queue shows at once; later ones wait for a
        // dismissal.
        val shouldDisplayNow = queue.isEmpty()

        // A message equal to the one at the head is not queued again
        if (snackbar.message != lastMessage)
            queue.offer(Pair(shouldDisplayNow, snackbar))

        if (shouldDisplayNow)
            snackbar.show()
    }

    fun showMessage(message: String, duration: Int, layout: CoordinatorLayout) {
        val newSnackbar = AlarmSnackbar.make(layout, message, duration)
        newSnackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<AlarmSnackbar>() {
            override fun onDismissed(snackbar: AlarmSnackbar, event: Int) {
                pollNextSnackbar()?.show()
            }
        })

        enqueueSnackbar(newSnackbar)
    }
}
