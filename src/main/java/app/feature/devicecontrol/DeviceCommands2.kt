/*
 * Declares the device actions a screen can request: refreshing lists, opening intercoms and
 * readers, answering calls and pairing. It also covers setting lights, locks, readers, garage
 * doors and partition arming states. It extends ViewCallbacks and is implemented by
 * DeviceCommandsImpl, which turns each call into a web request.
 */
package app.feature.devicecontrol

import app.controller.ViewCallbacks
import arming.ArmingState
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem

interface DeviceCommands2 : ViewCallbacks {

    fun refreshDevices()

    fun openIntercom(intercomDeviceIds: List<Int>, comingFrom: String)

    fun answerCall(callId: Long, fromNotification: Boolean, mobileDeviceUid: String)

    fun showCallScreen(readerId: Int)

    fun pairDevice(mac: String)

    fun setLights(lightItems: List<LightItem>)

    fun setLockState(lockIds: ArrayList<Int>, desiredState: Int)

    fun setReaderState(readerIds: ArrayList<Int>, desiredState: Int)

    fun setGarageDoorState(garageDoorIds: ArrayList<Int>, desiredState: Int)

    fun triggerReader(readerId: Int)

    fun refreshPanel()

    fun setPartitionState(selectedPartitionIds: List<Int>, desiredState: ArmingState)
}
