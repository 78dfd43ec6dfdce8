/*
 * Fixes the scan view model's intent and state types; subclasses supply behaviour.
 */
package ai.nami.sdk.pairing.viewmodels.scanqrcode

import ai.nami.sdk.pairing.viewmodels.base.NamiBaseViewModel

abstract class ScanQRCodeViewModel :
    NamiBaseViewModel<ScanQRCodeViewIntent, ScanQRCodeUIState>()
