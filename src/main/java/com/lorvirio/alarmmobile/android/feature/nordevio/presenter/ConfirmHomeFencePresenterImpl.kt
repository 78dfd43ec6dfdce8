/*
 * Confirms a home fence through an AddEditFencePresenter2 model. Each resume requests the fences
 * for the current system group. Saving sends the entered values together with the geoFenceId given
 * at construction. Responses are then routed by type: radius limits set up the view's fence
 * editor, and a save result pops the back stack.
 */
package com.lorvirio.alarmmobile.android.feature.nordevio.presenter

import android.os.Bundle

import com.lorvirio.alarmmobile.android.feature.nordevio.ui.fragment.ConfirmHomeFenceView
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.AddEditFenceResponse
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.GetGeoFenceRadiusSizeSettingsResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

import app.ambient.data.SystemGroupStore
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.geofence2.AddEditFenceParams
import app.geofence2.AddEditFencePresenter2
import app.geofence2.AddEditFenceView2
import app.webservice.coroutine.ResponseBase

class ConfirmHomeFencePresenterImpl(
    application: AlarmAppContract?,
    msaManager: SystemGroupStore,
    private var geoFenceId: Long
) : AlarmPresenterImpl<ConfirmHomeFenceView, AddEditFenceView2>(application, msaManager),
    ConfirmHomeFencePresenter {

    override fun createComponent(): AddEditFenceView2 {
        // The model gets the host, a new SessionManager2 and this presenter.
        return AddEditFencePresenter2(host, SessionManager2(), this)
    }

    override fun onReady2() {
        super.onReady2()
        // Each ready callback closes the screen once the base class handling has run.
        view?.closeScreen()
    }

    override fun saveHomeFence(fenceLatitude: Double, fenceName: String, fenceLongitude: Double, radius: Int) {
        // The fence id is the one fixed at construction, and the group id is the validator's
        // current system group. AddEditFenceParams takes latitude, longitude and radius in a
        // different order from this method's parameters. If no model exists, nothing is sent.
        model?.saveFence(
            AddEditFenceParams(
                validator.getSystemGroupId(), geoFenceId, fenceName,
                fenceLatitude, fenceLongitude, radius
            )
        )
    }

    override fun onResume6() {
        super.onResume6()
        model?.requestFences(validator.getSystemGroupId())
    }

    override fun <T : ResponseBase> showResultWithState(response: T, extraData: Bundle?) {
        // The base handling runs first, and response types other than the two below get only that
        // handling.
        super.showResultWithState(response, extraData)

        if (response is GetGeoFenceRadiusSizeSettingsResponse) {
            showFenceSettings(response)
        } else if (response is AddEditFenceResponse) {
            onFenceSaved()
        }
    }

    private fun showFenceSettings(response: GetGeoFenceRadiusSizeSettingsResponse) {
        // Passes the radius bounds in the order minimum, default, maximum.
        view?.initFenceView(response.minRadius,
            response.defaultRadius, response.maxRadius)
    }

    private fun onFenceSaved() {
        view?.popBackStack()
    }
}
