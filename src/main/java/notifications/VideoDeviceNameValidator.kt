/*
 * Validates device names as they are typed, capped at 16 characters, and reports results as
 * DeviceNameEvent values on a shared flow. initializeProperties should run first to load the
 * pattern and its error message from the repository. Until then the pattern is empty, so
 * matchesPattern never matches. filterInput builds the text an edit would produce, validates it
 * and trims inserted text to the room left.
 */
package notifications

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import app.jallenix.wizard.InputTextDetails
import app.resources2.StringResources
import camerasetup.DeviceNameValidationSource
import devicename.DeviceNameEvent
import devicename.DeviceNameValidator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class VideoDeviceNameValidator internal constructor(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val repository: DeviceNameValidationSource
) : DeviceNameValidator {
    /**
     * A match of this pattern anywhere in a name makes the name invalid.
     */
    private var deviceNamePattern: Regex = Regex("")
    /**
     * Holds the repository's error message, shown with InvalidName when the pattern matches.
     */
    private var defaultName: String = ""
    private val events: MutableSharedFlow<DeviceNameEvent> = MutableSharedFlow()

    companion object {
        private const val MAX_NAME_LENGTH: Int = 16
    }

    override fun filterInput(newText: InputTextDetails, oldText: InputTextDetails): CharSequence? {
        // Example: old text "Kitchen" (7 characters) with positions 2 to 4 replaced leaves 5 kept
        // characters, so 16 - 5 = 11 remain.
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

        // validateDeviceName emits its own event, so one edit emits that event plus a
        // CharacterCount.
        val isValid = validateDeviceName(resultingText)
        if (exceedsLimit(remainingCharacters, newText.startPos, newText.endPos)) {
            // The cap is reported as the count because the trimmed insertion fills the name to it.
            emitEvent(DeviceNameEvent.CharacterCount(isValid, MAX_NAME_LENGTH))
            emitEvent(DeviceNameEvent.MaxLengthReached)

            // Returns only the part of the insertion that fits; for example, 3 remaining and 5
            // inserted returns the first 3, and 0 remaining returns an empty slice.
            return newText.input.subSequence(newText.startPos, newText.startPos + remainingCharacters)
        } else {
            val totalCharacters = resultingText.length
            emitEvent(DeviceNameEvent.CharacterCount(isValid, totalCharacters))
        }

        return null
    }

    override fun deviceNameEvents(): MutableSharedFlow<DeviceNameEvent> {
        return events
    }

    override suspend fun initializeProperties() {
        // A null result leaves the pattern and message as they were.
        repository.fetchDeviceNameValidationRegExInfo()?.apply {
            deviceNamePattern = Regex(regEx)
            defaultName = errorMessage
        }
    }

    /**
     * Checks run in order: pattern match, then whitespace only, then non-empty. The first hit
     * decides the event and the result.
     */
    override fun validateDeviceName(deviceName: String?): Boolean {
        if (deviceName == null) {
            return false
        }

        when {
            matchesPattern(deviceName) -> {
                emitEvent(DeviceNameEvent.InvalidName(defaultName))
                return false
            }

            isWhitespaceOnly(deviceName) -> {
                val nameRequired = getResourceString(StringResources.camera_installation_device_name_empty_error)
                emitEvent(DeviceNameEvent.InvalidName(nameRequired))
                return false
            }

            deviceName.isNotEmpty() -> {
                emitEvent(DeviceNameEvent.NoError)
                return true
            }

            else -> {
                emitEvent(DeviceNameEvent.NoError)
                return false
            }
        }
    }

    private fun remainingCharacters(oldText: InputTextDetails): Int {
        // Counts the old characters outside the replaced selection, which stay in the result.
        val excluded = (oldText.input.length - (oldText.endPos - oldText.startPos))
        val remainingCharacters = MAX_NAME_LENGTH - excluded
        return remainingCharacters
    }

    private fun exceedsLimit(remainingCharacters: Int, startPos: Int, endPos: Int): Boolean {
        // Exceeds when no room is left or the inserted span is longer than the room.
        return remainingCharacters.hasRemainingCharacters().not() || remainingCharacters < endPos - startPos
    }

    private fun Int.hasRemainingCharacters(): Boolean {
        return this > 0
    }


    private fun emitEvent(event: DeviceNameEvent) {
        // Each event is emitted from its own coroutine. The flow has no replay, so an event
        // emitted with no subscriber is lost.
        coroutineScope.launch {
            deviceNameEvents().emit(event)
        }
    }

    private fun getResourceString(resId: Int): String {
        return context.getString(resId)
    }

    private fun matchesPattern(deviceName: String): Boolean {
        // The emptiness check is needed because an empty regex finds a match in every string.
        return deviceNamePattern.pattern.isNotEmpty() && deviceNamePattern.toPattern().matcher(deviceName).find()
    }

    private fun isWhitespaceOnly(deviceName: String): Boolean {
        // Requiring a non-empty string sends the empty name to the final branch instead.
        return deviceName.isBlank() && deviceName.isNotEmpty()
    }
}
