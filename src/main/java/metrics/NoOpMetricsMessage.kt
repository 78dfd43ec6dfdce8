package metrics

/**
 * Implementation of a [MetricsMessage] that does nothing
 *
 * Used by [MetricsLooper] as a marker message
 *
 */
class NoOpMetricsMessage : MetricsMessage {
    /**
     * Not a data class, so two instances never compare equal.
     */
    override fun accept(messageConsumer: MessageConsumer) {}
}
