package metrics

/**
 * The metric ids that dashboard cards report their loading under; value is the same id.
 */
enum class MetricIds(val id: String) {
    ACTION_SETS("ActionSets"),
    WELBENOR_CARD("Welbenor"),
    CANCEL_VERIFY("CancelVerifyVideo");

    val value: String
        get() = id
}
