/*
 * Routes navigation and page events from an Android WebView hosted either by a web view activity
 * or by a web view fragment, and each constructor sets only one of the two hosts. Most callbacks
 * therefore test each host for null in turn. shouldOverrideUrlLoading inspects each URL's query
 * flags, scheme and content to decide whether to open it in another app, refresh the view, launch
 * a scan or an intent, or let the WebView load it. onPageStarted reads the AppAction and
 * AppActionPage query codes to close the host, log the user out, or send them to login with result
 * code 105 or 106. When a reload is requested in an activity host that holds a token, a token
 * request is queued, and its listener later loads an account setup URL into the activity's web
 * view.
 */
package com.lorvirio.alarmmobile.android.util;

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
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.AlarmWebViewActivity;
import app.model3.WebViewAction;
import com.lorvirio.alarmmobile.android.feature.webviews.BarcodeScanningLauncher;
import com.lorvirio.alarmmobile.android.fragment.AlarmWebViewFragment;
import com.lorvirio.alarmmobile.android.generic.UploadLogHelper;
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import com.lorvirio.alarmmobile.android.webservice.listener.TellaDorRequestListener;
import com.lorvirio.alarmmobile.android.webservice.request.RequestFactory;
import com.lorvirio.alarmmobile.android.webservice.response.CustomerLoginInfo;
import com.lorvirio.alarmmobile.core.util.BaseLogger;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;
import app.security.WebRequest;

import java.net.URISyntaxException;
import java.util.List;

public class AlarmWebViewClient extends WebViewClient {

    /**
     * Host when either activity constructor is used. It stays null with the fragment constructor,
     * which is why the callbacks test both hosts.
     */
    private AlarmWebViewActivity            mWebViewActivity;

    /**
     * Host when the fragment constructor is used, null otherwise; protected, so subclasses can
     * read it.
     */
    protected AlarmWebViewFragment          mWebViewFragment;
    /**
     * May be null. onPageStarted shows it only when a fragment host is present and its refreshable
     * view is not already refreshing.
     */
    private ProgressBar                     mProgressBar;
    /**
     * Token sent in the request queued by reloadWebView; when it is null or empty, that method
     * falls back to sessionExpired instead.
     */
    private String                          mTellaDorToken;
    /**
     * When true, finishTellaDor logs a warning instead of loading the account setup URL.
     */
    private boolean                         mReloadCurrentUrl = false;

    /**
     * AlarmWebViewClient constructor
     * @param activity AlarmWebViewActivity
     */
    public AlarmWebViewClient(AlarmWebViewActivity activity, String tellaDorToken, boolean reloadCurrentUrl) {
        mWebViewActivity = activity;
        // Looks the bar up in the activity's own layout; if the layout has no
        // web_view_progress_bar, the field stays null.
        mProgressBar = activity.findViewById(R.id.web_view_progress_bar);
        mTellaDorToken = tellaDorToken;
        mReloadCurrentUrl = reloadCurrentUrl;
    }

    public AlarmWebViewClient(AlarmWebViewActivity activity, ProgressBar progressHut, String seamlessToken, boolean reloadCurrentUrl) {
        // Same as the constructor above, but takes the progress bar directly instead of looking it
        // up by id.
        mWebViewActivity = activity;
        mProgressBar = progressHut;
        mTellaDorToken = seamlessToken;
        mReloadCurrentUrl = reloadCurrentUrl;
    }

    /**
     * AlarmWebViewClient constructor
     * @param webViewFragment AlarmWebViewFragment
     * @param progressHut progress bar
     */
    public AlarmWebViewClient(AlarmWebViewFragment webViewFragment, ProgressBar progressHut) {
        // Leaves the activity host, token and reload flag unset, so reloadWebView always refreshes
        // the fragment and never queues a token request.
        mWebViewFragment = webViewFragment;
        mProgressBar = progressHut;
    }


    /**
     * Returning true tells the WebView that this client handled the URL and it must not load it,
     * while false lets the WebView load it. The checks run in a fixed order and the first match
     * wins: the home-app address, OpenExternally=true, forceReload=true, the loginaslogin deep
     * link, and then routing by scheme.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        Uri uri = Uri.parse(url);

        // getQueryParamIfShould returns null for opaque URIs such as mailto: or intent: strings,
        // so these flag checks are simply skipped for them.
        String forceOpen = getQueryParamIfShould(uri, "OpenExternally");
        if (url.contains("madeby.google.com/home-app")) {

            attemptGoogleHomeLaunch(url);

            return true;
        } else if (forceOpen != null && forceOpen.equals("true")) {
            allowOSToHandleUrl(url);
            return true;
        }

        String forceReload = getQueryParamIfShould(uri, "forceReload");
        if (forceReload != null && forceReload.equals("true")) {
            attemptRefreshCurrentWebView(uri);
            return true;
        }

        // The cookie callback only logs its result, and the link goes to the OS without waiting
        // for it. The activity is first told not to clear its session token.
        if (url.startsWith("alarmcom://loginaslogin?")) {
            if (mWebViewActivity != null) {
                mWebViewActivity.setClearSessionToken(false);
            }
            CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {
                    BaseLogger.i("ShouldOverrideUrlLoading. RemoveAllCookies() callback returned " + value);
                }
            });
            allowOSToHandleUrl(url);
            return true;
        }

        if ((url.startsWith("http:") || url.startsWith("https:")) && !url.endsWith("pdf")) {

            if (url.contains("mobileaction=launchVideoWizard")) {
                if (mWebViewActivity != null) {
                    mWebViewActivity.launchTorriDexFeature();
                }
                return true;
            }

            // If an activity in this app's own package is registered for the URL, the URL is sent
            // out as an ACTION_VIEW intent so that activity can take it.
            if (canAppHandleURL(url)) {
                allowOSToHandleUrl(url);
                return true;
            } else {
                final String appAction = Uri.parse(url).getQueryParameter("AppAction");
                final String appMsg = Uri.parse(url).getQueryParameter("AppMsg");

                if (appAction != null) {
                    BaseLogger.i("ShouldOverrideUrlLoading. AppAction=" + appAction);

                    // AppAction must be an integer code. Only RELOAD_WEB_VIEW is consumed here;
                    // any other code lets the page load, so onPageStarted can act on it.
                    switch (WebViewAction.fromValue(Integer.parseInt(appAction))) {
                        case RELOAD_WEB_VIEW:
                            reloadWebView(appMsg);
                            return true;
                        default:
                            return false;
                    }
                }
                return false;
            }
        } else if (url.startsWith("android-app") && BarcodeScanningHelper.isBarcodeAppAction(url)) {
            handleBarcodeScanAction(url);
        } else if (url.contains("intent:")) {
            // Matches intent: anywhere in the URL, not only as its scheme.
            attemptActivityLaunchFromIntent(url);
        } else {
            allowOSToHandleUrl(url);
            return true;
        }
        return true;
    }

    /**
     * When no app can handle the intent, a toast is shown on whichever host is set instead of
     * letting the exception propagate.
     */
    private void allowOSToHandleUrl(String url) {
        Activity webViewActivity = getWebViewActivity();
        try {
            webViewActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            if (mWebViewActivity != null) {
                mWebViewActivity.showToastFromBackground(R.string.no_app_can_open_intent);
            } else if (mWebViewFragment != null) {
                mWebViewFragment.showToastFromBackground(R.string.no_app_can_open_intent);
            }
            BaseLogger.e("Could not resolve intent for url : " +  url);
        }
    }

    /**
     * Needs at least one host. With only a fragment host, it returns whatever activity the
     * fragment reports.
     */
    private Activity getWebViewActivity() {
        return mWebViewActivity == null ? mWebViewFragment.getAlarmActivity() : mWebViewActivity;
    }

    /**
     * A fragment host refreshes itself. An activity host with a token stores a fresh culture
     * string in the session adapter and queues a token request, whose listener reloads the page
     * later. Otherwise the user is sent to login through sessionExpired with msg.
     */
    private void reloadWebView(String msg) {
        if (mWebViewFragment != null) {
            mWebViewFragment.refreshWebView();
        } else if (!BaseStringUtils.isNullOrEmpty(mTellaDorToken) && mWebViewActivity != null) {
                AlarmApplication application = mWebViewActivity.getAlarmApplication();
                String cultureString = BaseStringUtils.buildCultureString( application.getContext() );
                application.getSessionInfoAdapter().setValue(cultureString);
                BaseRequest request = RequestFactory.createTellaDorRequest(application, application.getVersionCode(), cultureString, mTellaDorToken);
                request.setListener(getTellaDorRequestListener());
                (new RequestProcessor()).queueRequest(request);
        } else {
            sessionExpired(msg);
        }
    }

    /**
     * Uses the fragment as both context and launcher when it is set, and the activity host
     * otherwise.
     */
    private void handleBarcodeScanAction(String url) {
        Context context;
        BarcodeScanningLauncher launcher;
        if (mWebViewFragment != null) {
            context = mWebViewFragment.getContext();
            launcher = mWebViewFragment;
        } else {
            context = mWebViewActivity.getBaseContext();
            launcher = mWebViewActivity;
        }

        BarcodeScanningHelper.handleBarcodeScanAction(context, launcher, url);
    }

    /**
     * Starts the external package's launch intent when IntentUtils returns one; otherwise the
     * original URL goes to the OS like any other external link.
     */
    private void attemptGoogleHomeLaunch(String url) {
        Activity webViewActivity = getWebViewActivity();
        Intent intent = IntentUtils.getIntentForExternalApp("com.google.android.apps.chromecast.app", webViewActivity);
        if (intent != null) {
            webViewActivity.startActivity(intent);
        } else {
            allowOSToHandleUrl(url);
        }
    }

    /**
     * If parsing fails, intent stays null and the raw URL goes to the OS handler instead. The same
     * fallback runs when no activity matches the parsed intent.
     */
    private void attemptActivityLaunchFromIntent(final String url) {
        Intent intent = null;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e1) {
            e1.printStackTrace();
        }

        if (intent != null) {
            // Adding CATEGORY_BROWSABLE and clearing the component and selector limit the launch
            // to activities that accept links from a browser, rather than a specific component
            // named inside the URL.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            try {
                getWebViewActivity().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                allowOSToHandleUrl(url);
            }
        } else {
            allowOSToHandleUrl(url);
        }
    }

    /**
     * Returns null for null or opaque URIs, because Uri.getQueryParameter throws
     * UnsupportedOperationException on opaque ones.
     */
    private String getQueryParamIfShould(Uri uri, String query) {
        if (uri == null || uri.isOpaque()) {
            return null;
        }
        return uri.getQueryParameter(query);
    }

    /**
     * Logs an analytics event that carries the ReturnUrl parameter. Only a fragment host is
     * refreshed; with an activity host, the caller still returns true, so the URL does not load.
     */
    private void attemptRefreshCurrentWebView(Uri uri) {
        ADCAnalyticsUtilsActions.feature("Expiring Webviews",
                uri.getQueryParameter("ReturnUrl"),
                "Webview Session Expired");

        if (mWebViewFragment != null) {
            mWebViewFragment.doRefreshWebView();
        }
    }

    /**
     * Tells whichever host is set, checking the fragment first, that loading finished.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        BaseLogger.d("onPageFinished() called with: " + "view = [" + view + "], url = [" + url + "]");

        if (mWebViewFragment != null) {
            mWebViewFragment.onWebViewFinishedLoading();
        }
        else if (mWebViewActivity != null) {
            mWebViewActivity.onWebViewFinishedLoading();
        }
    }

    /**
     * Runs for each page load before its content arrives. After showing progress and clearing the
     * host's error flag, it reads AppAction: LOGOUT, CLOSE, RELOAD_WEB_VIEW and
     * CLOSE_REFRESH_CACHES return early, while CLOSE_ON_ERROR and any other code go on to the
     * AppActionPage check.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        BaseLogger.d("onPageStarted() called with: " + "view = [" + view + "], url = [" + url + "]");

        final String appActionPage = Uri.parse(url).getQueryParameter("AppActionPage");
        final String appAction = Uri.parse(url).getQueryParameter("AppAction");
        final String appMsg = Uri.parse(url).getQueryParameter("AppMsg");
        // The bar is shown here only for a fragment host; an activity host never makes it visible
        // in this method.
        if (mProgressBar != null) {
            if (mWebViewFragment != null && !mWebViewFragment.getRefreshableView().isRefreshing()) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }
        if (mWebViewFragment != null) {
            mWebViewFragment.resetErrorOccurred();
        } else {
            if (mWebViewActivity != null) {
                mWebViewActivity.resetErrorOccurred();
            }
        }
        if (appAction != null) {
            BaseLogger.i("OnPageStarted. AppAction=" + appAction);

            WebViewAction appCode = WebViewAction.fromValue(Integer.parseInt(appAction));

            switch (appCode) {
                case LOGOUT:
                    sessionExpired(appMsg);
                    return;
                case CLOSE:
                    if (mWebViewActivity != null) {
                        mWebViewActivity.setClearSessionToken(false);
                    }
                    if (mWebViewFragment != null) {
                        mWebViewFragment.finish(WebViewAction.CLOSE, "");
                    }
                    return;
                case CLOSE_ON_ERROR:
                    if (mWebViewActivity != null) {
                        mWebViewActivity.setClearSessionToken(false);
                    }
                    if (mWebViewFragment != null) {
                        mWebViewFragment.finish(WebViewAction.CLOSE_ON_ERROR, appMsg);
                    }
                    break;
                case RELOAD_WEB_VIEW:
                    return;
                // Uses result code 106, unlike the 105 of the login redirects. An activity started
                // with a previous intent finishes and returns that intent; otherwise login is
                // launched directly.
                case CLOSE_REFRESH_CACHES:
                    if (mWebViewActivity != null) {
                        mWebViewActivity.setClearSessionToken(false);
                        if (mWebViewActivity.startedWithPreviousIntent()) {
                            mWebViewActivity.finishActivityWithResultAndIntent(
                                    mWebViewActivity,
                                    106,
                                    mWebViewActivity.getIntent());
                        } else {
                            mWebViewActivity.launchLoginActivity(
                                    mWebViewActivity,
                                    106);
                        }
                    }
                    return;
                default:
                    break;
            }
        }

        // The targeted page
        if (appActionPage != null)
        {
            BaseLogger.i("AppActionPage=" + appActionPage);

            // If target page is login.
            if(Integer.parseInt(appActionPage) == 0)
            {
                // For example, AppActionPage=0 clears the session and opens login with code 105,
                // while any other value is only logged above.
                if(mWebViewActivity != null) {
                    mWebViewActivity.getApplicationInstance().clearSession(false);
                    mWebViewActivity.launchLoginActivity(mWebViewActivity, 105);
                }
                else if (mWebViewFragment.getAlarmActivity() != null) {
                    mWebViewFragment.getApplicationInstance().clearSession(false);
                    mWebViewFragment.getAlarmActivity().launchLoginActivity(mWebViewFragment.getAlarmActivity(), 105);
                }
            }
        }
    }

    /**
     * Acts only for an activity host, so nothing happens with a fragment host. Plus signs in the
     * message are turned into spaces, so Session+expired becomes Session expired before it is
     * passed to login.
     */
    private void sessionExpired(final String appMessage) {
        if (mWebViewActivity != null) {
            mWebViewActivity.getApplicationInstance().clearSession(false);

            if (BaseStringUtils.isNullOrEmpty(appMessage)) {
                mWebViewActivity.launchLoginActivity(mWebViewActivity, 105);
            } else {
                BaseLogger.i("AppMsg=" + appMessage);
                // replace + with spaces.
                mWebViewActivity.launchLoginActivity(mWebViewActivity, 105, appMessage.replace('+', ' '));
            }
        }
    }

    /**
     * Cancelling the handler stops the load for any certificate error; the only other step is
     * logging the error.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                   SslError error) {
        BaseLogger.e("SSL Error=" + error.toString());
        handler.cancel();
    }

    /**
     * Notifies the activity host, or the fragment host only when the fragment reports a non-null
     * activity, before the default handling runs.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        BaseLogger.e("Error: " + description);

        if (mWebViewActivity != null) {
            mWebViewActivity.onReceivedError();
        } else if (mWebViewFragment != null && mWebViewFragment.getAlarmActivity() != null) {
            mWebViewFragment.onReceivedError();
        }

        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return super.shouldOverrideKeyEvent(view, event);
    }

    /**
     * Builds a new listener for each request, so every queued token request has its own callbacks.
     */
    private TellaDorRequestListener getTellaDorRequestListener() {
        return new WebViewTellaDorRequestListener();
    }

    /**
     * An inner class so its callbacks can reach this client's activity host and reload flag; the
     * failure and version callbacks do nothing.
     */
    private class WebViewTellaDorRequestListener extends TellaDorRequestListener {

        @Override
        public void onText(String formattedOutages) {
            // Hands the reported outage text to the activity host's application.
            mWebViewActivity.getAlarmApplication().notifyOutageReported(formattedOutages);
        }

        @Override
        protected void finishTellaDor( CustomerLoginInfo response) {
            // Loads the account setup URL, built from the listener's last response, into the
            // activity host, unless this client was built with the reload flag set.
            if (!mReloadCurrentUrl) {
                if (mWebViewActivity != null) {
                    String url = StringUtils.getAccountSetupUri(mLastResponse.getAccountSetupUrl()).toString();
                    mWebViewActivity.refreshWebView(url);
                }
            } else {
                BaseLogger.w("User is in the account setup webview, but AlarmWebViewClient#mReloadCurrentUrl() is true.");
            }
        }

        @Override
        protected void doTellaDorFailure() {
        }

        @Override
        protected void doCurrentClientVersionTooOld(String message) {
        }

        @Override
        public void onFailure(Throwable exception) {
        }

        /**
         * Upload Log.
         * @param type int
         */
        @Override
        protected void doUploadLog(int type) {
            // Delegates to the outer uploadLog, which sends the request through the activity
            // host's application.
            uploadLog(type);
        }

    }

    /**
     * Queries installed activities for an ACTION_VIEW of the URL and returns true only when one
     * belongs to this app's package, skipping entries without activity info. An empty result gives
     * false.
     */
    private boolean canAppHandleURL(final String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        List<ResolveInfo> activities = getWebViewActivity().getApplication().getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);

        for (ResolveInfo resolve: activities) {
            if (resolve.activityInfo == null  || !"com.lorvirio.alarmmobile.android".equals(resolve.activityInfo.packageName)) {
                continue;
            }

            return true;
        }

        return false;
    }

    /**
     * Sends an upload log request to the web service.
     */
    private void uploadLog(int apiRequestType) {
        (new UploadLogHelper()).sendUploadLogRequest(mWebViewActivity.getAlarmApplication(), apiRequestType);
    }
}
