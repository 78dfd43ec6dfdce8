/*
 * Presenter contract for gate screens: fetch a customer's gates, open or close a set of gates, and
 * fetch one device's latest status.
 */
package gates2

import android.os.Bundle

import app.controller.ViewCallbacks

interface GatesCallbacks : ViewCallbacks {
    fun requestGates(customerId: Int,
                     suppressServerErrorMessage: Boolean,
                     forceServerError: Boolean,
                     bundle: Bundle)

    fun setGatesState(customerId: Int, gateIds: ArrayList<Int>, desiredState: Int, addToPendingCommands: Boolean)

    fun requestDeviceSettings(deviceId: Int, customerId: Int)
}
