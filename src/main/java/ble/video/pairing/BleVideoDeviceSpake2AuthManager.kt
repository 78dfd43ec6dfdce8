/*
 * Runs a password-authenticated key exchange with a video device over BLE GATT and publishes the
 * outcome as a SecureChannelImpl or a failure. The caller first reads mobileParams and passes back
 * firmwareParams, which sets both session-id key shares and the PBKDF parameters in cryptoModule.
 * It then calls startAuthentication to send step 1. Device notifications on uuidSeven and uuidNine
 * drive the rest: the step 2 reply produces step 3, and the finished reply produces the session
 * key. Key shares, optionalData and cryptoModule are shared mutable state, wiped on every
 * services-discovered or disconnect event.
 */
package ble.video.pairing

import app.bytes.shortToBytesBigEndian
import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.auth.model.Pake1Response
import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.auth.model.Pake2Response
import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.auth.model.Pake3Response
import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.auth.model.PakeFinishedResponse
import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.characteristic.model.FirmwareParams
import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.characteristic.model.MobileParams
import app.bluetooth5.GattOperations
import app.bluetooth5.ConnectionEvent
import java.util.UUID
import app.json.JsonConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.logging.Logger2
import ble.video.crypto.toPake1Response
import ble.video.crypto.toPake3Response
import ble.video.crypto.toMobileParams
import ble.video.crypto.decodeHex
import ble.video.crypto.toFirmwareParams
import security.pake.PakeClient
import security.pake.PakeClientImpl
import security.pake.PakeResult
import app.ble.parse.ParsedDataDispatcher
import app.ble.parse.StringParser
import app.bluetooth.Result2
import securechannel.SecureChannelImpl
import app.uuid.ServiceUuids

class BleVideoDeviceSpake2AuthManager(
    bleCentralGattConnection: GattOperations,
    private val coroutineScope: CoroutineScope,
    private val jsonParser: JsonConverter,
    private var cryptoModule: PakeClient = PakeClientImpl()
) : VideoAuthManager {

    private val gattConnection: GattOperations = bleCentralGattConnection
    /**
     * Hex-decoded MAC bytes set by startAuthentication and needed by finish; if they are still
     * null when the finished reply arrives, authentication fails.
     */
    private var optionalData: ByteArray? = null

    /**
     * Two-byte session ids: the local one is set by the mobileParams getter and the remote one by
     * setFirmwareParams, and both are handed to the secure channel.
     */
    private var localKeyShare: ByteArray = byteArrayOf()
    private var remoteKeyShare: ByteArray = byteArrayOf()

    /**
     * With replay 1, a collector that subscribes late still sees the latest result; with
     * DROP_OLDEST, emit never suspends and a newer result replaces the older one.
     */
    private val resultFlow =
        MutableSharedFlow<VideoAuthResult>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val results: SharedFlow<VideoAuthResult> = resultFlow.asSharedFlow()

    /**
     * Routes string notifications: uuidSeven carries the device's step 2 JSON and uuidNine carries
     * the finished JSON; these handlers are registered only in startAuthentication.
     */
    private val notificationHandlers = mapOf(
        ServiceUuids.uuidSeven to
                ParsedDataDispatcher(StringParser(), ::setPake2Response),
        ServiceUuids.uuidNine to
                ParsedDataDispatcher(StringParser(), ::setPakeFinishedResponse)
    )

    init {
        // Wipes the exchange on each services-discovered or disconnect event, so a reconnect
        // starts with a fresh crypto client; this collection lasts as long as coroutineScope.
        gattConnection
            .stateFlow
            .filter(supportedKeyTypes::contains)
            .onEach { resetState() }
            .launchIn(coroutineScope)
    }

    /**
     * Handles the device's step 2 notification: it feeds pB and cB to cryptoModule, then computes
     * step 3 and sends it, and stops at the first failure.
     */
    private fun setPake2Response(pake2Response: String) {
        writeCharacteristic(
            ServiceUuids.uuidSeven,
        )

        // A null parse falls back to a default Pake2Response instead of failing here, and its
        // decoded fields still go to processPake2.
        val pake2Data: Pake2Response =
            jsonParser.fromJson<Pake2Response>(pake2Response, Pake2Response::class.java) ?: Pake2Response()

        // process the device's pake 2 step in the crypto module
        val computePake3Result = cryptoModule.processPake2(
            pB = pake2Data.pB.decodeHex(),
            cB = pake2Data.cB.decodeHex()
        )
        when (computePake3Result) {
            is PakeResult.Failure -> {
                emitAuthFailure()
                Logger2.warn("Error occurred during setting the pake 2 step: ${computePake3Result.error.errorCode}")
                return
            }

            else -> Unit
        }

        // Step 3 is computed only after processPake2 succeeds; runPake3 emits the failure itself,
        // so a non-Success result just ends here.
        val runPakeResult = runPake3()

        if (runPakeResult is Result2.Success<String>) {
            sendPake3(runPakeResult.data)
        }
    }

    /**
     * Handles the finished notification; only a successful reply with optionalData present and a
     * successful finish yields a secure channel.
     */
    private fun setPakeFinishedResponse(pakeFinishedResponse: String) {
        writeCharacteristic(
            ServiceUuids.uuidNine,
        )
        val pakeFinishedData: PakeFinishedResponse = jsonParser.fromJson<PakeFinishedResponse>(
            pakeFinishedResponse,
            PakeFinishedResponse::class.java
        ) ?: PakeFinishedResponse()

        if (!pakeFinishedData.isSuccessful) {
            Logger2.warn("Received unsuccessful pake finished response from the ble video device")
            emitAuthFailure()
            return
        }

        // The local copy lets the nullable mutable property be smart-cast to non-null.
        val optionalData = optionalData
        if (optionalData == null) {
            Logger2.warn("Optional data was not provided to generate the shared symmetric key")
            emitAuthFailure()
            return
        }

        val sessionKeyResult = cryptoModule.finish(optionalData)
        val sessionKey = when (sessionKeyResult) {
            is PakeResult.Failure -> {
                emitAuthFailure()
                Logger2.warn("Error occurred during setting pake finished response. Error Code: ${sessionKeyResult.error.errorCode}")
                return
            }

            is PakeResult.Success -> sessionKeyResult.data
        }

        // The channel is built before resetState, so it holds the current key-share arrays;
        // resetState assigns new arrays rather than altering these.
        val secureChannel = SecureChannelImpl(
            localKeyShare,
            remoteKeyShare,
            encryptorDecryptor = sessionKey
        )
        // After success, the next attempt must start again from fresh params; the success is
        // emitted later in a launched coroutine.
        resetState()
        Logger2.debug("Authentication succeeded")
        coroutineScope.launch {
            resultFlow.emit(VideoAuthResult.Success(secureChannel))
        }
    }

    /**
     * Runs an operation on the given characteristic of service uuidOne whose block calls
     * onOperationComplete; both notification handlers call this first.
     */
    private fun writeCharacteristic(
        characteristicUUID: UUID
    ) {
        gattConnection.performGattCharacteristicOperation(
            ServiceUuids.uuidOne,
            characteristicUUID
        ) {
            onOperationComplete()
        }
    }

    /**
     * Replacing cryptoModule discards any step state held by the previous client.
     */
    private fun resetState() {
        localKeyShare = byteArrayOf()
        remoteKeyShare = byteArrayOf()
        optionalData = null
        cryptoModule = PakeClientImpl()
    }

    private fun <T> serialize(data: T, clazz: Class<T>): String {
        // A null from toJson becomes "{}", so callers always get a string.
        return jsonParser.toJson(data, clazz) ?: "{}"
    }

    private companion object {
        /**
         * Connection events that trigger resetState in init.
         */
        val supportedKeyTypes = listOf(
            ConnectionEvent.ServicesDiscovered,
            ConnectionEvent.Disconnected
        )
    }

    private fun emitAuthFailure() {
        // Emits in a launched coroutine, so non-suspending callers return at once and can log and
        // exit.
        coroutineScope.launch {
            resultFlow.emit(VideoAuthResult.Failure)
        }
    }

    /**
     * Computes step 1 from the password and serializes it as Pake1Response JSON; on error it has
     * already emitted the failure, so Error carries only Unit.
     */
    private fun runPake1(blePassword: String): Result2<String, Unit> {
        val computePake1 = when (val pake1Result = cryptoModule.computePake1(blePassword)) {
            is PakeResult.Failure -> {
                emitAuthFailure()
                Logger2.warn("Error occurred during extracting pake 1 step. Error Code: ${pake1Result.error.errorCode}")
                return Result2.Error(Unit)
            }

            is PakeResult.Success -> pake1Result.data
        }

        val pake1Mobile = computePake1.toPake1Response()
        val result = serialize(pake1Mobile, Pake1Response::class.java)

        return Result2.Success(result)
    }

    /**
     * Computes step 3 from the state left by processPake2 and serializes it as Pake3Response JSON;
     * on error it emits failure and returns Error.
     */
    private fun runPake3(): Result2<String, Unit> =
        when (val pake3Result = cryptoModule.computePake3()) {
            is PakeResult.Failure -> {
                emitAuthFailure()
                Logger2.warn("Error occurred during extracting pake 3 step. Error Code: ${pake3Result.error.errorCode}")
                Result2.Error(Unit)
            }

            is PakeResult.Success ->
                Result2
                    .Success(
                        serialize(
                            pake3Result.data.toPake3Response(),
                            Pake3Response::class.java
                        )
                    )
        }

    /**
     * Runs an operation on uuidSeven first, then one on uuidSix whose block passes the step 1 JSON
     * as UTF-8 bytes.
     */
    private fun sendPake1(response: String) {
        gattConnection.performGattCharacteristicOperation(
            ServiceUuids.uuidOne,
            ServiceUuids.uuidSeven
        ) {
            onOperationFailed()
        }

        gattConnection.performGattCharacteristicOperation(
            ServiceUuids.uuidOne,
            ServiceUuids.uuidSix
        ) {
            onValueReceived(response.toByteArray(charset = Charsets.UTF_8))
        }
    }

    /**
     * Same pattern for step 3: first an operation on uuidNine, then one on uuidEight carrying the
     * step 3 JSON as UTF-8 bytes.
     */
    private fun sendPake3(response: String) {
        gattConnection.performGattCharacteristicOperation(
            ServiceUuids.uuidOne, ServiceUuids.uuidNine
        ) {
            onOperationFailed()
        }

        gattConnection.performGattCharacteristicOperation(
            ServiceUuids.uuidOne, ServiceUuids.uuidEight
        ) {
            onValueReceived(response.toByteArray(charset = Charsets.UTF_8))
        }
    }

    override fun startAuthentication(blePassword: String, macAddress: String) {
        // register notification handler
        gattConnection.registerNotificationHandlers(notificationHandlers)

        // The MAC address must be hex; its bytes are passed to finish once the device reports the
        // exchange finished.
        optionalData = macAddress.decodeHex() // sets macAddress as optional data

        // run and send pake 1 step
        val pake1Json = runPake1(blePassword)
        if (pake1Json is Result2.Success<String>) {
            sendPake1(pake1Json.data)
        }
    }

    override val mobileParams: MobileParams
        get() {
            // Every read asks cryptoModule for a new params request and overwrites localKeyShare,
            // so read it once per attempt.
            val paramRequest = cryptoModule.generatePbkdfParamsRequest()
            // For an Int or Long id, toShort keeps only the low 16 bits, so 65537 gives the same
            // share as 1.
            localKeyShare = paramRequest.initiatorSessionId.toShort().shortToBytesBigEndian()

            return paramRequest.toMobileParams()
        }

    override fun setFirmwareParams(firmwareParams: FirmwareParams) {
        val paramResponse = firmwareParams.toFirmwareParams()

        // The responder id becomes remoteKeyShare the same way, and the response completes the
        // PBKDF setup that computePake1 later relies on.
        remoteKeyShare = paramResponse.responderSessionId.toShort().shortToBytesBigEndian()
        cryptoModule.setPbkdfParamsResponse(paramResponse)
    }
}
