/*
 * Turns the DeviceCommands2 actions into web requests for the current customer, as a controller
 * built on BaseController. Each state-changing method builds a request from
 * mAppNetworkInterface.customerId and the given ids. It then passes that request to
 * sendRequestWithCallback together with a callback object wrapping the same request, the network
 * interface, the ids or state, and a source label such as "Doorbell". The refresh and pairing
 * methods use plain sendRequest instead. Call handling is delegated to a ContactListServiceImpl,
 * which also receives the resume and pause calls.
 */
package app.feature.devicecontrol

import app.accesscontrol.request.OpenCloseReaderRequest
import app.accesscontrol.request.BuzzOpenReaderRequest as TriggerReaderRequest
import app.buzz.BuzzOpenReaderRequest
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.garage.command.OpenCloseJalnoLioCommand
import intercom.BaseIntercomRequest as ElnoRelReaderRequest
import app.intercom.BuzzOpenDevicesRequest
import telrevo.request.ReaderPollType as GetReadersListRequest
import app.intercom4.ContactListServiceImpl
import com.lorvirio.alarmmobile.android.util.LightsUtils as LightCommandFactory
import app.locks2.LockUnlockLocksCommand
import app.teldezo.MwsRequest
import app.torvavio.RequestClient
import app.security.request.SetPartitionStateCommand
import app.webservice.request.GetIntercomReadersListRequest
import app.webservice.request.RecordNowRequest
import arming.ArmingState
import telrevo.request.ReaderPollType
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem
import doorbell.GetDoorbellAssociatedItemsRequest
import feature.locks.GetLocksListRequest
import feature.locks.LockUnlockLocksRequest
import garage.request.GetGarageDoorListRequest
import garage.request.OpenCloseJalnoLioRequest
import intercom.BaseIntercomRequest
import intercom.OpenCloseIntercomRequest
import intercom.webservice.OpenIntercomDevicesRequest
import lights.webservice.GetLightsListRequest
import lights.webservice.SingleLightCommandWithDimming
import lights.webservice.TurnLightsOnOffWithDimmingRequest
import security.arming.ArmingCommand
import security.arming.SecurityPollType

class DeviceCommandsImpl(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    clientListener: ViewCallbacks.ViewDispatcher
) : BaseController(application, requestProcessor, clientListener), DeviceCommands2 {

    /**
     * Created with the same three collaborators as this controller. answerCall and the lifecycle
     * overrides forward to it.
     */
    private val contactListService = ContactListServiceImpl(application, requestProcessor, clientListener)

    override fun refreshDevices() {
        sendRequest(
            GetDoorbellAssociatedItemsRequest(
                mAppNetworkInterface.customerId
            )
        )
    }

    /**
     * Unlike the other commands, this one goes through runWithCallback. The callback object also
     * receives comingFrom, so the caller's origin is carried along with the request.
     */
    override fun openIntercom(intercomDeviceIds: List<Int>, comingFrom: String) {
        val request = BuzzOpenDevicesRequest(
            mAppNetworkInterface.customerId,
            intercomDeviceIds
        )

        runWithCallback(
            request,
            OpenIntercomDevicesRequest(request, mAppNetworkInterface, intercomDeviceIds, comingFrom)
        )
    }

    /**
     * Passes all three arguments unchanged to requestCallEnd on the contact list service. No
     * request is built here.
     */
    override fun answerCall(callId: Long, fromNotification: Boolean, mobileDeviceUid: String) {
        contactListService.requestCallEnd(callId, fromNotification, mobileDeviceUid)
    }

    /**
     * ElnoRelReaderRequest is an import alias of BaseIntercomRequest, so this builds the same
     * request type as triggerReader. The two differ in the callback class and in the label, which
     * is "Call_Screen" here.
     */
    override fun showCallScreen(readerId: Int) {
        val radare = ElnoRelReaderRequest(
            mAppNetworkInterface.customerId,
            readerId
        )

        sendRequestWithCallback(
            radare,
            BuzzOpenReaderRequest(
                radare,
                mAppNetworkInterface,
                readerId,
                "Call_Screen"
            )
        )
    }

    override fun pairDevice(mac: String) {
        sendRequest(
            RecordNowRequest(
                mAppNetworkInterface.customerId,
                mac
            )
        )
    }

    /**
     * One SingleLightCommandWithDimming is built per item, with the dimming value read from that
     * item. An empty list still sends a request with no commands.
     */
    override fun setLights(lightItems: List<LightItem>) {
        val singleLightCommands = ArrayList<SingleLightCommandWithDimming>()
        for (aLightItem in lightItems) {
            singleLightCommands.add(
                LightCommandFactory.buildLightCommand(
                    aLightItem,
                    LightCommandFactory.getDimmingValueFromLightItem(aLightItem),
                    false
                )
            )
        }
        val lightsRequest =
            TurnLightsOnOffWithDimmingRequest(
                mAppNetworkInterface.customerId,
                singleLightCommands,
                ArrayList()
            )

        sendRequestWithCallback(
            lightsRequest,
            MwsRequest(
                lightsRequest,
                mAppNetworkInterface
            )
        )
    }

    /**
     * The same lockIds list object and desiredState go into both the request and the
     * LockUnlockLocksCommand callback.
     */
    override fun setLockState(lockIds: ArrayList<Int>, desiredState: Int) {
        val lockRequest =
            LockUnlockLocksRequest(
                mAppNetworkInterface.customerId,
                lockIds,
                desiredState,
                true
            )

        sendRequestWithCallback(
            lockRequest,
            LockUnlockLocksCommand(
                lockRequest,
                mAppNetworkInterface,
                lockIds,
                desiredState,
                "Doorbell"
            )
        )
    }

    /**
     * Reader state changes use OpenCloseIntercomRequest. Its callback gets the state and the
     * "Doorbell" label but not the id list.
     */
    override fun setReaderState(readerIds: ArrayList<Int>, desiredState: Int) {
        val readerStateRequest = OpenCloseIntercomRequest(
            mAppNetworkInterface.customerId,
            readerIds,
            desiredState,
            true
        )

        sendRequestWithCallback(
            readerStateRequest,
            OpenCloseReaderRequest(
                readerStateRequest,
                mAppNetworkInterface,
                desiredState,
                "Doorbell"
            )
        )
    }

    /**
     * Matches by exact canonical class name, so a subclass of a listed request does not match.
     * GetReadersListRequest is an import alias of ReaderPollType, so those two checks test the
     * same name.
     */
    override fun canHandle(requestClass: String): Boolean {
        return GetLightsListRequest::class.java.canonicalName == requestClass
                || ReaderPollType::class.java.canonicalName == requestClass
                || BaseIntercomRequest::class.java.canonicalName == requestClass
                || GetGarageDoorListRequest::class.java.canonicalName == requestClass
                || GetLocksListRequest::class.java.canonicalName == requestClass
                || SecurityPollType::class.java.canonicalName == requestClass
                || ArmingCommand::class.java.canonicalName == requestClass
                || GetDoorbellAssociatedItemsRequest::class.java.canonicalName == requestClass
                || GetReadersListRequest::class.java.canonicalName == requestClass
                || RecordNowRequest::class.java.canonicalName == requestClass
                || GetIntercomReadersListRequest::class.java.canonicalName == requestClass
    }

    /**
     * Garage doors follow the lock pattern: the ids and the desired state go into both the request
     * and its callback, labelled "Doorbell".
     */
    override fun setGarageDoorState(garageDoorIds: ArrayList<Int>, desiredState: Int) {
        val garageCommand =
            OpenCloseJalnoLioRequest(
                mAppNetworkInterface.customerId,
                garageDoorIds,
                desiredState,
                true
            )

        sendRequestWithCallback(
            garageCommand,
            OpenCloseJalnoLioCommand(
                garageCommand,
                mAppNetworkInterface,
                garageDoorIds,
                desiredState,
                "Doorbell"
            )
        )
    }

    /**
     * The base controller is resumed before the contact list service, and onPause keeps the same
     * order.
     */
    override fun onResume() {
        super.onResume()
        contactListService.onResume()
    }

    override fun onPause() {
        super.onPause()
        contactListService.onPause()
    }

    /**
     * Uses TriggerReaderRequest, an alias of BuzzOpenReaderRequest from app.accesscontrol.request.
     * That is a different class from the app.buzz BuzzOpenReaderRequest used by showCallScreen.
     */
    override fun triggerReader(readerId: Int) {
        val request = BaseIntercomRequest(
            mAppNetworkInterface.customerId,
            readerId
        )

        sendRequestWithCallback(
            request,
            TriggerReaderRequest(
                request,
                mAppNetworkInterface,
                readerId,
                "Doorbell"
            )
        )
    }

    /**
     * Sent without a callback object. GetIntercomReadersListRequest is among the class names
     * canHandle accepts, like the request classes sent by refreshDevices and pairDevice.
     */
    override fun refreshPanel() {
        sendRequest(
            GetIntercomReadersListRequest(
                mAppNetworkInterface.customerId
            )
        )
    }

    /**
     * ArmingCommand carries the partition ids and the target ArmingState. SetPartitionStateCommand
     * wraps it with the same values and the "Doorbell" label.
     */
    override fun setPartitionState(selectedPartitionIds: List<Int>, desiredState: ArmingState) {
        val command =
            ArmingCommand(
                mAppNetworkInterface.customerId,
                selectedPartitionIds,
                desiredState
            )

        sendRequestWithCallback(
            command,
            SetPartitionStateCommand(
                command,
                mAppNetworkInterface,
                selectedPartitionIds,
                desiredState,
                "Doorbell"
            )
        )
    }
}
