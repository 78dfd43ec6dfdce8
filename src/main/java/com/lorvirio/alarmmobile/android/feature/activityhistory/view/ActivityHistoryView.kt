/*
 * The screen contract for activity history, which adds a timeline action sheet to
 * BaseActivityHistoryView.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.view

import app.timeline.actionsheet.TimelineActionSheetParams
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.base.BaseActivityHistoryView

interface ActivityHistoryView : BaseActivityHistoryView {
    fun showActionSheet(actionSheetParams: TimelineActionSheetParams)
}
