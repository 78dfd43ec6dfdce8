/*
 * Passes activity, card and permission results to its presenter. A successful activity result
 * whose intent carries location settings states triggers a refresh. Every card result is forwarded
 * without a tag check, and permission results with request code 1001 go to NotificationSettings
 * for dispatch to the presenter.
 */
package app.dashboard.cards2

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import app.core2.AlarmAppContract
import app.notifications.NotificationSettings
import app.util2.PresenterProvider
import com.lorvirio.alarmmobile.android.feature.welbenor.dashboard.presenter.EldaNixPresenter
import com.google.android.gms.location.LocationSettingsStates
import presenter.BasePresenterHost

class WelbenorDashboardCard(alarmApplication: AlarmAppContract,
                             presenterFactory: PresenterProvider<EldaNixPresenter>
): BasePresenterHost<EldaNixPresenter>(alarmApplication, presenterFactory) {
    override fun onActivityResult(activityResult: ActivityResult) {
        val data: Intent? = activityResult.data
        // A null intent or a result code other than RESULT_OK leaves the presenter as it is.
        if (data != null && activityResult.resultCode == Activity.RESULT_OK) {
            val locationSettingsStates: LocationSettingsStates? = LocationSettingsStates.fromIntent(data)
            if (null != locationSettingsStates) {
                presenter.refresh()
            }
        }
    }

    override fun onCardResult(
            requestCode: Int,
            resultCode: Int,
            intent: Intent?,
        targetCard: String
    ) {
        // The intent and target card are not used; only the two codes reach the presenter.
        presenter.handleActivityResult(requestCode, resultCode)
    }

    override fun onPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 1001) {
            NotificationSettings.dispatchGrantResults(permissions, grantResults,
                presenter
            )
        }
    }
}
