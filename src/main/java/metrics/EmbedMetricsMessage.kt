package metrics

/**
 * Implementation of a [MetricsMessage]
 *
 * Delegates to the recorder within the [MessageConsumer] when delegated from
 *
 */
data class EmbedMetricsMessage(
    val eventName: String,
    val jsonLambda: JsonLambda
) : MetricsMessage {
    override fun accept(messageConsumer: MessageConsumer) {
        // Ignored unless a start for this name was already processed.
        messageConsumer.recorder.addEventParam(eventName, jsonLambda)
    }
}
