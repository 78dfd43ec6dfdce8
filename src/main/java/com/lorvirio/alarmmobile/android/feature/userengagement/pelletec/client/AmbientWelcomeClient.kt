/*
 * Welcome client contract: alarm client plus geo device registration, adding nothing else.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.client

import com.lorvirio.alarmmobile.android.presenter.AlarmClient

interface AmbientWelcomeClient : AlarmClient, AmbientRegisterGeoDeviceClient
