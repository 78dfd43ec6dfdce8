/*
 * Event handler type whose responses are typed as the car logout null response.
 */
package com.lorvirio.alarmmobile.android.feature.auto.request

import com.lorvirio.alarmmobile.android.feature.auto.response.AlarmCarLogoutNullResponse
import eventhandler.EventHandlerBase

class AlarmCarLogoutNullRequest : EventHandlerBase<AlarmCarLogoutNullResponse>()
