package com.lorvirio.alarmmobile.android.feature.video.torridex.client

import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.request.GetAllUninstalledDevicesInCurrentNetworkRequest
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.request.GetAuthorizedCameraModelsRequest
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.torvavio.RequestClient

/**
 * This client functions solely to get data required to launch the camera installation workflow.
 *
 * It can get the uninstalled devices on the current network as well as the authorized camera models for a model name.
 */
class TorriDexLaunchClientImpl(application: AlarmApplication?, requestProcessor: RequestClient, listener: AlarmClient.AlarmClientListener?)
    : AlarmClientImpl(application, requestProcessor, listener), TorriDexLaunchClient {
    override fun sendGetAllUninstalledDevicesRequest(videoDeviceTypes: List<Int>) {
        // Asks for the uninstalled devices of the given video device types for the selected
        // customer.
        queueBaseModelRequest(GetAllUninstalledDevicesInCurrentNetworkRequest(
                mAlarmApplication.selectedCustomerId,
                videoDeviceTypes)
        )
    }

    override fun sendGetAuthorizedCameraModelsRequest(modelName: String) {
        // The list argument is always sent empty, so only the model name is given.
        queueBaseModelRequest(GetAuthorizedCameraModelsRequest(
                mAlarmApplication.selectedCustomerId,
                emptyList(),
                modelName
        ))
    }

    override fun isUpdateRelevant(requestName: String?): Boolean {
        // Only responses to the two request types this client queues count as relevant, matched by
        // canonical class name. A null name never matches.
        return requestName == GetAllUninstalledDevicesInCurrentNetworkRequest::class.java.canonicalName ||
                requestName == GetAuthorizedCameraModelsRequest::class.java.canonicalName
    }
}
