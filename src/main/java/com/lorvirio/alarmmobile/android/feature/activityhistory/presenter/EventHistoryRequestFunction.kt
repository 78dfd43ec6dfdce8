/*
 * Adapts an ActivityHistoryService into a function: each call passes the request params to
 * refreshEvents, not loadEvents.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.presenter

import activityhistory.EventHistoryRequestParams
import app.activityhistory4.ActivityHistoryService

internal class EventHistoryRequestFunction(receiver: ActivityHistoryService) :
    Function1<EventHistoryRequestParams, Unit> by { receiver.refreshEvents(it) }
