package incomingcall

import com.lorvirio.alarmmobile.android.NotificationIntent

/**
 * Definition for a cache that stores incoming calls.
 */
interface IncomingCallCache {

    /**
     * Launches the incoming call dialog for a cached call, if the selected customer
     * has access to it and the call has not expired.
     * @param callId The incoming call ID to handle.
     */
    fun removeCall(callId: Long)

    /**
     * Gets a list of all incoming call IDs in the cache.
     * @return A mutable list of incoming call IDs which are stored in the cache.
     */
    val callIds: MutableList<Long>

    /**
     * Adds an incoming call entry to the cache for an incoming call event, or removes
     * the entry of the call for any other handled intercom event.
     * @param pushIntent the incoming call request info.
     */
    fun addCall(pushIntent: NotificationIntent)

    /**
     * Clears the cache of all entries.
     */
    fun clear()
}
