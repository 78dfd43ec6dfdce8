/*
 * Screen operations the enterprise history presenter can call: open the time zone picker, hide its
 * menu item, show an action sheet and set the toolbar title button.
 */
package com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.view

import app.timeline.actionsheet.TimelineActionSheetParams
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.base.BaseActivityHistoryView

interface EnterpriseActivityHistoryView : BaseActivityHistoryView {
    fun showTimezones()
    fun hideTimezoneMenuItem()
    fun showActionSheet(actionSheetParams: TimelineActionSheetParams)
    fun setToolbarTitle2(toolbarTitle: String)
}
