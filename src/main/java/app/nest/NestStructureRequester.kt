/*
 * Declares how callers ask for Nest structures and for the cameras of one structure, passing the
 * properties source and API client on every call, and how they release the requester through
 * shutdown.
 */
package app.nest

import app.camera.callback.SdmCameraService
import nest.properties.NestPropertiesSource

/**
 * Requests Nest structures and the cameras of a structure.
 */
public interface NestStructureRequester {

  public fun shutdown()

  public fun requestStructures(
    nestPropertiesManager: NestPropertiesSource,
    nestApiClient: SdmCameraService
  )

  public fun requestCameras(
    nestPropertiesManager: NestPropertiesSource,
    nestApiClient: SdmCameraService,
    structureId: String
  )

}
