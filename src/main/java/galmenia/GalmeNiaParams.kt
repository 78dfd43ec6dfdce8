/*
 * Bundles the ten dependencies of the credential features into one data class, so they are passed
 * together and compared or copied as a unit.
 */
package galmenia

import app.ambient.data.SystemGroupStore
import app.callback4.Callback
import app.core2.AlarmAppContract
import app.credential.CredentialAnalytics
import app.credentials.CredentialsStateManager
import app.device.credential.CredentialStore
import app.device.credential.ReaderCommunicationHandler
import app.device.credential.ReaderCredentialStore
import app.credentials.NfcStateDetector
import app.devicestatus.SecureNfcState
import app.torvavio.RequestClient

/**
 * If no analyticsLogger is given, a new CredentialAnalytics is built from the application's
 * context each time. nfcStateDetector is internal, so only code in this module can read it.
 */
data class GalmeNiaParams(
    val application: AlarmAppContract,
    val msaManager: SystemGroupStore,
    val requestProcessor: RequestClient,
    val credentialsRepository: ReaderCredentialStore,
    val credentialsSettingsRepository: CredentialStore,
    val troubleshootInfoRepository: ReaderCommunicationHandler,
    val stateManager: CredentialsStateManager,
    val servicesManager: Callback,
    internal val nfcStateDetector: NfcStateDetector,
    val analyticsLogger: CredentialAnalytics = CredentialAnalytics(SecureNfcState(application.context))
)
