/*
 * Forwards nested activity and permission results to the MultipleLiveVideoPresenter held by the
 * MvpDashboardCardDelegate base; while that presenter is null, either result is dropped.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates

import android.content.Intent

import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.MvpDashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.video.live.presenter.MultipleLiveVideoPresenter
import com.lorvirio.alarmmobile.android.util.MvpPresenterFactory
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.core.util.BaseLogger

class VideoDashboardCardDelegate(
    alarmApplication: AlarmApplication,
    presenterFactory: MvpPresenterFactory<MultipleLiveVideoPresenter>
) : MvpDashboardCardDelegate<MultipleLiveVideoPresenter>(alarmApplication, presenterFactory) {

    override fun onNestedActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request 777 restarts the presenter's view. Other codes are logged, and resultCode
        // and data are never forwarded.
        if (requestCode == 777) {
            presenter?.onViewStarted()
        } else {
            BaseLogger.d("VideoDashboardCardDelegate.onNestedActivityResult the resultCodes did not match")
        }
    }

    /**
     * Unlike activity results, permission results are forwarded for every request code, with the
     * permissions and grantResults arrays passed through as they are.
     */
    override fun onNestedRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        presenter?.onPermissionsResult(requestCode, permissions, grantResults)
    }
}
