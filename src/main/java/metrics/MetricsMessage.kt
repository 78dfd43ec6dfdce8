package metrics

/**
 * Metrics message interface that delegates to [MessageConsumer]
 */
fun interface MetricsMessage {
    /**
     * Runs on the looper thread and acts on the consumer's recorder.
     */
    fun accept(messageConsumer: MessageConsumer)
}
