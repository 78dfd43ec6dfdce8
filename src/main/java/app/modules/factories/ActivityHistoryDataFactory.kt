/*
 * Builds a new PlaybackPresenter from the app contract, a PlaybackStreamListener and the
 * activity-history extra properties on each call, passing extraProperties by name.
 */
package app.modules.factories

import app.core2.AlarmAppContract
import app.video.history.PlaybackPresenter
import app.video.history.PlaybackStreamListener
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.ActivityHistoryExtraProperties

class ActivityHistoryDataFactory {


    fun createActivityHistoryData(
        alarmApplication: AlarmAppContract,
        repositoryListener: PlaybackStreamListener,
        extraProperties: ActivityHistoryExtraProperties
    ): PlaybackPresenter {
        return PlaybackPresenter(alarmApplication, repositoryListener, extraProperties = extraProperties)
    }
}
