/*
 * Schedules delayed tasks by posting them to the given Android Handler's message queue.
 */
package app.util4

import android.os.Handler

class HandlerScheduler(private val handler: Handler) : Scheduler {
    override fun postDelayed(task: Runnable, delayMillis: Long) {
        handler.postDelayed(task, delayMillis)
    }
}
