package app.wifi.validation

import android.content.Context
import app.resources2.StringResources
import app.validation.InvalidInputType
import app.validation.ValidationResult
import kotlin.text.Charsets
import kotlinx.coroutines.flow.MutableStateFlow
import validator.Validator

class NetworkNameValidator(private val context: Context) : DisallowedCharacterValidator, Validator {
    private var disallowedCharacters: Set<Char> = setOf()
    /**
     * Starts holding Unit, so a collector receives one value on subscribe; nothing in this class
     * updates it.
     */
    private val validationEvents: MutableStateFlow<Unit> = MutableStateFlow(Unit)

    companion object {
        const val DEFAULT_SIZE = 8
    }

    /**
     * Enforce non-zero input that matches allowed character limit. Set [disallowedCharacters] to restrict the allowed characters.
     */
    override fun validate(value: String): ValidationResult {
        // Check input for disallowed characters
        val disallowedCharactersUsed = disallowedCharacters.filter { value.contains(it) }
        // The message lists the whole disallowed set, not only the characters found.
        if (disallowedCharactersUsed.isNotEmpty()) {
            return ValidationResult.Invalid(
                    InvalidInputType.ErrorInputType(
                            context.getString(
                                    StringResources.wifi_provisioning_network_name_field_disallowed_char_error_message,
                                    disallowedCharacters.joinToString(",")))
            )
        }

        // Check input bytes against the length limits
        if (!isLengthValid(value.toByteArray(Charsets.UTF_8).size)) {
            // Empty and too-long names give the same warning with empty text, so callers cannot
            // tell them apart.
            return ValidationResult.Invalid(
                    InvalidInputType.WarningInputType("")
            )
        }

        return ValidationResult.Valid
    }

    /**
     * Max SSID is 32 bytes long, don't allow zero length or violating bytes.
     */
    private fun isLengthValid(byteSize: Int): Boolean {
        // Upper bound is inclusive: a name encoding to 32 bytes passes, 33 bytes fails, and 0
        // bytes always fails.
        val maxSsidSizeBytes = 32
        return 0 < byteSize && byteSize <= maxSsidSizeBytes
    }

    override fun setDisallowedCharacters(disallowedCharacters: Set<Char>) {
        // The qualified this is needed because the parameter shadows the property.
        this@NetworkNameValidator.disallowedCharacters = disallowedCharacters
    }

    /**
     * Flow for external consumers to observe for triggering validation events.
     */
    override fun getValidationEvents(): MutableStateFlow<Unit> = validationEvents
}
