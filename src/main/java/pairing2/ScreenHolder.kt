/*
 * Builds a ThreadNetworkHelper from an NSD discovery for the given context, the PelleVo instance,
 * the place repository, a shared credential store and a new KeyStoreCipher.
 */
package pairing2

import android.content.Context
import app.devices.NsdDiscovery
import app.crypto2.KeyStoreCipher
import com.calmezo.android.pellevo.di.PelleVoModule
import template.TemplateApiFactory as ServiceLocator
import britelio.CredentialStore
import java.io.IOException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException

object ScreenHolder {

    @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    fun getNetworkInfoMapper(context: Context): ThreadNetworkHelper {
        val namiPelleVo = PelleVoModule.provideNamiPelleVo()
        val nsdDiscovery = NsdDiscovery(context)
        val systemUtilities = ServiceLocator.getPlaceRepository()
        val application = context.applicationContext
        // The store is created once and then reused
        val storage = ServiceLocator.credentialStore ?: CredentialStore(application)
        ServiceLocator.credentialStore = storage
        val cipher = KeyStoreCipher()
        return ThreadNetworkHelper(nsdDiscovery, namiPelleVo, systemUtilities, storage, cipher)
    }
}
