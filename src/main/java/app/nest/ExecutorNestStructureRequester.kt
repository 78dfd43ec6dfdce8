/*
 * Runs Nest structure and camera requests as tasks on an executor, by default a cached thread
 * pool. Each task first reads the Nest properties; when none are available it reports an empty
 * structure id to the listener and makes no API call. shutdown stops the executor from taking new
 * tasks.
 */
package app.nest

import app.camera.callback.MembershipListener
import app.camera.callback.SdmCameraService
import app.camera2.CameraMember
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem
import nest.properties.NestPropertiesSource
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Async implementation of NestStructureRequester using specified [ExecutorService].
 */
public class ExecutorNestStructureRequester(
  private val listener: MembershipListener,
  private val executor: ExecutorService = Executors.newCachedThreadPool()
): NestStructureRequester {

  override fun shutdown() {
    executor.shutdown()
  }

  override fun requestStructures(
    nestPropertiesManager: NestPropertiesSource,
    nestApiClient: SdmCameraService
  ) {
    // The call returns at once; the properties lookup and the API call run later on an executor
    // thread, so listener callbacks arrive on that thread.
    executor.execute {
      val properties = nestPropertiesManager.getProperties() ?: run {
        listener.onStructureChecked("")
        return@execute
      }

      nestApiClient.doGetStructureRequest()
    }
  }

  override fun requestCameras(
    nestPropertiesManager: NestPropertiesSource,
    nestApiClient: SdmCameraService,
    structureId: String
  ) {
    executor.execute {
      val properties = nestPropertiesManager.getProperties() ?: run {
        listener.onStructureChecked("")
        return@execute
      }

      // Passes a camera member built from an empty CameraListItem along with the requested
      // structure id.
      nestApiClient.setStructure(CameraMember(CameraListItem()), structureId)
    }
  }
}
