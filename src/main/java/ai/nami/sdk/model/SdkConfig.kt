/*
 * Pairs an I18n value with an SdkCountry; both are required and neither may be null.
 */
package ai.nami.sdk.model

data class SdkConfig(val i18n: I18n, val country: SdkCountry)
