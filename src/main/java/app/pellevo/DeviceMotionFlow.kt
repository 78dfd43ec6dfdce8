package app.pellevo

import ai.nami.android.protobuf.NamiUnifiedMotion
import com.calmezo.android.pellevo.model.DeviceMotionData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * An observed device's motion messages as that device's motion data: each collection collects the
 * device's flow through a MotionDataCollector.
 */
internal class DeviceMotionFlow(
    private val motionFlow: Flow<NamiUnifiedMotion>,
    private val deviceUrn: String
) : Flow<DeviceMotionData> {
    override suspend fun collect(collector: FlowCollector<DeviceMotionData>) {
        motionFlow.collect(MotionDataCollector(collector, deviceUrn))
    }
}
