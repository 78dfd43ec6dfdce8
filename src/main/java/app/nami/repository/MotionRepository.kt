/*
 * Derives zone connection counts and per-device peer lists from a device list, with NamiPelleVo
 * answering the ping and peer queries. dataSource is the holder that ZoneMotionHistoryCoroutine
 * calls through.
 */
package app.nami.repository

import ai.nami.sdk.common.NamiLog
import ai.nami.sdk.data.model.NamiZoneConnectionInfo
import ai.nami.sdk.model.Device
import ai.nami.sdk.model.NamiDevicePeerInfo
import com.calmezo.android.pellevo.NamiPelleVo
import app.jobs.MotionApiHolder
import kotlinx.coroutines.CoroutineDispatcher

class MotionRepository(
    val dataSource: MotionApiHolder,
    val dispatcher: CoroutineDispatcher,
    val namiPelleVo: NamiPelleVo
){
    /**
     * The two counts come from different sources: isCloudConnected feeds onlineDevice and
     * pingDevice feeds connectedDevice. For example, three devices with two cloud-connected and
     * one answering the ping give 2 online, 1 connected and 3 in total. A null zone id becomes 0
     * and a null name becomes an empty urn.
     */
    fun buildConnectionInfo(
        list: ArrayList<Device> ,
        zoneId: Int?= null ,
        zoneName: String?= null
    ): NamiZoneConnectionInfo{
        val cloudConnected: Int=list.count { it.isCloudConnected  }
        // pingDevice is called once for each device, in list order.
        val localConnected: Int = list.count { namiPelleVo.pingDevice(it.urn)}
        return NamiZoneConnectionInfo(
            id = zoneId ?: 0 , urn = zoneName ?: "" , connectedDevice = localConnected , onlineDevice = cloudConnected , deviceCount = list.size
        )
    }

    /**
     * Devices keep their order. Those with an entry in the peer map get a copy carrying the new
     * peers, and the others are returned as they are. An entry that is present but null keeps the
     * existing peers.
     */
    fun updatePeerInfo(devices: ArrayList<Device>): ArrayList<Device>{
        val deviceIds = devices.map { it.urn}
        val peerInfo=namiPelleVo.devicePeersFor(deviceIds)
        NamiLog.e("MotionRepository updatePeerInfoFor peerInfo ${peerInfo}")
        return devices.map { device ->
            if(peerInfo.containsKey(device.urn)){
                val peers = peerInfo[device.urn]?.map {
                    NamiDevicePeerInfo(
                        wifiMac = it.wifiMac,
                        rssi = it.rssi
                    )
                }  ?: device.peers

                return@map device.copy(
                    peers = peers
                )
            } else {
                return@map device
            }
        } as ArrayList<Device>
    }
}
