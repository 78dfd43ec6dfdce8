/*
 * Sealed message hierarchy for the AI search dialog; each subtype only passes its UiText to the
 * base.
 */
package app.aisearch.state

import app.ui.UiText

sealed class AiSearchMessage(val text: UiText) {

    class SystemMessage( text: UiText) : AiSearchMessage(text)

    class UserMessage( text: UiText) : AiSearchMessage(text)

    class SuggestionMessage(
        text: UiText,
    ) : AiSearchMessage(text)

}
