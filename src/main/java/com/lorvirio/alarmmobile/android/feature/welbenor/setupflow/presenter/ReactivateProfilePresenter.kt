/*
 * Declares the reactivation screen's two actions, dismissing and reactivating, over a
 * ReactivateProfileView with a WelbenorClient component.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter

import app.welbenor.client.WelbenorClient
import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.view.ReactivateProfileView

interface ReactivateProfilePresenter : BasePresenter<ReactivateProfileView, WelbenorClient> {

    fun onDismiss()

    fun onReactivate()
}
