package app.pake.state

import java.math.BigInteger
import pake.model.ConfirmationKeys
import pake.model.Pake1
import pake.model.Pake2
import pake.model.Pake3
import pake.model.PakeValuesInitiator
import pake.model.PBKDFParamsRequest
import pake.model.PBKDFParamsResponse
import security.pake.PakeResult

/**
 * Interface for managing the state of the PAKE (Password-Authenticated Key Exchange) process.
 * This interface provides methods to set various parameters and messages required at different steps
 * of the PAKE protocol, as well as methods to retrieve prerequisite states needed for each step.
 */
interface PakeStateStore {

    /**
     * Sets the PBKDF (Password-Based Key Derivation Function) parameters request.
     *
     * @param pbkdfParamsRequest The request containing the PBKDF parameters.
     */
    fun setPbkdfParamsRequest(pbkdfParamsRequest: PBKDFParamsRequest)

    /**
     * Retrieves the state required for finishing the PAKE process.
     *
     * @return The response containing the prerequisite state for the finished state.
     */
    fun getPakeFinishedPrerequisiteState(): PakeResult<PakeFinishedPrerequisiteState>

    /**
     * Sets the private value 'x' used in the PAKE protocol.
     *
     * @param privateX The private value 'x' to be set.
     */
    fun setPrivateX(privateX: BigInteger)

    /**
     * Sets the initiator values for the PAKE protocol.
     *
     * @param pakeValuesInitiator The PakeValuesInitiator containing the initiator's values.
     */
    fun setPakeValuesInitiator(pakeValuesInitiator: PakeValuesInitiator)

    /**
     * Sets the confirmation keys for the PAKE protocol.
     *
     * @param confirmationKeys The confirmation keys to be set.
     */
    fun setConfirmationKeys(confirmationKeys: ConfirmationKeys)

    /**
     * Sets the PBKDF parameters response.
     *
     * @param pbkdfParamsResponse The response containing the PBKDF parameters.
     */
    fun setPbkdfParamsResponse(pbkdfParamsResponse: PBKDFParamsResponse)

    /**
     * Retrieves the state required for Step 2 of the PAKE protocol.
     *
     * @return The response containing the prerequisite state.
     */
    fun getPake2PrerequisiteState(): PakeResult<Pake2PrerequisiteState>

    /**
     * Retrieves the state required for Step 1 of the PAKE process.
     *
     * @return The response containing the prerequisite state for Step 1.
     */
    fun getPake1PrerequisiteState(): PakeResult<Pake1PrerequisiteState>

    /**
     * Retrieves the state required for Step 3 of the PAKE protocol.
     *
     * @return The response containing the prerequisite state for Step 3.
     */
    fun getPake3PrerequisiteState(): PakeResult<Pake3PrerequisiteState>

    /**
     * Sets the Pake3 message.
     *
     * @param pake3 The Pake3 message to be set.
     */
    fun setPake3(pake3: Pake3)

    /**
     * Sets the Pake2 message.
     *
     * @param pake2 The Pake2 message to be set.
     */
    fun setPake2(pake2: Pake2)

    /**
     * Sets the Pake1 message.
     *
     * @param pake1 The Pake1 message to be set.
     */
    fun setPake1(pake1: Pake1)

    /**
     * Checks if the PBKDF parameters response is set.
     *
     * @return `true` if the PBKDF parameters response is available; `false` otherwise.
     */
    fun isPbkdfParamsResponseAvailable(): Boolean
}
