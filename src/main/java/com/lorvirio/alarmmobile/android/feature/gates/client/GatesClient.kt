package com.lorvirio.alarmmobile.android.feature.gates.client

import com.lorvirio.alarmmobile.android.presenter.AlarmClient

import java.util.ArrayList

/**
 * Sends open/close commands for a system's gates.
 */
interface GatesClient : AlarmClient {
    fun openCloseGatesRequest(systemId: Int, gateIds: ArrayList<Int>, command: Int, shouldOpen: Boolean)
}
