package app.pellevo

import ai.nami.android.protobuf.NamiUnifiedMotion
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects one device's motion messages into the motion manager's store.
 */
internal class MotionCollector(
    private val deviceUrn: String,
    private val manager: MotionManager
) : FlowCollector<NamiUnifiedMotion> {
    override suspend fun emit(value: NamiUnifiedMotion) {
        manager.saveDeviceMotion(deviceUrn, value)
    }
}
