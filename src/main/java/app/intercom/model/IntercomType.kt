/*
 * With a single entry, fromValue returns ADC for every input, whether it matches or not.
 */
package app.intercom.model

enum class IntercomType(val value: String) {
    ADC("AdcIntercom");

    companion object {
        fun fromValue(value: String): IntercomType =
            entries.find { it.value == value } ?: ADC
    }
}
