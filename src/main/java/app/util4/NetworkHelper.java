/*
 * Builds OkHttp requests (GET with query parameters, form POST, multipart upload, JSON POST) and
 * supplies the OkHttp clients that send them, with every call made through
 * FirebasePerfOkHttpClient. Three clients, with short, long and default timeouts, are each built
 * on first use and then kept in static fields. The DebugConfig passed on that first call therefore
 * fixes their TLS setup for the rest of the process. Each cached client goes through
 * applyTlsSettings, which installs the trust manager, socket factory, connection specs, optional
 * extra trusted host names and the shared cookie jar. The other factories return a new client on
 * every call, and two of them add digest authentication.
 */
package app.util4;

import android.webkit.MimeTypeMap;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.TlsVersion;
import okhttp3.ConnectionSpec;
import okhttp3.FormBody;

public class NetworkHelper  {

    /**
     * Built by getShortTimeoutClient with 10-second timeouts and no retry on connection failure;
     * null until that first call.
     */
    private static okhttp3.OkHttpClient shortTimeoutClient;
    /**
     * Built by getLongTimeoutClient with 5-minute timeouts and retry on; null until first use.
     */
    private static okhttp3.OkHttpClient longTimeoutClient;
    /**
     * Built by getDefaultClient with 30-second timeouts and retry on; shared by enqueueRequest and
     * the short path of executeHttpRequest.
     */
    private static okhttp3.OkHttpClient defaultClient;

    /**
     * Each params entry becomes a URL-encoded query parameter, so {q: "a b"} adds ?q=a%20b. The
     * order follows Hashtable enumeration, not insertion order. The fragment is added only when it
     * is non-empty. HttpUrl.get throws IllegalArgumentException when urlBase is not a valid http
     * or https URL.
     */
    public static Request buildGetRequest(String urlBase, Hashtable<String, String> params, String fragment) {
        okhttp3.HttpUrl url = okhttp3.HttpUrl.get(urlBase);
        okhttp3.HttpUrl.Builder builder = url.newBuilder();
        if (fragment != null && !fragment.isEmpty()) {
            builder.fragment(fragment);
        }
        if (params != null && !params.isEmpty()) {
            for (Enumeration<String> e = params.keys(); e.hasMoreElements();) {
                String key = e.nextElement();
                builder.addQueryParameter(key, params.get(key));
            }
        }
        okhttp3.HttpUrl newUrl = builder.build();
        // FORCE_NETWORK makes OkHttp bypass any response cache and always contact the server.
        return (new Request.Builder())
                .url(newUrl)
                .get()
                .cacheControl(okhttp3.CacheControl.FORCE_NETWORK)
                .build();
    }

    /**
     * Headers and cache control are used exactly as given. No method is set, so Request.Builder's
     * default of GET applies.
     */
    public static Request buildRequest(String url, okhttp3.Headers headers, okhttp3.CacheControl cacheControl) {
        return (new Request.Builder())
                .url(url)
                .headers(headers)
                .cacheControl(cacheControl)
                .build();
    }

    /**
     * Unlike buildGetRequest, params must not be null because keys() is called on it directly.
     * Each pair becomes a field of an application/x-www-form-urlencoded body.
     */
    public static Request buildFormPost(String urlBase, Hashtable<String, String> params){
        FormBody.Builder form = new FormBody.Builder();
        for (Enumeration<String> e = params.keys(); e.hasMoreElements();) {
            String key = e.nextElement();
            form.add(key, params.get(key));
        }
        return (new Request.Builder())
                .url(urlBase)
                .post(form.build())
                .cacheControl(okhttp3.CacheControl.FORCE_NETWORK)
                .build();
    }

    /**
     * Every param is sent as a text form-data part, followed by the file under the fixed part name
     * AlarmMobileLogFile with its own file name. params must not be null.
     */
    public static Request buildMultipartPost(String urlBase,
                                        Hashtable<String, String> params,
                                        File file) {
        okhttp3.MultipartBody.Builder multipart = new okhttp3.MultipartBody.Builder();
        for (Enumeration<String> e = params.keys(); e.hasMoreElements();) {
            String key = e.nextElement();
            multipart.addFormDataPart(key, params.get(key));
        }
        // The file part's content type comes from the file name's extension. When Android has no
        // type for it, guessMimeType returns null and application/octet-stream is used instead.
        okhttp3.MultipartBody build = multipart
                .setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("AlarmMobileLogFile",
                        file.getName(),
                        RequestBody.create(okhttp3.MediaType.get(guessMimeType(file.getName()) != null
                                ? guessMimeType(file.getName()) : "application/octet-stream"), file))
                .build();
        return (new Request.Builder())
                .url(urlBase)
                .post(build)
                .cacheControl(okhttp3.CacheControl.FORCE_NETWORK)
                .build();
    }

    /**
     * Configures the given builder in place and returns it. allowHttp decides whether cleartext is
     * added to the connection specs. If a GeneralSecurityException is thrown, it is logged and the
     * builder is returned with none of the later steps applied, so the cookie jar is not set
     * either.
     */
    private static okhttp3.OkHttpClient.Builder applyTlsSettings(okhttp3.OkHttpClient.Builder builder,
                                              DebugConfig debugConfig,
                                              boolean allowHttp) {
        try {
            // OkHttp's sslSocketFactory overload needs an X509TrustManager together with the
            // factory, hence the cast.
            X509TrustManager trustManager = (X509TrustManager) TrustManagers.getTrustManager(debugConfig);
            SSLSocketFactory sslSocketFactory = SslSocketFactories.createTls12SocketFactory(trustManager);
            builder.sslSocketFactory(sslSocketFactory, trustManager);
            builder.connectionSpecs(connectionSpecs(allowHttp));
            // Extra host names are added only when the set is non-empty. They are matched by exact
            // string equality in hostnameVerifierAllowing.
            Set<String> debugSubjects = debugConfig.getTrustedHosts();
            if (debugSubjects != null && !debugSubjects.isEmpty()) {
                builder.hostnameVerifier(hostnameVerifierAllowing(debugSubjects));
            }
            // Every client configured here gets the same CookieStore.INSTANCE object as its cookie
            // jar.
            builder.cookieJar(CookieStore.INSTANCE);
            return builder;
        } catch (GeneralSecurityException exc) {
           Logger2.logErrorThrowable(exc, "Failed enabling TLS on pre-lollipop device");
            return builder;
        }
    }

    /**
     * The call runs asynchronously on the default client's dispatcher, and responseCallback is
     * invoked on an OkHttp worker thread. If this is the first use, debugConfig builds the default
     * client.
     */
    public static void enqueueRequest(Request request, DebugConfig debugConfig, okhttp3.Callback responseCallback) {
        okhttp3.OkHttpClient client = getDefaultClient(debugConfig);
        FirebasePerfOkHttpClient.enqueue(client.newCall(request), responseCallback);
    }

    /**
     * Blocks the calling thread until a response arrives. longTimeout selects the 5-minute client
     * instead of the 30-second default. The caller owns the returned Response and must close it.
     */
    public static Response executeHttpRequest(Request request, boolean longTimeout, DebugConfig debugConfig) {
        if (longTimeout) {
            okhttp3.OkHttpClient client = getLongTimeoutClient(debugConfig);
            return FirebasePerfOkHttpClient.execute(client.newCall(request));

        } else {
            okhttp3.OkHttpClient client = getDefaultClient(debugConfig);
            return FirebasePerfOkHttpClient.execute(client.newCall(request));
        }
    }

    /**
     * Send a JSON string to the specified URL using a POST request and return JSON response.
     */
    public static JSONObject postJson(JSONObject params, String url, DebugConfig debugConfig) {
        Request request = buildJsonRequest(params, url);
        // Uses the 10-second client, which does not retry on connection failure.
        okhttp3.OkHttpClient client = getShortTimeoutClient(debugConfig);
        // parseJsonResponse reads and closes the response. Read or parse failures come back as an
        // empty JSONObject rather than an exception.
        return parseJsonResponse(FirebasePerfOkHttpClient.execute(client.newCall(request)));
    }


    /** Returns a modern TLS spec. */
    private static ConnectionSpec modernTlsSpec() {
        // Keeps OkHttp's MODERN_TLS cipher suites but limits the protocol to TLS 1.1 or 1.2.
        return enableModernTls(ConnectionSpec.MODERN_TLS).build();
    }

    /** Returns a legacy TLS spec. */
    private static ConnectionSpec legacyTlsSpec() {
        // The later tlsVersions call replaces the TLS 1.1/1.2 setting from enableModernTls, so
        // this spec allows only SSL 3.0 and TLS 1.0. Likewise, allEnabledCipherSuites is
        // overridden by the explicit list of five suites that follows it.
        return enableModernTls(ConnectionSpec.COMPATIBLE_TLS)
                .tlsVersions(TlsVersion.SSL_3_0, TlsVersion.TLS_1_0)
                .allEnabledCipherSuites()
                .cipherSuites(
                        okhttp3.CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA,
                        okhttp3.CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA,
                        okhttp3.CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA,
                        okhttp3.CipherSuite.TLS_RSA_WITH_AES_256_CBC_SHA,
                        okhttp3.CipherSuite.TLS_RSA_WITH_3DES_EDE_CBC_SHA)
                .build();
    }

    /**
     * Copies the given spec's cipher suites and flags into a new builder and sets the versions to
     * TLS 1.1 and 1.2. The argument may be any spec, not only a modern one.
     */
    private static ConnectionSpec.Builder enableModernTls(ConnectionSpec modernTlsSpec) {
        return new ConnectionSpec.Builder(modernTlsSpec).tlsVersions(TlsVersion.TLS_1_1, TlsVersion.TLS_1_2);
    }

    /**
     * The body is params.toString() sent as application/json. No cache control is set, unlike the
     * GET, form and multipart builders.
     */
    private static Request buildJsonRequest(JSONObject params, String url) {
        RequestBody requestBody = RequestBody.create(okhttp3.MediaType.get("application/json"), params.toString());
        return (new Request.Builder())
                .url(url)
                .post(requestBody)
                .build();
    }

    /**
     * Reads the whole body as one string and parses it as an object. A null body, an unreadable
     * body or any non-object text gives an empty JSONObject; for example a body of "[1,2]" throws
     * JSONException because it is an array.
     */
    private static JSONObject parseJsonResponse(Response response) {
        if (response.body() == null) { return new JSONObject(); }

        try {
            return new JSONObject(response.body().string());
        } catch (JSONException | java.io.IOException e) {
            final String x = "Error parsing JSON response: ";
            Logger2.logErrorPii(x + e.getMessage());
            return new JSONObject();
        } finally {
            // Closing is guarded on its own, so an IllegalStateException here is only logged at
            // debug level and does not replace the value being returned.
            try {
                response.close();
            } catch(IllegalStateException e) {
                Logger2.logDebug("Error closing response: " + e.getMessage());
            }
        }
    }

    private static List<ConnectionSpec> connectionSpecs(boolean allowHttp) {
        List specs = new ArrayList();
        specs.add(modernTlsSpec());
        if (allowHttp) {
            specs.add(ConnectionSpec.CLEARTEXT);
        }
        specs = Collections.unmodifiableList(specs);
        return specs;
    }

    /**
     * Returns a new, uncached client on every call. Timeouts are in milliseconds, so a readTimeout
     * of 15000 means 15 seconds. No connect timeout is set, so OkHttp's default applies.
     */
    public static okhttp3.OkHttpClient newClient(String baseURL,String authHeader,long readTimeout,long writeTimeout){
         return newClientBuilder(baseURL,authHeader,readTimeout,writeTimeout).build();
    }
    /**
     * baseURL and authHeader are passed, in that order, as the two arguments of the digest
     * Credentials.
     */
    private static okhttp3.OkHttpClient.Builder newClientBuilder(String baseURL,String authHeader,long readTimeout,long writeTimeout){
        final com.burgstaller.okhttp.digest.DigestAuthenticator authenticator = new com.burgstaller.okhttp.digest.DigestAuthenticator(new com.burgstaller.okhttp.digest.Credentials(baseURL, authHeader));

        // Support preemptive authentication.
        final ConcurrentHashMap<String, com.burgstaller.okhttp.digest.CachingAuthenticator> authCache = new ConcurrentHashMap<>();
        // The authenticator decorator and the interceptor share authCache. After a server
        // challenge, the decorator records the authenticator that answered it, and the interceptor
        // uses that entry to authorize later requests before they are sent. With retry off, a
        // dropped connection fails the call instead of being retried.
        return new okhttp3.OkHttpClient.Builder()
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .authenticator(new com.burgstaller.okhttp.CachingAuthenticatorDecorator(authenticator, authCache))
                .addInterceptor(new com.burgstaller.okhttp.AuthenticationCacheInterceptor(authCache))
                .retryOnConnectionFailure(false);
    }

    /**
     * Same timeouts and retry as getDefaultClient, but a new instance on every call, and cleartext
     * is always allowed through applyTlsSettings.
     */
    public static okhttp3.OkHttpClient createUncachedClient(DebugConfig debugConfig) {
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
       builder = applyTlsSettings(builder, debugConfig, true);
       return builder.build();
    }

    /** Accepts every hostname. */
    private static HostnameVerifier trustAllHostnameVerifier() {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return true;
            }
        };
    }

    /**
     * A host passes if OkHttp's normal check of the certificate against the name succeeds, or else
     * if the name is in debugSubjects. For example, with {"test-host"} a connection to test-host
     * is accepted even when its certificate names another host.
     */
    private static HostnameVerifier hostnameVerifierAllowing(final Set<String> debugSubjects) {
        final HostnameVerifier defaultVerifier = okhttp3.internal.tls.OkHostnameVerifier.INSTANCE;
        return (hostname, sslSession) ->
                defaultVerifier.verify(hostname, sslSession) || debugSubjects.contains(hostname);
    }

    /**
     * True only when isDebug() holds together with isProxied() or isInternal(). For example, debug
     * and internal gives true, while proxied without debug gives false.
     */
    private static boolean isDebugTrustEnabled(DebugConfig debugConfig) {
        if (debugConfig.isDebug()) {
            if (debugConfig.isProxied() || debugConfig.isInternal()){
                return true;
            }
        }
        return false;
    }

    /**
     * synchronized makes the null check and the assignment atomic, so concurrent first calls build
     * just one client. Later debugConfig values are ignored once the client exists.
     */
    private static synchronized okhttp3.OkHttpClient getShortTimeoutClient(DebugConfig debugConfig) {
        if (shortTimeoutClient == null) {
            okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(false);
            // Cleartext here depends only on isProxied(); isDebugTrustEnabled is not consulted,
            // unlike the long and default clients.
            builder = applyTlsSettings(builder, debugConfig, debugConfig.isProxied());
            shortTimeoutClient = builder.build();
        }
        return shortTimeoutClient;
    }

    private static synchronized okhttp3.OkHttpClient getLongTimeoutClient(DebugConfig debugConfig) {
        if (longTimeoutClient == null) {
            okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.MINUTES)
                    .writeTimeout(5, TimeUnit.MINUTES)
                    .readTimeout(5, TimeUnit.MINUTES)
                    .retryOnConnectionFailure(true);
            // Cleartext is allowed when debug trust is enabled or the config is proxied.
            builder = applyTlsSettings(builder, debugConfig, isDebugTrustEnabled(debugConfig) || debugConfig.isProxied());
            longTimeoutClient = builder.build();
        }
        return longTimeoutClient;
    }
    public static synchronized okhttp3.OkHttpClient getDefaultClient(DebugConfig debugConfig) {
        if (defaultClient == null) {
            okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true);
            builder = applyTlsSettings(builder, debugConfig, isDebugTrustEnabled(debugConfig) || debugConfig.isProxied());
            defaultClient = builder.build();
        }
        return defaultClient;
    }

    /**
     * Skips applyTlsSettings entirely. It uses OkHttp's default TLS and hostname checks, has no
     * shared cookie jar and keeps OkHttp's default connection specs.
     */
    public static okhttp3.OkHttpClient createPlainClient() {
        return new okhttp3.OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }

    public static okhttp3.OkHttpClient createNoCertClient(String baseURL,String authHeader,long readTimeout,long writeTimeout){
        try {
            okhttp3.OkHttpClient.Builder builder = newClientBuilder(baseURL,authHeader,readTimeout,writeTimeout);
            X509TrustManager trustManager = (X509TrustManager) TrustManagers.getTrustAllManager();
            return builder
                    .sslSocketFactory(SslSocketFactories.createSocketFactory(trustManager), trustManager)
                    .connectionSpecs(Collections.singletonList(legacyTlsSpec()))
                    .hostnameVerifier(trustAllHostnameVerifier())
                    .build();
        } catch (Exception e) {
            Logger2.logInfoThrowable(e,"Could not create NoCertOkHttpClient");
            return new okhttp3.OkHttpClient();
        }
    }

    /**
     * Uses only the modern spec, so cleartext is refused. Host names pass either OkHttp's normal
     * check or membership in debugSubjects, and isDebug is forwarded to SslSocketFactories. On any
     * exception the error is logged and a default OkHttpClient is returned.
     */
    public static okhttp3.OkHttpClient createLenientClient(Set<String> debugSubjects, boolean isDebug) {
        try {
            okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true);
            X509TrustManager trustManager = (X509TrustManager) TrustManagers.getTrustAllManager();
            SSLSocketFactory sslSocketFactory = SslSocketFactories
                    .createSocketFactoryWithProvider(trustManager, isDebug);
            return builder
                    .sslSocketFactory(sslSocketFactory, trustManager)
                    .connectionSpecs(Collections.singletonList(modernTlsSpec()))
                    .hostnameVerifier(hostnameVerifierAllowing(debugSubjects))
                    .build();
        } catch (Exception e) {
            Logger2.logInfoThrowable(e, "Could not create NoCertOkHttpsClient");
            return new okhttp3.OkHttpClient();
        }
    }

    /**
     * Looks up the MIME type for the extension of the given file name.
     */
    public static String guessMimeType(String filename) {
        // Returns null when Android knows no type for the extension. buildMultipartPost relies on
        // that null to fall back to application/octet-stream.
        String extension = MimeTypeMap.getFileExtensionFromUrl(filename);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
