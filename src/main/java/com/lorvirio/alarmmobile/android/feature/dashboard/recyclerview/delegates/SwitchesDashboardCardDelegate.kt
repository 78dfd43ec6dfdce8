/*
 * Declares the switches list and on/off requests as relevant to the switches card, and records an
 * analytics event marked with the dashboard location whenever polling starts.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates

import android.os.Bundle

import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.switches.utils.SwitchesAnalyticsLogger
import com.lorvirio.alarmmobile.android.feature.switches.webservices.request.GetSwitchesListRequest
import com.lorvirio.alarmmobile.android.feature.switches.webservices.request.OnOffSwitchesRequest
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

/**
 * Implementation of DashboardCardDelegate for Switches
 */
class SwitchesDashboardCardDelegate(alarmApplication: AlarmApplication) : DashboardCardDelegate {

    override val relevantRequests : Set<String> = hashSetOf(
            GetSwitchesListRequest::class.java.canonicalName,
            OnOffSwitchesRequest::class.java.canonicalName
    )

    /**
     * Created on the first polling start, so the application context is read only then; every
     * later call reuses this one logger.
     */
    private val switchesAnalyticsLogger by lazy {
        SwitchesAnalyticsLogger(alarmApplication.context, SwitchesAnalyticsLogger.EventLocation.DASHBOARD)
    }

    /**
     * extraData is not used.
     */
    override fun doHandlePollingStarted(extraData: Bundle) {
        switchesAnalyticsLogger.logPollingStarted()
    }
}
