/*
 * Single-method contract for reporting a BluetoothState, usable as a lambda.
 */
package app.credentials

import hardware.BluetoothState

fun interface StatusDetector
{
    fun detectStatus() : BluetoothState
}
