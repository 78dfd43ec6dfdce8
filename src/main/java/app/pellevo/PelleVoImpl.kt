/*
 * Puts the NamiPelleVo interface on top of a connection manager and a motion store. Connection and
 * command calls go to pelleVoManager, and motion queries go to pelleVoMotion. Creating a CoAP
 * client also starts motion observation for that device, and destroying chosen connections clears
 * that observation first. Device commands are encoded by MessageCreator and sent through the
 * active client for the urn; most of them throw when no client is active. The refine methods lock
 * each device's motion data while reading it, then reduce it to an average, a zone flag, or a
 * per-place maximum that is saved as motion-now data.
 */
package app.pellevo

import ai.nami.android.protobuf.MessageCreator
import ai.nami.android.protobuf.ProtobufWifiSensingControlMessage
import app.log.PelleVoLogger
import com.calmezo.android.pellevo.NamiPelleVo
import com.calmezo.android.pellevo.NamiPelleVoManager
import com.calmezo.android.pellevo.NamiPelleVoMotion
import com.calmezo.android.pellevo.coap.NamiCoapClient
import com.calmezo.android.pellevo.model.DeviceMotionData
import com.calmezo.android.pellevo.model.DevicePeerInfo
import com.calmezo.android.pellevo.model.MotionNowData
import com.calmezo.android.pellevo.model.NamiDeviceInfo
import com.calmezo.android.pellevo.model.NamiDeviceNetworkInfo
import com.calmezo.android.pellevo.model.NamiThreadNetworkCredential
import com.calmezo.android.pellevo.model.ZoneDevicesInfo
import com.calmezo.android.pellevo.model.ZoneLocalMotionData
import kotlinx.coroutines.flow.Flow
import kotlin.math.max
import kotlin.math.roundToInt

class PelleVoImpl constructor(
    private val pelleVoManager: NamiPelleVoManager, private val pelleVoMotion: NamiPelleVoMotion
) : NamiPelleVo {

    override fun clearMotionNowFor(id: Int) {
        pelleVoMotion.clearMotionNowFor(id)
    }

    override fun createCoapConnection(
        deviceInfo: NamiDeviceNetworkInfo, placeKeys: List<ByteArray>
    ): NamiCoapClient? {
        val result = pelleVoManager.createCoapClient(deviceInfo, placeKeys)
        // Motion observation starts only when a client was created, so a null result leaves
        // observation untouched.
        result?.let {
            pelleVoMotion.observeMotion(deviceInfo.deviceUrn, it)
        }
        return result
    }

    /**
     * Unlike destroyConnections, this does not clear any motion observation flows.
     */
    override fun destroyAllConnections() {
        pelleVoManager.destroyAllConnections()
    }

    override fun destroyConnections(deviceUrns: List<String>) {
        // Observation flows are cleared before the connections they read from are torn down.
        deviceUrns.forEach {
            pelleVoMotion.clearObserveMotionFlowFor(it)
        }
        pelleVoManager.destroyConnections(deviceUrns)
    }

    override fun deviceMotionDataFor(deviceUrn: String): DeviceMotionData? {
        return pelleVoMotion.deviceMotionDataFor(deviceUrn)
    }

    override fun devicePeersFor(deviceUrns: List<String>): Map<String, List<DevicePeerInfo>> {
        val devicePeersDataFor = mutableMapOf<String, List<DevicePeerInfo>>()
        deviceUrns.forEach { deviceUrn ->
            PelleVoLogger.log("NamiPelleVo devicePeersFor deviceUrn $deviceUrn")
            val peers = pelleVoMotion.peersFor(deviceUrn)
            // A urn whose peers are null is left out of the returned map instead of mapping to an
            // empty list.
            peers?.let {
                devicePeersDataFor[deviceUrn] = it
            }
        }
        // resetPeers runs once, after every requested urn has been read.
        pelleVoMotion.resetPeers()
        val devicePeersData = devicePeersDataFor.toMap()
        PelleVoLogger.log("NamiPelleVo devicePeersFor $devicePeersData")
        return devicePeersData
    }

    override suspend fun getDeviceInfo(deviceUrn: String?): NamiDeviceInfo {
        // When there is no active client for the urn, this throws "Device is Offline" rather than
        // returning a value.
        return pelleVoManager.getActiveCoapClientBy(deviceUrn)?.getDeviceInfo()
            ?: throw Exception("Device is Offline")
    }

    override suspend fun getThreadCredentialDataset(deviceUrn: String?): NamiThreadNetworkCredential? {
        // Unlike getDeviceInfo, a missing client yields null here instead of an exception.
        return pelleVoManager.getActiveCoapClientBy(deviceUrn)?.getThreadCredential()
    }

    override fun motionFlowFor(deviceUrn: String): Flow<DeviceMotionData>? {
        return pelleVoMotion.motionFlowFor(deviceUrn)
    }

    override fun motionNowFor(areaId: Int): List<MotionNowData> {
        return pelleVoMotion.motionNowFor(areaId)
    }

    override fun observeDeviceConnectionState(deviceUrn: String): Flow<NamiDeviceInfo> {
        return pelleVoManager.getActiveCoapClientBy(deviceUrn)?.observeDeviceInfo()
            ?: throw Exception("Device is Offline")
    }

    override fun pingDevice(deviceUrn: String): Boolean {
        // Reports false both when the ping fails and when no active client exists.
        return pelleVoManager.getActiveCoapClientBy(deviceUrn)?.ping() ?: false
    }

    /**
     * Sums each device's largest motion value and divides by the full list size, including devices
     * with no data. For example, with maxima 4 and 8 and a third urn without motions, 12 / 3
     * rounds to 4. Returns null when no device had any motions.
     */
    override fun refineLocalMotionData(deviceUrnList: List<String>) : Int? {
        var isMotion = false
        var averageWifiDevicesCount = 0
        val rssiList = mutableMapOf<String, Int>()
        deviceUrnList.forEach { deviceUrn ->
            pelleVoMotion.deviceMotionDataFor(deviceUrn)?.apply {
                // Locking the data object makes these reads consistent with any writer that locks
                // the same object.
                synchronized(this) {
                    if(motions.isNotEmpty()) {
                        isMotion = true
                        averageWifiDevicesCount += motions.maxOrNull() ?: 0
                    }
                    if (listRSSI.isNotEmpty()) {
                        rssiList[deviceUrn] = listRSSI.maxOrNull() ?: 0
                    }
                }
            }
        }
        return if (isMotion) {
            // The list cannot be empty here, because isMotion is only set while iterating over it.
            averageWifiDevicesCount = (averageWifiDevicesCount / deviceUrnList.size.toFloat()).roundToInt()
            averageWifiDevicesCount
        } else {
            null
        }
    }

    override fun refineLocalMotionDataForZone(deviceUrnList: List<String>) : ZoneLocalMotionData {
        var isMotion = false
        val rssiList = mutableMapOf<String, Int>()
        deviceUrnList.forEach { deviceUrn ->
            pelleVoMotion.deviceMotionDataFor(deviceUrn)?.apply {
                synchronized(this) {
                    // Motion is flagged only when a device's largest value is above 25; any device
                    // with data gets an entry, with 0 when its RSSI list is empty.
                    if (motions.isNotEmpty() && motions.maxOrNull()!! > 25) {
                        isMotion = true
                    }
                    val rssiValue = listRSSI.maxOrNull() ?: 0
                    rssiList[deviceUrn] = rssiValue
                }
            }
        }
        return ZoneLocalMotionData(
            isMotion = isMotion,
            rssiList = rssiList.toMap()
        )
    }

    override fun resetDeviceMotionAndMotionNow() {
        pelleVoMotion.resetDeviceMotionAndMotionNow()
    }

    override fun resetDeviceMotions() {
        pelleVoMotion.resetDeviceMotions()
    }

    override suspend fun sendWifiSensingMessageToDevice(
        deviceUrn: String?,
        protoWifiSensingMessage: ProtobufWifiSensingControlMessage
    ) {
        val byteArray = MessageCreator.wifiSensingControlMessage(protoWifiSensingMessage)
        // The Boolean from updateDeviceInfo is discarded; only a missing client raises an error.
        pelleVoManager.getActiveCoapClientBy(deviceUrn)?.updateDeviceInfo(byteArray)
            ?: throw Exception("Device is offline")
    }

    override suspend fun toggleDevice(deviceUrn: String?, enable: Boolean) : Boolean {
        val byteArray = MessageCreator.messageToggleDevice(enable)
        return pelleVoManager.getActiveCoapClientBy(deviceUrn)?.updateDeviceInfo(byteArray)
            ?: throw Exception("Device is offline")
    }

    override suspend fun togglePosition(deviceUrn: String?, enable: Boolean) : Boolean {
        val byteArray = MessageCreator.messageTogglePositioning(enable)
        return pelleVoManager.getActiveCoapClientBy(deviceUrn)?.updateDeviceInfo(byteArray)
            ?: throw Exception("Device is offline")
    }

    override suspend fun toggleSiren(deviceUrn: String?, enable: Boolean): Boolean {
        val byteArrayList = MessageCreator.messageToggleSiren(enable)
        val localClient = pelleVoManager.getActiveCoapClientBy(deviceUrn)
            ?: throw Exception("Device is offline")
        // Tries each encoded message in order and stops at the first success; returns false when
        // all fail or the list is empty.
        byteArrayList.forEach {
            val isSuccess = localClient.updateDeviceInfo(it)
            if (isSuccess) {
                return true
            }
        }
        return false
    }

    /**
     * For each zone, counts the devices that have motion data and keeps the largest motion value
     * among them, counting a device with empty motions as 0. Zones that share a urn are merged by
     * maximum. The overall maximum and the per-urn map are then saved under id.
     */
    override fun refineLocalMotionData(
        id: Int, deviceUrnList: List<ZoneDevicesInfo>
    ) {
        val placeIdWifiMap = HashMap<String, Int>()
        deviceUrnList.forEach { zone ->
            var isThreadBorderRouterHasMotion = false
            var motionCount = 0
            // Stays Int.MIN_VALUE when no device in the zone has motion data.
            var maxPeerValueOfZone = Int.MIN_VALUE
            zone.deviceUrns.forEach { deviceUrn ->
                pelleVoMotion.deviceMotionDataFor(deviceUrn)?.apply {
                    motionCount++
                    if (deviceUrn == zone.threadBorderRouterUrn) {
                        isThreadBorderRouterHasMotion = true
                    }
                    synchronized(this) {
                        maxPeerValueOfZone = if (motions.isNotEmpty()) {
                            max(motions.maxOrNull()!!, maxPeerValueOfZone)
                        } else {
                            max(0, maxPeerValueOfZone)
                        }
                    }
                }
            }
            // Zones without enough reporting devices are marked with Int.MIN_VALUE
            if (zone.optimalWidarDevices <= 0 && motionCount <= 1 && (!zone.isThreadZone || !isThreadBorderRouterHasMotion)) {
                // A zone is kept if optimalWidarDevices is positive, if two or more devices
                // reported, or if it is a thread zone whose border router reported. A non-thread
                // zone with optimalWidarDevices 0 and one reporting device is therefore discarded.
                maxPeerValueOfZone = Int.MIN_VALUE
            }
            val placeId = zone.urn
            // Several entries can share a urn; only the largest value for it is kept.
            if (placeIdWifiMap.containsKey(placeId)) {
                val maxDeviceCountForPlace = placeIdWifiMap[placeId] ?: Int.MIN_VALUE
                if (maxDeviceCountForPlace < maxPeerValueOfZone) {
                    placeIdWifiMap[placeId] = maxPeerValueOfZone
                }
            } else {
                placeIdWifiMap[placeId] = maxPeerValueOfZone
            }
        }

        var maxDeviceCountForPlace = Int.MIN_VALUE

        if (placeIdWifiMap.isNotEmpty()) {
            // The result stays Int.MIN_VALUE when the list is empty or every zone was discarded.
            maxDeviceCountForPlace = placeIdWifiMap.maxByOrNull { it.value }!!.value
        }
        val deviceList = mutableListOf<String>()
        deviceUrnList.forEach { zone ->
            deviceList.addAll(zone.deviceUrns)
        }
        // Motions for every listed device are cleared after being read, and only then is the
        // motion-now record saved.
        pelleVoMotion.clearMotions(deviceList)
        pelleVoMotion.saveMotionNow(MotionNowData(id, maxDeviceCountForPlace, placeIdWifiMap))
    }
}
