/*
 * Holds the app's server addresses, path pieces and analytics keys as static strings computed when
 * the class loads, and assembles service URLs from them. Every URL getter starts from getBaseUrl,
 * which reads the "Production" entry of the shared endpointsMap, so the map's contents decide
 * where all requests go. The debugUses* checks compare that same value against the other named
 * entries to tell which environment is active. Store links and the default endpoint key are fixed
 * strings.
 */
package com.lorvirio.alarmmobile.android;

import com.lorvirio.alarmmobile.core.util.BaseStringUtils;
import com.lorvirio.alarmmobile.corewebservice.util.BaseVersionUtils;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.java.truelicense.obfuscate.ObfuscatedString;

/**
 * Settings and endpoint URLs used by the app
 */
public class AlarmMobileSettings {
    public final static String FLURRY_APPLICATION_KEY_DEBUG = new ObfuscatedString(new long[] {-5314005252456942927L, 8280567759794251113L, 2639277612697547383L, 1520851060980714689L}).toString();
    public final static String FLURRY_APPLICATION_KEY = new ObfuscatedString(new long[] {-1589736197692163959L, 9192932788235171357L, -8287349087174407877L, -216676361683248294L}).toString();
    /**
     * Unlike the two keys above, this one comes from a BuildConfig field, so its value depends on
     * the build.
     */
    public final static String FLURRY_TV_APPLICATION_KEY = new ObfuscatedString(BuildConfig.FLURRY_TV_APPLICATION_KEY).toString();
    private final static String baseProductionUrl = "https://" + new ObfuscatedString(BuildConfig.OBFUSCATED_ENDPOINT_URL).toString();
    private final static String baseDebugUrl = new ObfuscatedString(new long[] {4397103203651255652L, 4206494059771162652L, -9031949405250006380L}).toString();

    // new test server stuff
    public static final String testServer = new ObfuscatedString(new long[] {-2338647770394492439L, 6789910470579718584L, 8727121794158367708L, -8940907754947963952L, 4924151413811054326L, -7954043999882481350L}).toString();

    // second test server
    public static final String testServer2 = new ObfuscatedString(new long[] {-8429143481796950061L, 7332052435973563373L, 1374776425964428416L, 6470574787473390409L, -1791773325823013202L}).toString();

    /**
     * Built from testServer, so the "Test" entry uses https, while baseDevUrl below uses plain
     * http.
     */
    public static final String baseTestUrl = "https://" + testServer;

    public static final String devServer = new ObfuscatedString(new long[] {2031911971853356642L, 5413972239916412513L, -5397005915878140307L, 160391248531247308L, -989967397740179773L}).toString();

    // Example URL (with an IP instead of a DNS record): "http://10.100.89.145"
    public static final String baseDevUrl = "http://" + new StringBuilder((BaseStringUtils.isNullOrEmpty("dev.internal.example") ? devServer : "dev.internal.example")).toString();

    public static final String phoenixIP = new ObfuscatedString(new long[] {8496110641245845852L, 73870478456773516L, -5496064947325425125L}).toString();
    public static final String basePhoenixUrl = "https://" + phoenixIP;

    ////////////////////
    /// Endpoints
    private final static String servletPath = new ObfuscatedString(new long[] {1290918139255725926L, -2792893700735494125L, 2666767220917785543L}).toString();
    private final static String submitServletSubpath = new ObfuscatedString(new long[] {-5615141306519907801L, 6348967454399879957L, -5225492103934359385L, -6687574355177447559L}).toString();
    private final static String aboutServletSubpath = new ObfuscatedString(new long[] {-6358001289070836187L, -2801177318313560286L, 4381261300523181813L, -1008745961103857767L}).toString();
    private final static String dalleLioFrameServletSubpath = new ObfuscatedString(new long[] {1911628816554330219L, -4873852076699147799L, -7140869445794385859L, -1733088399049071935L, 826859655774310022L, 3065660312093017868L}).toString();
    private final static String SSORedirectHandlerServletSubpath = new ObfuscatedString(new long[] {-5470886649715569487L, 1593447342315392521L, 3631177237336226971L, -4764079195518942763L, -430326600576659308L}).toString();
    private final static String clsPath = new ObfuscatedString(new long[] {-8652368488400002302L, -8170742152797131369L, 7956767308244173942L, 1801665935190236317L, 3051741870116962897L, 8584567986215196701L, -4939460882128470161L}).toString();
    private final static String loginHelpPath = new ObfuscatedString(new long[] {-8459842455044310721L, -2103983640807498299L, 881308912106159835L, 9190776604128951127L, 3378533266287279254L, 842226073344571842L, 7530950032445456238L}).toString();

    /**
     * LinkedHashMap keeps insertion order, so iterating it lists Production, Phoenix, Test, Dev,
     * Local and Custom in that order. The map is public and mutable, and replacing the
     * "Production" value changes what getBaseUrl returns.
     */
    public static Map<String, String> endpointsMap = new LinkedHashMap<>();

    static {
        // The run may point the app at a local stand-in of the web service (http://localhost:PORT).
        endpointsMap.put("Production", System.getProperty("alarmmobile.endpoint", baseProductionUrl));
        // The remaining entries are fixed. Only the first can be changed by the
        // alarmmobile.endpoint system property, and only if that property is set before this class
        // loads, since the static block reads it once.
        endpointsMap.put("Phoenix", basePhoenixUrl);
        endpointsMap.put("Test", baseTestUrl);
        endpointsMap.put("Dev", baseDevUrl);
        endpointsMap.put("Local", "http://172.24.145.37");
        // Because "Custom" is empty, debugUsesServerForEnvironment("Custom") matches only an empty
        // base URL.
        endpointsMap.put("Custom", "");
    }

    /**
     * Joins the base, servletPath and subpath by plain concatenation with no separator added, so
     * any slash between them has to be part of the pieces themselves.
     */
    public static String getAboutUrl() {
        return getBaseUrl() + servletPath + aboutServletSubpath;
    }

    public static String getClsUrl() {
        final String clsUrl = "";

        return BaseStringUtils.isNullOrEmpty(clsUrl) ? getBaseUrl() + clsPath : clsUrl;
    }

    public static String getLoginHelpUrl() {
        final String loginHelpUrl = "https://www.vendor.example/MobileWebViews/ForgotLogin.aspx?AppType=";
        if (BaseStringUtils.isNullOrEmpty(loginHelpUrl)) {
            return String.format(getBaseUrl() + loginHelpPath, Integer.valueOf(4)) + "&abn=964";
        }

        // The app type and the abn parameter are appended to the literal, giving a URL that ends
        // in "AppType=4&abn=964".
        return loginHelpUrl + 4 + "&abn=964";
    }

    /**
     * Use this for all of the services URL bases
     */
    public static String getBaseUrl() {
        // Every URL getter and every debugUses* check is built on this value, so changing it
        // redirects all of them at once. It is the endpoint table's entry, as in app.resources2.AlarmMobileSettings.
        return endpointsMap.get("Production");
    }

    public static boolean debugUsesDevServer() {
        return debugUsesServerForEnvironment("Dev");
    }

    public static boolean debugUsesLocalServer() {
        return debugUsesServerForEnvironment("Local") || getBaseUrl().equals("http://127.0.0.1:8080") || getBaseUrl().startsWith("http:");
    }

    public static boolean debugUsesTestServer() {
        return debugUsesServerForEnvironment("Test");
    }

    /**
     * Since the base URL is the "Production" entry, this is true only when that entry's string
     * equals the named one, for example after the system property was set to the Test URL. For
     * "Production" itself it is always true, and for an unknown key the lookup yields null and
     * equals returns false.
     */
    private static boolean debugUsesServerForEnvironment(String envName) {
        return getBaseUrl().equals(endpointsMap.get(envName));
    }

    public static Set<String> allowedCustomHostNames() {
        Set<String> customHostNames = new HashSet<>();

        return customHostNames;
    }

    /**
     * Builds the submit endpoint with the same concatenation as getAboutUrl.
     */
    public static String getServerUrl() {
        return getBaseUrl() + servletPath + submitServletSubpath;
    }

    public static String getDalleLioFrameEndpoint() {
        return getBaseUrl() + servletPath + dalleLioFrameServletSubpath;
    }

    /**
     * Chooses the Amazon link when BaseVersionUtils.isKindle() reports a Kindle device, and
     * otherwise the Google Play link, both for the same package id.
     */
    public static String getAppStoreURL() {
        return (BaseVersionUtils.isKindle() ? "https://www.amazon.com/gp/mas/dl/android?p=com.lorvirio.alarmmobile.android" : "https://play.google.com/store/apps/details?id=com.lorvirio.alarmmobile.android");
    }

    /**
     * Returns a key of endpointsMap rather than a URL, so callers look it up in the map to get the
     * address.
     */
    public static String getDefaultDebugEndpointForBuildType() {
        return "Production";
    }

    public static String getMarketURL() {
        return "market://details?id=com.lorvirio.alarmmobile.android";
    }

}
