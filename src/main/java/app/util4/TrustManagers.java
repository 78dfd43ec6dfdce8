package app.util4;

import android.annotation.SuppressLint;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Provides the {@link X509TrustManager} used for SSL connections.
 */
public class TrustManagers {

    /**
     * @param debugConfig may have overrides that will allow users to select whether they should trust
     * all certificates.
     *
     * @return the trust-all manager when the debug override is active, else the default one
     *
     * @throws NoSuchAlgorithmException if our algorithm isn't available
     *
     * @throws KeyStoreException if a key store failed to initialize
     */
    public static TrustManager getTrustManager(DebugConfig debugConfig)
            throws KeyStoreException, NoSuchAlgorithmException {
        TrustManager manager;
        if (DeviceInfo.isDebugOverrideActive(debugConfig)) {
            manager = getTrustAllManager();
        }
        else {
            manager = getDefaultTrustManager();
        }

        return manager;
    }

    /**
     * Get the default trust manager that is used to authenticate SSL requests.
     *
     * @throws IllegalStateException if there is not exactly one default X509 trust manager
     *
     * @throws NoSuchAlgorithmException if our algorithm isn't available
     *
     * @throws KeyStoreException if a key store failed to initialize
     */
    private static TrustManager getDefaultTrustManager() throws KeyStoreException, NoSuchAlgorithmException {
        final TrustManagerFactory trustManagerFactory = TrustManagerFactory
                .getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null key store selects the system default.
        trustManagerFactory.init((KeyStore)null);

        final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

        if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
            throw new IllegalStateException("Unexpected default trust managers:"
                    + Arrays.toString(trustManagers));
        }

        return (X509TrustManager)trustManagers[0];
    }

    /**
     * @return a trust manager that trusts all certificates. This should be used for debugging
     * ONLY.
     */
    @SuppressLint("TrustAllX509TrustManager")
    public static TrustManager getTrustAllManager() {

        // Create a trust manager that does not validate certificate chains
        return new X509TrustManager() {
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }

            public void checkClientTrusted(X509Certificate[] certs, String authType) { }

            public void checkServerTrusted(X509Certificate[] certs, String authType) { }
        };
    }

}
