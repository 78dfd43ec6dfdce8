package ai.nami.sdk.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * data transfer object for SDK configuration data
 *
 * @property i18n Internationalization configuration
 * @property country Country configuration settings
 */
@JsonClass(generateAdapter = true)
public data class SdkConfigRemote(
    @param:Json(name = "i18n") val i18n: I18nRemote,
    val country: SdkCountryRemote
)
