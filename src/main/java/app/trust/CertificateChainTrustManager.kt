/*
 * OkHttp chain cleaner that hands chain building and validation to the platform's
 * X509TrustManagerExtensions, passing the hostname along. clean returns the chain the platform
 * verified, and a validation failure is rethrown as SSLPeerUnverifiedException. Equality and
 * hashing follow the identity of the wrapped trust manager. create is the entry point that returns
 * null when the platform refuses to wrap that manager.
 */
package app.trust

import android.net.http.X509TrustManagerExtensions
import okhttp3.internal.tls.CertificateChainCleaner
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

/**
 * Delegates certificate chain validation to [X509TrustManagerExtensions].
 */
class CertificateChainTrustManager(
    private val trustManager: X509TrustManager,
    private val x509TrustManagerExtensions: X509TrustManagerExtensions,
) : CertificateChainCleaner() {

    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
        @Suppress("UNCHECKED_CAST")
        val certificates = (chain as List<X509Certificate>).toTypedArray()
        try {
            // Returns the platform-built chain, which can differ from the input in order or
            // length. The auth type passed is always RSA.
            return x509TrustManagerExtensions.checkServerTrusted(certificates, "RSA", hostname)
        } catch (e: CertificateException) {
            // SSLPeerUnverifiedException has only a message constructor, so initCause attaches the
            // original CertificateException.
            val wrapped = SSLPeerUnverifiedException(e.message)
            wrapped.initCause(e)
            throw wrapped
        }
    }

    /**
     * Equal only when wrapping the very same trust manager instance; hashCode uses identity
     * hashing to match.
     */
    override fun equals(other: Any?): Boolean = other is CertificateChainTrustManager &&
        other.trustManager === trustManager

    override fun hashCode(): Int = System.identityHashCode(trustManager)

    companion object {
        /**
         * Returns a [CertificateChainTrustManager] for [trustManager],
         * or null if [X509TrustManagerExtensions] rejects it.
         */
        fun create(trustManager: X509TrustManager): CertificateChainTrustManager? {
            return try {
                CertificateChainTrustManager(
                    trustManager = trustManager,
                    x509TrustManagerExtensions = X509TrustManagerExtensions(trustManager),
                )
            } catch (e: IllegalArgumentException) {
                // The platform constructor throws IllegalArgumentException for trust managers it
                // cannot wrap, and that case becomes null.
                null
            }
        }
    }
}
