/*
 * Pairs a device motion flow with the coroutine scope tied to it.
 */
package app.pellevo

import ai.nami.android.protobuf.NamiUnifiedMotion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

data class DeviceFlowScope(
    val scope: CoroutineScope,
    val motionFlow: Flow<NamiUnifiedMotion>
)
