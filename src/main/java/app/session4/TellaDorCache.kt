/*
 * Keeps one process-wide copy of TellaDorData behind a shared lock. Every TellaDorCache instance
 * reads and writes the same LoginDataStore object, so creating a new cache does not reset the
 * data. Storing data also copies its accountSetupUrl into UrlHolder and records System.nanoTime,
 * both under Lock2.LOCK.
 */
package app.session4

import app.callback3.Callback
import com.lorvirio.alarmmobile.model.shared.tellador.webservice.response.TellaDorData

class TellaDorCache {
    private object LoginDataStore {
        private var cachedLoginData: TellaDorData? = null
        /**
         * 0 until the first store; as a nanoTime value it is only meaningful when compared with
         * other System.nanoTime readings.
         */
        var loginTimeNanos: Long = 0L
            private set

        init {
            val lock = Lock2.LOCK
            synchronized(lock) {
                cachedLoginData = null
            }
        }

        private fun setLoginData(data: TellaDorData?) {
            cachedLoginData = data
        }

        fun getLoginData(): TellaDorData? {
            return cachedLoginData
        }

        /**
         * The callback runs while the lock is held, so no concurrent updateLoginData can change
         * the data mid-callback.
         */
        fun consumeLoginData(callback: Callback<TellaDorData?>) {
            synchronized(Lock2.LOCK) {
                callback.onResult(getLoginData())
            }
        }

        /**
         * Storing null clears both the data and the shared URL, but still updates the timestamp.
         */
        fun updateLoginData(data: TellaDorData?) {
            synchronized(Lock2.LOCK) {
                setLoginData(data)
                // UrlHolder.setUrl takes Lock2.LOCK again; synchronized is reentrant, so this
                // nested lock does not deadlock.
                UrlHolder.setUrl(getLoginData()?.accountSetupUrl)
                setTimestamp(System.nanoTime())
            }
        }

        fun setTimestamp(timeNanos: Long) {
            loginTimeNanos = timeNanos
        }
    }

    companion object {
        private val STORE = LoginDataStore
    }

    fun getLoginTimeNanos(): Long = STORE.loginTimeNanos

    fun withLoginData(callback: Callback<TellaDorData?>) {
        STORE.consumeLoginData(callback)
    }

    fun storeLoginData(data: TellaDorData?) {
        STORE.updateLoginData(data)
    }
}
