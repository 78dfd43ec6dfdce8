/*
 * Keeps per-device motion state fed by CoAP observation. observeMotion starts one coroutine scope
 * per lowercased urn to collect a client's motion flow. saveDeviceMotion merges incoming messages
 * into one DeviceMotionData per urn and mirrors its peers into peersByUrn. A capped list holds
 * MotionNowData across places. Observe jobs are keyed by lowercased urn, while motions and peers
 * are keyed by the urn exactly as given.
 */
package app.pellevo

import ai.nami.android.protobuf.NamiUnifiedMotion
import app.log.PelleVoLogger
import com.calmezo.android.pellevo.NamiPelleVoMotion
import com.calmezo.android.pellevo.coap.NamiCoapClient
import com.calmezo.android.pellevo.model.DeviceMotionData
import com.calmezo.android.pellevo.model.DevicePeerInfo
import com.calmezo.android.pellevo.model.MotionNowData
import com.calmezo.android.pellevo.model.peers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

class MotionManager(
    private val dispatcher: CoroutineDispatcher
) : NamiPelleVoMotion {

    /**
     * Keyed by lowercased urn; cancelling an entry's scope stops that device's collection.
     */
    private val observeJobs = LinkedHashMap<String, DeviceFlowScope>()

    private val motionsByUrn = LinkedHashMap<String, DeviceMotionData>()
    private val motionNowList = mutableListOf<MotionNowData>()
    /**
     * Mirrors listDevicePeerInfo from motionsByUrn but is cleared only by resetPeers, so peers
     * outlive resetDeviceMotions.
     */
    private val peersByUrn = ConcurrentHashMap<String, List<DevicePeerInfo>>()


    internal fun saveDeviceMotion(deviceUrn: String, motion: NamiUnifiedMotion) {
        PelleVoLogger.log("NamiPelleVo saveMotionNow for deviceUrn ${deviceUrn}")
        synchronized(motionsByUrn) {
            val deviceMotion = motionsByUrn[deviceUrn]

            // The first motion for an urn starts a fresh record, and later ones append their
            // statistics and RSSI values to the stored lists: stored motions [a, b] plus new [c]
            // give [a, b, c]. Peers are replaced by those of the latest message.
            motionsByUrn[deviceUrn] = if (deviceMotion == null) {
                DeviceMotionData(
                    deviceUrn = deviceUrn,
                    motions = motion.motionStatistic(),
                    listRSSI = motion.listRssi(),
                    listDevicePeerInfo = motion.peers()
                )
            } else {
                deviceMotion.copy(
                    motions = deviceMotion.motions.toMutableList().apply {
                        addAll(motion.motionStatistic())
                    }.toList(),
                    listRSSI = deviceMotion.listRSSI.toMutableList().apply {
                        addAll(motion.listRssi())
                    }.toList(),

                    listDevicePeerInfo = motion.peers()
                )
            }

            // Copied inside the motionsByUrn lock so the peer map matches the record just written.
            peersByUrn[deviceUrn] = motionsByUrn[deviceUrn]!!.listDevicePeerInfo
            PelleVoLogger.log("NamiPelleVo saveMotionNow for deviceUrn ${deviceUrn} -- after saving ${peersByUrn}")
        }
    }


    override fun saveMotionNow(motionNowData: MotionNowData) {
        synchronized(motionNowList) {
            motionNowList.add(motionNowData)


            // Keep max 20 entries
            if (motionNowList.size > 20) {
                // With 21 entries the first one is taken, and removing by set drops every entry
                // equal to it, so the list ends with at most 20.
                motionNowList
                    .subList(0, motionNowList.size - 20)
                    .toSet()
                    .also { deleteFrom ->
                        motionNowList.removeAll(deleteFrom)
                    }
            }
        }
    }

    override fun resetDeviceMotions() {
        synchronized(motionsByUrn) {
            motionsByUrn.clear()
        }
    }

    override fun resetPeers() {
        peersByUrn.clear()
    }

    override fun resetDeviceMotionAndMotionNow() {
        // Clears motions and motion-now entries but leaves peers and running observations in
        // place.
        resetDeviceMotions()

        synchronized(motionNowList) {
            motionNowList.clear()
        }
    }

    override fun clearAllObserveMotionFlow() {
        // Cancelling a scope stops the coroutine launched for that device in observeMotion.
        observeJobs.forEach {
            it.value.scope.cancel()
        }

        observeJobs.clear()
    }


    override fun clearMotions(listDeviceUrns: List<String>) {
        synchronized(motionsByUrn) {
            listDeviceUrns.forEach {
                // Urns are matched exactly, without lowercasing.
                if (motionsByUrn.containsKey(it)) {
                    motionsByUrn.remove(it)
                }
            }
        }
    }

    override fun clearMotionNowFor(placeId: Int) {
        synchronized(motionNowList) {
            motionNowList.removeAll { it.placeId == placeId }
        }
    }

    override fun clearObserveMotionFlowFor(deviceUrn: String) {
        with(deviceUrn.lowercase()) {
            if (observeJobs.containsKey(this)) {
                observeJobs[this]?.scope?.cancel()
                observeJobs.remove(this)
            }
        }
    }


    /**
     * Exact-key lookup that returns null until saveDeviceMotion has stored data for this urn, or
     * after it was cleared.
     */
    override fun deviceMotionDataFor(deviceUrn: String): DeviceMotionData? {
        return synchronized(motionsByUrn) {
            motionsByUrn[deviceUrn]
        }
    }

    override fun motionFlowFor(deviceUrn: String): Flow<DeviceMotionData>? {
        return observeJobs.run {
            // Null when no observation is running; the lookup is lowercased, but the wrapper gets
            // the urn as passed.
            this[deviceUrn.lowercase()]?.let {
                DeviceMotionFlow(it.motionFlow, deviceUrn)
            }
        }
    }

    /**
     * Returns list of [MotionNowData] for given placeId.
     */
    override fun motionNowFor(placeId: Int): List<MotionNowData> {
        return synchronized(motionNowList) {
            motionNowList.filter { it.placeId == placeId }.toList()
        }
    }


    /**
     * Listen to device motion data for given [deviceUrn]. Pass [namiCoapClient] to
     * enable receive data.
     *
     * @param deviceUrn of the device
     *
     * @param namiCoapClient which belongs to a Device with given [deviceUrn]
     */
    override fun observeMotion(deviceUrn: String, namiCoapClient: NamiCoapClient) {
        val lowerCaseDeviceUrn = deviceUrn.lowercase()

        // Allows one observation per device: a running one is cancelled before its entry is
        // replaced.
        if (observeJobs.containsKey(lowerCaseDeviceUrn)) {
            // Stop observing
            observeJobs[deviceUrn.lowercase()]?.scope?.cancel()
            observeJobs.remove(deviceUrn.lowercase())
        }

        // The flow is requested once and kept, so motionFlowFor can hand out the same flow later.
        val flow = namiCoapClient.observeDeviceMotion()

        val scope = CoroutineScope(dispatcher).also {
            it.launch {
                flow
                    .catch {
                        PelleVoLogger.log("NamiPelleVoMotion observeMotion exception ${it.message}")
                    }
                    .collect(MotionCollector(deviceUrn, this@MotionManager))
            }
        }

        // Stored under the lowercased urn, while MotionCollector receives the urn as passed.
        observeJobs[deviceUrn.lowercase()] = DeviceFlowScope(
            scope,
            flow
        )
    }


    /**
     * Returns list of [DevicePeerInfo] for given [deviceUrn] .
     */
    override fun peersFor(deviceUrn: String) = peersByUrn[deviceUrn]

}
