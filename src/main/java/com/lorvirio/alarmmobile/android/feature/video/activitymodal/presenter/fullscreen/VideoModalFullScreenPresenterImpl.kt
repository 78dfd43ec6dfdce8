/*
 * Full-screen video modal presenter that takes all its behavior from BaseVideoModalPresenterImpl
 * except view state saving. There it first copies the recording presenter's state into the view.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.presenter.fullscreen

import android.os.Bundle
import app.core2.AlarmAppContract
import app.modules.factories.AppModule
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.ActivityHistoryExtraProperties
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.presenter.BaseVideoModalPresenter
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.presenter.BaseVideoModalPresenterImpl
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.fullscreen.VideoModalFullscreenView

class VideoModalFullScreenPresenterImpl(
    alarmApplication: AlarmAppContract,
    dependencyProvider: AppModule = AppModule(),
    extraProperties: ActivityHistoryExtraProperties
) : BaseVideoModalPresenterImpl(alarmApplication, dependencyProvider, extraProperties), BaseVideoModalPresenter {
    /**
     * Fills a fresh Bundle from recordingPresenter and hands it to the view only when the view is
     * a VideoModalFullscreenView. The base step runs afterwards, so the view already holds that
     * state when it does.
     */
    override fun saveViewState() {
        val bundle = Bundle()
        recordingPresenter.saveState(bundle)
        (view as? VideoModalFullscreenView)?.restoreState3(bundle)
        super.saveViewState()
    }
}
