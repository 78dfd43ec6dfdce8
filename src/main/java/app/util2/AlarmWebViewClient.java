/*
 * Drives a WebView for either a host activity or a fragment, deciding for each URL whether the
 * page loads in place or goes to another app, and reacting to control parameters carried in page
 * URLs. shouldOverrideUrlLoading sends each navigation through an ordered chain of tests.
 * onPageStarted reads AppAction, AppActionPage and AppMsg from each page that does load, then
 * closes, logs out or relaunches login as they ask. Whether activity or fragment is set decides
 * where every callback goes, and getHostActivity picks the activity first, then the fragment's
 * host. A reload request built in handleAppReload reports back through the inner LoginCallback.
 */
package app.util2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.lorvirio.alarmmobile.android.activity.AlarmWebViewActivity;
import com.lorvirio.alarmmobile.android.fragment.AlarmWebViewFragment;
import com.lorvirio.alarmmobile.android.webservice.response.CustomerLoginInfo;

import java.net.URISyntaxException;
import java.util.List;

import app.analytics5.PendoAnalytics;
import app.core2.AlarmAppContract;
import app.events.EventReporter;
import app.intent.IntentUtils;
import app.intents.LaunchHelper;
import login4.TellaDorHandler;
import app.webservice.request.RequestFactory;
import res.StringIds;
import app.resources2.ViewIds;
import app.ambient.data2.SessionManager2;
import app.ui.UiModeHelper;
import app.util4.Logger2;
import app.util4.StringUtils;
import app.model3.WebViewAction;
import app.security.WebRequest;

public class AlarmWebViewClient extends WebViewClient {


    /**
     * Page URL sent with the reload request in handleAppReload; it stays null when the client is
     * built from a fragment, so that path never issues the request.
     */
    private String url;
    /**
     * When false, a reload response makes LoginCallback load the preview URL; when true the
     * response is only logged.
     */
    private boolean reloadCurrentUrl;
    /**
     * Lets shouldOverrideUrlLoading act on the loginAs and loginAsKey parameters; it stays false
     * under the fragment constructor.
     */
    private boolean loginAsEnabled = false;
    /**
     * Each constructor sets only one of activity and fragment, and the callbacks branch on which
     * one is non-null.
     */
    private AlarmWebViewActivity activity;
    protected AlarmWebViewFragment fragment;
    private ProgressBar progressBar;

    /**
     * The bar is looked up by id in the activity's layout; if it is not there the field stays null
     * and onPageStarted skips it.
     */
    public AlarmWebViewClient(AlarmWebViewActivity activity, String url, boolean reloadCurrentUrl, boolean loginAsEnabled) {
        this.activity = activity;
        this.progressBar = activity.findViewById(ViewIds.web_view_progress_bar);
        this.url = url;
        this.reloadCurrentUrl = reloadCurrentUrl;
        this.loginAsEnabled = loginAsEnabled;
    }

    /**
     * Same as the constructor above, but takes the bar directly instead of searching the layout.
     */
    public AlarmWebViewClient(AlarmWebViewActivity activity, ProgressBar progressBar, String url, boolean reloadCurrentUrl, boolean loginAsEnabled) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.url = url;
        this.reloadCurrentUrl = reloadCurrentUrl;
        this.loginAsEnabled = loginAsEnabled;
    }

    /**
     * Constructs a new {@code AlarmWebViewClient}.
     * This constructor sets the {@link AlarmWebViewFragment} and {@link ProgressBar}.
     *
     * @param fragment    The {@link AlarmWebViewFragment} that holds the WebView.
     * @param progressBar The {@link ProgressBar} shown while a page loads.
     */
    public AlarmWebViewClient(AlarmWebViewFragment fragment, ProgressBar progressBar) {
        // This form leaves url null and both flags false, so handleAppReload refreshes the
        // fragment and loginAs links are ignored.
        this.fragment = fragment;
        this.progressBar = progressBar;
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW for it. If none resolves, the user is told
     * through the activity or the fragment and the URL is logged instead of the error propagating.
     * Most fallbacks in this class end here.
     */
    private void openInExternalApp(String url) {
        Activity activity = getHostActivity();

        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            if (this.activity != null) {
                this.activity.showToastFromBackground(StringIds.no_app_can_open_intent);
            } else if (fragment != null) {
                fragment.showMessage(StringIds.no_app_can_open_intent);
            }
            Logger2.logErrorPii("Could not resolve intent for url : " + url);
        }

    }

    /**
     * Opens an intent: URL as the Intent it encodes. The browsable category and the cleared
     * component and selector make the system resolve it by action, data and categories, not by a
     * component named in the URL. A URL that fails to parse, or an intent no activity accepts,
     * falls back to openInExternalApp with the raw URL.
     */
    private void openIntentUrl(String url) {
        Intent intent = null;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        if (intent != null) {
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            try {
                getHostActivity().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                openInExternalApp(url);
            }
        } else {
            openInExternalApp(url);
        }
    }

    /**
     * Starts the app with the package named here through its launch intent; when no launch intent
     * is returned, the URL opens like any other external link.
     */
    private void openGoogleHomeApp(String url) {
        Activity activity = getHostActivity();
        Intent intent = IntentUtils.createLaunchIntent("com.google.android.apps.chromecast.app", activity);

        if (intent != null) {
            activity.startActivity(intent);
        } else {
            openInExternalApp(url);
        }
    }

    /**
     * Records the expiry together with the ReturnUrl parameter and closes the fragment's dialog;
     * with an activity host only the event is recorded.
     */
    private void handleExpiredSession(Uri url) {
        PendoAnalytics.trackLocationEvent("Expiring Webviews", url.getQueryParameter("ReturnUrl"), "Webview Session Expired");

        if (fragment != null) {
            fragment.dismissDialog();
        }
    }

    /**
     * True when any activity that can view this URL under default-only matching belongs to the
     * package named in the test; shouldOverrideUrlLoading then opens such links outside the
     * WebView.
     */
    private boolean isAlarmAppUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        List<ResolveInfo> possibleApps = getHostActivity().getApplication().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : possibleApps) {
            if (info.activityInfo != null && "com.lorvirio.alarmmobile.android".equals(info.activityInfo.packageName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Uri.getQueryParameter throws for opaque URIs such as mailto:a@b, so those and null both give
     * null, and callers treat that as the parameter being absent.
     */
    private String getSafeQueryParameter(Uri url, String param) {
        return url == null || url.isOpaque() ? null : url.getQueryParameter(param);
    }

    /**
     * Each call returns a new LoginCallback tied to this client.
     */
    private TellaDorHandler createLoginCallback() {
        return new LoginCallback();
    }

    /**
     * Gets the {@link Activity} that hosts the WebView.
     * @return {@link #activity} if it is not {@code null},
     *         {@link AlarmWebViewFragment#getActivityHost()} from {@link #fragment} otherwise.
     */
    private Activity getHostActivity() {
        if (activity != null) {
            return activity;
        }  else {
            return fragment.getActivityHost();
        }
    }

    /**
     * Passes the URL to BarcodeUtils.injectBarcodeScan, with the context and event reporter taken
     * from the fragment when there is one and from the activity otherwise.
     */
    private void openAndroidAppLink(String url) {
        Context ctx;
        EventReporter eventReporter;

        if (fragment != null) {
            ctx = fragment.getContext();
            eventReporter = fragment;
        } else {
            ctx = activity.getBaseContext();
            eventReporter = activity;
        }

        BarcodeUtils.injectBarcodeScan(ctx, eventReporter, url);
    }

    /**
     * A fragment simply refreshes. An activity with a URL submits a new login request carrying the
     * locale, retry count, URL and dark mode, with LoginCallback as its listener. Any other case
     * ends the session through showAppMessage.
     */
    private void handleAppReload(String appMsg) {
        if (fragment != null) {
            fragment.refresh();
        } else if (!StringUtils.isNullOrEmpty(url)
                && activity != null)
        {
            AlarmAppContract mainContract = activity.getAppContract();
            String localeString = StringUtils.localeTag(mainContract.getContext());
            // Stores the locale tag in the router before the request is built with the same tag.
            mainContract.getRouter().setValue(localeString);
            WebRequest request = RequestFactory.createTellaDorNewRequest(mainContract,
                    mainContract.getRetryCount(),
                    localeString,
                    url,
                    UiModeHelper.isResourcesInDarkMode(activity.getResources()));
            request.setListener(createLoginCallback());
            new SessionManager2().submitRequest(request);
        } else {
            showAppMessage(appMsg);
        }
    }

    /**
     * Acts only with an activity host: it ends the session and opens login with code 105, passing
     * the message when there is one. Plus signs become spaces, so Session+expired is shown as
     * Session expired.
     */
    private void showAppMessage(String appMsg) {
        if (activity != null) {
            activity.getAppContract().onEndSessionRequested(false);

            if (StringUtils.isNullOrEmpty(appMsg)) {
                activity.launchLoginActivity(activity, 105);
            } else {
                Logger2.logInfo("AppMsg=" + appMsg);
                activity.launchLoginActivity(activity, 105, appMsg.replace('+', ' '));
            }
        }
    }

    /**
     * Lets the fragment or the activity update its view when loading ends; the fragment is checked
     * first.
     */
    @Override
    public void onPageFinished(WebView view
            , String url) {
        super.onPageFinished(view, url);
        Logger2.logDebugPii("onPageFinished() called with: view = [" + view + "], url = [" + url + "]");

        if (fragment != null) {
            fragment.showLoadResult();
        } else if (activity != null) {
            activity.refreshViewState();
        }
    }

    /***
     * Handles the AppAction and AppActionPage query parameters of the page being loaded.
     ***/
    @Override
    public void onPageStarted(WebView
                                      view, String url, Bitmap favicon) {


        Logger2.logDebugPii("onPageStarted() called with: view = [" + view + "], url = [" + url + "]");

        // Every page that starts loading is scanned for three control parameters, and each is null
        // when absent.
        String appActionPage = Uri.parse(url).getQueryParameter("AppActionPage");
        String appAction = Uri.parse(url).getQueryParameter("AppAction");
        String appMsg = Uri.parse(url).getQueryParameter("AppMsg");

        // The bar is shown only in fragment mode, and not while the pull-to-refresh spinner is
        // running, so a pull-to-refresh does not also show the bar.
        if (this.progressBar != null) {
            if (this.fragment != null && !this.fragment.getRefreshLayout().isRefreshing()) {
                this.progressBar.setVisibility(View.VISIBLE);
            }
        }
        // A new load clears any failure flag that onReceivedError set.
        if (this.fragment != null) {
            this.fragment.clearLoadFailed();
        } else if (this.activity != null) {
            this.activity.disableErrorOnLoad();
        }

        // AppAction must be numeric, because Integer.parseInt throws on other text. Cases that
        // return skip the AppActionPage test, while CLOSE_ON_ERROR and unlisted actions fall
        // through to it.
        if (appAction != null) {
            Logger2.logInfo("OnPageStarted. AppAction=" + appAction);
            switch (WebViewAction.fromValue(Integer.parseInt(appAction))) {
                case CLOSE:
                    if (activity != null) {
                        //Do not clear session
                        activity.setClearSessionOnDestroy(false);
                    }
                    if (fragment != null) {
                        fragment.onDialogDismiss(WebViewAction.CLOSE, "");
                    }
                    return;
                // Nothing happens here; shouldOverrideUrlLoading handles this action for the
                // navigations it intercepts.
                case RELOAD_WEB_VIEW:
                    return;
                // With an activity started from a previous intent, it finishes with result 106 and
                // that intent; otherwise it opens login with 106. The session is kept in both
                // cases.
                case CLOSE_REFRESH_CACHES:
                    if (activity != null) {
                        //Do not clear session
                        activity.setClearSessionOnDestroy(false);
                        if (activity.isStartedWithPreviousIntent()) {
                            activity.finishActivityWithResultAndIntent(activity, 106, activity.getIntent());
                        } else {
                            activity.launchLoginActivity(activity, 106);
                        }
                    }
                    return;
                case CLOSE_ON_ERROR:
                    if (activity != null) {
                        //Do not clear session
                        activity.setClearSessionOnDestroy(false);
                    }
                    if (fragment != null) {
                        fragment.onDialogDismiss(WebViewAction.CLOSE_ON_ERROR, appMsg);
                    }
                    break;
                // Ends the session and shows AppMsg on the login screen through showAppMessage.
                case LOGOUT:
                    showAppMessage(appMsg);
                    return;
                default:
                    break;
            }
        }

        if (appActionPage != null) {
            Logger2.logInfo("AppActionPage=" + appActionPage);
            // Only the value 0 acts, and non-numeric text throws. It ends the session and opens
            // login with code 105, through the activity or, when there is none, through the
            // fragment's host.
            switch (Integer.parseInt(appActionPage)) {
                case 0:
                    if (activity != null) {
                        activity.getAppContract().onEndSessionRequested(false);
                        activity.launchLoginActivity(activity, 105);
                    } else {
                        fragment.getAppComponent().onEndSessionRequested(false);
                        fragment.getActivityHost().launchLoginActivity(fragment.getActivityHost(), 105);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /***
     * Marks the page load as failed.
     */
    @Override
    public void onReceivedError(WebView
                                        view, int errorCode, String description, String failingUrl) {
        Logger2.logDebug("Error: " + description);

        // A fragment is marked failed only while it is attached to a host activity; either flag is
        // cleared again by the next onPageStarted.
        if (activity != null) {
            activity.enableErrorOnLoad();
        } else if (fragment != null && fragment.getActivityHost() != null) {
            fragment.markLoadFailed();
        }

        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView
                                           view, SslErrorHandler handler, SslError error) {
        // Every certificate error cancels the load instead of proceeding, and the error is only
        // logged.
        Logger2.logDebug("SSL Error=" + error.toString());
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView
                                                  view, KeyEvent event) {

        // Defers to the default, which leaves key events to the WebView.
        return super.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, final String url) {
        Uri uri = Uri.parse(url);
        String openExternally;
        // Matched as a substring anywhere in the URL, before any other test.
        if (url.contains("madeby.google.com/home-app")) {
            openGoogleHomeApp(url);
            return true;
        }

        openExternally = getSafeQueryParameter(uri, "OpenExternally");
        if (openExternally != null && openExternally.equals("true")) {
            openInExternalApp(url);
            return true;
        }

        // forceReload=true marks an expired web session, and the navigation is dropped.
        String forceReload = getSafeQueryParameter(uri, "forceReload");
        if (forceReload != null && forceReload.equals("true")) {
            handleExpiredSession(uri);
            return true;
        }

        // The session is kept and cookies are cleared before the link leaves the app; the removal
        // runs asynchronously and its callback only logs the result.
        if (url.startsWith("alarmcom://loginaslogin?")) {
            if (activity != null) {
                // Do not clear the session
                activity.setClearSessionOnDestroy(false);
            }

            CookieManager.getInstance().removeAllCookies(success -> Logger2.logInfo("ShouldOverrideUrlLoading. RemoveAllCookies() callback returned " + success));

            openInExternalApp(url);
            return true;
        }

        if ((!url.startsWith("http:") && !url.startsWith("https:")) || url.endsWith("pdf")) {
            if (url.startsWith("android-app") && BarcodeUtils.isBarcodeAction(url)) {
                openAndroidAppLink(url);
                return true;
            } else if (url.contains("intent:")) {
                openIntentUrl(url);
                return true;
            } else {
                openInExternalApp(url);
                return true;
            }
        } else if (url.contains("mobileaction=launchVideoWizard")) {
            if (activity != null) {
                activity.showHomeFragment();
            }
            return true;
        } else if (url.contains("mobileaction=enablePushNotifications")) {
            if (activity != null) {
                activity.requestPermissionsAndOpen();
            }
            return true;
        } else if (isAlarmAppUrl(url)) {
            openInExternalApp(url);
            return true;
        } else {
            // The AppAction and loginAs tests exclude each other. A URL with any AppAction never
            // reaches the loginAs branch, and an AppAction other than RELOAD_WEB_VIEW loads
            // normally so that onPageStarted can handle it.
            String appAction = Uri.parse(url).getQueryParameter("AppAction");
            String appMsg = Uri.parse(url).getQueryParameter("AppMsg");
            String loginAsKey = Uri.parse(url).getQueryParameter("loginAsKey");
            String loginAs = Uri.parse(url).getQueryParameter("loginAs");

            if (appAction != null) {
                Logger2.logInfo("ShouldOverrideUrlLoading. AppAction=" + appAction);
                switch (WebViewAction.fromValue(Integer.parseInt(appAction))) {
                    case RELOAD_WEB_VIEW:
                        handleAppReload(appMsg);
                        return true;
                    default:
                        break;
                }
            } else if (loginAsKey != null && loginAs != null && loginAsEnabled) {
                if (activity != null && activity.isStartedWithPreviousIntent()) {
                    //Do not clear session
                    activity.setClearSessionOnDestroy(false);
                    Intent intent = IntentUtils.createLoginActivityIntent(activity)
                            .putExtras(activity.getIntent())
                            .putExtra("LOGIN_AS_LOGIN_TOKEN", loginAsKey);
                    activity.setResult(111, intent);
                    activity.finish();
                }
                return true;
            }
            return false;
        }
    }

    /**
     * Listener for the reload request from handleAppReload, which runs only with an activity host,
     * so activity is set whenever this callback runs. Only onText and onTellaDorInfo act; failures
     * and login errors are ignored.
     */
    private class LoginCallback extends TellaDorHandler {

        @Override
        public void onText(String message) {
            activity.getAppContract().showOutageMessage(message);
        }

        @Override
        public void onFailure(Throwable t) {
        }

        @Override
        protected void onLoginError(String runtimeException) {
        }

        @Override
        protected void onLoginFinished() {
        }

        @Override
        protected void onTellaDorInfo(CustomerLoginInfo customerLoginInfo, String locale) {

            // Builds the preview URI from the base URL and loads it through the activity's
            // loadUrlOnUiThread.
            if (!reloadCurrentUrl) {
                // Load preview url
                if (getActivity(AlarmWebViewClient.this) != null) {
                    Uri uri = LaunchHelper.buildPreviewUri(AppUrls.getBaseUrl());
                    getActivity(AlarmWebViewClient.this).loadUrlOnUiThread(uri.toString());
                }
            } else {
                Logger2.logError("User is in the account setup webview, but AlarmWebViewClient#mReloadCurrentUrl() is true.");
            }
        }
    }

    /**
     * Package-level accessors for the reload flag and the activity, used by LoginCallback and any
     * other code in this package.
     */
    static boolean isReloadCurrentUrl(AlarmWebViewClient webClient) {
        return webClient.reloadCurrentUrl;
    }

    static AlarmWebViewActivity getActivity(AlarmWebViewClient webClient) {
        return webClient.activity;
    }
}
