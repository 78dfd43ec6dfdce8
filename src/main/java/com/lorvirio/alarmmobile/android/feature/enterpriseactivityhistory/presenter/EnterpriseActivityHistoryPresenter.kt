/*
 * Activity history presenter contract extended with opening the time zone picker and toggling the
 * time zone pill.
 */
package com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.presenter

import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.base.BaseActivityHistoryPresenter

interface EnterpriseActivityHistoryPresenter : BaseActivityHistoryPresenter {
    fun openTimeZonePicker()
    fun setHideTimeZonePill(hideTimeZonePill: Boolean)
}
