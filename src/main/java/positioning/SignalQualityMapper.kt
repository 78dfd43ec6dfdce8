/*
 * Forwards each device info value downstream as its converted signal quality model.
 */
package positioning

import ai.nami.sdk.positioning.model.NamiSignalQuality
import ai.nami.sdk.positioning.model.toModel
import com.calmezo.android.pellevo.model.NamiDeviceInfo
import kotlinx.coroutines.flow.FlowCollector

class SignalQualityMapper(private val downstream: FlowCollector<NamiSignalQuality?>) : FlowCollector<NamiDeviceInfo?> {
    override suspend fun emit(value: NamiDeviceInfo?) {
        // Null comes out when the info, its widar info or its signal quality is missing.
        downstream.emit(value?.widarInfo?.signalQuality?.toModel())
    }

}
