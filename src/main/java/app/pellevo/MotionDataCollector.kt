/*
 * Adapts a collector of NamiUnifiedMotion onto a collector of DeviceMotionData, turning each
 * motion message into a record tagged with the fixed device urn.
 */
package app.pellevo

import ai.nami.android.protobuf.NamiUnifiedMotion
import com.calmezo.android.pellevo.model.DeviceMotionData
import kotlinx.coroutines.flow.FlowCollector

class MotionDataCollector(
    private val collector: FlowCollector<DeviceMotionData>,
    private val deviceUrn: String
) : FlowCollector<NamiUnifiedMotion> {

    override suspend fun emit(value: NamiUnifiedMotion) {
        collector.emit(
            DeviceMotionData(
                deviceUrn,
                value.motionStatistic(),
                value.listRssi()
            )
        )
    }
}
