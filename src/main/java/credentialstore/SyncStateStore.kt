package credentialstore

/**
 * Persists sync-related state.
 *
 * Two pieces of state are held behind this interface:
 *
 * - [isCommunicatedOk]: a stored boolean flag.
 *
 * - [read]/[write]: the sync checksum.
 *
 * [SyncStatePreferences] is the concrete implementation backed by [app.prefs3.SharedPreferencesStore].
 */
interface SyncStateStore : ValueStore<String> {
    /** Stored "communicated OK" flag. */
    var isCommunicatedOk: Boolean
}
