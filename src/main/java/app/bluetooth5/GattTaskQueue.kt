/*
 * Runs queued GATT operations one at a time. Enqueue starts a task at once only if none is
 * running, and the next task starts only after onTaskFinished is called. Each task runs on the
 * thread that called enqueue or onTaskFinished.
 */
package app.bluetooth5

import app.logging.Logger2
import java.util.Queue
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

class GattTaskQueue {
    private val pendingTasks: Queue<GattTask> = ConcurrentLinkedQueue()
    private val taskRunning = AtomicBoolean(false)

    private fun startNextTask() {
        val task = pendingTasks.poll()
        if (task != null) {
            Logger2.debug("Executing next GATT characteristic operation task, GATT task id: ${task.id}")
            task.task()
        } else {
            Logger2.warn("startNewTask is called when the queue was empty or task polled was null")
        }
    }

    fun clear() {
        pendingTasks.clear()
        // Releasing the flag lets the next enqueue start immediately.
        taskRunning.compareAndSet(true, false)
    }

    fun enqueue(task: () -> Unit) {
        val gattTask = GattTask(task)
        Logger2.debug("Enqueuing GATT characteristic operation task to execute, isTaskRunning: ${taskRunning.get()}, GATT task id: ${gattTask.id}")
        pendingTasks.offer(gattTask)

        // getAndSet checks and claims the flag in one step, so of two concurrent enqueues only one
        // starts a task.
        if (!taskRunning.getAndSet(true)) {
            startNextTask()
        }
    }

    fun onTaskFinished() {
        Logger2.debug("Finished current GATT characteristic operation task")
        taskRunning.set(false)
        if (pendingTasks.isNotEmpty()) {
            // Another thread may claim the flag after set(false); in that case that thread starts
            // the task.
            if (taskRunning.getAndSet(true)) return
            startNextTask()
        }
    }

    private data class GattTask(val task: () -> Unit) {
        val id: String = UUID.randomUUID().toString().take(4)
    }
}
