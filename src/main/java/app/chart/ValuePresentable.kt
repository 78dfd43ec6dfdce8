/*
 * Represents a chart value either as a not-reporting state with subtitle and tinted icon, or as
 * displayed text.
 */
package app.chart

sealed class ValuePresentable {

    data class DataNotReporting(
        val subtitle: String,
        val subtitleColor: Int,
        val icon: Int,
        val iconTintColor: Int,
    ) : ValuePresentable()

    data class DisplayValue(
        val displayValue: String,
        val valueColor: Int,
        val title: String,
    ) : ValuePresentable()

}
