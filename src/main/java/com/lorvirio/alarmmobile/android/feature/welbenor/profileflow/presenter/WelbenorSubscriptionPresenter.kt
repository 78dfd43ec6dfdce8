/*
 * Declares the subscription presenter's hooks for activity results and profile changes, with a
 * WelbenorSubscriptionView and a WelbenorClient model.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.presenter

import app.mvp.BasePresenter
import app.welbenor.client.WelbenorClient
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.view.WelbenorSubscriptionView
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.model.WelbenorProfileModel

interface WelbenorSubscriptionPresenter : BasePresenter<WelbenorSubscriptionView, WelbenorClient> {
  fun onActivityResult(requestCode: Int, resultCode: Int)
  fun onProfileChanged(profile: WelbenorProfileModel)
}
