package security.pake

import crypto.AeadCipher
import pake.model.PBKDFParamsRequest
import pake.model.PBKDFParamsResponse
import pake.model.Pake1
import pake.model.Pake3

/**
 * Exposes the PAKE operations of the client.
 */
interface PakeClient {

    /**
     * Handles receiving Pake2.
     *
     * This calculates the shared confirmation keys, and the transcript hash, and then compares given [cB]
     * with calculated value.
     *
     * @param pB generated value by PAKE server.
     * @param cB generated hash by PAKE server.
     *
     * @return a [PakeResult.Success] when [pB] and [cB] are successfully verified, and a
     * [PakeResult.Failure] when the verification failed.
     */
    fun processPake2(pB: ByteArray, cB: ByteArray): PakeResult<Unit>

    /**
     * Fetches the shared key to be used by the Encryptor and Decryptor classes after the PAKE is finished.
     *
     * @param optionalAssociatedData the optional additional data to be added to the shared key.
     *
     * @return an [AeadCipher] instance for encrypting and decrypting messages,
     * or a [PakeResult.Failure] if the shared key cannot be calculated.
     */
    fun finish(optionalAssociatedData: ByteArray): PakeResult<AeadCipher>

    /**
     * Generates the [PBKDFParamsRequest].
     *
     * @return the generated [PBKDFParamsRequest].
     */
    fun generatePbkdfParamsRequest(): PBKDFParamsRequest

    /**
     * Computes the [Pake1] data.
     *
     * @return the computed [Pake1].
     */
    fun computePake1(password: String): PakeResult<Pake1>

    /**
     * Sets the provided [pbkdfParamsResponse] by the PAKE server.
     */
    fun setPbkdfParamsResponse(pbkdfParamsResponse: PBKDFParamsResponse)

    /**
     * Computes the [Pake3] data.
     *
     * @return the computed [Pake3].
     */
    fun computePake3(): PakeResult<Pake3>
}
