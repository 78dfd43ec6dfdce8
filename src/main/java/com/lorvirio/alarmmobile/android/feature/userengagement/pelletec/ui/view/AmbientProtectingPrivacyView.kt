/*
 * Contract for AmbientProtectingPrivacyPresenter: show the privacy screen, or show a message with
 * a button label, where either text may be null.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter.AmbientProtectingPrivacyPresenter

interface AmbientProtectingPrivacyView : MvpView<AmbientProtectingPrivacyPresenter> {
	fun showPrivacyScreen()
	fun showPrivacyMessage(screenMessage: String?, buttonLabel: String?)
}
