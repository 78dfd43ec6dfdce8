/*
 * Owns one MetricsRecorder and passes itself to each dispatched message's accept method.
 */
package metrics

/**
 * [MetricsMessage] consumer implementation
 */
class MessageConsumer {
    val recorder = MetricsRecorder()

    fun dispatch(message: MetricsMessage) {
        message.accept(this)
    }
}
