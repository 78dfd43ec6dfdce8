/*
 * Abstract view model that types the shared base class with this screen's intents and state.
 */
package ai.nami.sdk.pairing.viewmodels.renamedevice

import ai.nami.sdk.pairing.viewmodels.base.NamiBaseViewModel

abstract class RenameDeviceErrorViewModel :
    NamiBaseViewModel<RenameDeviceErrorViewIntent, RenameDeviceErrorUIState>()
