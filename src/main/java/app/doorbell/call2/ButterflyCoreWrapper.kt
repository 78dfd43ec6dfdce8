/*
 * Configures an SDK client for a Context, logs in to it with a token pair, and records in a shared
 * flag whether a login succeeded. initSdk sets the client's endpoint and credentials, and
 * authorize then logs in through that same client. The login callbacks synchronize on the wrapper
 * instance, so a repeated success notifies the listener only once. The flag stays set until
 * deauthorize logs out and clears it.
 */
package app.doorbell.call2

import android.content.Context
import app.auth2.Callback
import app.auth2.ClientConfig
import app.auth2.Environment2
import app.auth2.SdkClient
import app.environment.EnvironmentResolver
import app.resources2.ButterflyCredentials
import app.util4.Logger2
import com.elnorel.sdk.core.rest.AuthToken
import net.java.truelicense.obfuscate.ObfuscatedString as PackedLongs
import java.util.concurrent.atomic.AtomicBoolean

class ButterflyCoreWrapper(private val context: Context) {
    /**
     * Also exposed through ButterflyManager.getAuthFlag. It becomes true only on the first login
     * success and goes back to false only in deauthorize.
     */
    val authorizedFlag = AtomicBoolean(false)

    companion object {
        // The four credential strings are built once, when the companion is first used, by passing
        // each ButterflyCredentials value to PackedLongs and calling toString().
        private val sandboxClientId = PackedLongs(ButterflyCredentials.sandboxClientId).toString()
        private val sandboxClientSecret = PackedLongs(ButterflyCredentials.sandboxClientSecret).toString()
        private val prodClientId = PackedLongs(ButterflyCredentials.prodClientId).toString()
        private val prodClientSecret = PackedLongs(ButterflyCredentials.prodClientSecret).toString()
    }

    fun authorize(accessToken: String, refreshToken: String, listener: CallSessionListener?) {
        val callback = object : Callback {
            override fun onFailure(e: Exception) {
                // A failure leaves authorizedFlag unchanged, and the listener receives onActivate.
                synchronized(this@ButterflyCoreWrapper) {
                    Logger2.logVerbose("ElnoRelCoreWrapper: authorize failed - $e")
                    listener?.onActivate()
                }
            }

            override fun onSuccess() {
                synchronized(this@ButterflyCoreWrapper, {
                    // The check and the set both happen inside the lock, so two success callbacks
                    // cannot both reach onDeactivate.
                    if (!authorizedFlag.get()) {
                        authorizedFlag.set(true)
                        Logger2.logVerbose("ElnoRelCoreWrapper: authorize success")
                        listener?.onDeactivate()
                    } else {
                        Logger2.logVerbose("ElnoRelCoreWrapper: already authorized, returning")
                    }
                })
            }
        }
        SdkClient.get(context).login(AuthToken(accessToken, refreshToken), callback)
    }

    fun initSdk() {
        var environmentType = Environment2.PROD
        var clientId = prodClientId
        var clientSecret = prodClientSecret
        // Any environment name other than exactly "Production", including a different letter case,
        // selects the sandbox endpoint and credentials.
        if (EnvironmentResolver.getEnvironmentName() != "Production") Unit.let {
            environmentType = Environment2.SANDBOX
            clientId = sandboxClientId
            clientSecret = sandboxClientSecret
        }
        val config = ClientConfig.Builder()
            .setEndpointType(environmentType)
            .setCredentials(clientId, clientSecret)
            .build()
        SdkClient.get(context).configure(config)
    }

    fun deauthorize() {
        // Logout is only sent after a successful login. This check and the clear are not taken
        // under the wrapper's lock.
        if (authorizedFlag.get()) {
            SdkClient.get(context).logout()
            authorizedFlag.set(false)
        }
    }
}
