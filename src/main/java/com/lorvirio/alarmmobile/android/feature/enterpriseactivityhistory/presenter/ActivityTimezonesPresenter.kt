/*
 * Contract for a presenter that lists time zones, lets the user flag one, and then applies the
 * flagged zone.
 */
package com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.presenter

import com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.view.ActivityTimezonesView
import activityhistory3.ActivityHistoryApi
import app.mvp.BasePresenter
import app.history.timezone.TimezoneItem

interface ActivityTimezonesPresenter<V : ActivityTimezonesView> : BasePresenter<V, ActivityHistoryApi> {
    fun setSelectedTimezone(timezonePresentable: TimezoneItem)
    fun applySelection()
}
