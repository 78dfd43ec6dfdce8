/*
 * Holds a legend's icon as an Int together with its title text.
 */
package app.chart

data class BaaLegendPresentable(
    val icon: Int,
    val title: String,
)
