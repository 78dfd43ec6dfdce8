/*
 * Binds the Nami landing view to NamiService as its component, adding no actions.
 */
package com.lorvirio.alarmmobile.android.feature.nami.presenter

import com.lorvirio.alarmmobile.android.feature.nami.ui.view.NamiLandingView
import app.mvp.BasePresenter
import nami.service.NamiService

interface NamiLandingPresenter : BasePresenter<NamiLandingView, NamiService>
