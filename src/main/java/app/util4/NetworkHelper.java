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

    private static okhttp3.OkHttpClient shortTimeoutClient;
    private static okhttp3.OkHttpClient longTimeoutClient;
    private static okhttp3.OkHttpClient defaultClient;

    public static Request buildGetRequest(String urlBase, Hashtable<String, String> params, String fragment) {
        okhttp3.HttpUrl url = okhttp3.HttpUrl.m(urlBase);
        okhttp3.HttpUrl.a_2 builder = url.k();
        if (fragment != null && !fragment.isEmpty()) {
            builder.r(fragment);
        }
        if (params != null && !params.isEmpty()) {
            for (Enumeration<String> e = params.keys(); e.hasMoreElements();) {
                String key = e.nextElement();
                builder.d(key, params.get(key));
            }
        }
        okhttp3.HttpUrl newUrl = builder.e();
        return (new Request.a_2())
                .p(newUrl)
                .e()
                .c(okhttp3.CacheControl.o)
                .b();
    }

    public static Request buildRequest(String url, okhttp3.Headers headers, okhttp3.CacheControl cacheControl) {
        return (new Request.a_2())
                .o(url)
                .h(headers)
                .c(cacheControl)
                .b();
    }

    public static Request buildFormPost(String urlBase, Hashtable<String, String> params){
        FormBody.a_2 form = new FormBody.a_2();
        for (Enumeration<String> e = params.keys(); e.hasMoreElements();) {
            String key = e.nextElement();
            form.a(key, params.get(key));
        }
        return (new Request.a_2())
                .o(urlBase)
                .k(form.c())
                .c(okhttp3.CacheControl.o)
                .b();
    }

    public static Request buildMultipartPost(String urlBase,
                                        Hashtable<String, String> params,
                                        File file) {
        okhttp3.MultipartBody.a_2 multipart = new okhttp3.MultipartBody.a_2();
        for (Enumeration<String> e = params.keys(); e.hasMoreElements();) {
            String key = e.nextElement();
            multipart.a(key, params.get(key));
        }
        okhttp3.MultipartBody build = multipart
                .f(okhttp3.MultipartBody.l)
                .b("AlarmMobileLogFile",
                        file.getName(),
                        RequestBody.c(okhttp3.MediaType.g(guessMimeType(file.getName())), file))
                .e();
        return (new Request.a_2())
                .o(urlBase)
                .k(build)
                .c(okhttp3.CacheControl.o)
                .b();
    }

    private static okhttp3.OkHttpClient.a_2 applyTlsSettings(okhttp3.OkHttpClient.a_2 builder,
                                              DebugConfig debugConfig,
                                              boolean allowHttp) {
        try {
            X509TrustManager trustManager = (X509TrustManager) TrustManagers.getTrustManager(debugConfig);
            SSLSocketFactory sslSocketFactory = SslSocketFactories.createTls12SocketFactory(trustManager);
            builder.S(sslSocketFactory, trustManager);
            builder.g(connectionSpecs(allowHttp));
            Set<String> debugSubjects = debugConfig.getTrustedHostnames();
            if (debugSubjects != null && !debugSubjects.isEmpty()) {
                builder.O(hostnameVerifierAllowing(debugSubjects));
            }
            builder.h(CookieStore.INSTANCE);
            return builder;
        } catch (GeneralSecurityException exc) {
           Logger2.logErrorThrowable(exc, "Failed enabling TLS on pre-lollipop device");
            return builder;
        }
    }

    public static void enqueueRequest(Request request, DebugConfig debugConfig, okhttp3.Callback responseCallback) {
        okhttp3.OkHttpClient client = getDefaultClient(debugConfig);
        FirebasePerfOkHttpClient.enqueue(client.a(request), responseCallback);
    }

    public static Response executeHttpRequest(Request request, boolean longTimeout, DebugConfig debugConfig) {
        if (longTimeout) {
            okhttp3.OkHttpClient client = getLongTimeoutClient(debugConfig);
            return FirebasePerfOkHttpClient.execute(client.a(request));

        } else {
            okhttp3.OkHttpClient client = getDefaultClient(debugConfig);
            return FirebasePerfOkHttpClient.execute(client.a(request));
        }
    }

    /**
     * Send a JSON string to the specified URL using a POST request and return JSON response.
     */
    public static JSONObject postJson(JSONObject params, String url, DebugConfig debugConfig) {
        Request request = buildJsonRequest(params, url);
        okhttp3.OkHttpClient client = getShortTimeoutClient(debugConfig);
        return parseJsonResponse(FirebasePerfOkHttpClient.execute(client.a(request)));
    }


    /** Returns a modern TLS spec. */
    private static ConnectionSpec modernTlsSpec() {
        return enableModernTls(ConnectionSpec.i_3).b();
    }

    /** Returns a legacy TLS spec. */
    private static ConnectionSpec legacyTlsSpec() {
        return enableModernTls(ConnectionSpec.j)
                .g(TlsVersion.SSL_3_0, TlsVersion.TLS_1_0)
                .a()
                .d(
                        okhttp3.CipherSuite.b1,
                        okhttp3.CipherSuite.a1,
                        okhttp3.CipherSuite.L,
                        okhttp3.CipherSuite.H,
                        okhttp3.CipherSuite.h)
                .b();
    }

    private static ConnectionSpec.a_2 enableModernTls(ConnectionSpec modernTlsSpec) {
        return new ConnectionSpec.a_2(modernTlsSpec).g(TlsVersion.TLS_1_1, TlsVersion.TLS_1_2);
    }

    private static Request buildJsonRequest(JSONObject params, String url) {
        RequestBody requestBody = RequestBody.d(okhttp3.MediaType.g("application/json"), params.toString());
        return (new Request.a_2())
                .o(url)
                .k(requestBody)
                .b();
    }

    private static JSONObject parseJsonResponse(Response response) {
        if (response.a() == null) { return new JSONObject(); }

        try {
            return new JSONObject(response.a().h());
        } catch (JSONException e) {
            final String x = "Error parsing JSON response: ";
            Logger2.logErrorPii(x + e.getMessage());
            return new JSONObject();
        } finally {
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
            specs.add(ConnectionSpec.k);
        }
        specs = Collections.unmodifiableList(specs);
        return specs;
    }

    public static okhttp3.OkHttpClient newClient(String baseURL,String authHeader,long readTimeout,long writeTimeout){
         return newClientBuilder(baseURL,authHeader,readTimeout,writeTimeout).d();
    }
    private static okhttp3.OkHttpClient.a_2 newClientBuilder(String baseURL,String authHeader,long readTimeout,long writeTimeout){
        final rz0.c_2 authenticator = new rz0.c_2(new rz0.b_2(baseURL, authHeader));

        // Support preemptive authentication.
        final ConcurrentHashMap<String, rz0.a_2> authCache = new ConcurrentHashMap<>();
        return new okhttp3.OkHttpClient.a_2()
                .f(readTimeout, TimeUnit.MILLISECONDS)
                .Q(writeTimeout, TimeUnit.MILLISECONDS)
                .c(new qz0.c_2(authenticator, authCache))
                .a(new qz0.a_2(authCache))
                .R(false);
    }

    public static okhttp3.OkHttpClient createUncachedClient(DebugConfig debugConfig) {
        okhttp3.OkHttpClient.a_2 builder = new okhttp3.OkHttpClient.a_2()
                .f(30, TimeUnit.SECONDS)
                .T(30, TimeUnit.SECONDS)
                .Q(30, TimeUnit.SECONDS)
                .R(true);
       builder = applyTlsSettings(builder, debugConfig, true);
       return builder.d();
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

    private static HostnameVerifier hostnameVerifierAllowing(final Set<String> debugSubjects) {
        final HostnameVerifier defaultVerifier = kl1.d_2.a;
        return (hostname, sslSession) ->
                defaultVerifier.verify(hostname, sslSession) || debugSubjects.contains(hostname);
    }

    private static boolean isDebugTrustEnabled(DebugConfig debugConfig) {
        if (debugConfig.isDebug()) {
            if (debugConfig.isCleartextAllowed() || debugConfig.isInsecureServerAllowed()){
                return true;
            }
        }
        return false;
    }

    private static synchronized okhttp3.OkHttpClient getShortTimeoutClient(DebugConfig debugConfig) {
        if (shortTimeoutClient == null) {
            okhttp3.OkHttpClient.a_2 builder = new okhttp3.OkHttpClient.a_2()
                    .f(10, TimeUnit.SECONDS)
                    .T(10, TimeUnit.SECONDS)
                    .Q(10, TimeUnit.SECONDS)
                    .R(false);
            builder = applyTlsSettings(builder, debugConfig, false);
            shortTimeoutClient = builder.d();
        }
        return shortTimeoutClient;
    }

    private static synchronized okhttp3.OkHttpClient getLongTimeoutClient(DebugConfig debugConfig) {
        if (longTimeoutClient == null) {
            okhttp3.OkHttpClient.a_2 builder = new okhttp3.OkHttpClient.a_2()
                    .f(5, TimeUnit.MINUTES)
                    .T(5, TimeUnit.MINUTES)
                    .Q(5, TimeUnit.MINUTES)
                    .R(true);
            builder = applyTlsSettings(builder, debugConfig, isDebugTrustEnabled(debugConfig));
            longTimeoutClient = builder.d();
        }
        return longTimeoutClient;
    }
    public static synchronized okhttp3.OkHttpClient getDefaultClient(DebugConfig debugConfig) {
        if (defaultClient == null) {
            okhttp3.OkHttpClient.a_2 builder = new okhttp3.OkHttpClient.a_2()
                    .f(30, TimeUnit.SECONDS)
                    .T(30, TimeUnit.SECONDS)
                    .Q(30, TimeUnit.SECONDS)
                    .R(true);
            builder = applyTlsSettings(builder, debugConfig, isDebugTrustEnabled(debugConfig));
            defaultClient = builder.d();
        }
        return defaultClient;
    }

    public static okhttp3.OkHttpClient createPlainClient() {
        return new okhttp3.OkHttpClient.a_2()
                .f(30, TimeUnit.SECONDS)
                .T(30, TimeUnit.SECONDS)
                .Q(30, TimeUnit.SECONDS)
                .R(true)
                .d();
    }

    public static okhttp3.OkHttpClient createNoCertClient(String baseURL,String authHeader,long readTimeout,long writeTimeout){
        try {
            okhttp3.OkHttpClient.a_2 builder = newClientBuilder(baseURL,authHeader,readTimeout,writeTimeout);
            X509TrustManager trustManager = (X509TrustManager) TrustManagers.getTrustAllManager();
            return builder
                    .S(SslSocketFactories.createSocketFactory(trustManager), trustManager)
                    .g(Collections.singletonList(legacyTlsSpec()))
                    .O(trustAllHostnameVerifier())
                    .d();
        } catch (Exception e) {
            Logger2.logInfoThrowable(e,"Could not create NoCertOkHttpClient");
            return new okhttp3.OkHttpClient();
        }
    }

    public static okhttp3.OkHttpClient createLenientClient(Set<String> debugSubjects, boolean isDebug) {
        try {
            okhttp3.OkHttpClient.a_2 builder = new okhttp3.OkHttpClient.a_2()
                    .f(30, TimeUnit.SECONDS)
                    .T(30, TimeUnit.SECONDS)
                    .Q(30, TimeUnit.SECONDS)
                    .R(true);
            X509TrustManager trustManager = (X509TrustManager) TrustManagers.getTrustAllManager();
            SSLSocketFactory sslSocketFactory = SslSocketFactories
                    .createSocketFactoryWithProvider(trustManager, isDebug);
            return builder
                    .S(sslSocketFactory, trustManager)
                    .g(Collections.singletonList(modernTlsSpec()))
                    .O(hostnameVerifierAllowing(debugSubjects))
                    .d();
        } catch (Exception e) {
            Logger2.logInfoThrowable(e, "Could not create NoCertOkHttpsClient");
            return new okhttp3.OkHttpClient();
        }
    }

    /**
     * Looks up the MIME type for the extension of the given file name.
     */
    public static String guessMimeType(String filename) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(filename);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
