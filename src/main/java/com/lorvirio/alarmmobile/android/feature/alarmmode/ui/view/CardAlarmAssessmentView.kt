/*
 * Declares what the alarm assessment card's presenter can ask its view to do. That covers content,
 * empty and error states, event and thumbnail lists, a timeline action sheet, device location and
 * a verbal verification code, together with loading and retry controls.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.ui.view

import app.capability.MvpView
import app.alarmmode.location2.AlarmModeDeviceLocationState
import app.timeline.actionsheet.TimelineActionSheetParams
import com.lorvirio.alarmmobile.android.feature.alarmmode.presenter.CardAlarmAssessmentPresenter
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem

interface CardAlarmAssessmentView : MvpView<CardAlarmAssessmentPresenter> {
    fun clearContent()
    fun showEmptyState()
    fun setContentVisible(show: Boolean)
    fun showErrorMessage()
    fun showEvents(eventItems: List<EventHistoryItem?>)
    fun showTimelineActionSheet(timelineActionSheetParams: TimelineActionSheetParams?)
    fun showDeviceLocation(alarmModeDeviceLocationTransformer: AlarmModeDeviceLocationState)
    /**
     * Unlike showEvents, the list itself may be null here, as may its items.
     */
    fun showThumbnails(thumbnails: List<EventHistoryItem?>?)
    fun hideDeviceLocation(alarmModeDeviceLocationTransformer: AlarmModeDeviceLocationState)
    fun showVerificationCode(verbalVerificationCode: String)
    fun setTimelineVisible(isVisible: Boolean)

    fun showLoading()
    fun hideLoading()
    fun showRetryButton()
    fun hideRetryButton()
}
