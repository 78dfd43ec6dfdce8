package app.wifi.validation

import android.content.Context
import app.model4.WifiSecurity
import app.resources2.StringResources
import app.validation.InvalidInputType
import app.validation.ValidationResult
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionProperties
import kotlin.text.Charsets
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Wifi password validator, checked against the network's encryption properties.
 */
class WifiPasswordValidator(
    private val context: Context
) : WirelessSecurityValidator {

    /**
     * Null until setSecurityEncryption is called; while null, isLengthValid returns false, so any
     * password passing the character check gets a warning.
     */
    private var encryption: WirelessEncryptionProperties? = null
    private var disallowedCharacters: Set<Char> = setOf()
    /**
     * One replayed slot with DROP_OLDEST means tryEmit never fails and a late subscriber still
     * receives the latest change.
     */
    private val validationEvents: MutableSharedFlow<Unit> = MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private fun isLengthValid(byteSize: Int): Boolean {
        encryption?.let {
            // Both bounds are inclusive and apply to the encoded byte count, not the character
            // count.
            return it.minimumPasswordCharacterCount <= byteSize && byteSize <= it.maximumPasswordCharacterCount
        } ?: return false
    }

    private fun isOpenNetwork(): Boolean = encryption?.encryption == WifiSecurity.NONE.value

    /**
     * Set disallowed characters
     */
    override fun setDisallowedCharacters(disallowedCharacters: Set<Char>) {
        this.disallowedCharacters = disallowedCharacters
    }

    /**
     * Set a new network security object
     */
    override fun setSecurityEncryption(securityEncryption: WirelessEncryptionProperties) {
        this.encryption = securityEncryption
        // Signals observers to revalidate, since the length limits and open-network check may have
        // changed.
        validationEvents.tryEmit(Unit)

    }

    /**
     * Validates a password against the disallowed characters and the encryption's length limits.
     */
    override fun validate(value: String): ValidationResult {
        // An open network takes no password, so any input is valid
        if (isOpenNetwork()) return ValidationResult.Valid

        // Check input for disallowed characters
        val disallowedCharactersUsed = disallowedCharacters.filter { value.contains(it) }
        // The message lists every disallowed character, not only the ones found in the input.
        if (disallowedCharactersUsed.isNotEmpty()) {
            return ValidationResult.Invalid(
                InvalidInputType.ErrorInputType(
                    context.getString(
                        StringResources.wifi_provisioning_password_field_disallowed_char_error_message,
                        disallowedCharacters.joinToString(",")
                    )
                )
            )
        }

        // Check input bytes against the encryption's length limits
        if (!isLengthValid(value.toByteArray(Charsets.UTF_8).size)) {
            // A length failure yields a warning with empty text rather than an error.
            return ValidationResult.Invalid(
                InvalidInputType.WarningInputType("")
            )
        }

        return ValidationResult.Valid
    }

    /**
     * Flow for external consumers to observe for triggering validation events.
     */
    override fun getValidationEvents(): MutableSharedFlow<Unit> = validationEvents
}
