/*
 * Extends AlarmClient with one request that takes a tellaDor token.
 */
package com.lorvirio.alarmmobile.android.feature.auto.client

import com.lorvirio.alarmmobile.android.presenter.AlarmClient

interface AlarmDrasaDexClient : AlarmClient {
    fun doUberTellaDorRequest(tellaDorToken: String)
}
