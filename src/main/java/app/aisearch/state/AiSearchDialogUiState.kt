package app.aisearch.state

import app.ui.UiText

/**
 * UI state for the AI search dialog.
 *
 * @property messages Ordered list of messages to display in the dialog's message list.
 * @property processingMessage The status text shown while processing.
 * @property currentInputText The current text in the input field.
 * @property inputPlaceholderText The placeholder text shown in the input field when empty.
 * @property isListening Whether the mic is currently in listening mode.
 * @property isInputEnabled Whether the input field is enabled for user interaction.
 */
class AiSearchDialogUiState(
    val messages: kotlinx.collections.immutable.ImmutableList<AiSearchMessage>,
    val processingMessage: UiText?,
    val currentInputText: String?,
    val inputPlaceholderText: String,
    val isListening: Boolean,
    val isInputEnabled: Boolean,
) {

    /**
     * Compares all six properties, so two states are equal only if every one matches, including
     * the messages list.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AiSearchDialogUiState) return false
        if (messages != other.messages) return false
        if (processingMessage != other.processingMessage) return false
        if (currentInputText != other.currentInputText) return false
        if (inputPlaceholderText != other.inputPlaceholderText) return false
        if (isListening != other.isListening) return false
        if (isInputEnabled != other.isInputEnabled) return false
        return true
    }

    /**
     * Must use the same six properties as equals. A null processingMessage or currentInputText
     * hashes to 0. Each step multiplies by 31, for example 2 * 31 + 5 = 67.
     */
    override fun hashCode(): Int {
        var result = messages.hashCode()
        result = 31 * result + (processingMessage?.hashCode() ?: 0)
        result = 31 * result + (currentInputText?.hashCode() ?: 0)
        result = 31 * result + inputPlaceholderText.hashCode()
        result = 31 * result + isListening.hashCode()
        result = 31 * result + isInputEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "AiSearchDialogUiState(messages=$messages, processingMessage=$processingMessage, currentInputText=$currentInputText, inputPlaceholderText=$inputPlaceholderText, isListening=$isListening, isInputEnabled=$isInputEnabled)"
    }
}
