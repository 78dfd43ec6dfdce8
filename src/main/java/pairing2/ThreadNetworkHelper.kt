/*
 * Finds, checks and stores Thread network credentials for a place. Saved network info is kept
 * encrypted in a data store under its place ID. findSavedNetworkInfo decrypts one place's entries
 * to match a PAN ID, and saveNetworkInfo encrypts and writes an entry for the current session
 * place. findCredentialForDevices requires at least one cloud-connected device, then asks the
 * connected devices for a credential again and again under a timeout. Each search resets
 * failureCounts, which buildDeviceNetworkInfo then updates to skip devices that have failed five
 * times.
 */
package pairing2

import ai.nami.sdk.common.NamiSdkSession
import ai.nami.sdk.common.formatDeviceUrn
import ai.nami.sdk.model.Device
import ai.nami.sdk.model.ErrorDeviceInZone
import ai.nami.sdk.model.NamiSavedThreadNetworkInfo
import ai.nami.sdk.pairing.model.PairingError
import ai.nami.sdk.pairing.model.PairingErrorCode
import androidx.datastore.preferences.core.edit
import com.calmezo.android.pellevo.NamiPelleVo
import com.calmezo.android.pellevo.model.NamiDeviceNetworkInfo
import com.calmezo.android.pellevo.model.NamiThreadNetworkCredential
import app.crypto2.KeyStoreCipher
import app.devices.NsdDiscovery
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import britelio.CredentialErrorFallback
import britelio.CredentialStore
import localstorage.SavedCredentialsFlow
import britelio.StoreCredentialAction
import nsd.NsdService
import app.nami.repository.PlaceDetailFetcher
import app.nami.repository.PlaceRepository
import java.util.Locale

class ThreadNetworkHelper(
    private val namiNsdSdk: NsdDiscovery,
    private val namiPelleVo: NamiPelleVo,
    private val placeRepository: PlaceRepository,
    private val namiLocalStorage: CredentialStore,
    private val namiCryptoManager: KeyStoreCipher
) {
    /**
     * Failure counts keyed by the lowercase URN prefix; buildDeviceNetworkInfo stops returning a
     * device once its count reaches five.
     */
    private val failureCounts = mutableMapOf<String, Int>()

    suspend fun findSavedNetworkInfo(
        placeId: Int,
        panId: Int
    ): NamiSavedThreadNetworkInfo? {
        val storage = namiLocalStorage
        // Only the first emission of the stored set is read, and read errors go to
        // CredentialErrorFallback; with no emission the set is empty and null is returned.
        val credentialSet = SavedCredentialsFlow(
            with(storage) { context.dataStore }.data.catch { CredentialErrorFallback()(this, it) },
            storage
        ).firstOrNull() ?: emptySet()

        // Entries are (placeId, encrypted network info) pairs
        credentialSet.filter {
            it.first == placeId
        }.forEach {
            val decrypted = namiCryptoManager.decrypt(it.second)
            val threadNetworkInfo = NamiSavedThreadNetworkInfo.fromJson(decrypted)
            // The first entry of this place whose PAN ID matches wins; entries that parse to null
            // never match and are skipped.
            if (threadNetworkInfo?.panId == panId) {
                return threadNetworkInfo
            }
        }

        return null
    }

    suspend fun findCredentialForDevices(
        placeId: Int,
        devices: List<Device>,
        credentials: ArrayList<String>
    ): NamiThreadNetworkCredential? {

        // Throws before any request when no device is cloud-connected, so the attempt count below
        // is at least five.
        ensureDevicesConnected(placeId, devices)

        // Clearing here gives every device a fresh five-failure allowance for this search.
        failureCounts.clear()
        val hasError = Ref.BooleanRef()
        val connectedDeviceUrns =
            devices.filter { it.isCloudConnected }
                .map { it.urn.formatDeviceUrn(true) }

        // Five attempts per connected device, e.g. two connected devices allow ten attempts, each
        // cut off after 15 seconds (3 × 5000 ms); a timed-out attempt yields null and the loop
        // continues.
        val maxAttempts = connectedDeviceUrns.size * 5

        repeat(maxAttempts) {
            val networkCredential = withTimeoutOrNull(3 * 5000L) {
                RequestNetworkCredentialCoroutine(
                    this@ThreadNetworkHelper,
                    connectedDeviceUrns,
                    credentials,
                    hasError
                ).invoke()
            }

            if (networkCredential != null) {
                return networkCredential
            }
        }

        // hasError is not set in this method, only possibly by the request coroutine; if it stays
        // false the failure is reported as DeviceNotConnectedToWifi, otherwise as
        // PairSecondThreadDeviceOnAnotherPhone.
        if (!hasError.element) throw PairingError(PairingErrorCode.DeviceNotConnectedToWifi)
        throw PairingError(PairingErrorCode.PairSecondThreadDeviceOnAnotherPhone)
    }

    @Throws(PairingError::class)
    suspend fun ensureDevicesConnected(
        placeId: Int,
        devices: List<Device>
    ) {
        // One cloud-connected device is enough; the place is loaded only to build the error when
        // none are.
        val atLeastOneConnected = devices.any { it.isCloudConnected }

        if (!atLeastOneConnected) {
            val place = withContext(placeRepository.dispatcher) {
                PlaceDetailFetcher(placeRepository, placeId).invoke()
            }
            val zones = place.zones
            val routers = devices.filter { it.isThreadBorderRouter() }

            // Reports each offline border router together with the zone of its room
            throw PairingError(
                PairingErrorCode.AllBorderRouterInPlaceAreOffline,
                listDevices = routers.sortedWith(DeviceCreatedAtComparator())
                    .map { device ->
                        val zone = zones.firstOrNull { zone ->
                            zone.rooms.any { it.id == device.roomId }
                        }
                        // A router whose room is in no zone gets an empty zone name.
                        ErrorDeviceInZone(device.name, zone?.name.orEmpty())
                    }
            )
        }
    }

    suspend fun saveNetworkInfo(
        info: NamiSavedThreadNetworkInfo
    ) {
        val jsonData = namiCryptoManager.encrypt(info.toJson())
        // Without a current session place, the entry is stored under place ID 0.
        val placeId = NamiSdkSession.currentPlaceID ?: 0
        val storage = namiLocalStorage
        with(storage) { context.dataStore }.edit {
            StoreCredentialAction(
                placeId = placeId,
                credential = jsonData,
                storage
            )(it)
        }
    }

    companion object {
        private const val THREAD_API_PORT = 5686

        // Returns the address of a discovered device that belongs to the given URNs and has a
        // host address, as long as it has failed fewer than five times; otherwise counts a failure.
        @JvmStatic
        fun buildDeviceNetworkInfo(
            helper: ThreadNetworkHelper,
            nsdService: NsdService?,
            thingsDevices: List<String>
        ) : NamiDeviceNetworkInfo? {

            if (nsdService == null) return null

            // Keeps the lowercased part before the first hyphen, e.g. "AB12-xyz" becomes "ab12"; a
            // missing URN becomes an empty string.
            val urn = nsdService.urn?.lowercase(Locale.ROOT)
                ?.split("-")
                ?.firstOrNull().orEmpty()

            val hostAddress = nsdService.hostAddress.orEmpty()

            // This is an exact string match, so thingsDevices must hold the same lowercase prefix
            // form.
            val containsInThings = urn in thingsDevices
            val hasAddress = !hostAddress.isBlank()
            val attempts = helper.failureCounts[urn] ?: 0

            return if (containsInThings && hasAddress && attempts < 5) {
                NamiDeviceNetworkInfo(
                    urn,
                    hostAddress,
                    THREAD_API_PORT
                )
            } else {
                // Every rejection counts, whether the URN is not listed, the address is blank or
                // the limit is already reached, so the count keeps rising past five.
                helper.failureCounts[urn] = (helper.failureCounts[urn] ?: 0) + 1
                null
            }
        }
    }

}
