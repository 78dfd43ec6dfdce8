/*
 * Runs structure-lookup and membership requests on a background executor, so callers return at
 * once. Each request first checks whether the properties manager holds properties. If not, it
 * reports failure straight to the listener; otherwise it hands the work to the API client.
 * shutDown stops the executor, after which the executor rejects further requests.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.client

import app.camera2.CameraMember
import nest.properties.NestPropertiesManager
import com.lorvirio.alarmmobile.android.feature.video.sdm.NestApiClient
import com.lorvirio.alarmmobile.android.feature.video.sdm.NestSettingsClientListener
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class NestSettingsClientImpl(private val listener: NestSettingsClientListener,
                             private val executor: ExecutorService = Executors.newCachedThreadPool()
) : NestSettingsClient {

    override fun doGetStructureRequest(nestPropertiesManager: NestPropertiesManager, nestApiClient: NestApiClient) {
        executor.execute {
            if (nestPropertiesManager.nestPropertiesAsync == null) {
                // An empty id is the failure signal that the listener checks for.
                listener.onStructureIdReceived("")
            } else {
                nestApiClient.doGetStructureRequest()
            }
        }
    }

    override fun doPostMembershipRequest(nestPropertiesManager: NestPropertiesManager, nestApiClient: NestApiClient, structureId: String) {
        executor.execute {
            if (nestPropertiesManager.nestPropertiesAsync == null) {
                listener.onCheckMembershipReceived(succeeded = false)
            } else {
                // The request carries a camera member built from a default list item, together
                // with the given structure id.
                nestApiClient.doPostMembershipRequest(
                    cameraToPatchMember = CameraMember(
                        CameraListItem()
                    ),
                    structureId = structureId
                )
            }
        }
    }

    override fun shutDown() {
        executor.shutdown()
    }
}
