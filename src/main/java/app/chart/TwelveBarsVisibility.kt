/*
 * Singleton visibility of twelve bars, which visibility() returns for threshold bar graphs.
 */
package app.chart

object TwelveBarsVisibility: BarGraphVisibility(12)
