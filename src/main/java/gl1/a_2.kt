/*
 * An OkHttp Platform for Android API 29 and later. It sends TLS extension setup and
 * negotiated-protocol lookup to the first socket adapter that matches the socket, and leaves
 * cleartext policy and certificate chain cleaning to Android. The companion's a() creates an
 * instance only when b() reports the condition stored in f. Adapters are probed once per instance,
 * in a fixed priority order.
 */
package gl1

import android.annotation.SuppressLint
import android.os.Build
import android.security.NetworkSecurityPolicy
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.Android10SocketAdapter
import okhttp3.internal.platform.android.AndroidCertificateChainCleaner
import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter
import okhttp3.internal.platform.android.ConscryptSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import okhttp3.internal.tls.CertificateChainCleaner
import okhttp3.Protocol as a0
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

internal class a_2 : Platform() {

    // Only the adapters that are available on this device
    private val d: List<SocketAdapter> =
        listOfNotNull(
            Android10SocketAdapter.buildIfSupported(),
            DeferredSocketAdapter(AndroidSocketAdapter.playProviderFactory),
            DeferredSocketAdapter(ConscryptSocketAdapter.factory),
            DeferredSocketAdapter(BouncyCastleSocketAdapter.factory)
        )
            .filter { it.isSupported() }

    @SuppressLint("NewApi")
    override fun isCleartextTrafficPermitted(hostname: String): Boolean {
        // Instances made through a() exist only on API 29 or later, where this per-host
        // NetworkSecurityPolicy query is available.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }

    override fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner {
        // Uses the superclass result when AndroidCertificateChainCleaner.buildIfSupported returns null.
        return AndroidCertificateChainCleaner.buildIfSupported(trustManager)
            ?: super.buildCertificateChainCleaner(trustManager)
    }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<a0>
    ) {
        // Adapters are tried in list order, so Android10SocketAdapter is used when it is present.
        // If no adapter matches, the socket is left unchanged.
        d.firstOrNull { it.matchesSocket(sslSocket) }
            ?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // Null when no adapter matches the socket, or when the matching adapter reports no
        // protocol.
        return d.firstOrNull { it.matchesSocket(sslSocket) }
            ?.getSelectedProtocol(sslSocket)
    }

    companion object {
        /**
         * Computed once: it needs both Platform.isAndroid and API 29 or later.
         */
        private val f: Boolean = Platform.isAndroid && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        fun a(): Platform? {
            // Null on any device that fails the check held in f.
            return if (b()) a_2() else null
        }

        fun b(): Boolean {
            return f
        }
    }
}
