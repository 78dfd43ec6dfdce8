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
     * Fetches the stored [Auth] object whose authenticated flag is [authenticated], or null.
     */
    public suspend fun getAuth(authenticated: Boolean): Auth?

    /**
     * Stores [lastEventId] on the record whose authenticated flag is [authenticated]; returns the
     * number of rows changed.
     */
    public suspend fun updateLastEventId(authenticated: Boolean, lastEventId: String): Int
}
