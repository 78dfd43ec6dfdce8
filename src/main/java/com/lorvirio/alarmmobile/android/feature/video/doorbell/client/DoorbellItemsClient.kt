/*
 * Declares what a doorbell screen's client can do beyond AlarmClient. It can send commands to
 * lights, readers, garage doors, locks and partition arming, fetch the doorbell's associated
 * items, and ask to record by MAC. It can also buzz open an ElnoRel reader or update an ElnoRel
 * call status.
 */
package com.lorvirio.alarmmobile.android.feature.video.doorbell.client

import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem
import arming.ArmingState
import com.lorvirio.alarmmobile.android.presenter.AlarmClient

interface DoorbellItemsClient : AlarmClient {
    fun sendLightRequest(lightItems: List<LightItem>)
    fun sendReaderRequest(readerIds: ArrayList<Int>, action: Int)
    fun sendReaderBuzzOpenRequest(readerId: Int)
    fun sendGarageDoorRequest(garageDoorIds: ArrayList<Int>, action: Int)
    fun sendLockRequest(lockIds: ArrayList<Int>, action: Int)
    fun sendArmingRequest(selectedPartitionIds: ArrayList<Int>,
                             desiredState: ArmingState)
    fun sendGetDoorbellItemsRequest()
    fun doRecordNowRequest(mac: String)
    fun sendBuzzOpenElnoRelReaderRequest(readerId: Int)
    fun sendUpdateElnoRelCallStatusRequest(callId: Int, callGuid: String, updatedType: String)
}
