/*
 * Builds the BLE camera pairing pieces from one Context and CoroutineScope, with the scope shared
 * by the data store and the auth manager. The capability from createVersioningHelper decides which
 * payload generator createScanStrategy returns, so callers build it first and pass the same GATT
 * connection to both consumers.
 */
package app.camera.wifi

import android.content.Context
import app.bluetooth5.GattOperations
import app.ble.auth.BleAuthCapability
import app.ble.auth.BleAuthCapabilityImpl
import app.documentstorage.BleCentralManagerImpl
import app.documentstorage.DocumentStorageComponent
import app.json.JsonConverter
import app.version.VersionFeatureChecker
import app.lanvevia.NonAuthVideoDeviceLanveViaGenerator as EncryptingLanveViaGenerator
import app.lanvevia.PassthroughLanveViaGenerator
import app.lanvevia.LanveViaGenerator
import ble.video.pairing.BleVideoDeviceSpake2AuthManager
import ble.video.pairing.VideoAuthManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import version.lookup.VersionSetLookup

/**
 * Factory for creating camera-specific module instances
 */
class CameraModuleFactory(
    private val context: Context,
    private val coroutineScope: CoroutineScope
) {
    /**
     * Creates the data store
     */
    fun createDataStore(): DocumentStorageComponent {
        // The factory's own scope is passed, so store work runs in the same scope as the auth
        // manager.
        return BleCentralManagerImpl.getOrCreate(context, coroutineScope)
    }

    /**
     * Creates protocol handler for BLE communication
     */
    fun createProtocolHandler(bleCentralGattConnection: GattOperations, jsonParser: JsonConverter): VideoAuthManager {
        // The GATT connection and parser come from the caller; only the scope is supplied here.
        return BleVideoDeviceSpake2AuthManager(bleCentralGattConnection, coroutineScope, jsonParser)
    }

    /**
     * Creates versioning helper for version-specific operations
     */
    fun createVersioningHelper(
        moduleVersion: String,
        firmwareVersion: String,
    ): BleAuthCapability {
        // The feature checker combines both version strings with a fresh lookup, and the
        // capability answers support queries from it.
        val versionsLookup = VersionSetLookup()
        val versionFeatureChecker = VersionFeatureChecker(moduleVersion, firmwareVersion, versionsLookup)
        return BleAuthCapabilityImpl(versionFeatureChecker)
    }

    /**
     * Creates the Wi-Fi payload generator, depending on what the versioning helper supports
     */
    fun createScanStrategy(versioningHelper: BleAuthCapability, bleCentralGattConnection: GattOperations): LanveViaGenerator {
        // The GATT connection is used only when the capability reports unsupported.
        if (versioningHelper.isSupported()) {
            return PassthroughLanveViaGenerator()
        } else {
            return EncryptingLanveViaGenerator(bleCentralGattConnection)
        }
    }

    /**
     * Creates a JSON parser
     */
    fun createJsonParser(): JsonConverter {
        return JsonConverter()
    }

    /**
     * Creates a main thread dispatcher
     */
    fun createMainDispatcher(): CoroutineDispatcher {
        // Main.immediate runs work at once when already on the main thread instead of reposting
        // it.
        return Dispatchers.Main.immediate
    }
}
