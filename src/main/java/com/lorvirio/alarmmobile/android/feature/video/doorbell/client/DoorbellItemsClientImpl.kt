/*
 * Implements DoorbellItemsClient by turning each call into one request object and handing it to
 * the inherited queueBaseModelRequest. Every request is stamped with
 * mAlarmApplication.selectedCustomerId as read at call time, so a customer switch takes effect on
 * the next call. Seven of the ten calls also pass a listener built from the same request, usually
 * with the ids, the action and a source tag. The associated-items fetch, record-now and
 * call-status update are queued without a listener. isUpdateRelevant is the name filter for which
 * finished requests this client reacts to, and the class keeps no state of its own beyond what
 * AlarmClientImpl provides.
 */
package com.lorvirio.alarmmobile.android.feature.video.doorbell.client

import com.lorvirio.alarmmobile.android.feature.accesscontrol.webservice.listener.BuzzOpenRequestListener
import com.lorvirio.alarmmobile.android.feature.accesscontrol.webservice.listener.OpenCloseReaderRequestListener
import com.lorvirio.alarmmobile.android.feature.accesscontrol.webservice.request.BuzzOpenReaderRequest
import telrevo.request.ReaderPollType as ReadersListRequest
import app.garage.command.OpenCloseJalnoLioCommand
import garage.request.GetGarageDoorListRequest as JalnoLioListRequest
import garage.request.OpenCloseJalnoLioRequest
import com.lorvirio.alarmmobile.android.feature.intercom.webservices.ElnoRelBuzzOpenRequestListener
import intercom.BaseIntercomRequest as BuzzOpenElnoRelReaderRequest
import com.lorvirio.alarmmobile.android.feature.intercom.webservices.request.GetElnoRelReadersListRequest
import com.lorvirio.alarmmobile.android.feature.intercom.webservices.request.UpdateElnoRelCallStatusRequest
import lights.webservice.GetLightsListRequest as LightsListRequest
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem
import com.lorvirio.alarmmobile.android.feature.locks.webservice.listener.LockUnlockLocksRequestListener
import feature.locks.LockUnlockLocksRequest
import feature.locks.GetLocksListRequest as LocksListRequest
import arming.ArmingState
import com.lorvirio.alarmmobile.android.feature.security.webservice.listener.SendArmingCommandForPartitionsRequestListener
import com.lorvirio.alarmmobile.android.feature.security.webservice.request.SecuritySystemListRequest
import com.lorvirio.alarmmobile.android.feature.security.webservice.request.SendArmingCommandForPartitionsRequest
import com.lorvirio.alarmmobile.android.feature.video.doorbell.webservice.request.GetDoorbellAssociatedItemsRequest
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl
import com.lorvirio.alarmmobile.android.util.LightsUtils
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener
import app.accesscontrol.request.OpenCloseReaderRequest
import app.webservice.request.RecordNowRequest
import lights.webservice.SingleLightCommandWithDimming
import lights.webservice.TurnLightsOnOffWithDimmingRequest
import app.torvavio.RequestClient

class DoorbellItemsClientImpl : AlarmClientImpl, DoorbellItemsClient {

    /**
     * Passes all three dependencies straight to AlarmClientImpl, so mAlarmApplication and
     * queueBaseModelRequest come from there.
     */
    constructor(application: AlarmApplication, requestProcessor: RequestClient,
                clientListener: AlarmClient.AlarmClientListener) 
            : super(application, requestProcessor, clientListener)

    /**
     * Matches by canonical class name, so moving or renaming a listed request class silently stops
     * its updates here. A null name never matches. Light, lock, garage, reader open/close and
     * ElnoRel commands are not listed. BuzzOpenReaderRequest and the arming command are
     * listed.
     */
    override fun isUpdateRelevant(requestName: String?): Boolean {
        // Only exact string equality is tested, so a subclass of a listed request has its own
        // canonical name and does not match.
        return (LightsListRequest::class.java.canonicalName == requestName
                || ReadersListRequest::class.java.canonicalName == requestName
                || BuzzOpenReaderRequest::class.java.canonicalName == requestName
                || JalnoLioListRequest::class.java.canonicalName == requestName
                || LocksListRequest::class.java.canonicalName == requestName
                || SecuritySystemListRequest::class.java.canonicalName == requestName
                || SendArmingCommandForPartitionsRequest::class.java.canonicalName == requestName
                || GetDoorbellAssociatedItemsRequest::class.java.canonicalName == requestName
                || GetElnoRelReadersListRequest::class.java.canonicalName == requestName
                || RecordNowRequest::class.java.canonicalName == requestName)
    }

    /**
     * Builds one SingleLightCommandWithDimming per LightItem in input order, so three items give
     * three commands; an empty list still queues a request carrying no commands.
     */
    override fun sendLightRequest(lightItems: List<LightItem>) {
        val lightCommands = ArrayList<SingleLightCommandWithDimming>()
        for (light in lightItems) {
            // The dimming value is read from the item itself through LightsUtils, and the third
            // argument is always false on this path.
            lightCommands.add(LightsUtils.buildLightCommand(light, LightsUtils.getDimmingValueFromLightItem(light), false))
        }
        val turnLightsOnOffWithDimmingRequest = TurnLightsOnOffWithDimmingRequest(
                mAlarmApplication.selectedCustomerId, lightCommands, ArrayList())
        // Uses the generic BaseModelRequestListener, so unlike the other commands no ids, action
        // or "Doorbell" tag reach the listener.
        queueBaseModelRequest(turnLightsOnOffWithDimmingRequest,
                BaseModelRequestListener(turnLightsOnOffWithDimmingRequest, mAlarmApplication))
    }

    /**
     * The same readerIds and action go to both the request and its listener, with "Doorbell" as
     * the source tag; action is an Int code passed through unchecked.
     */
    override fun sendReaderRequest(readerIds: ArrayList<Int>, action: Int) {
        val openCloseReaderRequest = OpenCloseReaderRequest(mAlarmApplication.selectedCustomerId, readerIds,
                action, true)
        queueBaseModelRequest(openCloseReaderRequest, OpenCloseReaderRequestListener(openCloseReaderRequest,
                mAlarmApplication, readerIds, action, "Doorbell"))
    }

    /**
     * Single-reader command: one id and no action code, with the listener tagged "Doorbell".
     */
    override fun sendReaderBuzzOpenRequest(readerId: Int) {
        val buzzOpenReaderRequest = BuzzOpenReaderRequest(mAlarmApplication.selectedCustomerId, readerId)
        queueBaseModelRequest(buzzOpenReaderRequest, BuzzOpenRequestListener(buzzOpenReaderRequest,
                mAlarmApplication, readerId, "Doorbell"))
    }

    /**
     * Same shape as sendReaderRequest, including the trailing true and the "Doorbell" tag, but the
     * listener is an OpenCloseJalnoLioCommand.
     */
    override fun sendGarageDoorRequest(garageDoorIds: ArrayList<Int>, action: Int) {
        val openCloseJalnoLioRequest = OpenCloseJalnoLioRequest(mAlarmApplication.selectedCustomerId, garageDoorIds, action, true)
        queueBaseModelRequest(openCloseJalnoLioRequest, OpenCloseJalnoLioCommand(openCloseJalnoLioRequest, mAlarmApplication, garageDoorIds, action, "Doorbell"))
    }

    /**
     * Same shape as the reader and garage commands: ids and action go to request and listener
     * alike, with the trailing true.
     */
    override fun sendLockRequest(lockIds: ArrayList<Int>, action: Int) {
        val openCloseLocksRequest = LockUnlockLocksRequest(mAlarmApplication.selectedCustomerId,
                lockIds, action, true)
        queueBaseModelRequest(openCloseLocksRequest, LockUnlockLocksRequestListener(openCloseLocksRequest, mAlarmApplication, lockIds, action, "Doorbell"))
    }

    /**
     * desiredState is forwarded as given to both the request and its listener, next to the chosen
     * partition ids.
     */
    override fun sendArmingRequest(selectedPartitionIds: ArrayList<Int>,
                                           desiredState: ArmingState) {
        val sendArmingCommandForPartitionsRequest = SendArmingCommandForPartitionsRequest(
                mAlarmApplication.selectedCustomerId, selectedPartitionIds, desiredState)
        queueBaseModelRequest(sendArmingCommandForPartitionsRequest, SendArmingCommandForPartitionsRequestListener(sendArmingCommandForPartitionsRequest,
                mAlarmApplication, selectedPartitionIds, desiredState, "Doorbell"))
    }

    /**
     * Queued with no listener argument; GetDoorbellAssociatedItemsRequest is one of the names
     * isUpdateRelevant accepts.
     */
    override fun sendGetDoorbellItemsRequest() {
        queueBaseModelRequest(GetDoorbellAssociatedItemsRequest(mAlarmApplication.selectedCustomerId))
    }

    /**
     * mac is forwarded as given with no format check here; RecordNowRequest is accepted by
     * isUpdateRelevant.
     */
    override fun doRecordNowRequest(mac: String) {
        queueBaseModelRequest(RecordNowRequest(mAlarmApplication.selectedCustomerId, mac))
    }

    override fun sendBuzzOpenElnoRelReaderRequest(readerId: Int) {
        // BuzzOpenElnoRelReaderRequest is an import alias, so the object built here is a
        // BaseIntercomRequest.
        val buzzOpenElnoRelReader = BuzzOpenElnoRelReaderRequest(mAlarmApplication.selectedCustomerId, readerId)
        // Tagged "Call_Screen" rather than "Doorbell", which sets it apart from every other
        // listener in this class.
        queueBaseModelRequest(buzzOpenElnoRelReader,
                ElnoRelBuzzOpenRequestListener(buzzOpenElnoRelReader, mAlarmApplication, readerId, "Call_Screen"))
    }

    /**
     * Queued with no listener; callGuid and updatedType are forwarded unchecked, so an empty
     * string is sent as is.
     */
    override fun sendUpdateElnoRelCallStatusRequest(callId: Int, callGuid: String, updatedType: String) {
        queueBaseModelRequest(UpdateElnoRelCallStatusRequest(mAlarmApplication.selectedCustomerId, callId, callGuid, updatedType))
    }
}
