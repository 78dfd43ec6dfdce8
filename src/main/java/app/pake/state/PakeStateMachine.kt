/*
 * Keeps the PAKE values given to the setters and derives from them a prerequisite bundle for each
 * step. Each setter writes one field of the private PakeState and then rebuilds all four bundles
 * from scratch, so values may arrive in any order and a bundle exists once its inputs are
 * complete. The bundles form a chain: step 1 needs the PBKDF request and response; step 2 adds
 * Pake1, the initiator values and x; step 3 adds Pake2 and the confirmation keys; finished adds
 * Pake3. Getters only read the cached bundles and report a missing one as INVALID_STATE.
 */
package app.pake.state

import crypto.Logger2
import java.math.BigInteger
import pake.model.ConfirmationKeys
import pake.model.Pake1
import pake.model.Pake2
import pake.model.Pake3
import pake.model.PakeValuesInitiator
import pake.model.PBKDFParamsRequest
import pake.model.PBKDFParamsResponse
import security.pake.PakeErrorCode
import security.pake.PakeResult

/**
 * Default implementation of the [PakeStateStore] interface for managing the state during
 * the PAKE (Password-Authenticated Key Exchange) protocol.
 *
 * This state machine keeps track of the various parameters and prerequisite states for
 * each step of the PAKE process, ensuring that all required values are set before
 * proceeding to the next step.
 */
class PakeStateMachine : PakeStateStore {
    /**
     * Single store for raw inputs; nothing in this class sets a field back to null, so a value
     * stays until a setter replaces it.
     */
    private val state = PakeState()
    /**
     * Derived bundles, recomputed after every setter call; null means an input of that bundle, or
     * of an earlier step, is still missing.
     */
    private var pakeFinishedPrerequisiteState: PakeFinishedPrerequisiteState? = null
    private var pake2PrerequisiteState: Pake2PrerequisiteState? = null
    private var pake1PrerequisiteState: Pake1PrerequisiteState? = null
    private var pake3PrerequisiteState: Pake3PrerequisiteState? = null

    /**
     * Like every setter, a second call overwrites the earlier value, and the rebuild makes all
     * bundles reflect the new one.
     */
    override fun setPbkdfParamsRequest(pbkdfParamsRequest: PBKDFParamsRequest) {
        updateState { applyPbkdfParamsRequest(pbkdfParamsRequest, state) }
    }

    /**
     * Reads only the cached bundle and builds nothing. For example, with only the PBKDF request
     * and response set, this returns Failure(INVALID_STATE) while getPake1PrerequisiteState
     * returns Success.
     */
    override fun getPakeFinishedPrerequisiteState(): PakeResult<PakeFinishedPrerequisiteState> =
        try {
            requireNotNull(pakeFinishedPrerequisiteState) {
                "pakeFinishedPrerequisiteState is null"
            }.let {
                PakeResult.Success(it)
            }
        } catch (e: IllegalArgumentException) {
            // requireNotNull throws IllegalArgumentException on null, and its message naming the
            // missing bundle goes into this log line.
            Logger2.logInfo("Returning INVALID_STATE error ${e.message}")
            PakeResult.Failure(PakeErrorCode.INVALID_STATE)
        }

    override fun setPrivateX(privateX: BigInteger) {
        updateState { applyPrivateX(privateX, state) }
    }

    override fun setPakeValuesInitiator(pakeValuesInitiator: PakeValuesInitiator) {
        updateState { applyPakeValuesInitiator(pakeValuesInitiator, state) }
    }

    override fun setConfirmationKeys(confirmationKeys: ConfirmationKeys) {
        updateState { applyConfirmationKeys(confirmationKeys, state) }
    }

    override fun setPbkdfParamsResponse(pbkdfParamsResponse: PBKDFParamsResponse) {
        updateState { applyPbkdfParamsResponse(pbkdfParamsResponse, state) }
    }

    override fun getPake2PrerequisiteState(): PakeResult<Pake2PrerequisiteState> =
        try {
            requireNotNull(pake2PrerequisiteState) {
                "pake2PrerequisiteState is null"
            }.let {
                PakeResult.Success(it)
            }
        } catch (e: IllegalArgumentException) {
            Logger2.logInfo("Returning INVALID_STATE error ${e.message}")
            PakeResult.Failure(PakeErrorCode.INVALID_STATE)
        }

    override fun getPake1PrerequisiteState(): PakeResult<Pake1PrerequisiteState> =
        try {
            requireNotNull(pake1PrerequisiteState) {
                "pake1PrerequisiteState is null"
            }.let {
                PakeResult.Success(it)
            }
        } catch (e: IllegalArgumentException) {
            Logger2.logInfo("Returning INVALID_STATE error ${e.message}")
            PakeResult.Failure(PakeErrorCode.INVALID_STATE)
        }

    override fun getPake3PrerequisiteState(): PakeResult<Pake3PrerequisiteState> =
        try {
            requireNotNull(pake3PrerequisiteState) {
                "pake3PrerequisiteState is null"
            }.let {
                PakeResult.Success(it)
            }
        } catch (e: IllegalArgumentException) {
            Logger2.logInfo("Returning INVALID_STATE error ${e.message}")
            PakeResult.Failure(PakeErrorCode.INVALID_STATE)
        }

    override fun setPake3(pake3: Pake3) {
        updateState { applyPake3(pake3, state) }
    }

    override fun setPake2(pake2: Pake2) {
        updateState { applyPake2(pake2, state) }
    }

    override fun setPake1(pake1: Pake1) {
        updateState { applyPake1(pake1, state) }
    }

    /**
     * Checks the raw field, not the step 1 bundle, so this is true even while the PBKDF request is
     * still unset.
     */
    override fun isPbkdfParamsResponseAvailable(): Boolean {
        return state.pbkdfParamsResponse != null
    }

    /**
     * Every setter goes through here, so the bundles never lag behind the state once a set
     * returns.
     */
    private fun updateState(stateSetter: (PakeState) -> Unit) {
        stateSetter(state)
        rebuildPrerequisiteStates()
    }

    private fun applyPake3(pake3: Pake3, currentState: PakeState) {
        currentState.pake3 = pake3
    }

    private fun applyPake2(pake2: Pake2, currentState: PakeState) {
        currentState.pake2 = pake2
    }

    private fun applyPake1(pake1: Pake1, currentState: PakeState) {
        currentState.pake1 = pake1
    }

    private fun applyPbkdfParamsResponse(pbkdfParamsResponse: PBKDFParamsResponse, currentState: PakeState) {
        currentState.pbkdfParamsResponse = pbkdfParamsResponse
    }

    private fun applyPrivateX(x: BigInteger, currentState: PakeState) {
        currentState.privateX = x
    }

    private fun applyPakeValuesInitiator(pakeValuesInitiator: PakeValuesInitiator, currentState: PakeState) {
        currentState.pakeValuesInitiator = pakeValuesInitiator
    }

    private fun applyPbkdfParamsRequest(pbkdfParamsRequest: PBKDFParamsRequest, currentState: PakeState) {
        currentState.pbkdfParamsRequest = pbkdfParamsRequest
    }

    private fun applyConfirmationKeys(confirmationKeys: ConfirmationKeys, currentState: PakeState) {
        currentState.confirmationKeys = confirmationKeys
    }

    // Each step builds on the prerequisite state of the previous one, so the order matters.
    private fun rebuildPrerequisiteStates() {
        pake1PrerequisiteState = buildPake1PrerequisiteState(state.pbkdfParamsResponse, state.pbkdfParamsRequest)
        // Reads the step 1 bundle assigned on the previous line; swapping these two would build
        // step 2 from the bundle of the previous rebuild.
        pake2PrerequisiteState = buildPake2PrerequisiteState(
            pake1PrerequisiteState,
            state.pake1,
            state.pakeValuesInitiator,
            state.privateX,
        )
        // Depends on the step 2 bundle, so step 3 is null whenever step 2 is, even if Pake2 and
        // the confirmation keys are both set.
        pake3PrerequisiteState = buildPake3PrerequisiteState(pake2PrerequisiteState, state.pake2, state.confirmationKeys)
        // Built last because it reads both the step 3 and step 1 bundles computed just above.
        pakeFinishedPrerequisiteState = buildPakeFinishedPrerequisiteState(
            state.pake3,
            pake3PrerequisiteState,
            pake1PrerequisiteState,
        )
    }

    /**
     * Returns null instead of throwing: each requireNotNull failure is caught and logged at debug
     * level, so a missing input is an ordinary outcome during a rebuild.
     */
    private fun buildPake1PrerequisiteState(
        pbkdfParamsResponse: PBKDFParamsResponse?,
        pbkdfParamsRequest: PBKDFParamsRequest?,
    ): Pake1PrerequisiteState? =
        try {
            val requiredPbkdfParamsResponse =
                requireNotNull(pbkdfParamsResponse) { "PBKDFParamsResponse is null" }
            val requiredPbkdfParamsRequest =
                requireNotNull(pbkdfParamsRequest) { "PBKDFParamRequest is null" }

            Pake1PrerequisiteState(requiredPbkdfParamsRequest, requiredPbkdfParamsResponse)
        } catch (e: IllegalArgumentException) {
            Logger2.logDebug("Pake1PrerequisiteState state is not set due to: ${e.message}")
            null
        }

    /**
     * Takes the PBKDF request and response from the step 1 bundle rather than from the raw state,
     * so step 2 exists only if step 1 does.
     */
    private fun buildPake2PrerequisiteState(
        pake1PrerequisiteState: Pake1PrerequisiteState?,
        pake1: Pake1?,
        pakeValuesInitiator: PakeValuesInitiator?,
        privateX: BigInteger?,
    ): Pake2PrerequisiteState? =
        try {
            val requiredPake1PrerequisiteState =
                requireNotNull(pake1PrerequisiteState) { "Pake1PrerequisiteState is null" }

            val requiredPake1 = requireNotNull(pake1) { "Pake1 is null" }
            val requiredPakeValuesInitiator = requireNotNull(pakeValuesInitiator) { "PakeValuesInitiator is null" }
            // x is passed through unchanged; no range or sign check is made here.
            val requiredPrivateX = requireNotNull(privateX) { "Private value x is null" }

            Pake2PrerequisiteState(
                pake1 = requiredPake1,
                pakeValuesInitiator = requiredPakeValuesInitiator,
                privateX = requiredPrivateX,
                pbkdfParamsRequest = requiredPake1PrerequisiteState.pbkdfParamsRequest,
                pbkdfParamsResponse = requiredPake1PrerequisiteState.pbkdfParamsResponse,
            )
        } catch (e: IllegalArgumentException) {
            Logger2.logDebug("Pake2PrerequisiteState state is not set due to: ${e.message}")
            null
        }

    private fun buildPake3PrerequisiteState(
        pake2PrerequisiteState: Pake2PrerequisiteState?,
        pake2: Pake2?,
        confirmationKeys: ConfirmationKeys?,
    ): Pake3PrerequisiteState? =
        try {
            // The step 2 bundle is only a gate, and nothing from it is copied. The checks run in
            // this order, so the debug log names only the first missing input.
            requireNotNull(pake2PrerequisiteState) { "Pake2PrerequisiteState is null" }
            val requiredConfirmationKeys =
                requireNotNull(confirmationKeys) { "ConfirmationKeys is null" }
            val requiredPake2 = requireNotNull(pake2) { "Pake2 is null" }

            Pake3PrerequisiteState(
                pake2 = requiredPake2,
                confirmationKeys = requiredConfirmationKeys,
            )
        } catch (e: IllegalArgumentException) {
            Logger2.logDebug("Pake3PrerequisiteState is not set due to ${e.message}")
            null
        }

    private fun buildPakeFinishedPrerequisiteState(
        pake3: Pake3?,
        pake3PrerequisiteState: Pake3PrerequisiteState?,
        pake1PrerequisiteState: Pake1PrerequisiteState?,
    ): PakeFinishedPrerequisiteState? =
        try {
            // Pake3 must be set but is not stored in the result; the finished bundle holds only
            // the PBKDF pair from step 1 and the keys from step 3.
            requireNotNull(pake3) { "pake3 is null" }
            val requiredPake3PrerequisiteState =
                requireNotNull(pake3PrerequisiteState) { "pake3PrerequisiteState is null" }
            val requiredPake1PrerequisiteState =
                requireNotNull(pake1PrerequisiteState) { "Pake1PrerequisiteState is null" }

            PakeFinishedPrerequisiteState(
                pbkdfParamsResponse = requiredPake1PrerequisiteState.pbkdfParamsResponse,
                pbkdfParamsRequest = requiredPake1PrerequisiteState.pbkdfParamsRequest,
                confirmationKeys = requiredPake3PrerequisiteState.confirmationKeys,
            )
        } catch (e: IllegalArgumentException) {
            Logger2.logDebug("PakeFinishedPrerequisiteState is not set due to ${e.message}")
            null
        }
}
