/*
 * Wraps an ActivityHistoryService as a one-argument function whose every call hands the request
 * params to loadEvents.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.presenter

import activityhistory.EventHistoryRequestParams
import app.activityhistory4.ActivityHistoryService

internal class EventHistoryAdditionalRequestFunction(receiver: ActivityHistoryService) :
    Function1<EventHistoryRequestParams, Unit> by { receiver.loadEvents(it) }
