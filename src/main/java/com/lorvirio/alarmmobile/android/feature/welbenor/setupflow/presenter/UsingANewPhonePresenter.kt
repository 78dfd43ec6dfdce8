/*
 * Declares the single onUseNewPhone action for the new-phone screen, with a WelbenorClient
 * component.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter

import app.welbenor.client.WelbenorClient
import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.view.UsingANewPhoneView

interface UsingANewPhonePresenter : BasePresenter<UsingANewPhoneView, WelbenorClient> {

    fun onUseNewPhone()
}
