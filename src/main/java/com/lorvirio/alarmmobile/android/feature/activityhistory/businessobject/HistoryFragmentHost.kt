/*
 * Lists what a screen hosting activity history must supply: a way to show history, the
 * AlarmApplication, the current history fragment or null, and the container view ID.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject

import androidx.annotation.IdRes

import com.lorvirio.alarmmobile.android.feature.activityhistory.view.EventHistoryFragmentInterface
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

interface HistoryFragmentHost {
    fun showHistory()
    fun getAlarmApplication(): AlarmApplication
    fun getHistoryFragment(): EventHistoryFragmentInterface?
    @IdRes
    fun getHistoryFragmentContainerId(): Int
}
