package pairing2

import android.content.Context
import app.crypto2.KeyStoreCipher
import app.devices.NsdDiscovery
import britelio.CredentialStore
import com.calmezo.android.pellevo.di.PelleVoModule
import template.TemplateApiFactory

/**
 * Builds the Thread network helper that the SDK's device APIs use, from the same parts as the
 * pairing module's (only the application context is kept; the credential store is shared).
 */
object PairingSessionFactory {

    fun createPairingManager(context: Context): ThreadNetworkHelper {
        val applicationContext = context.applicationContext
        val credentialStore = TemplateApiFactory.credentialStore
            ?: CredentialStore(applicationContext).also { TemplateApiFactory.credentialStore = it }
        return ThreadNetworkHelper(
            namiNsdSdk = NsdDiscovery(applicationContext),
            namiPelleVo = PelleVoModule.provideNamiPelleVo(),
            placeRepository = TemplateApiFactory.getPlaceRepository(),
            namiLocalStorage = credentialStore,
            namiCryptoManager = KeyStoreCipher()
        )
    }
}
