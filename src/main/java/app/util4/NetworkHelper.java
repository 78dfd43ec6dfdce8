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

import wk1.b0;
import wk1.c0;
import wk1.d0;
import wk1.g0_2;
import wk1.l;
import wk1.s;

public class NetworkHelper  {

    private static wk1.z shortTimeoutClient;
    private static wk1.z longTimeoutClient;
    private static wk1.z defaultClient;

    public static b0 buildGetRequest(String urlBase, Hashtable<String, String> params, String fragment) {
        wk1.v url = wk1.v.m(urlBase);
        wk1.v.a_2 builder = url.k();
        if (fragment != null && !fragment.isEmpty()) {
            builder.r(fragment);
        }
        if (params != null && !params.isEmpty()) {
            for (Enumeration<String> e = params.keys(); e.hasMoreElements();) {
                String key = e.nextElement();
                builder.d(key, params.get(key));
            }
        }
        wk1.v newUrl = builder.e();
        return (new b0.a_2())
                .p(newUrl)
                .e()
                .c(wk1.d_2.o)
                .b();
    }

    public static b0 buildRequest(String url, wk1.u headers, wk1.d_2 cacheControl) {
        return (new b0.a_2())
                .o(url)
                .h(headers)
                .c(cacheControl)
                .b();
    }

    public static b0 buildFormPost(String urlBase, Hashtable<String, String> params){
        s.a_2 form = new s.a_2();
        for (Enumeration<String> e = params.keys(); e.hasMoreElements();) {
            String key = e.nextElement();
            form.a(key, params.get(key));
        }
        return (new b0.a_2())
                .o(urlBase)
                .k(form.c())
                .c(wk1.d_2.o)
                .b();
    }

    public static b0 buildMultipartPost(String urlBase,
                                        Hashtable<String, String> params,
                                        File file) {
        wk1.y.a_2 multipart = new wk1.y.a_2();
        for (Enumeration<String> e = params.keys(); e.hasMoreElements();) {
            String key = e.nextElement();
            multipart.a(key, params.get(key));
        }
        wk1.y build = multipart
                .f(wk1.y.l)
                .b("AlarmMobileLogFile",
                        file.getName(),
                        c0.c(wk1.x.g(guessMimeType(file.getName())), file))
                .e();
        return (new b0.a_2())
                .o(urlBase)
                .k(build)
                .c(wk1.d_2.o)
                .b();
    }

    private static wk1.z.a_2 applyTlsSettings(wk1.z.a_2 builder,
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

    public static void enqueueRequest(b0 request, DebugConfig debugConfig, wk1.f responseCallback) {
        wk1.z client = getDefaultClient(debugConfig);
        FirebasePerfOkHttpClient.enqueue(client.a(request), responseCallback);
    }

    public static d0 executeRequest(b0 request, boolean longTimeout, DebugConfig debugConfig) {
        if (longTimeout) {
            wk1.z client = getLongTimeoutClient(debugConfig);
            return FirebasePerfOkHttpClient.execute(client.a(request));

        } else {
            wk1.z client = getDefaultClient(debugConfig);
            return FirebasePerfOkHttpClient.execute(client.a(request));
        }
    }

    /**
     * Send a JSON string to the specified URL using a POST request and return JSON response.
     */
    public static JSONObject postJson(JSONObject params, String url, DebugConfig debugConfig) {
        b0 request = buildJsonRequest(params, url);
        wk1.z client = getShortTimeoutClient(debugConfig);
        return parseJsonResponse(FirebasePerfOkHttpClient.execute(client.a(request)));
    }


    /** Returns a modern TLS spec. */
    private static l modernTlsSpec() {
        return enableModernTls(l.i_3).b();
    }

    /** Returns a legacy TLS spec. */
    private static l legacyTlsSpec() {
        return enableModernTls(l.j)
                .g(g0_2.SSL_3_0, g0_2.TLS_1_0)
                .a()
                .d(
                        wk1.i.b1,
                        wk1.i.a1,
                        wk1.i.L,
                        wk1.i.H,
                        wk1.i.h)
                .b();
    }

    private static l.a_2 enableModernTls(l modernTlsSpec) {
        return new l.a_2(modernTlsSpec).g(g0_2.TLS_1_1, g0_2.TLS_1_2);
    }

    private static b0 buildJsonRequest(JSONObject params, String url) {
        c0 requestBody = c0.d(wk1.x.g("application/json"), params.toString());
        return (new b0.a_2())
                .o(url)
                .k(requestBody)
                .b();
    }

    private static JSONObject parseJsonResponse(d0 response) {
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

    private static List<l> connectionSpecs(boolean allowHttp) {
        List specs = new ArrayList();
        specs.add(modernTlsSpec());
        if (allowHttp) {
            specs.add(l.k);
        }
        specs = Collections.unmodifiableList(specs);
        return specs;
    }

    public static wk1.z newClient(String baseURL,String authHeader,long readTimeout,long writeTimeout){
         return newClientBuilder(baseURL,authHeader,readTimeout,writeTimeout).d();
    }
    private static wk1.z.a_2 newClientBuilder(String baseURL,String authHeader,long readTimeout,long writeTimeout){
        final rz0.c_2 authenticator = new rz0.c_2(new rz0.b_2(baseURL, authHeader));

        // Support preemptive authentication.
        final ConcurrentHashMap<String, rz0.a_2> authCache = new ConcurrentHashMap<>();
        return new wk1.z.a_2()
                .f(readTimeout, TimeUnit.MILLISECONDS)
                .Q(writeTimeout, TimeUnit.MILLISECONDS)
                .c(new qz0.c_2(authenticator, authCache))
                .a(new qz0.a_2(authCache))
                .R(false);
    }

    public static wk1.z createUncachedClient(DebugConfig debugConfig) {
        wk1.z.a_2 builder = new wk1.z.a_2()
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

    private static synchronized wk1.z getShortTimeoutClient(DebugConfig debugConfig) {
        if (shortTimeoutClient == null) {
            wk1.z.a_2 builder = new wk1.z.a_2()
                    .f(10, TimeUnit.SECONDS)
                    .T(10, TimeUnit.SECONDS)
                    .Q(10, TimeUnit.SECONDS)
                    .R(false);
            builder = applyTlsSettings(builder, debugConfig, false);
            shortTimeoutClient = builder.d();
        }
        return shortTimeoutClient;
    }

    private static synchronized wk1.z getLongTimeoutClient(DebugConfig debugConfig) {
        if (longTimeoutClient == null) {
            wk1.z.a_2 builder = new wk1.z.a_2()
                    .f(5, TimeUnit.MINUTES)
                    .T(5, TimeUnit.MINUTES)
                    .Q(5, TimeUnit.MINUTES)
                    .R(true);
            builder = applyTlsSettings(builder, debugConfig, isDebugTrustEnabled(debugConfig));
            longTimeoutClient = builder.d();
        }
        return longTimeoutClient;
    }
    public static synchronized wk1.z getDefaultClient(DebugConfig debugConfig) {
        if (defaultClient == null) {
            wk1.z.a_2 builder = new wk1.z.a_2()
                    .f(30, TimeUnit.SECONDS)
                    .T(30, TimeUnit.SECONDS)
                    .Q(30, TimeUnit.SECONDS)
                    .R(true);
            builder = applyTlsSettings(builder, debugConfig, isDebugTrustEnabled(debugConfig));
            defaultClient = builder.d();
        }
        return defaultClient;
    }

    public static wk1.z createPlainClient() {
        return new wk1.z.a_2()
                .f(30, TimeUnit.SECONDS)
                .T(30, TimeUnit.SECONDS)
                .Q(30, TimeUnit.SECONDS)
                .R(true)
                .d();
    }

    public static wk1.z createNoCertClient(String baseURL,String authHeader,long readTimeout,long writeTimeout){
        try {
            wk1.z.a_2 builder = newClientBuilder(baseURL,authHeader,readTimeout,writeTimeout);
            X509TrustManager trustManager = (X509TrustManager) TrustManagers.getTrustAllManager();
            return builder
                    .S(SslSocketFactories.createSocketFactory(trustManager), trustManager)
                    .g(Collections.singletonList(legacyTlsSpec()))
                    .O(trustAllHostnameVerifier())
                    .d();
        } catch (Exception e) {
            Logger2.logInfoThrowable(e,"Could not create NoCertOkHttpClient");
            return new wk1.z();
        }
    }

    public static wk1.z createLenientClient(Set<String> debugSubjects, boolean isDebug) {
        try {
            wk1.z.a_2 builder = new wk1.z.a_2()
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
            return new wk1.z();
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
