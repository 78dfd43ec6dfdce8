/*
 * Live-camera view for the dashboard card, in which each lifecycle hook runs the base handling
 * first and then forwards to the presenter: stop goes to onStop, pause to onPause and view
 * destruction to release. Listeners for the group are tagged with the home screen key for the
 * current customer id.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.view.livecamerafragmentview

import androidx.compose.runtime.internal.StabilityInferred
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.video.live.presenter.MultipleLiveVideoPresenter
import app.livecamera.LiveCameraFragmentBindingAdapter
import app.livecamera.LiveCameraFragmentConfig
import app.livecamera.LiveCameraFragmentInterfaces
import app.screens.ScreenKeyBuilder

@StabilityInferred(parameters = 0)
class DashboardCardLiveCameraFragmentView(
    viewBindingAdapter: LiveCameraFragmentBindingAdapter,
    multipleLiveVideoPresenter: MultipleLiveVideoPresenter,
    liveCameraFragmentInterfaces: LiveCameraFragmentInterfaces,
    config: LiveCameraFragmentConfig,
    alarmApplication: AlarmAppContract,
) : LiveCameraFragmentView(
    viewBindingAdapter,
    multipleLiveVideoPresenter,
    liveCameraFragmentInterfaces,
    config,
    alarmApplication
) {

    override fun onStopPresenter() {
        super.onStopPresenter()
        presenter.onStop()
    }

    override fun getListenerTagForGroup(): String {
        return ScreenKeyBuilder(alarmApplication.customerId).homeKey()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onViewDestroyedBySystem(isDestroyedBySystem: Boolean) {
        super.onViewDestroyedBySystem(isDestroyedBySystem)
        // The presenter is released whether or not the system destroyed the view.
        presenter.release()
    }
}
