/*
 * Pairs a default country string with a string-to-string country mapping.
 */
package ai.nami.sdk.model

data class SdkCountry(
    val defaultCountry: String,
    val countryMapping: Map<String, String>
)
