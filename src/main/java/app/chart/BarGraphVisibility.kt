/*
 * Sealed base that carries a fixed visible bar count for a graph type.
 */
package app.chart

sealed class BarGraphVisibility(val visibleBarsNumber: Int)
