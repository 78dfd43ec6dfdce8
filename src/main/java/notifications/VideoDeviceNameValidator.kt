package notifications

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import app.jallenix.wizard.InputTextDetails
import app.resources2.StringResources
import camerasetup.DeviceNameValidationSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import validation.NameValidator
import validation.ValidationEvent

internal class VideoDeviceNameValidator internal constructor(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val repository: DeviceNameValidationSource
) : NameValidator {
    private var deviceNamePattern: Regex = Regex("")
    private var defaultName: String = ""
    private val events: MutableSharedFlow<ValidationEvent> = MutableSharedFlow()

    companion object {
        private const val MAX_NAME_LENGTH: Int = 16
    }

    /**
     * A null result keeps the input as typed; a returned sequence replaces it. The event
     * validation runs on the full edited text, even when the input is cut short.
     */
    override fun formatNameDiff(newText: InputTextDetails, oldText: InputTextDetails): CharSequence? {
        val remainingCharacters = remainingCharacters(oldText)

        val resultingText = when (newText.input) {
            is Spannable -> {
                val spannable = SpannableStringBuilder(oldText.input).apply {
                    replace(oldText.startPos, oldText.endPos, newText.input, newText.startPos, newText.endPos)
                }
                spannable.toString()
            }
            else -> {
                val stringBuilder = StringBuilder(oldText.input).apply {
                    replace(oldText.startPos, oldText.endPos, newText.input.toString())
                }
                stringBuilder.toString()
            }
        }

        val isValid = isValidDeviceName(resultingText)
        if (exceedsLimit(remainingCharacters, newText.startPos, newText.endPos)) {
            // When capped, the count reports MAX_NAME_LENGTH rather than the edited length.
            emitEvent(ValidationEvent.Validity(isValid, MAX_NAME_LENGTH))
            emitEvent(ValidationEvent.Accepted)

            return newText.input.subSequence(newText.startPos, remainingCharacters)
        } else {
            val totalCharacters = resultingText.length
            emitEvent(ValidationEvent.Validity(isValid, totalCharacters))
        }

        return null
    }

    override fun validationEvents(): MutableSharedFlow<ValidationEvent> {
        return events
    }

    override suspend fun awaitInitialValidation() {
        repository.fetchDeviceNameValidationRegExInfo()?.apply {
            deviceNamePattern = Regex(regEx)
            defaultName = errorMessage
        }
    }

    override fun isValidDeviceName(deviceName: String?): Boolean {
        if (deviceName == null) {
            return false
        }

        when {
            matchesPattern(deviceName) -> {
                emitEvent(ValidationEvent.Error(defaultName))
                return false
            }

            isWhitespaceOnly(deviceName) -> {
                val nameRequired = getResourceString(StringResources.camera_installation_device_name_empty_error)
                emitEvent(ValidationEvent.Error(nameRequired))
                return false
            }

            deviceName.isNotEmpty() -> {
                emitEvent(ValidationEvent.NameCleared)
                return true
            }

            else -> {
                emitEvent(ValidationEvent.NameCleared)
                return false
            }
        }
    }

    private fun remainingCharacters(oldText: InputTextDetails): Int {
        // A 10-character text with positions 2 to 5 selected keeps 7 characters, leaving 16 - 7 =
        // 9.
        val excluded = (oldText.input.length - (oldText.endPos - oldText.startPos))
        val remainingCharacters = MAX_NAME_LENGTH - excluded
        return remainingCharacters
    }

    private fun exceedsLimit(remainingCharacters: Int, startPos: Int, endPos: Int): Boolean {
        // The limit is exceeded when nothing remains or the inserted span is longer than what
        // remains.
        return remainingCharacters.hasRemainingCharacters().not() || remainingCharacters < endPos - startPos
    }

    private fun Int.hasRemainingCharacters(): Boolean {
        return this > 0
    }


    private fun emitEvent(event: ValidationEvent) {
        // Each event is launched in its own coroutine. MutableSharedFlow() has no buffer, so emit
        // may suspend until collectors take it, and the filter must not wait on that.
        coroutineScope.launch {
            validationEvents().emit(event)
        }
    }

    private fun getResourceString(resId: Int): String {
        return context.getString(resId)
    }

    private fun matchesPattern(deviceName: String): Boolean {
        // find() matches anywhere in the name, not only the whole string.
        return deviceNamePattern.toPattern().matcher(deviceName).find()
    }

    private fun isWhitespaceOnly(deviceName: String): Boolean {
        // The isNotEmpty check leaves the empty string to the later branches.
        return deviceName.isBlank() && deviceName.isNotEmpty()
    }
}
