package metrics

/**
 * Implementation of a [MetricsMessage]
 *
 * Delegates to the recorder within the [MessageConsumer] when delegated from
 *
 */
data class EndMetricsMessage(val eventName: String, val jsonLambda: JsonLambda) : MetricsMessage {
    override fun accept(messageConsumer: MessageConsumer) {
        // No effect if the name was never started; otherwise marks it completed.
        messageConsumer.recorder.endEvent(eventName, jsonLambda)
    }
}
