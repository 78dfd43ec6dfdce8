package ai.nami.sdk.pairing.viewmodels.connectwifi.scanning

import ai.nami.sdk.pairing.viewmodels.base.NamiBaseViewModel

// A VM with Interface
abstract class ScanWifiNetworkViewModel : NamiBaseViewModel<ScanWifiNetworkViewIntent, ScanWifiNetworkUIState>() {
}
