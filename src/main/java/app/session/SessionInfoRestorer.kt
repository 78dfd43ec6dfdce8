package app.session

import android.content.Context
import app.core2.SettingsStore
import app.util2.EncryptionUtils

/**
 * Restores encrypted legacy session info properties.
 */
class SessionInfoRestorer constructor(
    context: Context,
    sessionRestorationFailureListener: SessionRestorationFailureListener,
    sessionInfoAdapter: SettingsStore = SessionInfoStore(context),
    private val encryptor: EncryptionUtils = EncryptionUtils(context)
) : SessionRestorer(context, sessionRestorationFailureListener, sessionInfoAdapter) {

    /**
     * Returns the fingerprint enabled value restored from legacy storage if it exists
     */
    private val fingerprintEnabled: String
        get() = sessionInfoAdapter.getString(toStringKey(FINGERPRINT_ENABLED_PREFERENCE_KEY), "false")

    /**
     * Returns the selected car position restored from legacy storage if it exists
     */
    private val carSelectedPosition: String
        get() = sessionInfoAdapter.getString(toStringKey(CAR_SELECTED_POSITION_PREFERENCE_KEY), "0")

    /**
     * Returns the timeZone value restored from legacy storage
     */
    private val timeZone: String
        get() = sessionInfoAdapter.getSummary()

    /**
     * Returns the customer ID param restored from legacy storage if it exists
     */
    private val customerId: String
        get() = sessionInfoAdapter.getString(toStringKey(CUSTOMER_ID_PREFERENCE_KEY), "-1")

    /**
     * Returns the geofenceEnabled value restored from legacy storage if it exists
     */
    private val geofenceEnabled: String
        get() = sessionInfoAdapter.getString(toStringKey(GEOFENCE_ENABLED_PREFERENCE_KEY), "false")

    /**
     * Returns the first time tutorial value restored from legacy storage if it exists
     */
    private val firstTimeTutorialCompleted: String
        get() = sessionInfoAdapter.getString(toStringKey(FIRST_TIME_TUTORIAL_COMPLETED), "0")

    /**
     * Returns the schedule tutorial value restored from legacy storage if it exists
     */
    private val scheduleTutorialCompleted: String
        get() = sessionInfoAdapter.getString(toStringKey(SCHEDULE_TUTORIAL_COMPLETED), "0")

    /**
     * Returns the panel type value restored from legacy storage if it exists
     */
    private val panelType: String
        get() = sessionInfoAdapter.getString(toStringKey(PANEL_TYPE_PREFERENCE_KEY), "0")

    /**
     * Returns the passcode attempts value restored from legacy storage if it exists
     */
    private val passcodeAttempts: String
        get() = sessionInfoAdapter.getString(toStringKey(PASSCODE_ATTEMPTS_PREFERENCE_KEY), "0")

    /**
     * Returns the selected thermostat position restored from legacy storage if it exists
     */
    private val selectedThermostatPosition: String
        get() = sessionInfoAdapter.getString(toStringKey(SELECTED_THERMOSTAT_POSITION_PREFERENCE_KEY), "0")

    /**
     * Returns the version code restored from legacy storage if it exists
     */
    private val versionCode: String
        get() = sessionInfoAdapter.getString(toStringKey(VERSION_CODE_PREFERENCE_KEY), "0")

    /**
     * Returns true if the encryptedValue is available, otherwise returns false
     */
    private fun isEncryptedValuePresent(encryptedValue: String?): Boolean {
        // False for null, for empty, or for any value that encryptor.isEncoded rejects. Text that
        // is not encoded is never decrypted.
        return !(encryptedValue == null || encryptedValue.isEmpty()) && encryptor.isEncoded(
            encryptedValue
        )
    }

    /**
     * Retrieve and decrypt fingerprintEnabled value from legacy storage
     */
    private fun restoreFingerprintEnabled() {
        // Checking for the key first keeps the "false" default from going through decryption.
        if (sessionInfoAdapter.contains(toStringKey(FINGERPRINT_ENABLED_PREFERENCE_KEY))) {
            decryptAndApply(fingerprintEnabled) { restoredFingerprintEnabled -> applyFingerprintEnabled(restoredFingerprintEnabled) }
        }
    }

    /**
     * Apply restored fingerprint enabled value
     */
    private fun applyFingerprintEnabled(restoredFingerprintEnabled: String) {
        // Only "true", in any case, gives true. Every other decrypted text stores false.
        sessionInfoAdapter.setChecked(
            restoredFingerprintEnabled.toBoolean())
    }

    /**
     * Retrieve and decrypt selected car position from legacy storage
     */
    private fun restoreCarSelectedPosition() {
        // Decrypts only when the key exists, so the "0" default is never applied.
        if (sessionInfoAdapter.contains(toStringKey(CAR_SELECTED_POSITION_PREFERENCE_KEY))) {
            decryptAndApply(carSelectedPosition) { restoredCarSelectedPosition ->
                applyCarSelectedPosition(restoredCarSelectedPosition)
            }
        }
    }

    /**
     * Apply restored selected car position
     */
    private fun applyCarSelectedPosition(restoredCarSelectedPosition: String) {
        // A non-numeric decrypted value throws NumberFormatException here. That aborts the
        // remaining steps, and restore() then clears the store.
        sessionInfoAdapter.setPosition(restoredCarSelectedPosition.toInt())
    }

    /**
     * Retrieve and decrypt timeZone value from legacy storage
     */
    private fun restoreTimeZone() {
        // There is no key check here. The value comes straight from getTimeZone() and is skipped
        // when it is null, empty or not encoded.
        decryptAndApply(timeZone) { restoredTimeZone -> applyTimeZone(restoredTimeZone) }
    }

    /**
     * Apply restored timeZone value
     */
    private fun applyTimeZone(restoredTimeZone: String) {
        sessionInfoAdapter.setValue(restoredTimeZone)
    }

    /**
     * Retrieve and decrypt customer ID setting from legacy storage
     */
    private fun restoreCustomerIdSetting() {
        // The "-1" default is only the getter's fallback. Without the key, nothing is decrypted or
        // applied.
        if (sessionInfoAdapter.contains(toStringKey(CUSTOMER_ID_PREFERENCE_KEY))) {
            decryptAndApply(customerId) { restoredCustomerId -> applyCustomerIdSetting(restoredCustomerId) }
        }
    }

    /**
     * Apply restored customer ID value
     */
    private fun applyCustomerIdSetting(restoredCustomerId: String) {
        // Decrypted "42" becomes 42. Non-numeric text fails the whole restore.
        sessionInfoAdapter.setPriority(restoredCustomerId.toInt())
    }

    /**
     * decrypt value  using EncryptionUtils, and execute a code block with the decrypted value
     */
    private fun decryptAndApply(
        encryptedValue: String?,
        codeBlock: (String) -> Unit
    ) {
        // Null and empty values stop here, before the encoding check reaches the encryptor.
        if (encryptedValue == null || encryptedValue.isEmpty()) {
            return
        }
        // Values that are present but not encoded are skipped silently.
        if (isEncryptedValuePresent(encryptedValue)) {
            // Exceptions from decrypt propagate to restore(), which clears the store and reports
            // the failure.
            val decryptedValue = encryptor.decrypt(encryptedValue)
            codeBlock(decryptedValue)
        }
    }

    /**
     * Retrieve and decrypt geofenceEnabled value from legacy storage
     */
    private fun restoreGeofenceEnabled() {
        if (sessionInfoAdapter.contains(toStringKey(GEOFENCE_ENABLED_PREFERENCE_KEY))) {
            decryptAndApply(geofenceEnabled) { restoredGeofenceEnabled ->
                applyGeofenceEnabled(restoredGeofenceEnabled)
            }
        }
    }

    /**
     * apply restored geofence enabled value
     */
    private fun applyGeofenceEnabled(restoredGeofenceEnabled: String) {
        // "TRUE" and "true" give true, while "1" gives false.
        sessionInfoAdapter.setGeofenceEnabled(restoredGeofenceEnabled.toBoolean())
    }

    /**
     * Retrieve and decrypt distanceUnit value from legacy storage
     */
    private fun restoreDistanceUnit() {
        // Like restoreTimeZone, this relies on the getter value alone, with no key check.
        decryptAndApply(sessionInfoAdapter.distanceUnit) { restoredDistanceUnit ->
            applyDistanceUnit(
                restoredDistanceUnit
            )
        }
    }

    /**
     * Apply restored distance unit value
     */
    private fun applyDistanceUnit(restoredDistanceUnit: String) {
        sessionInfoAdapter.distanceUnit = restoredDistanceUnit
    }

    /**
     * Retrieve and decrypt groupDescription value from legacy storage
     */
    private fun restoreGroupDescription() {
        decryptAndApply(
            sessionInfoAdapter.getLabel()
        ) { restoredGroupDescription -> applyGroupDescription(restoredGroupDescription) }
    }

    /**
     * Apply restored groupDescription value
     */
    private fun applyGroupDescription(restoredGroupDescription: String) {
        sessionInfoAdapter.setSummary(restoredGroupDescription)
    }

    /**
     * Retrieve and decrypt first time tutorial value from legacy storage
     */
    private fun restoreFirstTimeTutorial() {
        if (sessionInfoAdapter.contains(toStringKey(FIRST_TIME_TUTORIAL_COMPLETED))) {
            decryptAndApply(firstTimeTutorialCompleted) { restoredFirstTimeTutorial ->
                applyFirstTimeTutorial(restoredFirstTimeTutorial)
            }
        }
    }

    /**
     * Apply restored first time tutorial value
     */
    private fun applyFirstTimeTutorial(restoredFirstTimeTutorial: String) {
        // Only a decrypted "1" counts as completed. "0" or "2" give false, and non-numeric text
        // throws.
        sessionInfoAdapter.isEnabled = restoredFirstTimeTutorial.toInt() == 1
    }

    /**
     * Retrieve and decrypt schedule tutorial value from legacy storage
     */
    private fun restoreScheduleTutorial() {
        if (sessionInfoAdapter.contains(toStringKey(SCHEDULE_TUTORIAL_COMPLETED))) {
            decryptAndApply(
                scheduleTutorialCompleted
            ) { restoredScheduleTutorial -> applyScheduleTutorial(restoredScheduleTutorial) }
        }
    }

    /**
     * Apply restored schedule tutorial value
     */
    private fun applyScheduleTutorial(restoredScheduleTutorial: String) {
        // Same rule: only "1" sets isVisible, and non-numeric text throws.
        sessionInfoAdapter.setVisible(restoredScheduleTutorial.toInt() == 1)
    }

    /**
     * Retrieve and decrypt panel type value from legacy storage
     */
    private fun restorePanelType() {
        if (sessionInfoAdapter.contains(toStringKey(PANEL_TYPE_PREFERENCE_KEY))) {
            decryptAndApply(
                panelType
            ) { restoredPanelType -> applyPanelType(restoredPanelType) }
        }
    }

    /**
     * Apply restored panel type value
     */
    private fun applyPanelType(restoredPanelType: String) {
        // Parsed as Int, so "3" becomes setCount(3).
        sessionInfoAdapter.setCount(restoredPanelType.toInt())
    }

    /**
     * Retrieve and decrypt passcode attempts value from legacy storage
     */
    private fun restorePasscodeAttempts() {
        if (sessionInfoAdapter.contains(toStringKey(PASSCODE_ATTEMPTS_PREFERENCE_KEY))) {
            decryptAndApply(
                passcodeAttempts
            ) { restoredPasscodeAttempts -> applyPasscodeAttempts(restoredPasscodeAttempts) }
        }
    }

    /**
     * Apply restored passcode attempts value
     */
    private fun applyPasscodeAttempts(restoredPasscodeAttempts: String) {
        // Parsed as Int. Non-numeric text fails the whole restore.
        sessionInfoAdapter.setMinValue(restoredPasscodeAttempts.toInt())
    }

    /**
     * Retrieve and decrypt customerToken value from legacy storage
     */
    private fun restoreCustomerToken() {
        // This must run before restoreGroupParent. That step writes setHint, and this one reads
        // getHint as its encrypted source.
        decryptAndApply(
            sessionInfoAdapter.getHint()
        ) { restoredCustomerToken -> applyCustomerToken(restoredCustomerToken) }
    }

    /**
     * Apply restored customerToken value
     */
    private fun applyCustomerToken(restoredCustomerToken: String) {
        sessionInfoAdapter.setTitle(restoredCustomerToken)
    }

    /**
     * Retrieve and decrypt selected thermostat position from legacy storage
     */
    private fun restoreThermostatPosition() {
        if (sessionInfoAdapter.contains(toStringKey(SELECTED_THERMOSTAT_POSITION_PREFERENCE_KEY))) {
            decryptAndApply(selectedThermostatPosition) { restoredThermostatPosition ->
                applyThermostatPosition(restoredThermostatPosition)
            }
        }
    }

    /**
     * Apply restored selected thermostat position
     */
    private fun applyThermostatPosition(restoredThermostatPosition: String) {
        sessionInfoAdapter.setStep(restoredThermostatPosition.toInt())
    }

    /**
     * Retrieve and decrypt unitDescription value from legacy storage
     */
    private fun restoreUnitDescription() {
        decryptAndApply(
            sessionInfoAdapter.getUnit()
        ) { restoredUnitDescription -> applyUnitDescription(restoredUnitDescription) }
    }

    /**
     * Apply restored unitDescription value
     */
    private fun applyUnitDescription(restoredUnitDescription: String) {
        sessionInfoAdapter.setIcon(restoredUnitDescription)
    }

    /**
     * Retrieve and decrypt customData value from legacy storage
     */
    private fun restoreCustomData() {
        decryptAndApply(
            sessionInfoAdapter.getIconUrl()
        ) { restoredCustomData -> applyCustomData(restoredCustomData) }
    }

    /**
     * Apply restored customData value
     */
    private fun applyCustomData(restoredCustomData: String) {
        sessionInfoAdapter.setIconUrl(restoredCustomData)
    }

    /**
     * Retrieve and decrypt version code value from legacy storage
     */
    private fun restoreVersionCode() {
        if (sessionInfoAdapter.contains(toStringKey(VERSION_CODE_PREFERENCE_KEY))) {
            decryptAndApply(
                versionCode
            ) { restoredVersionCode -> applyVersionCode(restoredVersionCode) }
        }
    }

    /**
     * Apply restored versionCode value
     */
    private fun applyVersionCode(restoredVersionCode: String) {
        // Parsed as Int, so "5" becomes setMaxValue(5).
        sessionInfoAdapter.setMaxValue(restoredVersionCode.toInt())
    }

    /**
     * Retrieve and decrypt accountId value from legacy storage
     */
    private fun restoreAccountId() {
        decryptAndApply(
            sessionInfoAdapter.getCurrentValue()
        ) { restoredAccountId -> applyAccountId(restoredAccountId) }
    }

    /**
     * Apply restored accountId value
     */
    private fun applyAccountId(restoredAccountId: String) {
        sessionInfoAdapter.setTag(restoredAccountId)
    }

    /**
     * Retrieve and decrypt groupParent value from legacy storage
     */
    private fun restoreGroupParent() {
        decryptAndApply(sessionInfoAdapter.getAlias()) { restoredGroupParent ->
            applyGroupParent(
                restoredGroupParent
            )
        }
    }

    /**
     * Apply restored groupParent value
     */
    private fun applyGroupParent(restoredGroupParent: String) {
        // Overwrites the hint that restoreCustomerToken has already read and decrypted.
        sessionInfoAdapter.setHint(restoredGroupParent)
    }

    /**
     * Convert key into string version key
     */
    private fun toStringKey(prefsKey: String): String {
        // For example, "SESSION_INFO_VERSION_CODE" becomes "SESSION_INFO_VERSION_CODE_STR". All
        // keyed getters above read through these suffixed keys.
        return "${prefsKey}_STR"
    }

    /**
     * Checks whether any of the legacy session info values is present in encrypted form.
     *
     * @return True if any viable settings were written previously, false otherwise.
     */
    private fun hasAnySessionInfo(): Boolean {
        // Stops at the first encoded value. Unset keys are checked through their getter defaults,
        // so for those the result depends on whether isEncoded accepts the default text.
        return isEncryptedValuePresent(
            sessionInfoAdapter.getHint()
        ) || isEncryptedValuePresent(
            sessionInfoAdapter.getIconUrl()
        ) || isEncryptedValuePresent(panelType) || isEncryptedValuePresent(
            customerId
        ) || isEncryptedValuePresent(
            sessionInfoAdapter.distanceUnit
        ) || isEncryptedValuePresent(geofenceEnabled) || isEncryptedValuePresent(
            timeZone
        ) || isEncryptedValuePresent(passcodeAttempts) || isEncryptedValuePresent(
            fingerprintEnabled
        ) || isEncryptedValuePresent(versionCode) || isEncryptedValuePresent(
            sessionInfoAdapter.getCurrentValue()
        ) || isEncryptedValuePresent(
            sessionInfoAdapter.getLabel()
        ) || isEncryptedValuePresent(sessionInfoAdapter.getUnit()) || isEncryptedValuePresent(
            sessionInfoAdapter.getAlias()
        ) || isEncryptedValuePresent(selectedThermostatPosition) || isEncryptedValuePresent(
            scheduleTutorialCompleted
        ) || isEncryptedValuePresent(
            firstTimeTutorialCompleted
        ) || isEncryptedValuePresent(carSelectedPosition)
    }

    /**
     * Execute the restore operations
     */
    override fun onRestore() {
        // Order matters: the customer token reads the hint before restoreGroupParent overwrites
        // it. Any step that throws stops the rest, and the base class then clears the store.
        restoreCustomerToken()
        restoreCustomData()
        restorePanelType()
        restoreCustomerIdSetting()
        restoreDistanceUnit()
        restoreGeofenceEnabled()
        restoreTimeZone()
        restorePasscodeAttempts()
        restoreFingerprintEnabled()
        restoreVersionCode()
        restoreAccountId()
        restoreGroupDescription()
        restoreUnitDescription()
        restoreGroupParent()
        restoreThermostatPosition()
        restoreScheduleTutorial()
        restoreFirstTimeTutorial()
        restoreCarSelectedPosition()
    }

    /**
     * Determine if settings are available for restoration
     */
    override fun canRestore(): Boolean {
        // This gates restore(). When it is false, onRestore and all listener callbacks are
        // skipped.
        return hasAnySessionInfo()
    }

    companion object {
        /**
         * These names, plus the "_STR" suffix from toStringKey, must match the keys already stored
         * on devices.
         */
        private const val FINGERPRINT_ENABLED_PREFERENCE_KEY = "SESSION_INFO_FINGERPRINT_ENABLED"

        private const val GEOFENCE_ENABLED_PREFERENCE_KEY = "SESSION_INFO_GEOFENCE_ENABLED_KEY"
        private const val CUSTOMER_ID_PREFERENCE_KEY = "SESSION_INFO_CUSTOMER_ID_KEY"
        private const val PANEL_TYPE_PREFERENCE_KEY = "SESSION_INFO_PANEL_TYPE_KEY"
        private const val PASSCODE_ATTEMPTS_PREFERENCE_KEY = "SESSION_INFO_PASSCODE_ATTEMPTS_KEY"
        private const val VERSION_CODE_PREFERENCE_KEY = "SESSION_INFO_VERSION_CODE"
        private const val FIRST_TIME_TUTORIAL_COMPLETED = "SESSION_INFO_FIRST_TIME_TUTORIAL_COMPLETED"
        private const val SCHEDULE_TUTORIAL_COMPLETED = "SESSION_INFO_SCHEDULE_TUTORIAL_COMPLETED"

        private const val SELECTED_THERMOSTAT_POSITION_PREFERENCE_KEY = "SESSION_INFO_SELECTED_THERMOSTAT_POSITION"
        private const val CAR_SELECTED_POSITION_PREFERENCE_KEY = "CAR_SELECTED_POSITION_PREFERENCE_KEY"
    }
}
