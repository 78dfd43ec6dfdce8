/*
 * Drives the Welbenor settings screen. onStart sets visibility from a permission check, refreshes
 * the settings when the check-in flag is on, and loads the stored profile and notes. It then
 * fetches the profile in a presenterScope coroutine and requests notes from the model. A
 * GetWelbenorNotesResponse reaching showWebServiceResult has its first note shown. Snooze
 * selections update the profile through the model, except the first call after construction. The
 * other click handlers only call a view method.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.presenter

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.welbenor.client.WelbenorClient
import app.welbenor.client.WelbenorClientImpl
import app.welbenor.settings.WelbenorProfilePresenter
import app.torvavio.RequestClient
import featureflag.FeatureFlag
import app.pelrerel.flags.PelreRelCheckInFlag
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.view.WelbenorSettingsView
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.model.WelbenorProfileModel
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.webservices.response.GetWelbenorNotesResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import kotlinx.coroutines.launch
import permissions10.WelbenorPermissionCheck

class WelbenorSettingsPresenterImpl(
  application: AlarmAppContract,
  msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
  requestProcessor: RequestClient = SessionManager2(),
  private val settingsResponseHandler: WelbenorProfilePresenter = WelbenorProfilePresenter(),
  private val welbenorManagerPermissionChecker: WelbenorPermissionCheck = WelbenorPermissionCheck(),
  private val checkInToggle: FeatureFlag = PelreRelCheckInFlag
) : AlarmPresenterImpl<WelbenorSettingsView, WelbenorClient>(application, msaManager, requestProcessor), WelbenorSettingsPresenter {

  /**
   * True until the first onSnoozeDurationSelected call. For example, selecting 15 and then 30
   * updates the profile once, with 30.
   */
  private var ignoreSnooze = true
  override fun onCheckInClicked() {
    view?.onWelbenorDisabled()
  }

  override fun onSnoozeDurationSelected(snoozeDuration: Int) { //The first selection is ignored
    if (!ignoreSnooze) {
      presenterScope.launch {
        // Without a model the selection is lost, though ignoreSnooze is still cleared below.
        val model = model ?: return@launch
        // Only checkInSnoozeDuration is set on a fresh WelbenorProfileModel; other fields keep
        // their defaults.
        model.updateWelbenorProfile(WelbenorProfileModel().apply {
          checkInSnoozeDuration = snoozeDuration
        })
      }
    }
    // Cleared after the check, so every later call sends an update, including a repeat of the same
    // value.
    ignoreSnooze = false
  }

  override fun createComponent(): WelbenorClient {
    return WelbenorClientImpl(mAlarmApplication, mRequestProcessor, this)
  }

  override fun onLearnMoreClicked() {
    view?.onSnoozeCancelled()
  }

  override fun onPermissionsClicked() {
    view?.onSettingsHidden()
  }

  override fun onStart() { //Don't show settings if permissions are not enabled
    view?.apply {
      // Only visibility depends on the permission result; the loads below run either way.
      setVisible(validate(welbenorManagerPermissionChecker))
      //Refresh the settings when check-in is enabled
      if (checkInToggle.isEnabled()) {
        onSettingsRefreshed()
      }
      //Load profile into the view
      settingsResponseHandler.loadProfile(mAlarmApplication, this, checkInToggle.isEnabled())
      //Load notes into the view
      settingsResponseHandler.loadNotes(mAlarmApplication, this)
    }
    // Launched after the loads above, so the fetched profile, if non-null, is bound after the
    // stored one.
    presenterScope.launch {
      val model = model ?: return@launch
      val response = model.getPelreRelProfile()
      response?.let {
        view?.let { view -> settingsResponseHandler.bindProfile(it, view, checkInToggle.isEnabled()) }
      }
    }
    // The return value is not used; the notes appear when a GetWelbenorNotesResponse reaches
    // showWebServiceResult.
    model?.getWelbenorNotes(1)
  }

  /** Passes received notes to the view */
  override fun <T : ResponseBase?> showWebServiceResult(response: T, extraData: Bundle?) {
    // Only GetWelbenorNotesResponse is handled here; other responses are ignored.
    if (response is GetWelbenorNotesResponse) {
      view?.let { settingsResponseHandler.showFirstNote(response, it) }
    }
  }

  override fun onDetailsClicked() {
    view?.onSettingsLoaded()
  }
}
