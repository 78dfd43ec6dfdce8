/*
 * Returns the place held in NamiSdkSession. It fetches the place with PlaceDetailFetcher on the
 * repository's dispatcher, and only does so when the session holds no place yet.
 */
package pairing2

import ai.nami.sdk.common.NamiSdkSession
import ai.nami.sdk.model.Place
import kotlinx.coroutines.withContext
import app.nami.repository.PlaceDetailFetcher

class LoadPlaceAction(
  private val pairingSession: ThreadNetworkPairing,
  private val type: Int
) {

  suspend operator fun invoke(): Place? {
    if (NamiSdkSession.getPlace() == null) {
      val placeRepository = pairingSession.placeRepository
      val place: Place? =
        withContext(placeRepository.dispatcher) {
          PlaceDetailFetcher(placeRepository, type).invoke()
        }
      NamiSdkSession.savePlace(place)
    }
    // The value is read back from the session instead of using the fetched one, so a place stored
    // earlier is returned unchanged.
    return NamiSdkSession.getPlace()
  }
}
