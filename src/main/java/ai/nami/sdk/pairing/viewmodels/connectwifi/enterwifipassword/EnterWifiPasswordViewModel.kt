/*
 * Abstract view model that binds the password screen's intent and state types to the shared base.
 */
package ai.nami.sdk.pairing.viewmodels.connectwifi.enterwifipassword

import ai.nami.sdk.pairing.viewmodels.base.NamiBaseViewModel

abstract class EnterWifiPasswordViewModel :
    NamiBaseViewModel<EnterWifiPasswordViewIntent, EnterWifiPasswordUIState>()
