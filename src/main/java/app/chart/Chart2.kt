/*
 * Describes a chart in one of two shapes, both carrying a value presentable, a maximum,
 * accessibility text and an optional color.
 */
package app.chart

sealed class Chart2 {

    /**
     * Both subclasses must supply these, so callers can read current value and color without
     * checking the subtype.
     */
    abstract val currentValue: Int?
    abstract val chartColor: Int?

    data class ThresholdsChart(
        val valuePresentable: ValuePresentable,
        val maxValue: Int,
        val chartAccessibilityDescription: String,
        override val currentValue: Int? = null,
        val thresholds: List<Int>? = null,
        val thresholdsLabels: List<String>? = null,
        override val chartColor: Int? = null,
    ) : Chart2()

    /**
     * Unlike ThresholdsChart, no field here has a default, so every value must be passed
     * explicitly, though averageValue may still be null.
     */
    data class AverageChart(
        val valuePresentable: ValuePresentable,
        val maxValue: Int,
        val chartAccessibilityDescription: String,
        override val currentValue: Int?,
        val averageValue: Int?,
        override val chartColor: Int?,
    ) : Chart2()

}
