package metrics

/**
 * Implementation of a [MetricsMessage]
 *
 * Delegates to the recorder within the [MessageConsumer] when delegated from
 *
 */
data class StartMetricsMessage(
    val eventName: String,
    val jsonLambda: JsonLambda
) : MetricsMessage {
    override fun accept(messageConsumer: MessageConsumer) {
        // Replaces any record with the same name, discarding its params and end.
        messageConsumer.recorder.startEvent(eventName, jsonLambda)
    }
}
