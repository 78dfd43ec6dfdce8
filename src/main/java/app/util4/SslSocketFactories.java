package app.util4;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import org.conscrypt.Conscrypt;

/**
 * Simple tools for configuring {@link SSLSocketFactory} in an opinionated manner.
 */
public class SslSocketFactories {

    /**
     * Create an ssl socket factory using the default TLS provider.
     *
     * @param trustManager the trust manager the created context is initialized with.
     *
     * @return an {@link SSLSocketFactory} for creating ssl sockets.
     *
     * @throws KeyManagementException if the ssl context could not be initialized.
     *
     * @throws NoSuchAlgorithmException it specified protocol/algorithm is not supported.
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    public static SSLSocketFactory createSocketFactory(TrustManager trustManager)
            throws KeyManagementException, NoSuchAlgorithmException {
        return createSocketFactoryWithProvider(trustManager, false);
    }

    /**
     * @param useProvider true, the resulting socket factory will use the Conscrypt provider, false
     * it will use the default.
     *
     * @see #createSocketFactory(TrustManager)
     */
    @SuppressWarnings("WeakerAccess")
    public static SSLSocketFactory createSocketFactoryWithProvider(TrustManager trustManager,
                                                                   boolean useProvider)
            throws KeyManagementException, NoSuchAlgorithmException {
        final Provider conscryptProvider = Conscrypt.newProvider();
        final SSLContext sslContext;

        if (useProvider) {
            sslContext = SSLContext.getInstance("TLS", conscryptProvider);
        }
        else {
            sslContext = SSLContext.getInstance("TLS");
        }

        initContext(sslContext, trustManager);
        return new TlsCipherSocketFactory(sslContext.getSocketFactory());
    }

    /**
     * Creates an {@link SSLSocketFactory} from a known trust manager, using the TLSv1.2 protocol
     * and the default provider.
     */
    @SuppressWarnings("WeakerAccess")
    public static SSLSocketFactory createTls12SocketFactory(TrustManager trustManager)
            throws KeyManagementException, NoSuchAlgorithmException {
        final SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
        initContext(sslContext, trustManager);

        return sslContext.getSocketFactory();
    }

    private static void initContext(SSLContext sslContext, TrustManager trustManager)
            throws KeyManagementException {
        sslContext.init(null, new TrustManager[]{ trustManager }, null);
    }

}
