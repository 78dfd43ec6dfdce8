/*
 * Lists the callbacks the onboarding-payload screen sends to its presenter (QR scans, manual code
 * edits and submission, details toggling, help, a found multi-admin device and view resume), tying
 * CollectOnboardingPayloadView to an OnboardingHandler model.
 */
package com.lorvirio.alarmmobile.android.feature.matter.presenter

import app.mvp.BasePresenter

import com.lorvirio.alarmmobile.android.feature.matter.businessobject.MatterMultiAdminDevice
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.CollectOnboardingPayloadView

import commissioning.OnboardingHandler

interface CollectOnboardingPayloadPresenter :
    BasePresenter<CollectOnboardingPayloadView, OnboardingHandler> {
    fun onQrCodeScanned(qrCode: String)
    fun onManualCodeChanged(manualPairingCode: String)
    fun onToggleDetails()
    fun onManualCodeSubmitted(manualPairingCode: String)
    fun onHelpClicked()
    fun onMultiAdminDeviceFound(multiAdminDevice: MatterMultiAdminDevice)
    fun onViewResumed(manualPairingCode: String)
}
