/*
 * Implements the Thread service API with a network helper and device and place repositories, which
 * are taken as plain constructor parameters and not stored.
 */
package app.nsd.pin

import ai.nami.sdk.publicApis.NamiThreadServiceApi
import app.nami.repository.DeviceRepository
import app.nami.repository.PlaceRepository
import pairing2.ThreadNetworkHelper

class ThreadServiceApiImpl(
    threadDeviceService: ThreadNetworkHelper,
    deviceRepository: DeviceRepository,
    placeRepository: PlaceRepository) : NamiThreadServiceApi
{
    override fun retrieveBriteLio(id: Int): String {
        TODO("Not yet implemented")
    }

}
