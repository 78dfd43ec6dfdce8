package com.lorvirio.alarmmobile.android.feature.switches.client

import com.lorvirio.alarmmobile.android.presenter.AlarmClient

/**
 * Asks for the switches list and turns switches on or off.
 */
interface SwitchClient : AlarmClient {
    fun doSwitchesRequest(currentSystem: Int)

    fun sendTurnOnOffSwitchRequest(switchId: Int, onOffState: Int, switchIDs: List<Int>)
}
