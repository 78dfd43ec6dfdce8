package metrics

import app.util4.Logger2
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

/**
 * Looper that is responsible for processing [MetricsMessage] to be
 * consumed by [MessageConsumer]
 *
 * Queues messages as they are received by the [Metrics] entry point that is
 * the singleton that clients utilize
 */
class MetricsLooper private constructor() {

    private val executor = Executors.newSingleThreadExecutor()
    private val queue = LinkedBlockingQueue<MetricsMessage>()

    fun enqueue(message: MetricsMessage) {
        // The queue's capacity is Integer.MAX_VALUE, so offer doesn't block and in practice
        // doesn't fail.
        queue.offer(message)
    }

    private fun restart() {
        startLoop()
        Logger2.logVerbose("Restarting Message Looper")
    }

    private fun startLoop() {
        executor.execute {
            var shouldShutdown = false
            // A new consumer per loop start, so a restart loses all open records.
            val messageConsumer = MessageConsumer()
            while (true) {
                val message = try {
                    queue.take()
                } catch (e: InterruptedException) {
                    // An interrupt ends this loop and schedules a restart; queued messages wait
                    // for the new loop.
                    unknownInterruptMessage
                }
                if (message == shutdownMessage) {
                    shouldShutdown = true
                }
                if (shouldShutdown || message == unknownInterruptMessage) {
                    break
                }
                messageConsumer.dispatch(message)
            }

            // The restart submits a new task, which runs after this one returns because the
            // executor has one thread.
            if (!shouldShutdown) {
                restart()
            }
        }
    }

    companion object MetricsLooperFactory {
        // Marker messages, compared by identity
        private val shutdownMessage: MetricsMessage = NoOpMetricsMessage()
        private val unknownInterruptMessage: MetricsMessage = NoOpMetricsMessage()

        /**
         * The loop starts at once; messages enqueued earlier still wait in the queue.
         */
        fun create() = MetricsLooper().apply { startLoop() }
    }
}
