package ai.nami.sdk.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * data transfer object for country configuration
 *
 * @property defaultCountry Default country value
 * @property countryMapping String-to-string country mapping
 */
@JsonClass(generateAdapter = true)
public data class SdkCountryRemote(
    @Json(name = "default_country")
    val defaultCountry: String,
    @Json(name = "country_mapping")
    val countryMapping: Map<String, String>
)
