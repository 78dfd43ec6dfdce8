/*
 * A serializable key for passing an item through the presenter cache: store writes the item under
 * the key, and load takes it back with removeMailboxItem, casting unchecked to I.
 */
package app.ui2

import java.io.Serializable
import presenter.cache.PresenterCache

class MailboxKeyHolder<I : Any?>(
    val mailboxKey: String
) : Serializable {

    companion object

    fun store(presenterCache: PresenterCache, mailboxItem: I?) {
        presenterCache.putMailboxItem(mailboxKey, mailboxItem)
    }

    @Suppress("UNCHECKED_CAST")
    fun load(presenterCache: PresenterCache): I? {
        return presenterCache.removeMailboxItem(mailboxKey) as I?
    }
}
