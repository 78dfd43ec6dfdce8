/*
 * Wraps another SSLSocketFactory and hands out its sockets with every cipher suite the socket
 * supports enabled. The default and supported suite lists it reports are the delegate's lists with
 * a fixed set of suites moved to the front in declared order. Each createSocket overload lets the
 * delegate create the socket and then changes the socket's enabled suites before returning it.
 */
package app.util4;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsCipherSocketFactory extends SSLSocketFactory {
    /**
     * Suites placed at the front of the reported lists, in this order. A name the delegate does
     * not list is still added.
     */
    private static final String[] PREFERRED_CIPHER_SUITES = {
            "TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384",
            "TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256",
            "TLS_RSA_WITH_AES_256_CBC_SHA",
            "TLS_RSA_WITH_AES_128_CBC_SHA",
            "TLS_RSA_WITH_RC4_128_MD5"};

    /**
     * Receives every socket-creation call. It is set once in the constructor and never
     * null-checked.
     */
    private final SSLSocketFactory delegate;

    public TlsCipherSocketFactory(SSLSocketFactory base) {
        this.delegate = base;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        // The cast below assumes the delegate returns an SSLSocket; any other socket type throws
        // ClassCastException.
        Socket r = this.delegate.createSocket(host, port);
        this.filterDefaultCipherSuites(this.delegate);
        ((SSLSocket)r).setEnabledCipherSuites(((SSLSocket)r).getSupportedCipherSuites());
        return r;
    }

    /**
     * Walks the preferred suites from last to first and inserts each at index 0, which leaves them
     * in declared order. One existing copy is removed first so it is not listed twice. For
     * example, a delegate list [X, TLS_RSA_WITH_AES_128_CBC_SHA] becomes the five preferred suites
     * followed by X.
     */
    private static String[] filterDefaultCipherSuites(SSLSocketFactory base) {
        String[] defaultCipherSuites = base.getDefaultCipherSuites();
        ArrayList<String> cipherSuites = new ArrayList(Arrays.asList(defaultCipherSuites));
        for (int i = PREFERRED_CIPHER_SUITES.length - 1; i >= 0; i--) {
            String cipherSuite = PREFERRED_CIPHER_SUITES[i];
            cipherSuites.remove(cipherSuite);
            cipherSuites.add(0, cipherSuite);
        }
        return cipherSuites.toArray(new String[cipherSuites.size()]);
    }

    /**
     * Same reordering, applied to the delegate's supported list.
     */
    private static String[] filterSupportedCipherSuites(SSLSocketFactory base) {
        String[] supportedCipherSuites = base.getSupportedCipherSuites();
        ArrayList<String> cipherSuites = new ArrayList(Arrays.asList(supportedCipherSuites));
        for (int i = PREFERRED_CIPHER_SUITES.length - 1; i >= 0; i--) {
            String cipherSuite = PREFERRED_CIPHER_SUITES[i];
            cipherSuites.remove(cipherSuite);
            cipherSuites.add(0, cipherSuite);
        }
        return cipherSuites.toArray(new String[cipherSuites.size()]);
    }

    /**
     * Reports the reordered lists rather than the delegate's own.
     */
    public String[] getDefaultCipherSuites() { return filterDefaultCipherSuites(this.delegate); }

    public String[] getSupportedCipherSuites() { return filterSupportedCipherSuites(this.delegate); }

    public Socket createSocket(InetAddress address, int port) throws IOException {
        Socket r = this.delegate.createSocket(address, port);
        this.filterDefaultCipherSuites(this.delegate);
        ((SSLSocket)r).setEnabledCipherSuites(((SSLSocket)r).getSupportedCipherSuites());
        return r;
    }

    /**
     * Layers TLS over an already connected socket s. autoClose decides whether closing the
     * returned socket also closes s.
     */
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        Socket r = this.delegate.createSocket(s, host, port, autoClose);
        this.filterDefaultCipherSuites(this.delegate);
        ((SSLSocket)r).setEnabledCipherSuites(((SSLSocket)r).getSupportedCipherSuites());
        return r;
    }

    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        Socket r = this.delegate.createSocket(host, port, localHost, localPort);
        this.filterDefaultCipherSuites(this.delegate);
        ((SSLSocket)r).setEnabledCipherSuites(((SSLSocket)r).getSupportedCipherSuites());
        return r;
    }

    public Socket createSocket(InetAddress address, int port, InetAddress localAddress,
                               int localPort) throws IOException {
        Socket r = this.delegate.createSocket(address, port, localAddress, localPort);
        this.filterDefaultCipherSuites(this.delegate);
        ((SSLSocket)r).setEnabledCipherSuites(((SSLSocket)r).getSupportedCipherSuites());
        return r;
    }
}
