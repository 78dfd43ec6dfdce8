/*
 * Builds a new CameraHistoryPresenter on each call. The method takes the listener before the app
 * contract, and the constructor call reverses that order. extraProperties is passed by name.
 */
package app.modules.factories

import app.core2.AlarmAppContract
import app.video.history.CameraHistoryListener
import app.video.history.CameraHistoryPresenter
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.ActivityHistoryExtraProperties

class ActivityHistoryRepositoryFactory {

    fun createRepository(
        repositoryListener: CameraHistoryListener,
        alarmApplication: AlarmAppContract,
        extraProperties: ActivityHistoryExtraProperties
    ): CameraHistoryPresenter {
        return CameraHistoryPresenter(alarmApplication, repositoryListener, extraProperties = extraProperties)
    }
}
