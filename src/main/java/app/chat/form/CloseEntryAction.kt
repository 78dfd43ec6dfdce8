/*
 * Wraps a repository and one conversation entry as a no-argument function that hands that entry to
 * launchEntryJob.
 */
package app.chat.form

import app.messaging.ui.ConversationItem

internal class CloseEntryAction(
    private val repository: FormEntryRepository,
    private val entry: ConversationItem,
) : () -> Unit {
    override fun invoke() {
        repository.launchEntryJob(entry)
    }
}
