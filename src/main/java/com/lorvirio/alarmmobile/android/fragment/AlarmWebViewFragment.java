/*
 * Hosts a web page inside a fragment and manages how it loads. onCreateView inflates the layout
 * and configures the WebView from overridable hooks, then either shows an error or restores saved
 * state. doRefresh submits the subclass's request through SessionManager2, and a URL response
 * passed to onUrlResponse goes through loadContent, which syncs a cookie and loads the page with
 * optional headers. A WebChromeClient waits for progress 100, tracks the current URL and submits a
 * session-validation request when the URL changes, then calls onPageFinished. The flags
 * loadPending, restorePending, loadFailed and loadState decide when a load happens, when a
 * restored page is reloaded and which view is shown.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewFeature;

import com.lorvirio.alarmmobile.barcode.businessobjects.BarcodeScanCodeType;
import app.barcode4.BarcodeScanIntents;
import com.lorvirio.alarmmobile.barcode.businessobjects.ParseBarcodeScanType;
import app.events.EventReporter;
import app.util4.DeviceInfo;
import app.util4.Logger2;
import app.util4.StringUtils;
import app.res.ColorRes;
import app.res.StringRes;
import app.core2.AlarmAppContract;
import events.history.DialogTarget;
import display.BackNavigation;
import app.ui.UiModeHelper;
import app.teldezo.MwsRequest;
import teldezo.request.BaseSessionRequest;
import app.webservice.request.GetWebViewUrlRequest;
import app.webservice.request.RequestHandler;
import app.webservice.request.ValidateSessionRequest;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.ambient.data2.SessionManager2;
import app.util2.AlarmWebViewClient;
import app.util2.AppInfo;
import app.util2.BarcodeToolbarColorsFactory;
import app.util2.BarcodeUtils;
import app.util2.BundleUtils;
import dialogs.DialogFactory;
import app.util2.LoadingStateController;
import app.model3.WebViewAction;
import app.model4.WebViewUrlItem;
import app.webservice.coroutine.ResponseBase;
import app.webview.download.WebViewHelpersKt;

import com.lorvirio.alarmmobile.android.view.AlarmWebView;
import com.lorvirio.alarmmobile.android.webservice.response.GetWebViewUrlResponse;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses must supply the web view client and the JavaScript setting; the other hooks default
 * to false, WebSettings.LOAD_DEFAULT, NONE or a null refresh request.
 */
public abstract class AlarmWebViewFragment extends AlarmFragment implements EventReporter {
    protected AlarmWebView webView;
    protected ProgressBar progressBar;
    protected AlarmTextView errorText;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected View rootView;
    /**
     * Last URL seen when a page finished loading; it stays null until the first completion or a
     * restore, and resetState sets it to "" so that any non-empty URL then counts as a change.
     */
    protected String currentUrl;
    /**
     * Checked only when needsManualLoad() is true. It is set as a manual load starts, which blocks
     * further loads and makes shouldRegisterListener return false, and it is cleared by resetState
     * and by onDestroyView when no state is being saved.
     */
    protected boolean loadPending;
    /**
     * Read by showLoadResult to choose between errorMessage and the web view; only markLoadFailed
     * and clearLoadFailed change it.
     */
    protected boolean loadFailed;
    /**
     * Becomes true in onPageFinished and is cleared in onPause and after restoreState, because a
     * restored page has not finished loading in the new view.
     */
    protected boolean pageLoaded;

    /**
     * When set, the next loadUrlWithParams reloads the restored page instead of loading the URL it
     * was given, then clears the flag.
     */
    protected boolean restorePending;
    /**
     * Replaced with getInitialLoadState() on every inflate; shouldShowError is true for LOW_API
     * and NO_URL.
     */
    protected AlarmWebViewFragment.LoadState loadState = AlarmWebViewFragment.LoadState.NONE;
    protected String userAgent;

    public enum LoadState {
        // Initial state
        NONE,
        /**
         * Treated like NO_URL: inflateWebView2 shows the error text and skips all WebView
         * configuration.
         */
        LOW_API,
        // No URL will be loaded
        NO_URL
    }

    /**
     * Set to the page_load_error string on inflate and shown by showLoadResult when loadFailed is
     * true.
     */
    private String errorMessage = "";
    /**
     * Bound to the main looper so that dismissDialog's posted resetState runs on the UI thread
     * after the current call returns.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void reportEvent(String fieldName, String eventTypeName, ParseBarcodeScanType scanType, BarcodeScanCodeType codeType, String tag) {
        // The scanner is launched only when at least one target name is non-empty. A null name
        // becomes "", so fieldName "serial" with eventTypeName null launches with an empty event
        // name, while both null or empty only logs an error.
        if (StringUtils.isNullOrEmpty(fieldName) && StringUtils.isNullOrEmpty(eventTypeName)) {
            Logger2.logError("URL has barcode action, but invalid target barcode fieldName and eventName.");
        } else {
            if (fieldName == null) {
                fieldName = "";
            }
            if (eventTypeName == null) {
                eventTypeName = "";
            }
            Intent barcodeIntent = BarcodeScanIntents.INSTANCE.createIntent(true, getHostContext(), scanType, codeType, fieldName, eventTypeName, tag, false,
                    BarcodeToolbarColorsFactory.createToolbarColors(getHostContext(), getAppComponent()));
            barcodeLauncher.launch(barcodeIntent);
        }
    }

    /**
     * Registered as a field initializer, so registration happens before the fragment is created,
     * as the Activity Result API requires. A result that carries no barcode is ignored without a
     * message.
     */
    private final ActivityResultLauncher<Intent> barcodeLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {

                    if (BarcodeUtils.hasBarcodeResult(result.getResultCode(), result.getData())) {
                        // The scanned value goes to the web view; if BarcodeUtils cannot apply it,
                        // the user sees the invalid_barcode message.
                        boolean processed = BarcodeUtils.handleBarcodeIntent(webView,
                                result.getData());
                        if (!processed) {
                            showMessage(getString(StringResources.invalid_barcode));
                        }
                    }
                }
            }
    );

    private WebChromeClient createChromeClient() {
        return new WebChromeClient() {
            private void onLoadComplete() {
                // Adopts the web view's URL on the first completion so that it is not counted as a
                // change.
                currentUrl = (currentUrl == null) ? webView.getUrl() : currentUrl;

                // Only a non-empty URL that differs from currentUrl triggers a session-validation
                // request. For example, currentUrl "a" with the web view at "b" stores "b" and
                // submits; staying at "a" submits nothing.
                if (!StringUtils.isNullOrEmpty(webView.getUrl()) && !webView.getUrl().equals(currentUrl)) {
                    currentUrl = webView.getUrl();
                    submitWebViewRequest();
                }

                AlarmWebViewFragment.this.onPageFinished();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    // Completion work touches views, so it goes through runOnUiThreadSafe instead
                    // of running directly inside the progress callback.
                    runOnUiThreadSafe(() -> {
                        onLoadComplete();
                    });
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The default hook returns false, which tells WebView that the app will not call
                // filePathCallback.
                return onShowFileChooser2(webView, filePathCallback, fileChooserParams);
            }
        };
    }

    /**
     * Reached through dismissDialog. It clears both pending flags and the URL so the next response
     * loads fresh, then asks for a new URL with doRefresh.
     */
    private void resetState() {
        loadPending = false;
        restorePending = false;
        currentUrl = "";
        doRefresh();
    }

    public void onDialogDismiss(
        WebViewAction som,
        String binding) {
        // Ignores both arguments; finish only clears filters.
        finish();
    }

    protected boolean onShowFileChooser2(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return false;
    }

    private void loadUrlWithParams(String url, ArrayList<WebViewUrlItem> urlParams) {
        // Runs even on the restore path, so subclass setup happens before any reload or load.
        onBeforeLoad();

        if (restorePending) {
            Logger2.logVerbose("Restored web view state");
            restorePending = false;
            // The restore path skips syncCookie and ignores url and urlParams, relying on the
            // history restored in inflateWebView2.
            webView.reload();
            return;
        }
        Logger2.logDebugPii("Browsing to URL=" + url);


        // The cookie is set before loadUrl so the first request for the page already carries it.
        syncCookie(url);

        // Swipe refresh stays off while the page loads; onPageFinished turns it back on.
        swipeRefreshLayout.setEnabled(false);

        if (urlParams == null || urlParams.isEmpty()) {
            webView.loadUrl(url);
        } else {
            Map<String, String> headers = toHeaderMap(urlParams);

            // If every entry had a null key or value, the map is empty and a plain load is used.
            if (headers.isEmpty()) {
                webView.loadUrl(url);
            } else {
                webView.loadUrl(url, headers);
            }
        }
    }

    /**
     * Entries with a null key or value are dropped, and a repeated key keeps its last value:
     * [("X-A","1"), ("X-A","2"), (null,"3")] becomes {X-A=2}.
     */
    private Map<String, String> toHeaderMap(ArrayList<WebViewUrlItem> urlEntries) {
        Map<String, String> headers = new HashMap<>();
        for (int i = 0; i < urlEntries.size(); ++i) {
            WebViewUrlItem item = urlEntries.get(i);
            if (item.getKey() != null && item.getValue() != null) {
                headers.put(item.getKey(), item.getValue());
            }
        }
        return headers;
    }

    /**
     * Sets a twoFactorAuthenticationId cookie for the given URL, valued with the account-scoped
     * key from AppInfo.
     */
    protected void syncCookie(String url) {
        String AID = AppInfo.getAccountScopedKey(getAppComponent());
        String cookie = "twoFactorAuthenticationId=" + AID;

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(url, cookie);
    }

    /**
     * When true, loadContent starts at most one load until loadPending is cleared.
     */
    public boolean needsManualLoad() {
        return false;
    }

    protected abstract AlarmWebViewClient createWebViewClient();

    protected boolean isDomStorageEnabled() {
        return false;
    }

    protected abstract boolean isJavaScriptEnabled();

    protected boolean allowJsWindowOpen() {
        return false;
    }

    protected void setErrorText(String errorText) {
        // A null or empty message leaves the current views untouched; otherwise the error text
        // replaces both the web view and the progress bar.
        if (StringUtils.isNullOrEmpty(errorText)) {
            return;
        }
        this.errorText.setText(errorText);
        this.errorText.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    protected int getCacheMode() {
        return WebSettings.LOAD_DEFAULT;
    }

    protected boolean isZoomSupported() {
        return false;
    }

    protected AlarmWebViewFragment.LoadState getInitialLoadState() {
        return AlarmWebViewFragment.LoadState.NONE;
    }

    protected boolean shouldShowError() {
        return loadState == AlarmWebViewFragment.LoadState.LOW_API || loadState == AlarmWebViewFragment.LoadState.NO_URL;
    }

    // Override to go post creation of web view and before loading
    protected void onBeforeLoad() {
    }

    protected String getNoUrlErrorMessage() {
        loadState.ordinal();
        // Returns the same fixed string whatever the load state; showLoadError is its caller here.
        return getString(StringResources.webview_no_url_error);
    }

    @Override
    public void flush() {
        showDialog(DialogFactory.createEmptyDialogWithProgress(this, 103));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (webView != null) {
            webView.saveState(outState);
        }
        outState.putString("RESTORED_URL", currentUrl);
    }

    @Override
    public void onDestroyView() {
        Logger2.logVerbose("onDestroyView()");

        // savingState comes from the parent fragment. When it is false, the pending flags are
        // cleared so the next view starts a normal load.
        if (!savingState) {
            loadPending = false;
            restorePending = false;

            Logger2.logVerbose("Not being destroyed by the system (this is not a rotation)");
        }

        // Records whether this teardown saved state; inflateWebView2 reads it back on the next
        // inflate.
        BundleUtils.putBoolean(getArgumentsBundle(), "WAS_DESTROYED_BY_SYSTEM", savingState);

        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();

        pageLoaded = false;
    }

    public void finish() {
        clearFilters();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The web view outlives onDestroyView and is destroyed only here.
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public void doRefresh() {
        // Does nothing before the view exists or after inflation failed (rootView null), and also
        // when the subclass supplies no request.
        if (rootView == null) {
            return;
        }

        RequestHandler<? extends ResponseBase> request = createRefreshRequest();

        if (request == null) {
            return;
        }

        loadRequest(request);
    }

    /**
     * Null by default, so doRefresh does nothing unless a subclass returns a request.
     */
    protected RequestHandler<? extends ResponseBase> createRefreshRequest() {
        return null;
    }

    protected void loadContent(String url, ArrayList<WebViewUrlItem> urlEntries) {
        // A null or empty URL shows the no-URL error instead of loading.
        if (StringUtils.isNullOrEmpty(url)) {
            showLoadError();
            return;
        }

        // For manual loads, only the first call runs until the flag is cleared. With
        // needsManualLoad true, two URL responses in a row load the first and ignore the second.
        if (!needsManualLoad()) {
            loadUrlWithParams(url, urlEntries);
        } else if (needsManualLoad() && !loadPending) {
            loadPending = true;
            loadUrlWithParams(url, urlEntries);
        }
    }

    protected void submitWebViewRequest() {
        // Validates the session for the current customer; the callback bundle is empty, so it
        // carries no WEB_VIEW_ID.
        AlarmAppContract component = getAppComponent();
        ValidateSessionRequest request = new ValidateSessionRequest(
            component.getCustomerId()
        );
        request.setListener(new MwsRequest<>(request, getAppComponent(), new Bundle()));

        new SessionManager2().submitRequest(request);
    }

    protected void onUrlResponse(GetWebViewUrlResponse response) {
        loadContent(response.getUrl(), response.getUrlEntries());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Logger2.logVerbose("onCreateView()");

        // Any exception while inflating or configuring is logged and an enable-WebView dialog with
        // request code 1129 is shown (onActivityResult handles that code). The view then returns
        // null with rootView cleared, which keeps doRefresh a no-op.
        try {
            return inflateWebView2(inflater, container, savedInstanceState);
        } catch (Exception ex) {
            WebViewHelpersKt.logWebViewError(ex);
            showDialog(DialogFactory.createEnableWebViewDialog(this, 1129, false, true));
            clearFilters();

            rootView = null;
        }
        return null;
    }

    public View inflateWebView2(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The other views are looked up inside swipeRefreshLayout, so they must be its descendants
        // in the layout.
        rootView = inflater.inflate(LayoutIds.alarm_webview, container, false);

        swipeRefreshLayout = rootView.findViewById(ViewIds.swipe_refresh_layout);
        webView = swipeRefreshLayout.findViewById(ViewIds.web_view);
        errorText = swipeRefreshLayout.findViewById(ViewIds.web_view_error_text);
        progressBar = swipeRefreshLayout.findViewById(ViewIds.web_view_progress_bar);

        // accessibility: announce loading once, after the progress bar is first laid out.
        progressBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                progressBar.announceForAccessibility(getString(StringResources.accessibility_in_progress));
                progressBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Match background to active theme
        webView.setBackgroundColor(ContextCompat.getColor(rootView.getContext(), ColorRes.background_base));

        webView.setWebViewClient(createWebViewClient());
        webView.setAlarmWebViewFragment(this);
        userAgent = webView.getSettings().getUserAgentString();

        // The load state is read again on every inflate. In an error state the method returns
        // before the settings, the chrome client and restoreState are applied, so no page-finish
        // callbacks ever run.
        loadState = getInitialLoadState();
        errorMessage = getString(StringResources.page_load_error);
        if (shouldShowError()) {
            showLoadError();
            return rootView;
        }

        webView.getSettings().setCacheMode(getCacheMode());
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(allowJsWindowOpen());
        webView.getSettings().setDomStorageEnabled(isDomStorageEnabled());
        webView.getSettings().setJavaScriptEnabled(isJavaScriptEnabled());
        // Form data is never saved, whatever the subclass hooks return.
        webView.getSettings().setSaveFormData(false);

        if (isZoomSupported()) {
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
        }

        webView.setWebChromeClient(createChromeClient());

        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);


        if (savedInstanceState != null) {
            // Restores history saved by onSaveInstanceState, along with the URL stored under
            // RESTORED_URL.
            webView.restoreState(savedInstanceState);
            pageLoaded = false;

            currentUrl = savedInstanceState.getString("RESTORED_URL");
        }

        showWebViewUpdateDialog();

        Logger2.logVerbose("inflateWebView()");

        // startUrlSet is true when the web view has no URL. Restore is scheduled only when the
        // system destroyed the view and a URL survived restoreState.
        boolean destroyState = BundleUtils.consumeBoolean(getArgumentsBundle(), "WAS_DESTROYED_BY_SYSTEM");
        boolean startUrlSet = StringUtils.isNullOrEmpty(webView.getUrl());
        Logger2.logVerbose("wasDestroyedBySystem: " + destroyState);
        if (destroyState && !startUrlSet) {
            Logger2.logVerbose("Attempting to restore web view state");
            restorePending = true;
            loadPending = false;
        }

        return rootView;
    }

    @SuppressLint("FindViewByIdDetector")
    public void setScreenOverlayVisible(Boolean shouldShow) {
        // The overlay is looked up on every call, so it works for any inflated rootView.
        rootView.findViewById(ViewIds.screen_overlay).setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    private void showWebViewUpdateDialog() {
        // Nothing happens outside dark mode or when the installed web view already supports dark
        // mode.
        if (!UiModeHelper.isResourcesInDarkMode(getResources()) || webView.supportsDarkMode(getActivityContext())) {
            return;
        }

        PackageInfo currentWebView = WebViewCompat.getCurrentWebViewPackage(rootView.getContext());

        String versionName = "";
        if (currentWebView != null) {
            versionName = currentWebView.versionName;
        }
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivityHost());

        // If user is using dark mode and currently selected webview (package on device) does not support
        // the force dark feature, open a dialog displaying link to Play Store for webview update
        if (currentWebView != null && pref != null && pref.getBoolean("UPDATE_WEBVIEW_DIALOG_FIRST_TIME_PREF_KEY", true)) {
            pref.edit().putBoolean("UPDATE_WEBVIEW_DIALOG_FIRST_TIME_PREF_KEY", false).apply();
            // The message names the web view version when one is known and uses the generic text
            // when versionName is empty.
            String msg = getString(StringUtils.isNullOrEmpty(versionName)
                ? StringResources.webview_dark_mode_not_supported
                : StringResources.webview_version_dark_mode_not_supported, versionName);

            Bundle args = new Bundle();
            args.putString("EXTRA_WEB_VIEW_PACKAGE", "market://details?id=" + currentWebView.packageName);
            showUpdateDialog(msg, args);
        }
    }

    public void showUpdateDialog(String message, Bundle args) {
        // Request code 1130 sends the button result back to onActivityResult, which opens the
        // market link stored in args.
        showDialog(DialogFactory.createGenericDialogWithButtons(new DialogTarget(this, 1130), message, StringRes.okay, StringRes.generic_dialog_cancel, args));
    }

    protected void applyAlgorithmicDarkening() {
        // Turns off algorithmic darkening, but only on Android 13 or later and only when the
        // installed WebView reports the feature.
        if (DeviceInfo.isAtLeastAndroid13() && WebViewFeature.isFeatureSupported("ALGORITHMIC_DARKENING")) {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(webView.getSettings(), false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1130) {
            // Only result code 1 opens the store link; any other result for 1130 is ignored.
            if (resultCode != 1) {
                return;
            }
            Bundle args = data.getBundleExtra("extra_args");
            Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(args.getString("EXTRA_WEB_VIEW_PACKAGE")));
            startActivity(playStoreIntent);
        } else if (requestCode == 1129) {
            WebViewHelpersKt.handleWebViewResult(getActivityHost(), resultCode, data);
        }
    }

    protected <T extends BaseMwsResponse> void loadRequest(RequestHandler<T> request) {
        BaseSessionRequest<T> sessionRequest = request.getRequest();
        Bundle callbackBundle = new Bundle();
        // Only URL requests tag their callback bundle with the target id under WEB_VIEW_ID.
        if (request instanceof GetWebViewUrlRequest) {
            callbackBundle.putInt("WEB_VIEW_ID",
                ((GetWebViewUrlRequest) request).getTargetId());
        }
        sessionRequest.setListener(
            new MwsRequest<>(sessionRequest, getAppComponent(), callbackBundle)
        );
        new SessionManager2().submitRequest(sessionRequest);
    }

    protected void onPageFinished() {
        // INVISIBLE hides the progress bar but keeps its layout space.
        progressBar.setVisibility(View.INVISIBLE);
        swipeRefreshLayout.setEnabled(isSwipeRefreshEnabled());
        swipeRefreshLayout.setRefreshing(false);
        pageLoaded = true;
    }

    public void setRefreshEnabled(boolean enabled) {
        // Refresh is enabled only when both the parent setting and this argument allow it.
        swipeRefreshLayout.setEnabled(isSwipeRefreshEnabled() && enabled);
    }

    public void showLoadError() {
        setErrorText(getNoUrlErrorMessage());
    }

    public void markLoadFailed() {
        loadFailed = true;
    }

    public void clearLoadFailed() {
        loadFailed = false;
    }

    public void showLoadResult() {
        if (loadFailed) {
            new LoadingStateController().showMessage(errorText, webView, progressBar, errorMessage);
        } else {
            new LoadingStateController().showWebView(errorText, webView, progressBar);
        }
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void dismissDialog() {
        // Posted rather than called directly, so the reset runs after the current dialog callback
        // completes.
        handler.post(this::resetState);
    }

    @Override
    protected boolean shouldRegisterListener() {
        // With manual loading, the listener is registered only while no load is pending; otherwise
        // the parent decides.
        return needsManualLoad() ? !loadPending : super.shouldRegisterListener();
    }

    public void refresh() {
        doRefresh();
    }

    @Override
    public boolean consumesBackPress() {
        // With custom back handling, the press is consumed only while a panel is visible.
        if (BackNavigation.isCustomHandlingEnabled()) {
            return isPanelVisible();
        }
        return super.consumesBackPress();
    }

    /**
     * Responses to this screen's requests reach the web view screens under their name.
     */
    @Override
    public <T extends ResponseBase> void onEventReceived(T response, Bundle args) {
        // Every response is forwarded unchanged; onWebViewResult does nothing unless a subclass
        // overrides it.
        onWebViewResult(response, args);
    }

    public <T extends ResponseBase> void onWebViewResult(T response, Bundle args) {
    }
}
