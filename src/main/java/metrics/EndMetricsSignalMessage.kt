package metrics

/**
 * Implementation of a [MetricsMessage]
 *
 * Delegates to the recorder within the [MessageConsumer] when delegated from
 *
 */
data class EndMetricsSignalMessage(
    val eventName: String,
    val jsonLambda: JsonLambda,
    val signalMetricsReporter: SignalMetricsReporter?
) : MetricsMessage {
    override fun accept(messageConsumer: MessageConsumer) {
        messageConsumer.recorder.apply {
            endEvent(eventName, jsonLambda)
            // Runs after the end is recorded, so this event already counts as completed.
            signalMetricsReporter?.report(this)
        }
    }
}
