/*
 * Adapts an ActivityHistoryService into a plain function: invoking it with request params forwards
 * them to loadEvents.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.presenter

import activityhistory.EventHistoryRequestParams
import app.activityhistory4.ActivityHistoryService

internal class EventHistoryAdditionalRequestAltFunction(receiver: ActivityHistoryService) : Function1<EventHistoryRequestParams, Unit> by { receiver.loadEvents(it) }
