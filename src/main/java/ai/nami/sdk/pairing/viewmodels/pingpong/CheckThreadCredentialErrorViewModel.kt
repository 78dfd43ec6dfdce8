/*
 * Ties the error screen's intents and state types to the base view model.
 */
package ai.nami.sdk.pairing.viewmodels.pingpong

import ai.nami.sdk.pairing.viewmodels.base.NamiBaseViewModel

/**
 * Abstract, so a subclass must supply the actual handling.
 */
abstract class CheckThreadCredentialErrorViewModel :
    NamiBaseViewModel<CheckThreadCredentialErrorViewIntent, CheckThreadCredentialErrorUIState>()
