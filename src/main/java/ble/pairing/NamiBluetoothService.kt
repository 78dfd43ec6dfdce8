/*
 * Pairs the phone with a device over Bluetooth LE and exchanges protobuf pairing messages with it.
 * The flow is: scan with a service UUID filter, connect and check the advertised discriminator,
 * then exchange public keys and shared keys derived from a password, and after that send encrypted
 * requests for the certificate and Wi-Fi credentials. Every request and reply goes through the
 * `channel` property, and encrypted traffic also needs `ghostBox`. Several steps are handed to
 * coroutine objects that get this service as their argument. Those steps run under
 * `runWithTimeout`, which turns a timeout into a `BleTimeOut` pairing error.
 */
package ble.pairing

import ai.nami.android.protobuf.NamiAndroidProtobuf
import ai.nami.sdk.common.NamiLog
import ai.nami.sdk.pairing.model.PairingDataCloud
import ai.nami.sdk.pairing.model.PairingDeviceInfo
import ai.nami.sdk.pairing.model.PairingError
import ai.nami.sdk.pairing.model.PairingErrorCode
import ai.nami.sdk.pairing.model.PairingWifiInfo
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.ParcelUuid
import com.google.protobuf.ByteString
import crypto.pairing.AesGcmCipher
import crypto.pairing.HandshakeSession
import crypto.HandshakeState
import crypto.Role
import crypto.deriveSha256Key
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withTimeout
import pairing.Pairing
import java.security.KeyPairGenerator
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec

/**
 * Holds the state shared by all pairing steps, so call order matters: assign `channel` before any
 * write, assign `ghostBox` before any encrypted call, and call `pairWithCloud` before
 * `sendWifiCredentials` so that `deviceUrn` is filled in.
 */
class NamiBluetoothService(
    val bleScanner: BleAdapterHelper,
    val context: Context,
    val dispatcher: CoroutineDispatcher
) {
    /**
     * Replaced with a fresh session on every `getVerifierPublicKey2` call.
     */
    var session : HandshakeSession? = null
    /**
     * Lateinit, so calling `encryptMessage` or `decryptMessage` before it is assigned throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var ghostBox : AesGcmCipher
    /**
     * Null means no connection; every method that writes throws while this is null.
     */
    var channel: BleChannel? = null
    /**
     * Stays empty until `pairWithCloud` runs, and is copied into the `PairingDeviceInfo` that a
     * successful Wi-Fi send returns.
     */
    var deviceUrn : String = ""

    suspend fun pairWithCloud(cloud: PairingDataCloud) : Boolean {
        // Stored before the block runs, so it is set even if the cloud step times out or fails.
        deviceUrn = cloud.deviceUrn
        return runWithTimeout(null, PairingCloudCoroutine(cloud, this)) ?: false
    }

    /**
     * Sends the encrypted credentials, then branches on the reply. An IP address means success.
     * Error value 4 means resend. Error value 5 means wrong credentials. A reply without a Wi-Fi
     * IP address is reported as unexpected.
     */
    suspend fun sendWifiCredentials(wifi: PairingWifiInfo, password: String): PairingDeviceInfo? {
        var retry = 0
        do {
            val pairingMessage = sendWifiCredential(wifi, password)
            NamiLog.e("NamiBluetoothService retrySendWifiCredential ${pairingMessage.hasWifiIpAddress()}", "2.2.1")
            if (pairingMessage.wifiIpAddress.ipAddress.isNotEmpty()) {
                return PairingDeviceInfo(deviceUrn, pairingMessage.wifiIpAddress.ipAddress, 5686)

            } else {
                if (pairingMessage.error.errorValue == 4) {
                    // Caps the loop at five sends: replies 1 to 4 carrying error 4 raise `retry`
                    // to 4 and loop again, and the fifth such reply makes it 5 and returns null.
                    retry++
                    if (retry >= 5) {
                        return null
                    }
                    // Inside `do { } while (true)`, `continue` jumps to the always-true condition
                    // and sends again.
                    continue
                }
                else if (pairingMessage.error.errorValue == 5) {
                    throw PairingError(PairingErrorCode.IncorrectWifiCredential)
                } else if (!pairingMessage.hasWifiIpAddress()) {
                    throw PairingError(PairingErrorCode.UnExpectedMessageFromDevice)
                } else {
                    throw Exception("")
                }
            }
        } while (true)
    }

    /**
     * Wraps `withTimeout` so callers see a `PairingError` instead of a coroutine cancellation.
     */
    suspend fun <T> runWithTimeout(timeout: Long?, block: suspend CoroutineScope.() -> T): T {
        try {
            // Without an explicit timeout the block gets five minutes
            return withTimeout(timeout ?: 300000L, block)
        } catch (e: TimeoutCancellationException){
            throw PairingError(PairingErrorCode.BleTimeOut)
        }
    }

    /**
     * Derives key material from the password, starts a new handshake session, and sends this
     * side's EC public key. It returns the raw public-key bytes from the device's reply. It throws
     * if there is no channel or no reply.
     */
    suspend fun getVerifierPublicKey2(password: String) : ByteArray {
        var role = Role.PROVER
        var passcode =password.toCharArray()
        var salt = "nami Commissioning Protocol v1.0".toByteArray()
        var derivedKeyMaterial = deriveSha256Key(passcode, salt)
        val handshake = HandshakeSession()
        session = handshake
        // A freshly built session is expected to be in `INITIAL` before it moves to `STARTED`.
        handshake.requireState(HandshakeState.INITIAL)
        handshake.preprocessedPassword = derivedKeyMaterial
        handshake.state = HandshakeState.STARTED
        // Reuses a key pair the session already has; otherwise it generates a P-256 pair and
        // stores it in the session.
        val keyPair = handshake.keyPair ?: KeyPairGenerator.getInstance("EC").let {
            it.initialize(ECGenParameterSpec("secp256r1"))
            val generated = it.generateKeyPair()
            handshake.keyPair = generated
            generated
        }
        val publicKey = keyPair.public
        var packet : ByteString
        if (publicKey is ECPublicKey) {
            // Uncompressed X9.63 point: 0x04 || X || Y, each coordinate padded to the field size
            val fieldSize: Int = (publicKey.params.order.bitLength() +
                    Byte.SIZE_BITS - 1) / Byte.SIZE_BITS
            val X9_63_encoding = ByteArray(1 + fieldSize * 2)
            X9_63_encoding[0] = 0x04.toByte()
            val affineX = publicKey.w.affineX.toByteArray()
            // `BigInteger.toByteArray` is minimal two's complement. A 31-byte X is copied at
            // offset 1 + 32 - 31 = 2, which leaves byte 1 as a zero pad.
            if (affineX.size <= fieldSize) {
                System.arraycopy(affineX, 0, X9_63_encoding, 1 + fieldSize - affineX.size, affineX.size)
            } else if (affineX.size == fieldSize + 1 && affineX[0].toInt() == 0) {
                System.arraycopy(affineX, 1, X9_63_encoding, 1, fieldSize)
            } else {
                throw IllegalStateException("x value is too large")
            }
            val affineY = publicKey.w.affineY.toByteArray()
            if (affineY.size <= fieldSize) {
                // Y fills the second half: a 31-byte Y starts at 1 + 64 - 31 = 34.
                System.arraycopy(affineY, 0, X9_63_encoding, 1 + fieldSize * 2 - affineY.size, affineY.size)
            } else if (affineY.size == fieldSize + 1 && affineY[0].toInt() == 0) {
                System.arraycopy(affineY, 1, X9_63_encoding, 1 + fieldSize, fieldSize)
            } else {
                throw IllegalStateException("y value is too large")
            }

            packet = ByteString.copyFrom(X9_63_encoding)
        } else {
            throw Throwable("Non EC Key has no X9.63 representation")
        }
        val pairingMessage =
            buildProverPublicKey(packet, Pairing.PairingMessage.newBuilder())
        val pairingMessageBytes = pairingMessage.build().toByteArray()
        val response = (channel ?: throw (Exception("")))
            .writeData(pairingMessageBytes) ?: throw (Exception(""))
        return NamiAndroidProtobuf.parsePairingMessage(response).verifierPublicKey.publicKey.toByteArray()
    }

    private  fun buildWifiCredentials(wifi: PairingWifiInfo, password: String, builder: Pairing.PairingMessage.Builder): Pairing.PairingMessage.Builder {
        val wifiCredentialsBuilder = Pairing.WiFiCredentials.newBuilder().
        setSsid(wifi.ssid).setPassword(password)

        val bssid = wifi.bssid
        // The BSSID field is left unset when the value is null or empty.
        if (bssid != null && bssid.isNotEmpty()) {
            wifiCredentialsBuilder.setBssid(ByteString.copyFrom(wifi.bssid))
        }
        builder.setWifiCredentials(wifiCredentialsBuilder)
        return builder
    }

    private fun buildProverPublicKey(packet: ByteString, builder: Pairing.PairingMessage.Builder) : Pairing.PairingMessage.Builder {
        val proverPublicKeyBuilder  = Pairing.SeanceProverPublicKey.newBuilder().
        setPublicKey(packet)
        builder.setProverPublicKey(proverPublicKeyBuilder)
        return builder
    }

    private fun buildProverSharedKey(proverKeyMaterialTwo: ByteArray, builder: Pairing.PairingMessage.Builder)
            : Pairing.PairingMessage.Builder {
        val proverSharedKeyBuilder = Pairing.SeanceProverSharedKey.newBuilder()
        val packetFinal = ByteString.copyFrom(proverKeyMaterialTwo)
        proverSharedKeyBuilder.sharedKey = packetFinal
        builder.setProverSharedKey(proverSharedKeyBuilder)
        return builder
    }

    /**
     * Mutates the builder and returns `Unit`, which matches the lambda type `encryptMessage`
     * expects. The request itself carries no fields.
     */
    private fun buildCertificateRequest(builder: Pairing.PairingMessage.Builder) {
        val builderBuilder = Pairing.DeviceCertificateRequest.newBuilder()
        val request = builderBuilder.build()
        builder.setCertificateRequest(request)
    }

    /**
     * Makes one encrypted round trip, then returns the certificate string from the decrypted
     * reply.
     */
    suspend fun getDeviceCertificate(): String {
        val encryptedMessage = encryptMessage { buildCertificateRequest(it) }
        val response = (channel ?: throw (Exception("")))
            .writeData(encryptedMessage) ?: return throw (Exception(""))
        val decrypted = decryptMessage(response)
        val certificateResponse = NamiAndroidProtobuf.parsePairingMessage(decrypted).certificateResponse.certificate
        NamiLog.e("NamiBluetoothService getDeviceCertificate success $certificateResponse")
        return certificateResponse
    }

    /**
     * The returned channel is not stored in the `channel` property, because the local name shadows
     * it; callers must assign it themselves. Every path that returns null or throws closes the
     * connection first.
     */
    suspend fun connectByDiscriminator(device: NamiBleScanResult, discriminator: Int): BleChannel? {
        val channel= BleConnector.connect(device.device as NamiBleDevice, context, dispatcher)?: return null
        try {
        if (channel.discoverServices()) {
            // Asks for a 512-byte MTU before notifications are enabled. The reply to enabling
            // notifications is parsed as a pairing message that carries the advertisement.
            channel.requestMtu(512)
            val response = channel.enableNotifications()
            val parsePairingMessage = NamiAndroidProtobuf.parsePairingMessage(response)
            if (parsePairingMessage.advertisement.discriminator == discriminator) {
                return channel
            }
            else {
                channel.close()
                return null
            }
        }
        } catch (e: Throwable) {
            channel.close()
            throw e
        }
        // Reached when service discovery reports false.
        channel.close()
        return null
    }

    /**
     * Sends the shared key derived on this side and returns the device's shared key. An empty
     * reply counts as failure.
     */
    suspend fun getVerifierSharedKey2(proverKeyMaterialTwo: ByteArray): ByteArray {
        val pairingMessage =
            buildProverSharedKey(proverKeyMaterialTwo, Pairing.PairingMessage.newBuilder())
        val pairingMessageBytes = pairingMessage.build().toByteArray()
        val response = (channel ?: throw (Exception("")))
            .writeData(pairingMessageBytes)  ?: throw (Exception(""))
        val sharedKey = NamiAndroidProtobuf.parsePairingMessage(response).verifierSharedKey.sharedKey
        if (sharedKey.isEmpty) {
            throw Exception()
        }
        return sharedKey.toByteArray()
    }

    /**
     * `callbackFlow` is cold, so no scan starts until the returned flow is collected. The
     * discriminator travels with the flow, so results can be matched against it.
     */
    fun scanForDevices(disc: Int) : ScanResultFlow{
        val scanSettings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_BALANCED)
            .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES).build()
        val scanFilters = listOf(ScanFilter.Builder().setServiceUuid(ParcelUuid
            .fromString("E97CAA58-1590-47C4-B5E3-CF68E8C94658")).build())
        // Only advertisements that list this service UUID pass the filter.
        val scanResultFlow =  callbackFlow(ScanCoroutine(bleScanner, scanFilters, scanSettings ))
        return ScanResultFlow(scanResultFlow, this, disc)
    }

    /**
     * Lets the caller fill a fresh builder. It then serializes and encrypts the message with
     * `ghostBox`, and packs the IV, ciphertext and tag into the `nonce`, `ciphertext` and `tag`
     * fields of an `EncryptedMessage`.
     */
    fun encryptMessage( build: (Pairing.PairingMessage.Builder) -> Unit
    ): ByteArray {
        val pairingMessageBuilder = Pairing.PairingMessage.newBuilder()
        build(pairingMessageBuilder)
        val probPacket = pairingMessageBuilder.build()
        val plainText = probPacket.toByteArray()
        val encryptedPayload =  ghostBox.encrypt(plainText)

        val nonce = ByteString.copyFrom(encryptedPayload.iv)
        val cipherText = ByteString.copyFrom(encryptedPayload.ciphertext)
        val tag = ByteString.copyFrom(encryptedPayload.tag)
        val encryptedMessage =
            Pairing.EncryptedMessage.newBuilder().setNonce(nonce).setCiphertext(cipherText).setTag(tag)

        return encryptedMessage.build().toByteArray()
    }

    /**
     * Reverses `encryptMessage`: `nonce` is passed to `ghostBox.decrypt` as the IV, between the
     * ciphertext and the tag.
     */
    fun decryptMessage(
        data: ByteArray
    ): ByteArray {
        val encryptedMessage = Pairing.EncryptedMessage.parseFrom( data)
        val ciphertext = encryptedMessage.ciphertext.toByteArray()
        val iv = encryptedMessage.nonce.toByteArray()
        val tag = encryptedMessage.tag.toByteArray()
        return ghostBox.decrypt(ciphertext, iv, tag)
    }

    /**
     * Makes one encrypted round trip; the retry rules live in `sendWifiCredentials`.
     */
    suspend fun sendWifiCredential(wifi: PairingWifiInfo, pin: String) : Pairing.PairingMessage {
        val encryptedMessage = encryptMessage { buildWifiCredentials(wifi, pin, it) }
        val response = (channel ?: throw (Exception("")))
            .writeData(encryptedMessage) ?: throw (Exception(""))
        return NamiAndroidProtobuf.parsePairingMessage(decryptMessage(response))
    }

    suspend fun getCloudDevices() : List<PairingDataCloud> {
        // A null result from the block becomes an empty list.
        return runWithTimeout(null, ScanThreadNetworksCoroutine(this)) ?: listOf()
    }

    suspend fun fetchPairingKey(extendedPanId: ByteArray) : ByteString {
        // Unlike the other wrappers, a null result here is thrown as an exception rather than
        // replaced by a default.
        return runWithTimeout(null, JoinThreadNetworkAction(this, extendedPanId)) ?: throw Exception("")
    }

    suspend fun isDeviceReachable(): Boolean {
        // A null result from the handshake block is reported as unreachable (false).
        return runWithTimeout(null, HandshakeCoroutine(this)) ?: false
    }
}
