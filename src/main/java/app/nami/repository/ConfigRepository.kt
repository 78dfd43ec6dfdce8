/*
 * Loads a named SDK config through the template data source and maps the remote model to the SDK's
 * own SdkConfig, copying the i18n and country fields.
 */
package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.SdkConfigRemote
import ai.nami.sdk.model.I18n
import ai.nami.sdk.model.SdkConfig
import ai.nami.sdk.model.SdkCountry
import app.jobs.LoadConfigCall
import app.jobs.TemplateRepository
import kotlinx.coroutines.CoroutineDispatcher

class ConfigRepository(
    val dataSource: TemplateRepository,
    val dispatcher: CoroutineDispatcher,
) {

    /**
     * The LoadConfigCall's invoke is the callApi block; the !! in the mapper means a null payload
     * raises a NullPointerException instead of producing a config.
     */
    suspend fun fetchConfig(configName: String): SdkConfig = dataSource.callApi(
        block = LoadConfigCall(
            configName = configName,
            repository = dataSource,
        )::invoke
    ).unwrapped { it!!.toSdkConfig() }

    companion object {
        /**
         * Field-by-field copy: defaultLanguage and localeMapping become I18n, and defaultCountry
         * and countryMapping become SdkCountry.
         */
        private fun SdkConfigRemote.toSdkConfig() = SdkConfig(
            i18n = i18n.run { I18n(defaultLanguage = defaultLanguage, localeMapping = localeMapping) },
            country = country.run { SdkCountry(defaultCountry = defaultCountry, countryMapping = countryMapping) },
        )
    }

}
