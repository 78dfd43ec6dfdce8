/*
 * Abstract view model that pairs RenameDeviceViewIntent input with RenameDeviceUIState output.
 */
package ai.nami.sdk.pairing.viewmodels.renamedevice

import ai.nami.sdk.pairing.viewmodels.base.NamiBaseViewModel

abstract class RenameDeviceViewModel : NamiBaseViewModel<RenameDeviceViewIntent, RenameDeviceUIState>()
