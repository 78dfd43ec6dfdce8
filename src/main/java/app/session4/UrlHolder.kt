/*
 * Holds the account setup URL that TellaDorCache publishes, guarded by the same Lock2.LOCK as the
 * login data.
 */
package app.session4

import app.callback3.Callback

internal object UrlHolder {
    private var cachedUrl: String? = null

    /**
     * The callback runs under the shared lock.
     */
    fun consumeUrl(callback: Callback<String?>) {
        synchronized(Lock2.LOCK) {
            callback.onResult(cachedUrl)
        }
    }

    fun setUrl(url: String?) {
        synchronized(Lock2.LOCK) {
            cachedUrl = url
        }
    }
}
