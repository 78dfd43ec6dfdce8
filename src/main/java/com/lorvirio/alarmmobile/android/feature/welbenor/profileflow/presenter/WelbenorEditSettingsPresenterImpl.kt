/*
 * Fills the edit-settings screen with profile data and forwards its clicks to view callbacks.
 * onStart first has WelbenorProfilePresenter load the stored profile into the view. It then
 * launches a presenterScope coroutine that fetches the profile through the model's
 * getPelreRelProfile and binds it when non-null. Every click handler calls a single view method
 * and never contacts the model.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.presenter

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.welbenor.client.WelbenorClient
import app.welbenor.client.WelbenorClientImpl
import app.welbenor.settings.WelbenorProfilePresenter
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.view.WelbenorEditSettingsView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import kotlinx.coroutines.launch

/**
 * settingsResponseHandler defaults to a new WelbenorProfilePresenter and performs both the loading
 * and the binding steps in onStart.
 */
class WelbenorEditSettingsPresenterImpl(
  application: AlarmAppContract,
  msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
  requestProcessor: RequestClient = SessionManager2(),
  private val settingsResponseHandler: WelbenorProfilePresenter = WelbenorProfilePresenter()
) : AlarmPresenterImpl<WelbenorEditSettingsView, WelbenorClient>(application, msaManager, requestProcessor), WelbenorEditSettingsPresenter {

  override fun createComponent(): WelbenorClient {
    return WelbenorClientImpl(mAlarmApplication, mRequestProcessor, this)
  }

  override fun onSaveClicked() {
    view?.onSettingsError()
  }

  override fun onAddContactClicked() {
    view?.onSettingsSaved()
  }

  override fun onEditContactClicked() {
    view?.onSettingsCleared()
  }

  override fun onContactClicked(clickedContactId: Int) {
    view?.onContactSelected(clickedContactId)
  }

  override fun onStart() {
    //Load profile into the view
    view?.let { settingsResponseHandler.loadProfile(mAlarmApplication, it) }
    //Fetch the safety button profile and bind it to the view
    presenterScope.launch {
      // The model is read once when the coroutine runs; without one, the fetch is skipped and only
      // the loaded profile remains.
      val model = model ?: return@launch
      val response = model.getPelreRelProfile()
      response?.let {
        // The view is read again once the response is available, so nothing is bound if no view is
        // attached by then.
        view?.let { view -> settingsResponseHandler.bindProfile(it, view) }
      }
    }
  }
}
