/*
 * Abstract view model that ties these intents to this UI state; subclasses supply behaviour.
 */
package ai.nami.sdk.pairing.viewmodels.connectwifi.addanotherwifi

import ai.nami.sdk.pairing.viewmodels.base.NamiBaseViewModel

abstract class AddAnotherWifiNetworkViewModel():
    NamiBaseViewModel<AddAnotherWifiNetworkViewIntent,AddAnotherWifiNetworkUIState>()
