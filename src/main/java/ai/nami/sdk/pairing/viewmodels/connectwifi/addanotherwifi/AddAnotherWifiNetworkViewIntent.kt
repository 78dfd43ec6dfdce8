/*
 * Lists the actions the view model accepts, as a sealed hierarchy extending the shared pairing
 * intent type.
 */
package ai.nami.sdk.pairing.viewmodels.connectwifi.addanotherwifi

import ai.nami.sdk.pairing.viewmodels.base.NamiPairingViewIntent

sealed interface AddAnotherWifiNetworkViewIntent:NamiPairingViewIntent{
    data class CheckSavedPassword(val wifiName:String) : AddAnotherWifiNetworkViewIntent
    /**
     * Password comes before network name, so named arguments avoid swapping them.
     */
    data class SaveWifiNetwork(val wifiPassword:String,val wifiName: String) : AddAnotherWifiNetworkViewIntent
    data object ConsumeEffect: AddAnotherWifiNetworkViewIntent
    object CancelPairing : AddAnotherWifiNetworkViewIntent

}
