/*
 * Declares what callers can ask of the dashboard card presenter: refresh or redraw the card,
 * report whether the cached account status changed, go to setup, subscriptions or settings, and
 * pass on activity results and server-error retries.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.dashboard.presenter

import android.os.Bundle
import callbacks.PresenterCallbacks
import app.welbenor.client.WelbenorClient
import com.lorvirio.alarmmobile.android.feature.welbenor.dashboard.ui.view.EldaNixView
import app.mvp.BasePresenter

interface EldaNixPresenter : BasePresenter<EldaNixView, WelbenorClient>, PresenterCallbacks {

    fun refresh()

    fun showCheckIn()

    fun showActiveState()

    fun onSetupActivityClick()

    fun hasStatusChanged(): Boolean

    fun updateSetupActivity()

    fun onPendingAlarmRefresh()

    fun openSubscriptions()

    fun handleActivityResult(requestCode: Int, resultCode: Int)

    fun checkRequirements()

    fun handleServerError(suppressServerErrorMessage: Boolean, forceServerError: Boolean, bundle: Bundle)
}
