package app.lanvevia

import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.model.VideoDeviceLanveVia
import app.crypto.Encryptor
import app.crypto.EncryptorFactory
import app.crypto.RsaEncryptor
import app.bluetooth5.GattOperations
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import app.logging.Logger2
import app.ble.parse.IdentityParser
import app.ble.parse.ParsedDataDispatcher
import app.uuid.ServiceUuids

/**
 * A [LanveViaGenerator] that encrypts the password in the [VideoDeviceLanveVia]
 * using the public key read over the given [bleCentralGattConnection] before serializing the base payload to JSON.
 *
 * @property bleCentralGattConnection The GATT connection to use for reading the public key fetched from
 * each camera.
 */
class NonAuthVideoDeviceLanveViaGenerator(
    private val bleCentralGattConnection: GattOperations,
    private val bleCameraEncryptorProvider: EncryptorFactory = EncryptorFactory { key -> RsaEncryptor(key) }
) : LanveViaGenerator {

    /** The continuation that is resumed when the next RSA public key response is received. */
    private var pendingRsaKeyResponse: Continuation<ByteArray>? = null

    init {
        initConnection()
    }

    override suspend fun generateLanveVia(payload: VideoDeviceLanveVia): String {
        val encryptedPassword = if (payload.password.isEmpty()){
            ""
        } else {
            encryptData(payload.password) ?: ""
        }
        val isPasswordEncrypted = encryptedPassword.isNotEmpty()

        return when (payload) {
            is VideoDeviceLanveVia.FusionDevicesLanveVia -> {
                payload.copy(
                    password = encryptedPassword,
                    isPasswordEncrypted = isPasswordEncrypted
                )
            }
            is VideoDeviceLanveVia.ChiconyDevicesLanveVia -> {
                payload.copy(
                    password = encryptedPassword,
                    isPasswordEncrypted = isPasswordEncrypted
                )
            }
        }.toJson()
    }

    /**
     * Initialize the connection and start listening for BLE notifications.
     */
    private fun initConnection() {
        // Observe RSA public key notifications.
        val notificationHandlers = mapOf(
            ServiceUuids.uuidTwo to ParsedDataDispatcher(IdentityParser(), ::handleRsaPublicKey),
        )
        bleCentralGattConnection.registerNotificationHandlers(notificationHandlers)
    }

    /**
     * @throws TimeoutCancellationException If [getCameraEncryptor] suspends longer than 5 seconds.
     */
    private suspend fun encryptData(plaintextData: String): String? {
        val cameraEncryptor = getCameraEncryptor()

        return cameraEncryptor?.encrypt(plaintextData)
    }

    /** Return an [Encryptor] configured with the public key from the currently connected camera. */
    private suspend fun getCameraEncryptor(): Encryptor? = coroutineScope {
        val publicKey = getPublicKey()
        if (publicKey == null) {
            // The key was not received.
            return@coroutineScope null
        }

        pendingRsaKeyResponse = null
        bleCameraEncryptorProvider.create(publicKey)
    }

    /**
     * @throws TimeoutCancellationException If this coroutine suspends longer than 5 seconds.
     */
    private suspend fun getPublicKey(): ByteArray? = withTimeout(5_000L) {
        suspendCancellableCoroutine { cont ->
            synchronized(this@NonAuthVideoDeviceLanveViaGenerator) { pendingRsaKeyResponse = cont }
            bleCentralGattConnection.performGattCharacteristicOperation(
                ServiceUuids.uuidOne,
                ServiceUuids.uuidTwo,
            ) { onOperationStarted() }
        }
    }

    /** Handle a new RSA public key notification. */
    private fun handleRsaPublicKey(byteArray: ByteArray) {
        val publicKeyReadCallback = synchronized(this) {
            pendingRsaKeyResponse.also { pendingRsaKeyResponse = null }
        }
        if (publicKeyReadCallback == null) {
            Logger2.warn("readCharacteristicContinuation is null, dropping...")
            return
        }

        publicKeyReadCallback.resume(byteArray)
    }

    companion object
}
