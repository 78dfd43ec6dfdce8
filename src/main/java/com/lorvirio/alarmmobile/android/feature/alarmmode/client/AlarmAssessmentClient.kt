/*
 * Marker interface tying alarm assessment clients to the shared AlarmClient contract.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.client

import com.lorvirio.alarmmobile.android.presenter.AlarmClient

interface AlarmAssessmentClient : AlarmClient
