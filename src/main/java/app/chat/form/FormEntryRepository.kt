/*
 * Looks up conversation items by id and launches a job per item.
 */
package app.chat.form

import app.messaging.ui.ConversationItem
import kotlinx.coroutines.Job

interface FormEntryRepository {
    fun findEntry(entryId: String): ConversationItem

    fun launchEntryJob(entry: ConversationItem): Job
}
