/*
 * List helpers over AI search messages that test for, strip out or pick out messages by their
 * subtype.
 */
package app.util.itemlist

import app.aisearch.state.AiSearchMessage
import app.ui.UiText

/**
 * Returns true as soon as any element is a UserMessage; an empty list gives false.
 */
fun List<AiSearchMessage>.containsUpsellItem() : Boolean {
    if (this.isEmpty()) {
        return false
    }

    this.forEach { message ->
        if (message is AiSearchMessage.UserMessage) {
            return true
        }
    }

    return false
}

fun List<AiSearchMessage>.findFirstLink() : UiText? {
    // Text of the first SuggestionMessage, or null when the list has none.
    return this.filterIsInstance<AiSearchMessage.SuggestionMessage>().firstOrNull()?.text
}

fun List<AiSearchMessage>.withoutUpsellItems() : List<AiSearchMessage> {
    // Keeps every message except UserMessage entries, in their original order.
    return this.filter { it !is AiSearchMessage.UserMessage }
}
