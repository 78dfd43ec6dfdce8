/*
 * Singleton visibility of ten bars, which visibility() returns for comparison bar graphs.
 */
package app.chart

object TenBarsVisibility: BarGraphVisibility(10)
