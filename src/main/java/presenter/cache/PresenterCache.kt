package presenter.cache

import android.app.Activity
import android.view.View
import androidx.collection.SimpleArrayMap
import androidx.fragment.app.Fragment
import app.mvp.BasePresenter

/**
 * A singleton in memory cache that caches [BasePresenter]s and their mailbox items (such as states and loading state)
 */
object PresenterCache {

    /** Holds the loaded presenters by key.
     * @see putPresenter
     */
    private val presenters = SimpleArrayMap<String?, BasePresenter<*, *>>()

    /**
     * Holds and caches a presenter's mailbox items such as states, loading state and syncing states.
     *
     * @see putMailboxItem
     * @see removeMailboxItem
     */
    private val mailboxItems = SimpleArrayMap<String?, Any?>()

    /** Puts a presenter in the [PresenterCache.presenters]. */
    @Synchronized
    fun putPresenter(presenterKey: String, presenter: BasePresenter<*, *>) {
        presenters.put(presenterKey, presenter)
    }

    /** Puts an item that should be cached in [PresenterCache.mailboxItems]. It may be null but
     * never put a [View], [Activity] or [Fragment] here. */
    @Synchronized
    fun putMailboxItem(mailboxKey: String, mailboxItem: Any?) {
        // A null item is allowed; a View, Fragment or Activity throws IllegalArgumentException
        // naming its class.
        require(
            (!(mailboxItem is View || mailboxItem is Fragment || mailboxItem is Activity))
        ) { mailboxItem?.javaClass?.simpleName + " should not be cached" }

        mailboxItems.put(mailboxKey, mailboxItem)
    }

    @Synchronized
    fun clear() {
        presenters.clear()
        mailboxItems.clear()
    }

    @Synchronized
    fun <T : BasePresenter<*, *>?> getPresenter(presenterKey: String?): T? {
        // Generic erasure makes this cast check only BasePresenter, so a wrong subtype fails later
        // at the caller, not here.
        return presenters[presenterKey] as? T
    }

    @Synchronized
    fun <P :BasePresenter<*, *>> getOrCreatePresenter(presenterKey: String, createPresenter: () -> P): P {
        @Suppress("IMPLICIT_CAST_TO_ANY")
        return getPresenter(presenterKey) ?: createPresenter().apply {
            onCreate()
            putPresenter(presenterKey, this)
        }
    }

    @Synchronized
    fun removePresenter(presenterKey: String) {
        // This only drops the reference; no lifecycle method is called on the presenter.
        presenters.remove(presenterKey)
    }

    /**
     * Removes [mailboxItems] item that is like saved states and loading state from the cache
     * with a given [mailboxKey].
     * After this is called, [mailboxItems] for given key will be null.
     */
    @Synchronized
    fun removeMailboxItem(mailboxKey: String?): Any? = mailboxItems.remove(mailboxKey)
}
