/*
 * Routes a tapped video notification to the screen it belongs to. onStart picks one request path
 * from the notification properties and the two permission flags, and the model it calls reports
 * back through showResultWithState, which hands each response type to its own handler. The shared
 * routingDone flag lets only the first response route, while later ones are just logged. When no
 * doorbell camera list is cached, routeToDoorbellCameras clears the flag and asks the model to
 * retry, so the GetDoorbellCameraListResponse that follows can route through
 * handleDoorbellCameraList.
 */
package com.lorvirio.alarmmobile.android.feature.notifications.presenter

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import dynamicvideo.DynamicVideoNotificationModel
import dynamicvideo.DynamicVideoNotificationModelImpl
import app.util4.Logger2
import app.mvp.BasePresenter
import app.preload2.StreamPreloader
import app.torvavio.RequestClient
import app.resources2.StringResources
import app.subscriptions.DynamicVideoNotificationProperties
import app.webservice.coroutine.ResponseBase

import com.lorvirio.alarmmobile.android.feature.notifications.ui.view.DynamicVideoNotificationView
import com.lorvirio.alarmmobile.android.feature.video.preloading.webservice.response.GetStreamPreloadPropertiesResponse
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response.GetBraleRioByOVReadyEventResponse
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetStoriesResponse
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading.WebRTCPreloadingSupport
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem
import com.lorvirio.alarmmobile.android.webservice.response.GetDoorbellCameraListResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

@StabilityInferred(parameters = 0)
class DynamicVideoNotificationPresenterImpl(
    private val application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private val dynamicVideoNotificationProperties: DynamicVideoNotificationProperties,
    private val hasStoriesPermission: Boolean,
    private val hasPreloadingPermission: Boolean
) : AlarmPresenterImpl<DynamicVideoNotificationView, DynamicVideoNotificationModel>(
    application,
    msaManager,
    requestProcessor
), BasePresenter<DynamicVideoNotificationView, DynamicVideoNotificationModel> {
    /**
     * Handlers set this before routing so that repeated responses only log; routeToDoorbellCameras
     * is the one place that clears it again.
     */
    private var routingDone = false
    /**
     * Read once at construction and used by routeToDoorbellCameras, whereas
     * routeByNotificationType reads deviceId from the properties again.
     */
    private val deviceId: Int = dynamicVideoNotificationProperties.deviceId

    override fun createComponent(): DynamicVideoNotificationModel {
        // The model gets this presenter as its listener, which is how its responses reach
        // showResultWithState.
        return DynamicVideoNotificationModelImpl(host, errorHandler, this)
    }

    override fun onStart() {

        val correlatedId = dynamicVideoNotificationProperties.correlatedId
        val eventTypeId = dynamicVideoNotificationProperties.eventTypeId
        val storyId = dynamicVideoNotificationProperties.storyGuid

        // Branch order decides the route: invalid ids first, then stories, then preloading, then
        // the plain stream. For example, with both permissions and an empty storyGuid,
        // openPreloadedStream runs. Once routing is done, a later onStart closes the screen
        // instead.
        when {
            // Without a correlation id and an event type there is nothing to route to
            correlatedId == -1L || eventTypeId == -1 -> view?.showMessage(StringResources.generic_dialog_network_error)

            hasStoriesPermission && !routingDone && (storyId!="") -> {
                model?.openStory(listOf(storyId))
            }
            hasPreloadingPermission && !routingDone -> model?.openPreloadedStream()
            !routingDone -> model?.openStream(correlatedId, eventTypeId)
            else -> view?.closeScreen()
        }
    }

    override fun <T : ResponseBase> showResultWithState(response: T, extraData: Bundle?) {
        // The base class handles the response first; only then is it dispatched by type, and other
        // types are ignored here.
        super.showResultWithState(response, extraData)
        when (response) {
            is GetBraleRioByOVReadyEventResponse -> handleBraleRioResponse(response)
            is GetStoriesResponse -> handleStoriesResponse(response)
            is GetDoorbellCameraListResponse -> handleDoorbellCameraList()
            is GetStreamPreloadPropertiesResponse -> handleStreamPreloadResponse(response)
        }
    }

    private fun handleDoorbellCameraList() {
        if (!routingDone) {
            // The flag is set before routing, but routeToDoorbellCameras may clear it again if the
            // camera list is not yet cached.
            routingDone = true
            routeToDoorbellCameras()
        } else {
            Logger2.logInfo("Received another GetDoorbellCameraListResponse after initial routing had completed")
        }
    }

    private fun handleBraleRioResponse(response: GetBraleRioByOVReadyEventResponse) {
        // With no view attached the response is dropped, and routingDone stays as it was.
        val notificationView = view ?: return
        if (!routingDone) {
            routingDone = true
            // A missing history item falls back to routing by notification type, and the flag
            // stays set either way.
            response.zalnoZaHistoryItem?.let { braleRioItem ->
                notificationView.openBraleRio(braleRioItem.eventSessionId)
            } ?: routeByNotificationType()
        } else {
            Logger2.logInfo("Received another GetBraleRioByOVReadyEventResponse after initial routing had completed")
        }
    }

    private fun handleStreamPreloadResponse(response: GetStreamPreloadPropertiesResponse) {
        if (!routingDone) {
            // One preloader is shared by every strategy entry in the response.
            val streamPreloader = StreamPreloader()
            response.streamPreloadStrategyPropertiesList.forEach { preloadProperties ->
                preloadProperties.run {
                    // Converts the response's integer strategy value into the preloading strategy
                    // passed to preloadCameras.
                    val preloadingStrategy = WebRTCPreloadingSupport.fromInt(streamPreloadStrategyEnum)
                    streamPreloader.preloadCameras(
                        context = application.context,
                        strategyEnum = preloadingStrategy,
                        cameraPropertiesItemList = streamPreloadCameraPropertiesList
                    )
                }
            }
            // The stream is opened after every preload has been started, using the same ids that
            // onStart checked.
            model?.openStream(dynamicVideoNotificationProperties.correlatedId, dynamicVideoNotificationProperties.eventTypeId)
        } else {
            Logger2.logInfo("Received another GetStreamPreloadPropertiesResponse after initial routing had completed")
        }
    }

    private fun handleStoriesResponse(response: GetStoriesResponse) {
        if (!routingDone) {
            routingDone = true
            // An empty story list shows the error message, and routingDone stays true, so no later
            // response routes.
            if (response.storyItems.isNotEmpty()) {

                // Only the first story is searched for the clip or snapshot.
                val storyItem = response.storyItems.first()

                val correlationId = dynamicVideoNotificationProperties.correlatedId
                // Look for the saved clip or snapshot in the first story
                val foundClip =
                    storyItem.zalnoZaHistoryItems.firstOrNull { it.eventIdValue == correlationId }
                // Both lookups match on the correlated id; if both find an item, the clip wins
                // because its branch comes first.
                val foundSnapshot = storyItem.snapshotItems.firstOrNull { it.eventId == correlationId }

                when {
                    // Without an end time, route by the notification type
                    storyItem.endTimeString == "" -> routeByNotificationType()

                    // If we found the clip or snapshot, then use the corresponding method in the view
                    // to load the view
                    foundClip != null -> view?.openBraleRio(foundClip.eventSessionId)
                    foundSnapshot != null -> view?.showSnapshot(foundSnapshot)

                    // Otherwise fall back to routing by the notification type
                    else -> routeByNotificationType()
                }
            } else {
                // The flag is already set at this point, so the screen stays on the error with no
                // further routing.
                view?.showMessage(StringResources.generic_dialog_network_error)
            }
        } else {
            Logger2.logInfo("Received another GetStoriesResponse after initial routing had completed")
        }
    }

    private fun containsDeviceId(deviceId: Int, doorbellCameraList: List<CameraListItem>): Boolean {
        // True when any camera in the list has this device id; an empty list gives false.
        return doorbellCameraList.map { it.deviceId }.contains(deviceId)
    }

    private fun routeByNotificationType() {
        // The switch is on deviceTypeId from the properties, not on the eventTypeId that onStart
        // checked.
        val eventTypeId = dynamicVideoNotificationProperties.deviceTypeId
        val deviceId = dynamicVideoNotificationProperties.deviceId

        // Only two values lead anywhere; for any other value nothing opens and routingDone stays
        // set.
        when (eventTypeId) {
            11 -> view?.openLandscapeCamera(deviceId)
            37 -> routeToDoorbellCameras()
        }
    }

    private fun routeToDoorbellCameras() {
        // Reads the cached camera list from the application object and does not request it here.
        val doorbellCameraListResponse = application.getResponse(GetDoorbellCameraListResponse::class.java)
        if (doorbellCameraListResponse == null) {
            // Clearing the flag lets the retried request's GetDoorbellCameraListResponse route
            // again through handleDoorbellCameraList.
            routingDone = false
            model?.retryLoading()
        } else {
            val doorbellCameraList = doorbellCameraListResponse.cameras
            // A device missing from the doorbell list opens the landscape camera, and one found in
            // it opens VelnoDex.
            if (!containsDeviceId(deviceId, doorbellCameraList)) {
                view?.openLandscapeCamera(deviceId)
            } else {
                view?.openVelnoDex(deviceId)
            }
        }
    }
}
