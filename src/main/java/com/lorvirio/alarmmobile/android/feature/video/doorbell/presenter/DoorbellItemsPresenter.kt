/*
 * Declares the presenter contract for a doorbell screen that lists devices and sends them
 * commands, binding a DoorbellItemsView and a DeviceCommands2 through BasePresenter. Commands take
 * either one id or an ArrayList of ids.
 */
package com.lorvirio.alarmmobile.android.feature.video.doorbell.presenter

import app.camera2.CameraMember
import com.lorvirio.alarmmobile.android.feature.video.doorbell.view.DoorbellItemsView
import app.feature.devicecontrol.DeviceCommands2
import app.mvp.BasePresenter

interface DoorbellItemsPresenter : BasePresenter<DoorbellItemsView, DeviceCommands2> {
    fun loadItems()
    fun onDeviceMacSelected(mac: String)
    fun selectDevice(deviceId: Int)
    fun lockReader(readerId: Int)
    fun onCommandRequested(type: Int, requestCode: Int)
    fun openJalnoLio(garageDoorIds: ArrayList<Int>)
    fun unlockReader(readerId: Int)
    fun refreshItems()
    fun armPartitionsStay(selectedPartitionIds: ArrayList<Int>)
    fun armPartitionsAway(selectedPartitionIds: ArrayList<Int>)
    fun retryLoadingItems()
    fun lockReaders(readerIds: ArrayList<Int>)
    fun turnOnLights(lightIds: ArrayList<Int>)
    fun onCameraSelected(camera: CameraMember)
    fun answerCall(deviceId: Int, callId: Long)
    fun lockDoors(lockIds: ArrayList<Int>)
    fun unlockDoors(lockIds: ArrayList<Int>)
    fun refreshDevice(deviceId: Int)
    fun onItemsShown()
    fun onItemsHidden()
    fun startItemUpdates()
    fun stopItemUpdates()
    /**
     * The type selects the access command, selectedIds names its targets, and buzzOnly is passed
     * through as given.
     */
    fun sendAccessCommand(type: Int, selectedIds: ArrayList<Int>, buzzOnly: Boolean)
    fun disarmPartitions(selectedPartitionIds: ArrayList<Int>)
    /**
     * Takes the partition list of disarmPartitions, followed by the same type, ids and buzzOnly
     * arguments as sendAccessCommand.
     */
    fun disarmAndSendAccessCommand(selectedPartitionIds: ArrayList<Int>, type: Int, selectedIds: ArrayList<Int>, buzzOnly: Boolean)
    fun closeJalnoLio(garageDoorIds: ArrayList<Int>)
    fun turnOffLights(lightIds: ArrayList<Int>)
    fun unlockReaders(readerIds: ArrayList<Int>)
}
