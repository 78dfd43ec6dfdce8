package metrics

/**
 * Implementation of a [MetricsMessage]
 *
 * Delegates to the recorder within the [MessageConsumer] when delegated from
 *
 */
data class SendMetricsMessage(
    val jsonLambda: JsonLambda,
    val metricsSenderCallback: MetricsSenderCallback
) : MetricsMessage {
    override fun accept(messageConsumer: MessageConsumer) {
        // The callback runs on the looper thread, and only when at least one record exists.
        messageConsumer.recorder.flush(
            deviceInfoLambda = jsonLambda,
            metricsSenderCallback = metricsSenderCallback
        )
    }
}
