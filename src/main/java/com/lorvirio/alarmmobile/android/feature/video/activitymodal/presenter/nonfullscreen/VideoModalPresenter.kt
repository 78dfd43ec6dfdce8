/*
 * Extends the base video modal contract with inline timeline behavior: jumping to live, to a time
 * or to an event, reporting scroll and time-offset changes, and pausing or resuming automatic
 * timeline scrolling.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.presenter.nonfullscreen

import android.os.Bundle
import app.eventhistory.model.EventHistoryItemPresentable
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.presenter.BaseVideoModalPresenter

interface VideoModalPresenter : BaseVideoModalPresenter {
    fun restoreViewState(args: Bundle?)

    fun onTimeAmountChanged(timeAmount: Long)

    fun pauseAutoUpdate()

    fun onScrolledTimeChanged(scrolledTime: String)

    fun goLive()

    fun onEventSelected(eventHistoryItem: EventHistoryItemPresentable)

    fun seekToTime2(timeMillis: Long)

    fun resumeAutoUpdate()

}
