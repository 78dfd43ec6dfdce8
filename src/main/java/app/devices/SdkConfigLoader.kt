/*
 * Loads the client's remote config and resolves the SDK language and country code against its
 * mappings. Both values are published as template variables and copied into the current config
 * held by InstallationCommandQueueManager, along with the padding flags.
 */
package app.devices

import ai.nami.sdk.NamiSDKUI
import ai.nami.sdk.model.SdkConfig
import com.yandex.div.data.Variable
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.InstallationCommandQueueManager
import java.util.Locale

internal suspend fun PairingController.loadSdkConfig(config: SdkConfig) {
        val url = "${config.baseUrl}/${config.clientID}/config.json"
        val response = dalteTecHolder.api.loadSdkConfig(url)
        val inputLanguage = config.language
        val inputCountryCode = config.countryCode
        // For example, "de_DE@euro" becomes tag "de-DE", whose language "de" is the second lookup
        // key.
        val inputLocale = Locale.forLanguageTag(inputLanguage.replace('_', '-').substringBefore('@'))
        // Tries the raw input first, then the bare language, then the default language.
        val parsedLanguage = response.i18n.localeMapping[inputLanguage]
            ?: response.i18n.localeMapping[inputLocale.language]
            ?: response.i18n.defaultLanguage
        templateVariableBridge.variableController.putOrUpdate(
            Variable.StringVariable("language", parsedLanguage)
        )
        val parsedCountryCode = if (inputCountryCode.isNullOrBlank()) {
            response.country.defaultCountry
        } else {
            // Keys are looked up lowercased; unknown or blank codes give the default country.
            response.country.countryMapping[inputCountryCode.lowercase()]
                ?: response.country.defaultCountry
        }
        templateVariableBridge.variableController.putOrUpdate(
            Variable.StringVariable("country_code", parsedCountryCode)
        )
        // Both variables are already written when this throws.
        val current = InstallationCommandQueueManager.currentConfig
            ?: throw Exception("You must call presentTemplate first.")
        val updated = current.copy(
            language = parsedLanguage,
            countryCode = parsedCountryCode
        )
        InstallationCommandQueueManager.currentConfig = updated
        NamiSDKUI.applyStatusBarsPadding = updated.applyStatusBarPadding
        NamiSDKUI.applyImePadding = updated.applyImePadding
    }
