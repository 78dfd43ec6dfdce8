/*
 * Sits between the activity modal and the stream properties repository. Callers start a stream or
 * playback properties load while naming the flow that wants it, and the repository's callbacks to
 * this object are routed to the listener method for that flow. Only the most recent flow is kept,
 * so a reply to an earlier request that arrives after a later request is routed as the later
 * flow's. Request errors and lost connections are forwarded whatever the flow.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.dependencyprovider.StreamPropertiesDependencyProvider
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.CameraPlaybackProperties
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.ContinuousCamera
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.IStreamProperties
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.repository.IStreamPropertyRepositoryListener
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.repository.StreamPropertiesRepository
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.PropertiesFlowState
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import teldezo.request.BaseSessionRequest

class StreamPropertiesManager(
    private val managerListener: IStreamPropertiesListener,
    private val alarmApplication: AlarmApplication,
    private val dependencyProvider: StreamPropertiesDependencyProvider = StreamPropertiesDependencyProvider()
) : IStreamPropertyRepositoryListener {

    /**
     * The repository is created on first access, whichever of register, unregister or load comes
     * first, and receives this manager to send its callbacks to.
     */
    private val streamPropertiesRepository: StreamPropertiesRepository by lazy {
        dependencyProvider
            .provideStreamPropertiesRepository(
                alarmApplication,
                this
            )
    }

    /**
     * Holds only the latest flow. With NoFlow, playback replies are dropped and stream replies go
     * to the general callback.
     */
    private var propertiesFlowState: PropertiesFlowState = PropertiesFlowState.NoFlow

    fun registerAsDelegate() {
        streamPropertiesRepository.registerAsDelegate()
    }

    fun unregisterFromDelegates() {
        streamPropertiesRepository.unregisterFromDelegates()
    }

    fun loadStreamProperties(camera: ContinuousCamera, propertiesFlow: PropertiesFlowState) {
        propertiesFlowState = propertiesFlow
        streamPropertiesRepository.loadStreamProperties(camera)
    }

    fun loadPlaybackProperties(camera: ContinuousCamera, propertiesFlow: PropertiesFlowState) {
        propertiesFlowState = propertiesFlow
        streamPropertiesRepository.loadPlaybackProperties(camera)
    }

    override fun onStreamPropertiesRequestError() {
        managerListener.onStreamPropertiesRequestError()
    }

    /**
     * Only Scrubber has its own stream callback; any other flow uses the general one.
     */
    override fun onStreamPropertiesLoaded(streamProperties: IStreamProperties) {
        if (propertiesFlowState is PropertiesFlowState.Scrubber) {
            managerListener.onScrubberStreamPropertiesLoaded(streamProperties)
        } else {
            managerListener.onStreamPropertiesLoaded(streamProperties)
        }
    }

    override fun onPlaybackPropertiesLoaded(playbackProperties: CameraPlaybackProperties) {
        when(propertiesFlowState) {
            is PropertiesFlowState.Settings -> {
                managerListener.onSettingsPlaybackPropertiesLoaded(playbackProperties)
            }
            is PropertiesFlowState.Scrubber -> managerListener.onScrubberPlaybackPropertiesLoaded(playbackProperties)
            is PropertiesFlowState.Play -> managerListener.onPlayPlaybackPropertiesLoaded(playbackProperties)
            else -> {}
        }
    }

    /**
     * The failed request itself is passed on to the listener unchanged.
     */
    override fun <T : BaseSessionRequest<*>> onNoConnection(baseTokenRequest: T) {
        managerListener.onStreamPropertiesManagerNoConnection(baseTokenRequest)
    }
}
