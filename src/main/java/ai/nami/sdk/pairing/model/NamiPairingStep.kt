package ai.nami.sdk.pairing.model

/**
 * An enum class representing the different steps of the pairing process.
 */
enum class NamiPairingStep(val step: Int) {
    /**
     * Returned by from() for any value with no matching step; -1 is used by no other step.
     */
    UNKNOWN(-1),

    /**
     * The initial step of the pairing process.
     */
    DEFAULT(0),

    /**
     * The step where the pairing place is fetched.
     */
    FETCH_PAIRING_PLACE_STEP(1),

    /**
     * The step where a QR code is being scanned to retrieve a device.
     */
    SCANNING_QR_CODE_STEP(2),

    /**
     * The step where a device is being scanned.
     */
    SCANNING_DEVICE_STEP(3),

    /**
     * The step where a device is being renamed.
     */
    RENAMING_DEVICE_STEP(4),

    /**
     * The step where a Wi-Fi network is being selected.
     */
    SELECT_WIFI_STEP(5),

    /**
     * The step where a Thread network is being selected.
     */
    SELECT_THREAD_STEP(6),

    /**
     * The step where a device is being commissioned to use Wi-Fi.
     */
    COMMISSIONING_WIFI_STEP(7),

    /**
     * The step where a device is being joined to a Thread network.
     */
    JOINING_THREAD(8),

    /**
     * The step where a handshake is being sent.
     */
    SEND_HANDSHAKE_STEP(9),

    /**
     * The final step of the pairing process.
     */
    FINISH_STEP(10);

    /**
     * Returns a formatted string indicating the current step and the step that need to be executed first.
     */
    fun formatError(expectedStep: NamiPairingStep): String {
        // Built from constant names, so renaming a constant changes this message.
        return "Current step is ${name}. To call this function, you need to do ${expectedStep.name} first."
    }

    /**
     * Returns the next step in the pairing process.
     */
    fun nextStep(): NamiPairingStep {
        // For example, SELECT_WIFI_STEP (5) gives SELECT_THREAD_STEP (6), FINISH_STEP (10) gives
        // from(11) = UNKNOWN, and UNKNOWN (-1) gives DEFAULT (0).
        return from(step + 1)
    }

    /**
     * Step values must stay unique, since associateBy keeps the last constant for a duplicate key.
     */
    companion object {
        /**
         * Returns the `NamiPairingStep` corresponding to the given integer value.
         *
         * @param value The integer value representing the pairing step.
         * @return The `NamiPairingStep` corresponding to the given integer value, or `UNKNOWN` if not found.
         */
        fun from(value: Int) = NamiPairingStep.values().associateBy(NamiPairingStep::step)[value] ?: UNKNOWN
    }
}
