/*
 * Sealed base for one bar: a start time plus optional data and interval values, kept private here
 * so subclasses redeclare them publicly.
 */
package app.chart

sealed class ChartDataPoint(
    open val timeFrameStart: Long,
    private val data: Int?,
    private val timeInterval: String?,
)
