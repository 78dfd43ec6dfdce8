package gl1

import android.annotation.SuppressLint
import android.os.Build
import android.security.NetworkSecurityPolicy
import app.trust.k
import app.trust.l
import app.trust.m
import okhttp3.Protocol as a0
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

internal class a_2 : j_2() {

    // Only the adapters that are available on this device
    private val d: List<m> =
        listOfNotNull(
            hl1.c_2.a(),
            l(hl1.h.d()),
            l(k.a()),
            l(hl1.i.a())
        )
            .filter { it.isSupported() }

    /**
     * a() only creates instances on API 29 or later, where this call exists.
     */
    @SuppressLint("NewApi")
    override fun k(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }

    override fun c(trustManager: X509TrustManager): kl1.c_2 {
        // Uses the superclass result when hl1.d_2.a returns null.
        return hl1.d_2.a(trustManager)
            ?: super.c(trustManager)
    }

    override fun e(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<a0>
    ) {
        // The first matching adapter wins. If none matches, nothing is configured.
        d.firstOrNull { it.matchesSocket(sslSocket) }
            ?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    override fun i(sslSocket: SSLSocket): String? {
        // null when no adapter matches the socket.
        return d.firstOrNull { it.matchesSocket(sslSocket) }
            ?.getSelectedProtocol(sslSocket)
    }

    companion object {
        /**
         * Computed once: it needs both j_2.h() and API 29 or later.
         */
        private val f: Boolean = j_2.h() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        fun a(): j_2? {
            return if (b()) a_2() else null
        }

        fun b(): Boolean {
            return f
        }
    }
}
