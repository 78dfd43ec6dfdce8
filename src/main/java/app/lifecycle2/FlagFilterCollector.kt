/*
 * Maps each template state to a Boolean downstream: null until both the SDK config and place data
 * flags are known, then their logical AND.
 */
package app.lifecycle2

import app.registry.RemoteTemplateState
import kotlinx.coroutines.flow.FlowCollector

class FlagFilterCollector(private val downstream: FlowCollector<Boolean?>) : FlowCollector<RemoteTemplateState> {
    override suspend fun emit(value: RemoteTemplateState) {
        val isSdkConfig = value.isCheckedSDKConfig
        val placeData = value.isLoadedPlaceData
        downstream.emit(if (isSdkConfig != null && placeData != null) isSdkConfig && placeData else null)
    }
}
