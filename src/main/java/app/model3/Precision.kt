/*
 * Precision levels decoded by integer code through a prebuilt map; unknown codes give NONE.
 */
package app.model3

enum class Precision(val value: Int) {
    NONE(0),
    MIN(1),
    MAX(2);

    companion object Converter {
        private val valueMap = values().associateBy(Precision::value)

        fun fromValue(type: Int): Precision = valueMap[type] ?: NONE
    }
}
