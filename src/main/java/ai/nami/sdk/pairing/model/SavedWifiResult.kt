/*
 * Carries three saved-Wi-Fi flags, each false by default.
 */
package ai.nami.sdk.pairing.model

data class SavedWifiResult(
    val isShowConfirmUseSavedWifiPassword: Boolean = false,
    val isShouldEnterWifiPassword: Boolean = false,
    val isOpenWifiNetwork: Boolean = false
)
