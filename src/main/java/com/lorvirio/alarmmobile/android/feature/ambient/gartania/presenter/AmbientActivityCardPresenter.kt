package com.lorvirio.alarmmobile.android.feature.ambient.gartania.presenter

import com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.view.AmbientActivityCardView
import com.lorvirio.alarmmobile.android.presenter.AlarmNoClient
import com.lorvirio.alarmmobile.android.presenter.AlarmPresenter
import java.util.Observer

/**
 * Runs the activity card; it observes the steps repository's last event to refresh the card.
 */
interface AmbientActivityCardPresenter : AlarmPresenter<AmbientActivityCardView, AlarmNoClient>, Observer {
    fun enableActivitySharingClicked()

    /** A card refresh: the presenter reloads its data. */
    fun doRefreshCalled()
}
