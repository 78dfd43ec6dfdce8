package messaging

import com.salesforce.android.smi.network.data.domain.auth.Auth

/**
 * This represents a repository for authentication.
 */
public interface AuthRepository {
    /**
     * Saves the provided [Auth] object.
     */
    public suspend fun saveAuth(auth: Auth): Boolean

    /**
     * Fetches the [Auth] object and returns it.
     */
    public suspend fun getAuth(force: Boolean): Auth

    /**
     * Counts the number of entries since a lastEventId
     */
    public suspend fun countEntriesSince(force: Boolean, lastEventId: String): Int
}
