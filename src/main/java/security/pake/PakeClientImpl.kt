/*
 * Runs the client side of the handshake in this order: build the PBKDF parameter request, accept
 * the response, compute Pake1 from the password, verify the server's Pake2, compute Pake3, then
 * derive the session cipher. Each public step first reads its prerequisite state from stateManager
 * and fails without computing if that state is not ready. Each step writes its outputs back to the
 * store for later steps. Curve arithmetic uses curveConstants, and all hashing, KDF, MAC and
 * randomness go through cipherSuite. Intermediate failures come back as null and become
 * GENERIC_ERROR or a verification failure.
 */
package security.pake

import app.bytes.bytesToShort
import app.bytes.longToBytesLittleEndian
import app.bytes.toUnsignedBytes
import app.crypto.ec.EcCurveParams
import app.crypto.ec.P256Curve
import app.crypto.ec.toUncompressedBytes
import app.pake.state.Pake1PrerequisiteState
import app.pake.state.Pake2PrerequisiteState
import app.pake.state.Pake3PrerequisiteState
import app.pake.state.PakeFinishedPrerequisiteState
import app.pake.state.PakeStateMachine
import app.pake.state.PakeStateStore
import crypto.AesGcmCipher
import crypto.AeadCipher
import crypto.Logger2 as CryptoLogger
import java.math.BigInteger
import java.security.MessageDigest
import org.bouncycastle.math.ec.ECPoint
import org.bouncycastle.util.encoders.Hex
import pake.model.ConfirmationKeys
import pake.model.PBKDFParameters
import pake.model.PBKDFParamsRequest
import pake.model.PBKDFParamsResponse
import pake.model.Pake1
import pake.model.Pake2
import pake.model.Pake3
import pake.model.PakeValuesInitiator
import pake.model.encodeRequest
import pake.model.encodeResponse
import security.pake.PakeErrorCode.GENERIC_ERROR
import security.pake.PakeErrorCode.INVALID_PAKE2_CB
import security.pake.PakeErrorCode.INVALID_PAKE2_PB
import security.pake.PakeErrorCode.INVALID_STATE

/**
 * Implementation of the SPAKE2+ Protocol.
 */
class PakeClientImpl(
    private val stateManager: PakeStateStore = PakeStateMachine(),
    private val cipherSuite: PakeCipher = DefaultPakeCipher(),
    private val curveConstants: EcCurveParams = P256Curve
) : PakeClient {

    /**
     * Any state failure becomes INVALID_STATE, so the store's own error code is dropped here. The
     * other public steps forward that code instead.
     */
    override fun processPake2(pB: ByteArray, cB: ByteArray): PakeResult<Unit> {
        return when (val pakeValues = stateManager.getPake2PrerequisiteState()) {
            is PakeResult.Failure -> PakeResult.Failure(INVALID_STATE)
            is PakeResult.Success -> verifyPake2(pB, cB, pakeValues.data)
        }
    }

    override fun finish(optionalAssociatedData: ByteArray): PakeResult<AeadCipher> {
        return when (val finishedVals = stateManager.getPakeFinishedPrerequisiteState()) {
            is PakeResult.Failure -> PakeResult.Failure(finishedVals.error)
            is PakeResult.Success -> createSharedKey(finishedVals.data, optionalAssociatedData)
        }
    }

    override fun generatePbkdfParamsRequest(): PBKDFParamsRequest {
        CryptoLogger.logDebug("Generating PBKDFParamsRequest")
        val clientRandom = ByteArray(32)
        cipherSuite.fillRandomBytes(clientRandom)
        // 2 is the length of a short
        val clientKeyExponent = ByteArray(2)
        cipherSuite.fillRandomBytes(clientKeyExponent)
        // The two random bytes become a signed short, then an unsigned value. For example, a short
        // of -1 is sent as 65535.
        val keyExponent = clientKeyExponent.bytesToShort()
        val pbkdfParamsRequest = PBKDFParamsRequest(
            clientRandom,
            keyExponent.toUShort(),
            NULL_2_BYTE_VALUE,
            stateManager.isPbkdfParamsResponseAvailable()
        )
        // The stored request is what computeTranscriptHash encodes later. It must therefore be
        // exactly the object returned to the caller.
        stateManager.setPbkdfParamsRequest(pbkdfParamsRequest)
        return pbkdfParamsRequest
    }

    override fun computePake1(password: String): PakeResult<Pake1> {
        return when (val pakeParams = stateManager.getPake1PrerequisiteState()) {
            is PakeResult.Failure -> PakeResult.Failure(pakeParams.error)
            is PakeResult.Success -> computePake1Response(pakeParams.data, password)
        }
    }

    override fun setPbkdfParamsResponse(pbkdfParamsResponse: PBKDFParamsResponse) {
        CryptoLogger.logDebug("Setting PBKDFParamsResponse")
        stateManager.setPbkdfParamsResponse(pbkdfParamsResponse)
    }

    override fun computePake3(): PakeResult<Pake3> {
        return when (val pake3PrerequisiteState = stateManager.getPake3PrerequisiteState()) {
            is PakeResult.Failure -> PakeResult.Failure(pake3PrerequisiteState.error)
            is PakeResult.Success -> computePake3Response(pake3PrerequisiteState.data)
        }
    }

    private fun computePake1Response(pake1PrerequisiteState: Pake1PrerequisiteState, password: String): PakeResult<Pake1> {
        CryptoLogger.logDebug("Calculating PAKE1")
        val pakeValuesInitiator = derivePakeScalars(pake1PrerequisiteState.pbkdfParamsResponse.pbkdfParameters, password)
        if (pakeValuesInitiator == null) {
            return PakeResult.Failure(GENERIC_ERROR)
        }
        // x is the client's secret scalar. It is stored, not sent, because computeZAndV needs it
        // when Pake2 arrives.
        val privateRandomX = generateRandomScalar()
        val pA = computeCurvePoint(privateRandomX, pakeValuesInitiator.w0)
        val pake1 = Pake1(pA)
        // The stored values are w0, w1, x and pA. Together they make up the Pake2 prerequisite
        // state read by processPake2.
        storePake1State(pakeValuesInitiator, privateRandomX, pake1)
        return PakeResult.Success(pake1)
    }

    private fun computePake3Response(pake2PrerequisiteState: Pake3PrerequisiteState): PakeResult<Pake3> {
        CryptoLogger.logDebug("Attempting to calculate Pake3")
        // cA is the HMAC under kConfirmA of the server's point pB in uncompressed form. This
        // mirrors the cB check, which MACs pA under kConfirmB.
        val cA = cipherSuite.computeMac(pake2PrerequisiteState.confirmationKeys.kConfirmA,
                pake2PrerequisiteState.pake2.pB.toUncompressedBytes())

        if (cA == null) {
            return PakeResult.Failure(GENERIC_ERROR)
        }

        val pake3 = Pake3(cA)
        stateManager.setPake3(pake3)
        CryptoLogger.logDebug("Successfully calculated Pake3")
        return PakeResult.Success(pake3)
    }

    private fun createSharedKey(pakeFinishedPrerequisiteState: PakeFinishedPrerequisiteState, optionalAssociatedData: ByteArray): PakeResult<AeadCipher> {
        CryptoLogger.logDebug("PakeFinished, creating shared key")
        // HKDF over kMain, with no salt and the info string "SharedKey", yields sharedKeyLength
        // bytes, which is 16 with the default cipher.
        val sharedKey = cipherSuite.hkdfExpand(pakeFinishedPrerequisiteState.confirmationKeys.kMain,
                null,
                "SharedKey".toByteArray(),
                cipherSuite.sharedKeyLength)
        if (sharedKey == null) {
            return PakeResult.Failure(GENERIC_ERROR)
        }

        val encryptorDecryptor = createEncryptorDecryptor(sharedKey, optionalAssociatedData)
        CryptoLogger.logDebug("Successfully created EncryptorDecryptor")
        return PakeResult.Success(encryptorDecryptor)
    }

    /**
     * ```
     * Z = h*x * (pB - N*w0)
     * V = h*w1 * (pB - N*w0)
     * ```
     */
    private fun computeZAndV(pakeValuesInitiator: PakeValuesInitiator, privateX: BigInteger, pB: ECPoint): Pair<ECPoint, ECPoint> {
        // With the default P-256 curve the cofactor is 1, so hx equals x and hw1 equals w1.
        val hx = curveConstants.cofactor.multiply(privateX)
        val hw1 = curveConstants.cofactor.multiply(pakeValuesInitiator.w1)
        // Subtracting N·w0 removes the password blinding from the server's point. Both Z and V are
        // then built from that result.
        val result = pB.subtract(curveConstants.tertiaryPoint.multiply(pakeValuesInitiator.w0))
        return result.multiply(hx).normalize() to result.multiply(hw1).normalize()
    }

    /**
     * ```
     * transcriptCA = hash(TT0) || TT1 || TT2 || TT3 || TT4 || Z || V || w0
     * ```
     */
    private fun computeTranscriptSecret(zAndV: Pair<ECPoint, ECPoint>, pB: ECPoint, prerequisiteState: Pake2PrerequisiteState): ByteArray? {
        // The order M, N, pA, pB, Z, V, then w0 must match the server's transcript exactly. Any
        // reordering gives different keys and cB will not verify.
        val encodedArrays = encodePoints(
            curveConstants.secondaryPoint,
            curveConstants.tertiaryPoint,
            prerequisiteState.pake1.pA,
            pB,
            zAndV.first,
            zAndV.second).toMutableList()

        encodedArrays.add(prerequisiteState.pakeValuesInitiator.w0.toUnsignedBytes())

        val transcriptCA = encodedArrays.toList()

        val transcriptHash =
                computeTranscriptHash(prerequisiteState.pbkdfParamsRequest, prerequisiteState.pbkdfParamsResponse)
        if (transcriptHash == null) {
            return null
        }

        // The transcript hash part already carries its own length prefix and trailing zero blocks.
        // Each later element is prefixed with its own 8-byte length.
        return transcriptHash + transcriptCA.concatenateLengthPrefixed()
    }

    /**
     * ```
     * KMain = hash(transcript)
     * KconfirmationValues = KDF(KMain, "ConfirmationKeys", len)
     * KconfirmA = first half of KconfirmationValues
     * KconfirmB = second half of KconfirmationValues
     * ```
     */
    private fun deriveConfirmationKeys(transcript: ByteArray): ConfirmationKeys? {
        // This hash of the transcript is kept as kMain. finish later expands it into the shared
        // key.
        val hashedConfirmationKeys = cipherSuite.hash(transcript)
        if (hashedConfirmationKeys == null) {
            return null
        }

        // With the default cipher this asks for 2 × 32 = 64 bytes, split into a 32-byte kConfirmA
        // and a 32-byte kConfirmB.
        val confirmationKey = cipherSuite.hkdfExpand(hashedConfirmationKeys,
                null,
                "ConfirmationKeys".toByteArray(),
                cipherSuite.hashLength * 2)
        if (confirmationKey == null) {
            return null
        }
        val kConfirmA = confirmationKey.copyOfRange(0, confirmationKey.size / 2)
        val kConfirmB = confirmationKey.copyOfRange(confirmationKey.size / 2, confirmationKey.size)

        val confirmationKeys = ConfirmationKeys(hashedConfirmationKeys, kConfirmA, kConfirmB)
        // These keys are stored before verifyConfirmationMac runs, so the store holds them whether
        // or not cB matches.
        stateManager.setConfirmationKeys(confirmationKeys)
        return confirmationKeys
    }

    /**
     * Each element is written as an 8-byte little-endian length followed by its bytes. For
     * example, a 65-byte uncompressed P-256 point becomes 41 00 00 00 00 00 00 00 followed by the
     * 65 bytes.
     */
    private fun List<ByteArray>.concatenateLengthPrefixed(): ByteArray {
        var result = ByteArray(0)
        forEach {
            result += encodeLengthPrefix(it) + it
        }
        return result
    }

    private fun verifyPake2Confirmation(pB: ECPoint, cB: ByteArray, prerequisiteState: Pake2PrerequisiteState): Boolean {
        val zAndV = computeZAndV(prerequisiteState.pakeValuesInitiator, prerequisiteState.privateX, pB)
        val transcript = computeTranscriptSecret(zAndV, pB, prerequisiteState)
        if (transcript == null) {
            return false
        }

        val confirmationKeys = deriveConfirmationKeys(transcript)
        if (confirmationKeys == null) {
            return false
        }

        return verifyConfirmationMac(cB, prerequisiteState.pake1.pA, confirmationKeys.kConfirmB)
    }

    private fun verifyConfirmationMac(cB: ByteArray, pA: ECPoint, kConfirmB: ByteArray): Boolean {
        val calculatedMac = cipherSuite.computeMac(kConfirmB, pA.toUncompressedBytes())
        // MessageDigest.isEqual compares without stopping at the first differing byte. A null MAC
        // counts as a mismatch.
        return calculatedMac != null && MessageDigest.isEqual(cB, calculatedMac)
    }

    private fun derivePakeScalars(pbkdfParameters: PBKDFParameters, password: String): PakeValuesInitiator? {
        // 80 × 8 = 640 bits, which is 80 bytes. It is split into two 40-byte halves, each wider
        // than the 32-byte group order, and each is reduced mod N.
        val pbkdf = cipherSuite.pbkdf2(password,
                pbkdfParameters.salt,
                pbkdfParameters.iterationCount,
                80 * 8)
        if (pbkdf == null) {
            return null
        }

        // The signum 1 reads the bytes as a non-negative big-endian integer.
        val w0 = BigInteger(1, pbkdf.copyOfRange(0, pbkdf.size / 2))
        val w1 = BigInteger(1, pbkdf.copyOfRange(pbkdf.size / 2, pbkdf.size))
        return PakeValuesInitiator(w0.mod(curveConstants.N), w1.mod(curveConstants.N))
    }

    private fun generateRandomScalar(): BigInteger {
        // 32 random bytes are read as a non-negative integer and reduced mod N, so the result lies
        // in 0 to N-1.
        val keyBytes = ByteArray(32)
        cipherSuite.fillRandomBytes(keyBytes)
        val privateRandom = BigInteger(1, keyBytes)
        return privateRandom.mod(curveConstants.N)
    }

    /**
     * ```
     * pA = (x * G) + (w0 * M)
     * ```
     */
    private fun computeCurvePoint(integer: BigInteger, w0: BigInteger): ECPoint {
        // normalize() gives affine coordinates, which the uncompressed encoding of pA relies on.
        return ((curveConstants.G.multiply(integer)).add(
                curveConstants.secondaryPoint.multiply(w0)
        )).normalize()
    }

    private fun encodePoints(vararg ecPoints: ECPoint): List<ByteArray> {
        // Each point is encoded uncompressed
        return ecPoints.map {
            it.toUncompressedBytes()
        }
    }

    private fun createEncryptorDecryptor(sharedSymmetricKey: ByteArray, optionalAssociatedData: ByteArray): AeadCipher {
        return AesGcmCipher(sharedSymmetricKey, optionalAssociatedData)
    }

    /**
     * ```
     * TT = PROTOCOL_PREFIX || PBKDFParamsRequest || PBKDFParamsResponse
     * H(TT) = hash(TT)
     * ```
     */
    private fun computeTranscriptHash(pbkdfParamsRequest: PBKDFParamsRequest, pbkdfParamsResponse: PBKDFParamsResponse): ByteArray? {
        // The input is the 15 ASCII bytes of PROTOCOL_PREFIX, then the encoded request, then the
        // encoded response.
        val secretInfo = PROTOCOL_PREFIX + pbkdfParamsRequest.encodeRequest() + pbkdfParamsResponse.encodeResponse()
        val digest = cipherSuite.hash(secretInfo)
        if (digest == null) {
            return null
        }
        // With SHA-256 the result is 8 + 32 + 8 + 8 = 56 bytes: the length prefix (value 32), the
        // digest, and two zero 8-byte blocks.
        return encodeLengthPrefix(digest) + digest + NULL_8_BYTE_ARRAY + NULL_8_BYTE_ARRAY
    }

    private fun encodeLengthPrefix(byteArray: ByteArray): ByteArray {
        // For example, a size of 32 encodes as 20 00 00 00 00 00 00 00.
        return byteArray.size.toLong().longToBytesLittleEndian()
    }

    private fun storePake1State(pakeValuesInitiator: PakeValuesInitiator, privateX: BigInteger, pake1: Pake1) {
        CryptoLogger.logDebug("PAKE1 Calculated successfully, setting state...")
        stateManager.setPakeValuesInitiator(pakeValuesInitiator)
        stateManager.setPrivateX(privateX)
        stateManager.setPake1(pake1)
    }

    private fun verifyPake2(pB: ByteArray, cB: ByteArray, prerequisiteState: Pake2PrerequisiteState): PakeResult<Unit> {
        CryptoLogger.logDebug("Verifying PAKE2 values")
        try {
            // The try covers the whole verification. An exception from any later step, not only
            // from decoding, is therefore reported as INVALID_PAKE2_PB.
            val pBCurvePoint = curveConstants.decodePoint2(pB)
            if (!verifyPake2Confirmation(pBCurvePoint, cB, prerequisiteState)) {
                CryptoLogger.logInfo("cB value is different than calculated value")
                return PakeResult.Failure(INVALID_PAKE2_CB)
            }
            CryptoLogger.logDebug("PAKE2 values were verified successfully, setting state...")
            // Pake2 is stored only after the cB check passes. computePake3 reads it from the Pake3
            // prerequisite state.
            stateManager.setPake2(Pake2(pBCurvePoint, cB))
            return PakeResult.Success(Unit)
        } catch (e: Exception) {
            CryptoLogger.logException(e, "pB was an invalid ECPoint")
            return PakeResult.Failure(INVALID_PAKE2_PB)
        }
    }

    companion object {

        /**
         * Sent as the third field of every PBKDFParamsRequest.
         */
        private val NULL_2_BYTE_VALUE = 0.toUShort()
        /**
         * Eight zero bytes, appended twice after the transcript digest.
         */
        private val NULL_8_BYTE_ARRAY = Hex.decode("0000000000000000")

        /**
         * ASCII string "ADC BLE PAKE V1".
         */
        private val PROTOCOL_PREFIX = "ADC BLE PAKE V1".toByteArray()
    }
}
