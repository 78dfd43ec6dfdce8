/*
 * Keeps one login response, and the nanoTime it was saved, in companion state shared by every
 * LoginSession instance; the instance methods only forward to it. saveLoginResponse records the
 * response, account setup URL and timestamp together under SessionLock. Under the same lock,
 * runGuarded hands callers either that response or one built from TellaDorCache, if the cache
 * reports a later login time.
 */
package app.intents

import app.callback3.Callback
import app.core2.AppHolder
import app.model4.LoginNewResponse
import app.model.TellaDorMapper
import app.session4.TellaDorCache
import app.session.SessionLock
import app.session4.UrlHolder
import com.lorvirio.alarmmobile.model.shared.tellador.webservice.response.TellaDorData
import kotlin.jvm.internal.Ref

class LoginSession {
    fun runGuarded(guardable: Callback<LoginNewResponse?>) {
        LoginSession.runGuarded(guardable)
    }

    fun updateLogin(loginNewResponse: LoginNewResponse?) {
        saveLoginResponse(loginNewResponse)
    }

    companion object {
        private var loginResponse: LoginNewResponse? = null
        private var loginTimestamp = 0L

        fun getLoginResponse(): LoginNewResponse? = loginResponse

        fun getLoginTimestamp(): Long = loginTimestamp

        fun runGuarded(guardable: Callback<LoginNewResponse?>) {
            synchronized(SessionLock.getLock()) {
                val ref = Ref.ObjectRef<LoginNewResponse?>()
                ref.element = loginResponse

                val cache: TellaDorCache = TellaDorCache()
                // Example: a response saved at nanoTime 5000 with a cache time of 7000 gives 2000,
                // so the cache data is mapped; equal times give 0 and the stored response is
                // passed on. Before any save, loginTimestamp is 0.
                val elapsedTime = cache.getLoginTimeNanos() - loginTimestamp
                // A newer seamless login replaces the stored response.
                if (elapsedTime > 0) {
                    class TellaDorCallback(private val ref: Ref.ObjectRef<LoginNewResponse?>) :
                        Callback<TellaDorData?> {

                        override fun onResult(guardedObject: TellaDorData?) {
                            val ref = this.ref
                            // A null TellaDorData yields a null response. The mapped value goes
                            // only to guardable and is not written back to loginResponse or
                            // loginTimestamp.
                            ref.element = guardedObject?.let {
                                TellaDorMapper.convert(
                                    it, AppHolder().appInstance.sessionComponent.loginRequestBuilder
                                )
                            }
                        }
                    }

                    val callback = TellaDorCallback(ref)
                    cache.withLoginData(callback)
                }
                // guardable receives whatever ref holds once withLoginData returns, and it runs
                // while the lock is still held.
                guardable.onResult(ref.element)
            }
        }

        fun saveLoginResponse(loginNewResponse: LoginNewResponse?) {
            synchronized(SessionLock.getLock()) {
                setLoginResponse(loginNewResponse)
                // A null response also sets the URL to null through the safe call.
                UrlHolder.setUrl(loginNewResponse?.accountSetupUrl)
                setLoginTimestamp(System.nanoTime())
            }
        }

        fun setLoginResponse(response: LoginNewResponse?) {
            loginResponse = response
        }

        fun setLoginTimestamp(timestamp: Long) {
            loginTimestamp = timestamp
        }

        init {
            synchronized(SessionLock.getLock()) {
                loginResponse = null
            }
        }
    }
}
