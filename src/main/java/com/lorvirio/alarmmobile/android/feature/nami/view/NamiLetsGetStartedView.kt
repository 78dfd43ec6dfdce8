/*
 * NamiLetsGetStartedPresenter uses this view contract to close the screen and show a system name,
 * a description and an optional partner logo.
 */
package com.lorvirio.alarmmobile.android.feature.nami.view

import com.lorvirio.alarmmobile.android.feature.nami.presenter.NamiLetsGetStartedPresenter
import app.capability.MvpView

interface NamiLetsGetStartedView : MvpView<NamiLetsGetStartedPresenter> {
    fun close()
    fun showSystemName(systemName: String)
    fun showDescription()
    fun showPartnerLogo(partnerLogo: ByteArray?)
}
