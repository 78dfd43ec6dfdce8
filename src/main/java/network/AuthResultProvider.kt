/*
 * Declares one method through which callers get the current OAuth result, or null.
 */
package network

import com.elnorel.sdk.core.rest.OAuthResult

interface AuthResultProvider {
    fun getAuthResult(): OAuthResult?
}
