/*
 * Hosts a web page in an activity-owned WebView and, on request, swaps it for native fragments
 * that share its toolbar. The static builders pack every option into intent extras; onCreate runs
 * initialize, which builds the views and loads the intent's URL with a cookie attached, then
 * registers the back-press callbacks. Page-load progress, fragment swaps and refreshViewState all
 * recompute which back callback is active. Session validation runs when the loaded URL changes
 * and, for agreement flows, on a five-minute timer. Push-permission prompts and barcode scans come
 * back through permissionCallback and barcodeLauncher.
 */
package com.lorvirio.alarmmobile.android.activity;

import teldezo.request.BaseSessionRequest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvirio.alarmmobile.barcode.businessobjects.BarcodeScanCodeType;
import app.barcode4.BarcodeScanIntents;
import com.lorvirio.alarmmobile.barcode.businessobjects.ParseBarcodeScanType;
import branding.Branding;
import app.camera.ui.DraleRoNavigator;
import app.core2.AlarmAppContract;
import app.events.EventReporter;
import app.util2.AlarmWebViewClient;
import app.util2.AppInfo;
import app.util2.BackgroundDrawables;
import app.util2.BarcodeToolbarColorsFactory;
import app.util2.BarcodeUtils;
import dialogs.DialogFactory;
import app.util2.FeatureFlags;
import app.util2.LoadingStateController;
import app.util2.PushNotificationManager;
import app.res.DrawableRes;
import app.insets.InsetConfig;
import app.insets.InsetType;
import app.insets.PanelTabletDelegate;
import app.doorbell.call2.MessagingApiUseCase;
import app.teldezo.MwsRequest;
import app.ui2.BackNavigationHandler;
import app.notifications.NotificationSettings;
import app.webservice.request.ValidateSessionRequest;
import app.resources2.ColorResources;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.ambient.data2.SessionManager2;
import app.session.AccountSetupPreferences;
import app.snackbar.SnackbarUtilsKt;
import app.ui.DarkThemeState;
import app.ui.UiModeHelper;
import app.util4.DeviceInfo;
import app.util4.Logger2;
import app.util4.StringUtils;
import app.security.WebRequest;
import app.webview.download.WebViewHelpersKt;

import com.lorvirio.alarmmobile.android.UserAccountChangeReceiver;
import com.lorvirio.alarmmobile.android.view.AlarmWebView;
import com.lorvirio.alarmmobile.commonui.view.ActionBarItem;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.ToolbarTextView;
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.EnumSet;

/**
 * Serves as the EventReporter for barcode actions: reportEvent launches the scanner and
 * barcodeLauncher feeds the result back into the same WebView.
 */
public class AlarmWebViewActivity extends BaseAlarmFragmentActivity implements EventReporter {
    private AlarmWebView webView;
    private ProgressBar progressBar;
    private AlarmTextView errorText;
    /**
     * When true, refreshViewState shows errorMessage in errorText instead of the WebView; toggled
     * through enableErrorOnLoad and disableErrorOnLoad.
     */
    protected boolean showErrorOnLoad;

    private boolean finishOnBackPressed;

    private MaterialToolbar toolbar;
    private ActionBarItem cancelButton;
    private ToolbarTextView brandingTextView;
    private ImageView brandingImageView;
    private ToolbarTextView brandingSubtitleTextView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout toolbarAndFragmentContainer;
    private View actionBarShadow;
    private CoordinatorLayout coordinatorLayout;
    /**
     * True while a native fragment replaces the web content; updateBackCallbacks switches off
     * every web-related back callback while it is set.
     */
    private boolean fragmentShown;
    private boolean isAccountSetup;

    /**
     * Defaults to true so onDestroy wipes the session token; retryLoginFlow clears it so the
     * session survives into the login activity.
     */
    private boolean clearSessionOnDestroy = true;
    /**
     * URL of the last fully loaded page, compared in onProgressChanged to spot navigation; null
     * until the first load reaches 100.
     */
    private String currentUrl;
    private String errorMessage = "";
    /**
     * Set when the notification permission was requested but not yet granted, so onStart re-checks
     * the setting after the user returns from a dialog or the system settings.
     */
    private boolean awaitingPermissionResult = false;
    private boolean startedWithPreviousIntent;

    private boolean setupFailed; //Whether setup failed in initialize()
    private boolean hasStarted; //Whether onStart has already run once for this instance
    private AccountSetupPreferences accountSetupManager;
    /**
     * One callback used for success, failure and denial alike, so every outcome of the
     * push-permission flow ends in retryLoginFlow.
     */
    PushNotificationManager.Callback permissionCallback = this::retryLoginFlow;

    /**
     * Counts rescheduled runs of reloadRunnable; only read there to cap the timer when no login
     * token was passed.
     */
    private int reloadCount = 0;
    /**
     * Created with no looper argument, so it posts to the looper of the thread building the
     * activity, which is the main thread for an activity instance.
     */
    private final Handler reloadHandler = new Handler();
    private final Runnable reloadRunnable = new Runnable() {
        @Override
        public void run() {
            // Validates the session first, so even the last run before the cap still does a
            // refresh.
            refreshSession();
            String tfid = getIntent().getStringExtra("EXTRA_SEAMLESS_LOGIN_TOKEN");
            // Caps the timer only when no seamless-login token is present. Traced without a token:
            // runs at 5, 10 and 15 minutes see counts 0, 1 and 2 and reschedule; the run at 20
            // minutes sees 3 and stops, giving four refreshes. With a token it keeps rescheduling
            // until onDestroy removes it.
            if (reloadCount >= 3 && StringUtils.isNullOrEmpty(tfid)) {
                return;
            }
            // 300000 ms is five minutes.
            reloadHandler.postDelayed(reloadRunnable, 300000);
            reloadCount++;
        }
    };

    /**
     * Callbacks for handling back navigation.
     */
    private OnBackPressedCallback disableBackCallback = null;
    private OnBackPressedCallback finishOnBackCallback = null;
    private OnBackPressedCallback backNavigationCallback = null;
    private OnBackPressedCallback webViewBackCallback = null;

    /**
     * Opens a URL with the default options: progress bar shown, back enabled, no token, session
     * refresh on, no finish-on-back, not account setup, no agreement check; only the SSO flag
     * varies.
     */
    public static Intent createIntent(Context context, Uri data, boolean isSSOLogin) {
        return createIntentWithLoginOptions(context, data, false, false,
                                            null, true, false,
                                            false, false, isSSOLogin);
    }

    /**
     * Same defaults as createIntent except the caller chooses whether the progress bar and back
     * button are disabled; SSO is off.
     */
    public static Intent createIntentWithExtras(Context context, Uri data, boolean isProgressBarDisabled, boolean isBackButtonDisabled) {
        return createIntentWithLoginOptions(context, data, isProgressBarDisabled, isBackButtonDisabled,
                                            null, true, false,
                                            false, false, false);
    }

    /**
     * Forwards to buildIntent with dark mode left enabled; only buildIntent can set
     * EXTRA_DISABLE_DARK_MODE.
     */
    public static Intent createIntentWithLoginOptions(Context context, Uri data, boolean isProgressBarDisabled, boolean isBackButtonDisabled,
                                                      String tellaDorToken, boolean isSessionRefreshEnabled, boolean shouldFinishOnBackPressed,
                                                      boolean isAccountSetup, boolean agreementAcceptanceRequired, boolean isSSOLogin) {

        return buildIntent(context, data, isProgressBarDisabled, isBackButtonDisabled,
                           tellaDorToken, isSessionRefreshEnabled, shouldFinishOnBackPressed,
                           isAccountSetup, false, agreementAcceptanceRequired, isSSOLogin);
    }

    /**
     * Writes one extra per parameter; setupViews, initBackCallbacks, onOptionsItemSelected and the
     * reload timer read them back. EXTRA_CLOSE_WHEN_LAL_TOKEN and
     * EXTRA_STARTED_WITH_PREVIOUS_INTENT are not written here, so they read as false unless a
     * caller adds them.
     */
    public static Intent buildIntent(Context context, Uri data, boolean isProgressBarDisabled, boolean isBackButtonDisabled,
                                     String tellaDorToken, boolean isSessionRefreshEnabled, boolean shouldFinishOnBackPressed,
                                     boolean isAccountSetup, boolean isDarkModeDisabled, boolean agreementAcceptanceRequired, boolean isSSOLogin) {

        Intent intent = new Intent(context, AlarmWebViewActivity.class);
        intent.setData(data);
        intent.putExtra("CLS_WEBVIEW_PROGRESS_BAR_DISABLED", isProgressBarDisabled);
        intent.putExtra("WEBVIEW_BACK_BUTTON_DIABLED", isBackButtonDisabled);
        intent.putExtra("EXTRA_SEAMLESS_LOGIN_TOKEN", tellaDorToken);
        intent.putExtra("EXTRA_RELOAD_CURRENT_URL", isSessionRefreshEnabled);
        intent.putExtra("EXTRA_FINISH_ON_BACK_PRESSED", shouldFinishOnBackPressed);
        intent.putExtra("EXTRA_IS_ACCOUNT_SETUP", isAccountSetup);
        intent.putExtra("EXTRA_DISABLE_DARK_MODE", isDarkModeDisabled);
        intent.putExtra("EXTRA_AGREEMENT_ACCEPTANCE_REQUIRED", agreementAcceptanceRequired);
        intent.putExtra("EXTRA_SSO_LOGIN", isSSOLogin);
        return intent;
    }

    /**
     * Registered in a field initializer, which runs before onCreate, satisfying the rule that
     * result launchers be registered before the activity is started.
     */
    private final ActivityResultLauncher<Intent> barcodeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult activityResult) {
            // A cancelled or empty scan fails this check and is ignored silently; a snackbar
            // appears only when a result exists but the WebView helper rejects it.
            if (BarcodeUtils.hasBarcodeResult(activityResult.getResultCode(), activityResult.getData())) {
                if (!BarcodeUtils.handleBarcodeIntent(webView, activityResult.getData())) {
                    SnackbarUtilsKt.showSnackbarText(AlarmWebViewActivity.this, getString(StringResources.invalid_barcode));
                }
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, and setContentView runs
        // later inside initialize, so this call has to come first.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        setupFailed = false;
        // Created before initialize because initialize marks account setup in progress through it.
        accountSetupManager = new AccountSetupPreferences(this);

        super.onCreate(savedInstanceState);

        initialize();

        // Setup back handling using callbacks
        initBackCallbacks();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the token unless retryLoginFlow kept it for the login activity.
        if (clearSessionOnDestroy) {
            new SessionManager2().setSessionToken(null);
        }

        //Stop reload runnable
        reloadHandler.removeCallbacks(reloadRunnable);

        // Undoes the in-progress flag set by initialize; the finished broadcast goes out only when
        // the session is being kept, i.e. after the permission flow handed off to login.
        if (isAccountSetup) {
            accountSetupManager.setAccountSetupInProgress(false);
            if (!clearSessionOnDestroy) { //If we aren't stopping the session, send a notification that user account setup completed
                sendUserSetupFinished();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home item is handled; every other item returns false.
        if (item.getItemId() == android.R.id.home) {
            if (!isHomeNavigationEnabled()) {
                return false;
            }

            AlarmFragment fragment = getCurrentFragment();
            // A fragment showing a back arrow always consumes home; it pops the back stack only
            // when the fragment does not handle home itself.
            if (fragment != null && fragment.isBackArrowShown()) {
                if (!fragment.isHomeEnabled()) {
                    getSupportFragmentManager().popBackStack();
                }
                return true;
            }
            else if (fragment != null && fragment.onOptionsItemSelected(item)) {
                return true;
            }
            else if (getIntent().getBooleanExtra("EXTRA_SSO_LOGIN", false)) {
                finish();
                return false;
            }
            else {
                return false;
            }
        }

        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any permission result hides the progress bar, whatever the request code.
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }

        if (requestCode == 1200) {
            // An empty result array, which occurs when the request is interrupted, counts as
            // denial and goes straight to retryLoginFlow.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                permissionCallback.onComplete();
            } else {
                PushNotificationManager.INSTANCE.setPushEnabled(true, true, permissionCallback, permissionCallback, permissionCallback);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // hasStarted is false on the first onStart right after onCreate, so this retry only
        // happens on a later start, such as after returning from the enable-WebView dialog during
        // account setup.
        if (setupFailed && isAccountSetup && hasStarted) {
            initialize();
        }
        hasStarted = true;

        // The user may have changed notification settings while away; either branch ends in
        // retryLoginFlow, which clears the flag.
        if (awaitingPermissionResult) {
            if (NotificationSettings.INSTANCE.isEnabled(getAppContract().getContext())) {
                PushNotificationManager.INSTANCE.setPushEnabled(true, true, permissionCallback, permissionCallback, permissionCallback);
            }
            else {
                permissionCallback.onComplete();
            }
        }
    }

    @Override
    public int getFragmentContainerId() {
        return ViewIds.web_view_fragment_container;
    }

    @Override
    public void setFooterVisibility(int visibility) {
        // No footer.
    }

    /**
     * Reverses showFragment: web content becomes visible again and back callbacks are recomputed
     * with fragmentShown false.
     */
    public void onFragmentsCleared() {
        fragmentShown = false;
        updateBackCallbacks();

        toolbarAndFragmentContainer.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateForFragmentProperties(AlarmFragment fragment) {
        setToolbarShadowVisible(fragment.isTouchEnabled());
        cancelButton.setVisibility(View.GONE);

        if (getSupportActionBar() != null) {
            // The up arrow is hidden only when dark theme is active and the fragment asks for no
            // back arrow; in light theme it is always shown.
            getSupportActionBar().setDisplayHomeAsUpEnabled(!DarkThemeState.isDarkThemeActive() || fragment.isBackArrowShown());
        }

        // getAccountInfo supplies the Branding whose header logo decides between image and text
        // when the fragment has no title.
        updateToolbarForFragment(fragment, getAppContract().getAccountInfo(), brandingTextView, brandingSubtitleTextView, brandingImageView);
    }

    @Override
    public void reportEvent(
            String fieldName,
            String eventName,
            ParseBarcodeScanType barcodeScanType,
            BarcodeScanCodeType barcodeScanCodeType,
            String barcodeData) {
        // At least one target must be named; if both are null or empty the scan is not started.
        if (StringUtils.isNullOrEmpty(fieldName) && StringUtils.isNullOrEmpty(eventName)) {
            Logger2.logError("URL has barcode action, but invalid target barcode fieldName and eventName.");
            return;
        }

        // Remaining nulls become empty strings before they are written into the scanner intent.
        if (fieldName == null) {
            fieldName = "";
        }
        if (eventName == null) {
            eventName = "";
        }

        Intent result = BarcodeScanIntents.INSTANCE.createIntent(
                true,
                this,
                barcodeScanType,
                barcodeScanCodeType,
                fieldName,
                eventName,
                barcodeData,
                false,
                BarcodeToolbarColorsFactory.createToolbarColors(this, getAppContract()));

        barcodeLauncher.launch(result);
    }

    /**
     * Use this method to enable the error text to be displayed when the web page is first loaded.
     */
    public void enableErrorOnLoad() {
        showErrorOnLoad = true;
    }

    public void disableErrorOnLoad() {
        showErrorOnLoad = false;
    }

    public void onFragmentCountChanged(int fragmentCount) {
        // No-op
    }

    @Override
    public <T extends WebRequest<?>> void onRequestSubmitted(T request) {
        // No-op
    }

    public void refreshViewState() {
        // The choice uses the current flag, so callers toggle it before calling this.
        if (showErrorOnLoad) {
            new LoadingStateController().showMessage(errorText, webView, progressBar, errorMessage);
        }
        else {
            new LoadingStateController().showWebView(errorText, webView, progressBar);
        }

        // Called here because a finished page load can change webView.canGoBack, which drives the
        // back callbacks.
        updateBackCallbacks();
    }

    public void loadUrlOnUiThread(final String url) {
        // WebView methods must run on the thread that owns the view, so off-thread callers go
        // through this wrapper.
        runOnUiThread(() -> loadUrl(url));
    }

    private void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void requestPermissionsAndOpen() {
        // Already enabled: push is turned on directly and the callback runs without any prompt.
        if (NotificationSettings.INSTANCE.isEnabled(getAppContract().getContext())) {
            PushNotificationManager.INSTANCE.setPushEnabled(true, true, permissionCallback, permissionCallback, permissionCallback);
        }
        else {
            // Set before prompting so onStart can pick up the outcome if the user leaves for
            // settings.
            awaitingPermissionResult = true;
            // Android 13 and later show an explanatory dialog once the system wants a rationale;
            // otherwise the runtime request goes out with code 1200, which
            // onRequestPermissionsResult checks.
            if (DeviceInfo.isAtLeastAndroid13() && NotificationSettings.shouldShowRationale(this)) {
                showFragmentDialog(NotificationSettings.buildDisabledDialog(this));
            }
            else {
                requestPermissions(
                        NotificationSettings.permissions(),
                        1200);
            }
        }
    }

    @Override
    public void flush() {
        showFragmentDialog(DialogFactory.createNoCameraDialog(this, 103));
    }

    @Override
    public void setupLiveChatButton() {
        if (MessagingApiUseCase.INSTANCE.isAgentActive()) {
            // The floating chat button is inflated from its stub only while an agent is active.
            inflateLiveChatButton((ViewStub) findViewById(ViewIds.livechat_button_layout), LayoutIds.livechat_floating_action_button);
        }
    }

    @Override
    public void setActionBarText(String title2) {
        // Shows plain text in place of the branding logo.
        brandingTextView.setText(title2);
        brandingTextView.setVisibility(View.VISIBLE);
        brandingImageView.setVisibility(View.GONE);
    }

    public void setNavigationState(boolean shouldShowCancelButton, boolean shouldShowBackButton) {
        ActionBar actionBar = getSupportActionBar();
        // The cancel button and up arrow are exclusive: showing cancel always hides up; otherwise
        // up follows the same dark-theme rule as updateForFragmentProperties.
        if (shouldShowCancelButton) {
            cancelButton.setVisibility(View.VISIBLE);
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(false);
            }
        } else {
            cancelButton.setVisibility(View.GONE);
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(!DarkThemeState.isDarkThemeActive() || shouldShowBackButton);
            }
        }
    }

    @Override
    protected PanelTabletDelegate createInsetsDelegate() {
        // Returns no delegate when setup failed, since coordinatorLayout may never have been
        // assigned.
        if (setupFailed) return null;
        // Handles TOP_PADDING, START_END_PADDING, BOTTOM_PADDING
        return new PanelTabletDelegate(kotlin.collections.CollectionsKt.listOf(new InsetConfig(
                EnumSet.of(InsetType.TOP_PADDING, InsetType.START_END_PADDING, InsetType.BOTTOM_PADDING),
                coordinatorLayout
        )));
    }

    public void updateToolbarForFragment(AlarmFragment fragment, Branding brand, ToolbarTextView toolbarText, ToolbarTextView toolbarSubText, ImageView toolbarImageView) {
        // With transitions enabled the fragment's own title is used; click and long-click
        // listeners are attached only when search or split screen is active, and cleared with null
        // otherwise so stale listeners do not linger.
        if (fragment.isTransitionEnabled()) {
            toolbarText.setText(fragment.getTitleString2());
            toolbarText.setVisibility(View.VISIBLE);

            toolbarText.setOnClickListener(fragment.isSearchActive() ? fragment.getClickListener() : null);
            toolbarText.setOnLongClickListener(fragment.isSplitScreenEnabled() ? fragment.getLongClickListener() : null);

            if (fragment.isSwipeEnabled()) {
                toolbarSubText.setText(fragment.getTitleText());
                toolbarSubText.setVisibility(View.VISIBLE);
            }
            else {
                toolbarSubText.setVisibility(View.GONE);
            }
        }
        else {
            // Without a fragment title, the brand's header logo is preferred and text is the
            // fallback.
            if (brand.getHeaderLogo() != null) {
                toolbarImageView.setVisibility(View.VISIBLE);
            }
            else {
                toolbarText.setVisibility(View.VISIBLE);
            }

            toolbarSubText.setVisibility(View.GONE);
        }
    }

    protected void initialize() {
        try {
            // Read before setupViews so the catch block still knows whether account setup was
            // requested.
            isAccountSetup = getIntent().getBooleanExtra("EXTRA_IS_ACCOUNT_SETUP", false);
            this.setupViews();
            setupFailed = false;
            if (isAccountSetup) {
                accountSetupManager.setAccountSetupInProgress(true);
            }
        }
        catch (Exception e) {
            // Any exception from view setup, such as a missing or broken WebView, lands here; the
            // dialog's result returns under request code 1129 and onStart may retry later.
            WebViewHelpersKt.logWebViewError(e);
            setupFailed = true;
            showFragmentDialog(DialogFactory.createEnableWebViewDialog(this, 1129, true, !isAccountSetup));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1129 matches the enable-WebView dialog shown by initialize.
        if (requestCode == 1129) {
            WebViewHelpersKt.handleWebViewResult(this, resultCode, data);
        }
        else if (requestCode == 2) {
            // Only result code 1 opens the system notification settings; any other result ends the
            // permission flow through the callback.
            if (resultCode == 1) {
                startActivity(NotificationSettings.settingsIntent(getApplicationContext()));
            }
            else {
                permissionCallback.onComplete();
            }
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public boolean onSearchSubmit(String search) {
        return false;
    }

    @Override
    public String getListenerTag() {
        // Uses the runtime class, so each subclass gets its own tag.
        return getClass().getCanonicalName();
    }

    @Override
    public ActionBarItem getToolBarCancelButton() {
        return cancelButton;
    }

    @Override
    public void onBackStackChanged() {
        // Override from OnBackStackChangedListener.
    }

    public boolean isStartedWithPreviousIntent() {
        return startedWithPreviousIntent;
    }

    public void showHomeFragment() {
        // Starts the launch fragment for the current customer with an empty list, replacing
        // whatever fragment is showing.
        AlarmFragment fragment = DraleRoNavigator.createLaunchFragment(getAppContract().getCustomerId(), new ArrayList<>());
        showFragment(fragment, true);
    }

    public void setClearSessionOnDestroy(boolean shouldClearOnDestroy) {
        clearSessionOnDestroy = shouldClearOnDestroy;
    }

    private void setupViews() {
        // The URL is both loaded and used as the cookie domain below.
        String url = getIntent().getDataString();
        setContentView(LayoutIds.alarm_webview);

        Logger2.logVerbosePii("Browsing to URL=" + url);

        progressBar = (ProgressBar) findViewById(ViewIds.web_view_progress_bar);
        errorText = (AlarmTextView) findViewById(ViewIds.web_view_error_text);
        coordinatorLayout = findViewById(ViewIds.coordinatorLayout);
        swipeRefreshLayout = (SwipeRefreshLayout) coordinatorLayout.findViewById(ViewIds.swipe_refresh_layout);
        // The layout stays as the web content container, but the pull-to-refresh gesture is turned
        // off.
        swipeRefreshLayout.setEnabled(false);

        toolbar = findViewById(ViewIds.toolbar);
        cancelButton = (ActionBarItem) toolbar.findViewById(ViewIds.cancel_button);
        brandingTextView = (ToolbarTextView) toolbar.findViewById(ViewIds.branding_text_view);
        brandingImageView = (ImageView) toolbar.findViewById(ViewIds.branding_image_view);
        brandingSubtitleTextView = (ToolbarTextView) toolbar.findViewById(ViewIds.branding_subtitle_text_view);

        toolbarAndFragmentContainer = findViewById(ViewIds.toolbar_and_fragment_container);
        actionBarShadow = findViewById(ViewIds.action_bar_shadow);

        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            // The built-in title is suppressed because the branding views inside the toolbar show
            // the title.
            ab.setDisplayShowTitleEnabled(false);
        }

        errorText = (AlarmTextView) findViewById(ViewIds.web_view_error_text);
        webView = (AlarmWebView) findViewById(ViewIds.web_view);
        errorMessage = getString(StringResources.page_load_error);

        // Enable javascript
        webView.getSettings().setDomStorageEnabled(true);
        // DOM storage and JavaScript are turned on before any page loads, so the first page
        // already runs with them.
        webView.getSettings().setJavaScriptEnabled(true);

        finishOnBackPressed = getIntent().getBooleanExtra("EXTRA_FINISH_ON_BACK_PRESSED", false);
        String tellaDorToken = getIntent().getStringExtra("EXTRA_SEAMLESS_LOGIN_TOKEN");
        boolean closeWhenLALToken = getIntent().getBooleanExtra("EXTRA_CLOSE_WHEN_LAL_TOKEN", false);
        boolean reloadPage = getIntent().getBooleanExtra("EXTRA_RELOAD_CURRENT_URL", false);

        // Only for SSO login with tracing enabled is the toolbar shown above the page; the web
        // area is pushed down by the theme's action bar height so the toolbar does not cover it.
        if (FeatureFlags.isTracingEnabled() && getIntent().getBooleanExtra("EXTRA_SSO_LOGIN", false)) {
            toolbarAndFragmentContainer.setVisibility(View.VISIBLE);
            TypedValue tv = new TypedValue();
            if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data,getResources().getDisplayMetrics());

                // Set the marginTop programmatically
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) swipeRefreshLayout.getLayoutParams();
                params.topMargin = actionBarHeight;
                swipeRefreshLayout.setLayoutParams(params);
            }

            if (getSupportActionBar() != null) {
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getApplicationContext().getColor(ColorResources.login_background_color)));
                int arrowColor;
                // The back arrow is tinted white in dark mode and black otherwise, to contrast
                // with the login background color set just above.
                if (UiModeHelper.isContextInDarkMode(getApplicationContext())) {
                    arrowColor = getApplicationContext().getColor(ColorResources.white);
                } else {
                    arrowColor = getApplicationContext().getColor(ColorResources.black);
                }
                getSupportActionBar().setHomeAsUpIndicator(BackgroundDrawables.tintedDrawable(this, DrawableRes.icn_toolbar_arrow_back, arrowColor));
            }
        }

        // With the progress bar disabled it is hidden up front, and the five-argument client is
        // built with null in its second position in place of the token.
        if (getIntent().getBooleanExtra("CLS_WEBVIEW_PROGRESS_BAR_DISABLED", false)) {
            progressBar.setVisibility(View.INVISIBLE);
            webView.setWebViewClient(new AlarmWebViewClient(this, null, tellaDorToken, reloadPage, closeWhenLALToken));
        } else {
            webView.setWebViewClient(new AlarmWebViewClient(this, tellaDorToken, reloadPage, closeWhenLALToken));
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                setTitle("Loading...");
                // WebView reports 0 to 100 while the window progress feature uses 0 to 10000, so
                // 50 becomes 5000.
                setProgress(progress * 100);

                if (progress == 100) {
                    // The first completed load only records its URL, so it triggers no refresh.
                    // Example: page A finishes, currentUrl becomes A; navigating to B then
                    // finishes, B differs from A, currentUrl becomes B and the session is
                    // validated.
                    currentUrl = currentUrl == null ? webView.getUrl() : currentUrl;
                    //if the webview url has changed, refresh the session
                    if(!webView.getUrl().equals(currentUrl)) {
                        currentUrl = webView.getUrl();
                        refreshSession();
                    }

                    progressBar.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Dark styling is applied to the page only when the system is in dark mode and the caller
        // did not opt out.
        if (UiModeHelper.isResourcesInDarkMode(getResources()) && !getIntent().getBooleanExtra("EXTRA_DISABLE_DARK_MODE", false)) {
            webView.applyDarkMode(this);
        }

        // The cookie is set before loadUrl so it is already in place for the first request to that
        // URL.
        String dataStr = "twoFactorAuthenticationId=" + AppInfo.getAccountScopedKey(getAppContract());
        // sets cookie so that web page is able to see the data
        CookieManager.getInstance().setCookie(url, dataStr);

        webView.loadUrl(url);

        startedWithPreviousIntent = getIntent().getBooleanExtra("EXTRA_STARTED_WITH_PREVIOUS_INTENT", false);

        //Periodically refresh the session while agreement acceptance is required.
        if(getIntent().getBooleanExtra("EXTRA_AGREEMENT_ACCEPTANCE_REQUIRED", false)) {
            // First run of reloadRunnable, five minutes from now; it then reschedules itself and
            // is removed in onDestroy.
            reloadHandler.postDelayed(reloadRunnable, 300000);
        }
    }

    private void setToolbarShadowVisible(boolean isVisible) {
        if (actionBarShadow != null) {
            actionBarShadow.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Validates the session if a session token is present.
     */
    private void refreshSession() {
        AlarmAppContract app = getAppContract();

        // Without a stored session token nothing is sent, so logged-out states skip validation.
        if(!StringUtils.isNullOrEmpty(new SessionManager2().getRawSessionToken())) {
            ValidateSessionRequest request = new ValidateSessionRequest(app.getCustomerId());
            request.setListener(new MwsRequest<>(request, getAppContract(), new Bundle()));

            new SessionManager2().submitRequest(request);
        }
    }

    /**
     * Sends a UserSetupFinished notification
     */
    private void sendUserSetupFinished() {
        // Explicit broadcast aimed only at UserAccountChangeReceiver in this app.
        Intent intent = new Intent("com.lorvirio.alarmmobile.android.USER_SETUP_FINISHED", null, this, UserAccountChangeReceiver.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sendBroadcast(intent);
    }

    private void showFragment(AlarmFragment fragment, boolean overwriteCurrent) {
        // Flag set before updateBackCallbacks so the web back callbacks are switched off for the
        // fragment.
        fragmentShown = true;
        updateBackCallbacks();

        toolbarAndFragmentContainer.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.GONE);

        // The same flag is passed for both replace options, so overwriting the current fragment
        // and the second option always go together.
        super.replaceFragment(fragment, overwriteCurrent, overwriteCurrent);
    }

    private void retryLoginFlow() {
        // Cleared first so a later onStart does not rerun the permission check.
        awaitingPermissionResult = false;
        // Keeps the session alive through onDestroy and leads to the setup-finished broadcast
        // there when in account setup.
        setClearSessionOnDestroy(false);
        launchLoginActivity(this, 106);
    }

    private boolean isFinishOnBackPressed() {
        return finishOnBackPressed;
    }

    /**
     * Initialize the back button callbacks.
     */
    private void initBackCallbacks() {
        // Read once; updateBackCallbacks never changes this callback, so when the extra is true
        // every back press is swallowed for the activity's lifetime.
        final boolean isWebViewBackButtonDisabled = getIntent().getBooleanExtra("WEBVIEW_BACK_BUTTON_DIABLED", false);

        // 1. disableBackButtonCallback - Consumes back press when enabled
        // Priority: Highest - blocks everything when enabled
        disableBackCallback = new OnBackPressedCallback(isWebViewBackButtonDisabled) {
            @Override
            public void handleOnBackPressed() {
                // Do nothing - consume back press to disable back navigation
                Logger2.logVerbose("BackButtonCallback triggered - consuming back press");
            }
        };

        // 2. webViewCallback - WebView navigation
        // Priority: High
        webViewBackCallback = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                Logger2.logVerbose("WebViewCallback triggered - going back in WebView");
                webView.goBack();
            }
        };

        // 3. finishOnBackPressedCallback - Finish activity
        // Priority: Medium
        finishOnBackCallback = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                // Rechecked although updateBackCallbacks only enables this when
                // finishOnBackPressed is true.
                if (isFinishOnBackPressed()) {
                    Logger2.logVerbose("FinishOnBackPressedCallback triggered - finishing activity");
                    finish();
                }
            }
        };

        // 4. backNavigationCallback - Pass back to fragment container/navigation
        // Priority: Lowest - fallback
        backNavigationCallback = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                Logger2.logVerbose("BackNavigationCallback triggered - clearing session and propagating");
                // Clears the session token before the press is passed on through
                // BackNavigationHandler, with this callback and the dispatcher as arguments.
                new SessionManager2().setSessionToken(null);
                BackNavigationHandler.withCallbackDisabled(this, getOnBackPressedDispatcher(), false);
            }
        };

        // Register callbacks from lowest to highest priority; the last added is invoked first
        getOnBackPressedDispatcher().addCallback(this, backNavigationCallback);
        getOnBackPressedDispatcher().addCallback(this, finishOnBackCallback);
        getOnBackPressedDispatcher().addCallback(this, webViewBackCallback);
        getOnBackPressedDispatcher().addCallback(this, disableBackCallback);

        logCallbackStates("initializeBackNavigationCallback");

        updateBackCallbacks();
    }

    /**
     * Validate and update the enabled/disabled state of all registered back navigation callbacks.
     */
    private void updateBackCallbacks() {
        // Results hold only until the next call; callers re-run this after loads, fragment swaps
        // and view-state changes. With a fragment shown all three are off and back goes to the
        // dispatcher's other handlers.
        final boolean noFragmentShown = !fragmentShown;
        final boolean canWebViewGoBack = noFragmentShown && webView != null && webView.canGoBack();
        // Example with no fragment: if the WebView has history, only the WebView callback is on;
        // if not and finishOnBackPressed is set, only finish is on; otherwise only back navigation
        // is on.
        final boolean shouldTriggerFinish = noFragmentShown && finishOnBackPressed && !canWebViewGoBack;
        // backNavigationCallback is disabled if:
        // We are on a fragment
        // or WebView.canGoBack
        // or shouldTriggerFinish
        final boolean shouldTriggerBack = noFragmentShown && !canWebViewGoBack && !shouldTriggerFinish;

        if (webViewBackCallback != null) {
            webViewBackCallback.setEnabled(canWebViewGoBack);
        }
        if (finishOnBackCallback != null) {
            finishOnBackCallback.setEnabled(shouldTriggerFinish);
        }
        if (backNavigationCallback != null) {
            backNavigationCallback.setEnabled(shouldTriggerBack);
        }

        logCallbackStates("notifyFragmentContainerStateChanged");
    }

    /**
     * Log the current enabled/disabled state of all registered back navigation callbacks.
     */
    private void logCallbackStates(String header) {
        Logger2.logVerbose(header + " callback states:");
        // Callbacks not yet created are logged as "null" instead of failing.
        Logger2.logVerbose("    mDisableBackButtonCallback enabled: " + (disableBackCallback != null ? disableBackCallback.isEnabled() : "null"));
        Logger2.logVerbose("    mWebViewCallback enabled: " + (webViewBackCallback != null ? webViewBackCallback.isEnabled() : "null"));
        Logger2.logVerbose("    mFinishOnBackPressedCallback enabled: " + (finishOnBackCallback != null ? finishOnBackCallback.isEnabled() : "null"));
        Logger2.logVerbose("    mBackNavigationCallback enabled: " + (backNavigationCallback != null ? backNavigationCallback.isEnabled() : "null"));
    }

    /**
     * ModelDelegate declares this with a raw bound that the Kotlin base cannot write; the erased
     * form overrides both, so javac sees the base's handling as the implementation.
     */
    @Override
    public void handleNoConnection(BaseSessionRequest request) {
        super.handleNoConnection((BaseSessionRequest<?>) request);
    }
}
