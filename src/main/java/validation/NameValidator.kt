package validation

import app.jallenix.wizard.InputTextDetails
import kotlinx.coroutines.flow.Flow

/**
 * Checks a device name while the user types it on a name screen, and reports what the screen shows
 * through [validationEvents].
 */
interface NameValidator {
    /** Loads what the check needs (such as the server's name pattern) before the first check. */
    suspend fun awaitInitialValidation()

    fun isValidDeviceName(deviceName: String?): Boolean

    /** The text an input filter puts in place of [newInput]; null keeps the input as typed. */
    fun formatNameDiff(newInput: InputTextDetails, existingInput: InputTextDetails): CharSequence?

    fun validationEvents(): Flow<ValidationEvent>
}

/** What a [NameValidator] tells the name screen. */
sealed class ValidationEvent {
    /** The name has no error (any shown error goes away). */
    object NameCleared : ValidationEvent()

    /** The name's validity and its length. */
    data class Validity(val isValid: Boolean, val length: Int) : ValidationEvent()

    data class Error(val message: String) : ValidationEvent()

    /** The name has reached its greatest length; no more is taken. */
    object Accepted : ValidationEvent()
}
