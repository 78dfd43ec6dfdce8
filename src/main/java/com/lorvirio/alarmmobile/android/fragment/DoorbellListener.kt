/*
 * Defines the click callbacks and state a doorbell row reads from its host.
 */
package com.lorvirio.alarmmobile.android.fragment

interface DoorbellListener {
    fun onPrimaryButtonClick()
    fun onSecondaryButtonClick()
    fun isStateOfChargeVisible(): Boolean
    val enabled: Boolean
    fun onCameraClick(deviceId: Int)
}
