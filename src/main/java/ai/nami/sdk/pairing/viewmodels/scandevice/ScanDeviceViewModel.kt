/*
 * Abstract view model tying scan-device intents to ScanDeviceUIState.
 */
package ai.nami.sdk.pairing.viewmodels.scandevice

import ai.nami.sdk.pairing.viewmodels.base.NamiBaseViewModel

abstract class ScanDeviceViewModel : NamiBaseViewModel<ScanDeviceViewIntent, ScanDeviceUIState>()
