/*
 * Adds to the base timeline view the two calls that the enterprise timeline fragment forwards to
 * its parent: showing an action sheet and updating the time zone.
 */
package com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.view

import app.timeline.actionsheet.TimelineActionSheetParams
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.base.BaseActivityHistoryTimelineView
import com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.presenter.EnterpriseActivityHistoryTimelinePresenter

interface EnterpriseActivityHistoryTimelineView : BaseActivityHistoryTimelineView<EnterpriseActivityHistoryTimelinePresenter, EnterpriseActivityHistoryTimelineView> {
    fun showActionSheet(actionSheetParams: TimelineActionSheetParams)
    fun updateTimeZone(timeZone: String, shouldHideTimeZonePill: Boolean)
}
