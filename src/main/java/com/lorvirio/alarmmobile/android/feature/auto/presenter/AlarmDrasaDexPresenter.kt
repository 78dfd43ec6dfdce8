/*
 * Fixes the car presenter contract to the AlarmDrasaDex screen and client types.
 */
package com.lorvirio.alarmmobile.android.feature.auto.presenter

import com.lorvirio.alarmmobile.android.feature.auto.client.AlarmDrasaDexClient
import com.lorvirio.alarmmobile.android.feature.auto.screen.AlarmDrasaDexScreen

interface AlarmDrasaDexPresenter : AlarmCarPresenter<AlarmDrasaDexScreen, AlarmDrasaDexClient>
