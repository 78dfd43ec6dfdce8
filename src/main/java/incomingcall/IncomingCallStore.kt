package incomingcall

import app.ambient.data.SystemGroupStore
import app.providers.DialogModule
import app.util2.TimeProvider
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.NotificationIntent
import com.lorvirio.alarmmobile.util.executable.LazyDialogInitializer
import intercom4.createDialogInitializer
import noise.dialog.ValueSink

/**
 * Implementation of the [IncomingCallCache] which stores
 * incoming calls based on the metadata in the pushIntent.
 * It should be accessed via its [getInstance] function,
 * which will only create a single instance across the entirety of the application.
 * @param dependencyProvider Provides the clock, the dialog initializer sink and the MSA manager.
 */
class IncomingCallStore private constructor(dependencyProvider: DialogModule) : IncomingCallCache {
    companion object {
        /**
         * Volatile lets the unlocked first read see an instance published by another thread.
         */
        @Volatile
        private var instance: IncomingCallCache? = null

        /**
         * The singleton instance of this class.
         * @return the singleton instance of this class.
         */
        fun getInstance(dependencyProvider: DialogModule = DialogModule()): IncomingCallCache = instance ?: synchronized(this) {
            // The second null check inside the lock stops two threads from each creating a store.
            // The dependency provider is ignored once an instance exists.
            instance ?: IncomingCallStore(dependencyProvider).also { instance = it }
        }
    }

    /**
     * creationTime is when addCall stored the entry and starts its one-minute expiry window.
     */
    private data class IncomingCallEntry(val pushIntent: NotificationIntent, val creationTime: Long)

    /**
     * Insertion order is kept, so callIds lists the oldest entries first. Re-adding an existing ID
     * keeps its original position.
     */
    private val entries = LinkedHashMap<Long, IncomingCallEntry>()
    private val clock: TimeProvider = dependencyProvider.provideLogger()
    private val dialogInitializers: ValueSink<LazyDialogInitializer> = dependencyProvider.provideDialogInitializerFactory()
    private val dependencies: SystemGroupStore = dependencyProvider.provideMsaManager()

    // Intercom event types handled by this cache; 546 starts an incoming call.
    private val handledEventTypes = listOf(546, 568, 547)

    /**
     * No path here removes the entry; only addCall and clear do that.
     */
    @Synchronized
    override fun removeCall(callId: Long) {
        val entry = entries[callId]
        if (entry == null) {
            Logger2.logVerbose("Incoming call entry is null. Returning.")
            return
        }

        val customerId = entry.pushIntent.customerId

        /**
         * Access is checked before expiry, so a fresh call for an inaccessible customer is never
         * launched.
         */
        if (!dependencies.isCustomerAccessible(customerId)) {
            Logger2.logDebugPii(
                    "Selected customer does not have access to CID: $customerId. Returning.")
            return
        }

        // Verify the incoming call is still relevant to handle (one minute).
        val currentTime = clock.getTimeMillis()
        /**
         * For example, a call created at 1,000 ms still launches at 61,000 ms but is skipped at
         * 61,001 ms.
         */
        if (currentTime > entry.creationTime + 60000L) {
            Logger2.logVerbose("Incoming call is expired. Returning.")
            return
        }

        // Launch the incoming call view.
        val dialogInitializer = createDialogInitializer(entry.pushIntent)
        dialogInitializers.accept(dialogInitializer)
    }

    /**
     * Returns a copy made at call time; changes to the list do not affect the cache.
     */
    override val callIds: MutableList<Long>
        get() = synchronized(this) { entries.keys.toMutableList() }

    @Synchronized
    override fun addCall(pushIntent: NotificationIntent) {
        val eventType = pushIntent.eventType
        // Events other than 546, 568 and 547 leave the cache unchanged.
        if (!handledEventTypes.contains(eventType)) {
            Logger2.logError("Attempted to handle non Intercom Event Type. Returning.")
            return
        }

        val callId = pushIntent.data.intercomCallId

        // Decide whether to add or remove a call entry based on event type.
        if (pushIntent.eventType == 546) {
            Logger2.logDebugPii("Adding incoming call with ID: $callId")
            val entry = IncomingCallEntry(pushIntent, clock.getTimeMillis())
            entries[callId] = entry
        }
        else {
            Logger2.logDebugPii("Removing incoming call with ID: $callId")
            // We received an ending status for the call.
            // Remove it as it's not used anymore.
            entries.remove(callId)
        }
    }

    @Synchronized
    override fun clear() {
        entries.clear()
    }
}
