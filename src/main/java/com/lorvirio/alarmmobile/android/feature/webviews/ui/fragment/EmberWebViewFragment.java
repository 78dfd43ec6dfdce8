package com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import app.ui2.BackNavigationExtensionsKt;

import app.bluetooth3.BleAdvertiser;

import app.bluetooth2.AdvertisingMode;
import app.bluetooth2.BluetoothEnabler;

import app.webview.bridge.EmberWebViewHost;
import bridge.NotificationIconMapper;

import app.bridge.action.BridgeActionRegistry;

import app.callbacks.Flushable;

import app.util4.DeviceInfo;
import app.util4.Logger2;
import app.util4.StringUtils;

import kotlin.Unit;

import iconmapping.IconKind;

import app.model4.WebViewUrlItem;

import app.navigation.routes.NavigationAction;

import app.notifications.NotificationSettings;

import orientation.OrientationLocks;

import app.ui.permission.MultiplePermissionsListener;
import app.ui.permission.MultiplePermissionsRequester;

import app.webservice.request.PersistAppSessionRequest;
import app.webservice.request.RequestHandler;

import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;

import app.webservice.coroutine.ResponseBase;

import app.screen2.ScreenId;
import com.lorvirio.alarmmobile.android.businessobject.WebViewItemEnum;

import app.ambient.data2.SessionManager2;

import strings.CommonStrings;

import enterprise.systemgroup.SystemGroupWebViewUrlRequest;

import app.ambient.data.SystemGroupStoreDelegate;

import app.customer2.MultiSystemUnitsHolder;

import app.systemswitch.SystemSwitchResultHandler;

import app.toolbar.ActionResult;
import app.toolbar.ToolbarButton;
import app.toolbar.ToolbarCollection;
import app.toolbar.TransitionCallback;

import app.ui.DarkThemeState;
import app.ui.DisplayUnits;
import app.ui.UiModeHelper;

import app.util2.AlarmWebViewClient;
import app.util2.BundleUtils;
import app.util2.CustomTabsLauncher;
import app.util2.PushNotificationManager;
import app.util2.UiUtils;

import app.teldezo.MwsRequest;

import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.android.feature.importcontact.businesslogic.ImportContactInfoModel;
import com.lorvirio.alarmmobile.android.feature.importcontact.ui.ImportContactInfoDialog;
import com.lorvirio.alarmmobile.android.feature.webviews.businessobject.EmberJavaScriptInterface;
import com.lorvirio.alarmmobile.android.fragment.AlarmWebViewFragment;
import com.lorvirio.alarmmobile.android.fragment.WebViewBasicFragment;
import com.lorvirio.alarmmobile.android.menu.view.DynamicSystemMenuBottomSheet;
import com.lorvirio.alarmmobile.android.webservice.response.GetWebViewUrlResponse;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The WebView Fragment displays content loaded from the MWS endpoint enumerated by WebViewUrlEnum
 * that is obtained using the GetWebViewUrlRequest.
 */
public class EmberWebViewFragment extends WebViewBasicFragment implements EmberWebViewHost, MultiplePermissionsListener {

    private int systemGroupId;
    private AlarmWebViewClient webViewClient;
    private EmberWebViewFragment parentFragment;
    private EmberJavaScriptInterface javaScriptInterface;

    @Override
    public EmberWebViewFragment getWebViewFragment() {
        // Returns the fragment that opened this one through openNewContext, not this instance. It
        // is null for a top-level screen, and onCreate restores it from saved state.
        return this.parentFragment;
    }

    private Intent pendingContactIntent;

    private BleAdvertiser bleAdvertiser;
    private BluetoothEnabler bluetoothEnabler;
    private ToolbarCollection toolbarCollection = new ToolbarCollection();
    private FloatingActionButton floatingActionButton;
    private TransitionCallback bluetoothCallback;

    /**
     * Completing a callback also clears it, so each callback finishes at most once. A caller must
     * store a callback before any result is posted for it.
     */
    private void resolveBluetoothCallback(boolean result) {
        if (bluetoothCallback == null) {
            return;
        }
        bluetoothCallback.complete(ActionResult.success(result));
        bluetoothCallback = null;
    }

    private TransitionCallback pushCallback;

    private void resolvePushCallback(boolean result) {
        pushCallback.complete(ActionResult.success(result));
        pushCallback = null;
    }


    /**
     * Creates an instance of the EmberWebViewFragment class.
     *
     * @param webViewUrlEnum       The type of WebView url. Represented as an integer.
     * @param title                The title of the toolbar header.
     * @param specificId           The ID corresponding to this WebView.
     * @param showBackArrow        If true, the back arrow is visible in the toolbar.
     * @param webViewRequestExtras Additional request extras for the web view.
     * @return The instance of the EmberWebViewFragment class.
     */
    public static EmberWebViewFragment newInstanceWithTitle(
            int webViewUrlEnum,
            @StringRes int title,
            String specificId,
            boolean showBackArrow,
            String webViewRequestExtras) {
        return newInstanceWithRequestExtras(
                webViewUrlEnum,
                specificId,
                title,
                "",
                -1,
                showBackArrow,
                true,
                false,
                true,
                webViewRequestExtras);
    }

    /**
     * Creates an instance of the EmberWebViewFragment class.
     *
     * @param webViewUrlEnum    The type of WebView url. Represented as an integer.
     * @param getSpecificId     The ID corresponding to this WebView.
     * @param title             The string ID of the title text.
     * @param emptyString       The string title text.
     * @param menuTitle         The menu title text.
     * @param showBackArrow     If true, the back arrow is visible in the toolbar.
     * @param isSendingOnFinish If true, the resulting WebView data is sent on finish.
     * @param lockPortrait      If true, lock the screen to portrait mode.
     * @return The instance of the EmberWebViewFragment class.
     */
    protected static EmberWebViewFragment newInstanceWithFlags(
            int webViewUrlEnum,
            String getSpecificId,
            @StringRes int title,
            String emptyString,
            int menuTitle,
            boolean showBackArrow,
            boolean isSendingOnFinish,
            boolean lockPortrait) {
        return newInstanceWithRequestExtras(
                webViewUrlEnum,
                getSpecificId,
                title,
                emptyString,
                menuTitle,
                showBackArrow,
                isSendingOnFinish,
                lockPortrait,
                true,
                "");
    }

    /**
     * Creates an instance of the EmberWebViewFragment class.
     *
     * @param webViewUrlEnum    The ID representing the WebView URL.
     * @param getSpecificId     The specific ID associated with the URL, if applicable.
     * @param title             The title resource ID for the toolbar.
     * @param emptyString       The string title text.
     * @param menuTitle         The title resource ID for the menu.
     * @param showBackArrow     Flag indicating whether to show the back arrow in the toolbar.
     * @param isSendingOnFinish Flag indicating whether to send results when finished.
     * @param lockPortrait      Flag indicating whether to lock the screen to portrait mode.
     * @param canReloadUrl      Flag indicating whether the URL can be reloaded.
     * @param requestExtras     Additional request extras for the web view.
     * @return The instance of the EmberWebViewFragment class.
     */
    protected static EmberWebViewFragment newInstanceWithRequestExtras(
            int webViewUrlEnum,
            String getSpecificId,
            @StringRes int title,
            String emptyString,
            int menuTitle,
            boolean showBackArrow,
            boolean isSendingOnFinish,
            boolean lockPortrait,
            boolean canReloadUrl,
            String requestExtras) {
        return buildFragment(
                webViewUrlEnum,
                getSpecificId,
                title,
                emptyString,
                menuTitle,
                showBackArrow,
                isSendingOnFinish,
                lockPortrait,
                canReloadUrl,
                requestExtras,
                true,
                "");
    }

    protected static EmberWebViewFragment buildFragment(
            int webViewUrlEnum,
            String getSpecificId,
            @StringRes int title,
            String emptyString,
            int menuTitle,
            boolean showBackArrow,
            boolean isSendingOnFinish,
            boolean lockPortrait,
            boolean canReloadUrl,
            String webViewRequestExtras,
            boolean showBottomNavigation,
            String targetCard) {
        EmberWebViewFragment newFragment = new EmberWebViewFragment();
        Bundle args = new Bundle();
        args.putInt("WEB_VIEW_URL_ENUM", webViewUrlEnum);
        args.putString("SPECIFIC_ID", getSpecificId);
        args.putInt("TITLE_RES_ID", title);
        args.putString("TITLE_STRING", emptyString);
        args.putInt("MENU_TITLE_RES_ID", menuTitle);
        args.putBoolean("SHOW_BACK_ARROW", showBackArrow);
        args.putBoolean("SEND_RESULTS_ON_FINISH", isSendingOnFinish);
        args.putBoolean("LOCKS_TO_PORTRAIT", lockPortrait);
        args.putBoolean("CAN_RELOAD_URL", canReloadUrl);
        args.putString("WEB_VIEW_REQUEST_EXTRAS", webViewRequestExtras);
        args.putBoolean("SHOW_BOTTOM_NAV", showBottomNavigation);
        // targetCard must be non-null. When it is empty the key is left out entirely rather than
        // stored as an empty string.
        if(!targetCard.isEmpty()) {
            args.putString("TARGET_CARD", targetCard);

        }
        newFragment.setArguments(args);
        return newFragment;

    }

    /**
     * Creates an instance of the EmberWebViewFragment class.
     *
     * @param webViewUrlEnum The type of WebView url. Represented as an integer.
     * @param titleString    The string title text.
     * @param showBackArrow  If true, the back arrow is visible in the toolbar.
     * @return The instance of the EmberWebViewFragment class.
     */
    public static EmberWebViewFragment newInstanceForUrl(int webViewUrlEnum, String titleString, boolean showBackArrow) {
        // -1 is passed for both the title resource and the menu title, so only titleString
        // supplies a title.
        return newInstanceWithFlags(webViewUrlEnum, "", -1, titleString, -1, showBackArrow, false, false);
    }

    /**
     * Create a new screen fragment using the default back arrow setting.
     * <p>
     * <b>Note:</b> If you want to force a specific back arrow setting instead of the default, use
     * {@link #newScreenFragmentOfType(ScreenId, int, boolean)}.
     *
     * @param screenId The screen identifier.
     * @param title    The title to display.
     * @return A configured EmberWebViewFragment.
     */
    public static EmberWebViewFragment newScreenFragment(ScreenId screenId, @StringRes int title) {
        // The back arrow follows the dark theme: it is shown only while dark theme is active.
        return newScreenFragmentOfType(screenId, title, DarkThemeState.isDarkThemeActive());
    }

    /**
     * Create a new screen fragment with a title resource.
     *
     * @param screenId The screen identifier.
     * @param title    The title resource to display.
     * @param menuTitleId  The menu title resource.
     * @return A configured screen fragment.
     */
    public static EmberWebViewFragment newScreenFragmentWithTitle(ScreenId screenId, @StringRes int title, @StringRes int menuTitleId) {
        return newScreenFragmentWithUrlOptions(screenId, "", title, "", menuTitleId, DarkThemeState.isDarkThemeActive(), false);
    }

    /**
     * Create a new screen fragment with title and custom flags.
     *
     * @param screenId          The screen identifier.
     * @param title             The title resource to display.
     * @param menuTitleId       The menu title resource.
     * @param showBackArrow     If true, the back arrow is visible in the toolbar.
     * @param isSendingOnFinish If true, the resulting WebView data is sent on finish.
     * @param lockPortrait      If true, lock the screen to portrait mode.
     * @return A configured screen fragment.
     */
    public static EmberWebViewFragment newScreenFragmentWithFlags(ScreenId screenId,
            @StringRes int title, @StringRes int menuTitleId, boolean showBackArrow, boolean isSendingOnFinish, boolean lockPortrait) {
        return newInstanceWithFlags(screenId.getValue(), "", title, "", menuTitleId, showBackArrow, isSendingOnFinish, lockPortrait);
    }

    /**
     * Create a new screen fragment explicitly specifying whether the back arrow is shown.
     * <p>
     * <b>Note:</b> If you want to use the default setting instead,
     * use {@link #newScreenFragment(ScreenId, int)}.
     *
     * @param screenId      The screen identifier.
     * @param title         The title resource to display.
     * @param showBackArrow If true, the back arrow is visible in the toolbar.
     * @return A configured screen fragment.
     */
    public static EmberWebViewFragment newScreenFragmentOfType(ScreenId screenId, @StringRes int title, boolean showBackArrow) {
        return newScreenFragmentWithTextFlags(screenId, "", title, "", showBackArrow, false);
    }

    /**
     * Creates a screen fragment with a target card and request extras.
     *
     * @param screenId          The screen identifier.
     * @param title             The title resource.
     * @param isSendingOnFinish If true, the resulting WebView data is sent on finish.
     * @param targetCard        The card to be flared.
     * @param showBackArrow     If true, the back arrow is visible in the toolbar.
     * @param lockPortrait      If true, lock the screen to portrait mode.
     * @param requestExtras     Additional request extras for the web view.
     * @return A configured screen fragment.
     */
    public static EmberWebViewFragment newScreenFragmentWithCustomTabs(ScreenId screenId,
            @StringRes int title, boolean isSendingOnFinish, String targetCard,
            boolean showBackArrow, boolean lockPortrait, String requestExtras) {
        return buildFragment(
                screenId.getValue(),
                "",
                title,
                "",
                -1,
                showBackArrow,
                isSendingOnFinish,
                lockPortrait,
                false,
                requestExtras,
                true,
                targetCard);
    }

    /**
     * Create a new screen fragment with additional options.
     *
     * @param webViewUrlEnum    The screen identifier containing the URL to load.
     * @param title             The title to display.
     * @param showBackArrow     If true, show the back arrow.
     * @param isSendingOnFinish If true, the result is sent when finished.
     * @return A configured screen fragment.
     */
    public static EmberWebViewFragment newScreenFragmentWithOptions(ScreenId webViewUrlEnum,
            @StringRes int title, boolean showBackArrow, boolean isSendingOnFinish) {
        return newScreenFragmentWithTextFlags(webViewUrlEnum, "", title, "", showBackArrow, isSendingOnFinish);
    }

    /**
     * Create a new screen fragment with title resource and flags.
     *
     * @param screenId           The screen identifier.
     * @param emptyString        The title resource.
     * @param showBackArrow      If true, show the back arrow.
     * @param isSendingOnFinish  If true, send result on finish.
     * @param locksToPortrait    If true, lock the screen to portrait mode.
     * @return A configured screen fragment.
     */
    public static EmberWebViewFragment newScreenFragmentWithFlagsAndId(ScreenId screenId,
            @StringRes int emptyString, boolean showBackArrow, boolean isSendingOnFinish, boolean locksToPortrait) {
        return newInstanceWithFlags(screenId.getValue(), "", emptyString, "", -1, showBackArrow, isSendingOnFinish, locksToPortrait);
    }

    /**
     * Create a new screen fragment with extra request data.
     *
     * @param screenId           The screen identifier.
     * @param menuTitle          The menu title resource.
     * @param isSendingOnFinish  If true, send result on finish.
     * @param lockPortrait       If true, lock the screen to portrait mode.
     * @param canReloadUrl       If true, allow reloading the URL.
     * @param requestExtras      Extra data for the request.
     * @return A configured screen fragment.
     */
    public static EmberWebViewFragment newScreenFragmentWithRequestExtras(ScreenId screenId,
            int menuTitle, boolean isSendingOnFinish, boolean lockPortrait, boolean canReloadUrl, String requestExtras) {
        // The title is always the empty-string resource, and the back arrow follows the dark theme
        // state.
        return newInstanceWithRequestExtras(screenId.getValue(), "", CommonStrings.empty_string, "", menuTitle, DarkThemeState.isDarkThemeActive(), isSendingOnFinish, lockPortrait,
                canReloadUrl, requestExtras);
    }

    /**
     * Create a new screen fragment with toggles.
     *
     * @param screenId          The screen identifier.
     * @param title             The title resource.
     * @param showBackArrow     If true, show the back arrow.
     * @param isSendingOnFinish If true, send result on finish.
     * @param lockPortrait      If true, lock the screen to portrait mode.
     * @param canReloadUrl      If true, allow reloading the URL.
     * @return A configured screen fragment.
     */
    public static EmberWebViewFragment newScreenFragmentWithToggles(ScreenId screenId,
            @StringRes int title, boolean showBackArrow, boolean isSendingOnFinish, boolean lockPortrait, boolean canReloadUrl) {
        return newInstanceWithRequestExtras(
                screenId.getValue(),
                "",
                title,
                "",
                -1,
                showBackArrow,
                isSendingOnFinish,
                lockPortrait,
                canReloadUrl,
                "");
    }

    /**
     * Create a new screen fragment for a specific id.
     *
     * @param screenId   The screen identifier.
     * @param specificId The specific id.
     * @param title      The title resource.
     * @return A configured screen fragment.
     */
    public static EmberWebViewFragment newScreenFragmentForCard(ScreenId screenId,
            String specificId, @StringRes int title) {
        return newInstanceWithFlags(screenId.getValue(), specificId, title, "", -1, DarkThemeState.isDarkThemeActive(), false, false);
    }

    /**
     * Create a new screen fragment for a specific id with a menu title.
     *
     * @param screenId   The screen identifier.
     * @param specificId The specific id.
     * @param title      The title resource.
     * @param menuTitle  The menu title resource.
     * @return A configured screen fragment.
     */
    public static EmberWebViewFragment newScreenFragmentForCardWithTitle(ScreenId screenId,
            String specificId, @StringRes int title, int menuTitle) {
        return newInstanceWithFlags(screenId.getValue(), specificId, title, "", menuTitle, DarkThemeState.isDarkThemeActive(), false, false);
    }

    /**
     * Create a new screen fragment with detailed URL options.
     *
     * @param screenId       The screen identifier.
     * @param getSpecificId  The specific id
     * @param title          The title resource.
     * @param queryToken     The string title text.
     * @param menuTitle      The menu title resource.
     * @param showBackArrow  If true, show the back arrow.
     * @param isSendingOnFinish If true, send result on finish.
     * @return A configured screen fragment.
     */
    public static EmberWebViewFragment
    newScreenFragmentWithUrlOptions(ScreenId screenId, String getSpecificId,
            @StringRes int title, String queryToken, int menuTitle, boolean showBackArrow, boolean isSendingOnFinish) {
        return newInstanceWithFlags(screenId.getValue(), getSpecificId, title, queryToken, menuTitle, showBackArrow,
                isSendingOnFinish, false);
    }

    /**
     * Create a new screen fragment with all available options.
     *
     * @param screenId          The screen identifier.
     * @param getSpecificId     The specific identifier.
     * @param title             The title resource.
     * @param emptyString       The string title text.
     * @param menuTitle         The menu title resource.
     * @param showBackArrow     If true, show the back arrow.
     * @param isSendingOnFinish If true, send result on finish.
     * @param lockPortrait      If true, lock the screen to portrait mode.
     * @return A configured screen fragment.
     */
    public static EmberWebViewFragment newScreenFragmentWithAllOptions(ScreenId screenId,
            String getSpecificId, @StringRes int title,
            String emptyString, int menuTitle, boolean showBackArrow, boolean isSendingOnFinish, boolean lockPortrait) {
        return newInstanceWithFlags(screenId.getValue(), getSpecificId, title, emptyString, menuTitle, showBackArrow, isSendingOnFinish,
                lockPortrait);
    }

    /**
     * Creates a new instance of EmberWebViewFragment using the provided screen ID, identifiers, title, and flags.
     *
     * @param screenId          The screen identifier.
     * @param specificId        The specific identifier.
     * @param title             The title string resource.
     * @param emptyString       The string title text.
     * @param showBackArrow     If {@code true}, shows the back arrow.
     * @param isSendingOnFinish If {@code true}, sends results upon finishing.
     * @return A configured {@link EmberWebViewFragment}.
     */
    public static EmberWebViewFragment newScreenFragmentWithTextFlags(ScreenId screenId,
            String specificId, @StringRes int title, String emptyString, boolean showBackArrow, boolean isSendingOnFinish) {
        EmberWebViewFragment result = newInstanceWithFlags(
                screenId.getValue(),
                specificId,
                title,
                emptyString,
                -1,
                showBackArrow,
                isSendingOnFinish,
                false);
        return result;
    }

    /**
     * Create a screen fragment with identifier, title, and bottom navigation flag.
     *
     * @param screenId              The screen identifier.
     * @param systemGroupId         The specific identifier.
     * @param title                 The title resource.
     * @param emptyString           The string title text.
     * @param showBackArrow         If true, show the back arrow.
     * @param isSendingOnFinish     If true, send result on finish.
     * @param showBottomNavigation  If true, show the bottom navigation.
     * @return A configured screen fragment.
     */
    public static EmberWebViewFragment newScreenFragmentWithIdAndText(ScreenId screenId,
            String systemGroupId, @StringRes int title, String emptyString, boolean showBackArrow, boolean isSendingOnFinish, boolean showBottomNavigation) {
        return buildFragment(
                screenId.getValue(),
                systemGroupId,
                title,
                emptyString,
                -1,
                showBackArrow,
                isSendingOnFinish,
                false,
                true,
                "",
                showBottomNavigation,
                "");
    }


    /**
     * Create a screen fragment with identifier and back arrow flag.
     *
     * @param screenId      The screen identifier.
     * @param systemGroupId The specific identifier.
     * @param title         The title resource.
     * @param showBackArrow If true, show the back arrow.
     * @return A configured screen fragment.
     */
    public static EmberWebViewFragment newScreenFragmentWithIdFlag(ScreenId screenId,
            String systemGroupId, @StringRes int title, boolean showBackArrow) {
        return newInstanceWithFlags(
                screenId.getValue(),
                systemGroupId,
                title,
                "",
                -1,
                showBackArrow,
                false,
                false);
    }

    public static EmberWebViewFragment newSystemGroupFragment(ScreenId screenId,
            @StringRes int title, int systemGroupId, String spinnerTitle, boolean showSpinner, boolean hideBackArrow) {
        // The back arrow is shown only while dark theme is active and hideBackArrow is false.
        EmberWebViewFragment result = newScreenFragmentOfType(screenId,
                title,
                DarkThemeState.isDarkThemeActive() && !hideBackArrow);

        // buildFragment always sets arguments, so getArguments() is non-null here. These keys are
        // added on top of the standard ones.
        result.getArguments().putBoolean("EXTRA_SYSTEM_GROUP", true);
        result.getArguments().putInt("EXTRA_SYSTEM_GROUP_ID", systemGroupId);
        result.getArguments().putString("EXTRA_SPINNER_VIEW_TITLE", spinnerTitle);
        result.getArguments().putBoolean("EXTRA_SHOW_SPINNER_VIEW", showSpinner);
        return result;

    }

    @Override
    protected RequestHandler<?> createRefreshRequest() {
        // A detached fragment produces no request.
        if (getContext() == null) {
            return null;
        }
        RequestHandler<?> refreshRequest = null;
        // systemGroupId comes from EXTRA_SYSTEM_GROUP_ID and defaults to -1 when the fragment was
        // not built by newSystemGroupFragment.
        if (isSystemGroup()) {
            refreshRequest = new SystemGroupWebViewUrlRequest(this.urlEnum,
                    this.systemGroupId,
                    UiModeHelper.isResourcesInDarkMode(getResources()),
                    getTargetIdSuffix()
            );
        } else {
            refreshRequest = super.createRefreshRequest();
        }
        if (refreshRequest != null) {
            // Both request kinds get the enabled feature and event ids, and the request extras as
            // token. The token is empty when no extras were given.
            refreshRequest.setCredentials(
                    BridgeActionRegistry.getEnabledFeatureIdsJson(),
                    BridgeActionRegistry.getEnabledEventIdsJson()
            );
            refreshRequest.setToken(
                    BundleUtils.getStringOrDefault(getArguments(), "WEB_VIEW_REQUEST_EXTRAS", "")
            );
        }
        return refreshRequest;
    }


    /**
     * registerForActivityResult is called during field initialisation, which runs before the
     * fragment is created, as the activity-result API requires. Results arrive in
     * handleBluetoothResult.
     */
    private final ActivityResultLauncher<Intent> resultLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::handleBluetoothResult
            );

    private final MultiplePermissionsRequester permissionRequester = new MultiplePermissionsRequester(
            this,
            this
    );

    PushNotificationManager.Callback enableCallback = this::onPushEnabled;
    PushNotificationManager.Callback disableCallback = this::onPushDisabled;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean canReloadUrl = true;
    private OnBackPressedCallback backCallback;

    @Override
    public boolean canScroll() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // A missing entry means there was no parent. The fragment stored under that key is cast
            // to EmberWebViewFragment.
            parentFragment = (EmberWebViewFragment) getActivityHost().getSupportFragmentManager().getFragment(savedInstanceState, "PARENT_FRAGMENT_ID");
        }

        BaseBundle args = getArguments();
        if (args != null) {
            // Defaults are -1 for the system group id and true for reloading when the keys are
            // absent.
            this.systemGroupId = args.getInt("EXTRA_SYSTEM_GROUP_ID", -1);
            this.canReloadUrl = args.getBoolean("CAN_RELOAD_URL", true);
        }

        // The initial enabled state reflects the toolbar at creation. updateBackCallback keeps it
        // current whenever the toolbar collection changes.
        backCallback = new OnBackPressedCallback(isBackCallbackEnabled()) {
            @Override
            public void handleOnBackPressed() {
                Logger2.logVerbose("Back pressed, handling in EmberWebViewFragment.");
                // If neither the action bar item nor a post action consumes the press, it is
                // handed on through dispatchBackDisabled.
                if (!dispatchBackPress(EmberWebViewFragment.this)) {
                    BackNavigationExtensionsKt.dispatchBackDisabled(this, EmberWebViewFragment.this.getActivity().getOnBackPressedDispatcher());
                }
            }
        };

        // Registering with this fragment as lifecycle owner removes the callback automatically
        // when the fragment is destroyed.
        this.getActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public boolean isTitleHidden() {
        // The title is hidden for screens that lock to their current orientation.
        return ScreenId.fromValue(urlEnum).getLocksToCurrentOrientation();
    }

    @Override
    public boolean isBackArrowShown() {
        return toolbarCollection.hasPostAction() || showBackArrow;
    }

    @Override
    public boolean isMultiSelectEnabled() {
        SystemGroupStoreDelegate storeDelegate = new SystemGroupStoreDelegate();
        MultiSystemUnitsHolder unitsHolder = new MultiSystemUnitsHolder(storeDelegate);
        return this.shouldShowSpinner() && unitsHolder.hasMultipleSystems();
    }

    @Override
    public boolean isHomeEnabled() {
        return handleBackButton();
    }

    /**
     * The action bar item's click listener takes priority over the toolbar's post action. Returns
     * true only when one of them ran.
     */
    private boolean handleBackButton() {
        View backButtonView = this.getActionBarItem();

        Logger2.logVerbose(
                "onBackButtonClicked: Cancel button listener: " + (toolbarCollection.hasPrimaryListener() ? "yes" : "no") +
                        ", Cancel button view: " + (backButtonView != null ? "yes" : "no") +
                        ", Back button call: " + (toolbarCollection.hasPostAction() ? "yes" : "no")
        );

        if (backButtonView != null && backButtonView.hasOnClickListeners()) {
            Logger2.logVerbose("==>onBackButtonClicked: Calling cancel button onClick listener.");
            backButtonView.callOnClick();
            return true;
        }


        if (toolbarCollection.hasPostAction()) {
            toolbarCollection.getPostAction().run();
            return true;
        }

        return false;
    }

    static boolean dispatchBackPress(EmberWebViewFragment fragment) {
        return fragment.handleBackButton();
    }


    @Override
    public boolean isHomeAsUpEnabled() {
        return BundleUtils.getIntOrDefault(getArguments(), "WEB_VIEW_URL_ENUM", -1) == ScreenId.LOGIN_INFORMATION.getValue();
    }

    @Override
    public boolean isCompactLayout() {
        return this.shouldShowSpinner();
    }

    @Override
    public boolean isSearchEnabled() {
        return this.shouldShowSpinner();
    }

    @Override
    public boolean isTransitionEnabled() {
        return !this.shouldShowSpinner();
    }

    @Override
    public void loadUrl(String url) {
        // In spinner mode the call is ignored. Otherwise the value only sets the toolbar title.
        if (this.shouldShowSpinner()) {
            return;
        }
        this.setToolbarTitle(url);

    }

    @Override
    public List<String> createItemList() {
        ArrayList<String> items = new ArrayList<>();
        items.add(this.getSpinnerViewTitle());
        return items;
    }

    @Override
    public boolean isPanelVisible() {
        return false;
    }

    @Override
    public void onRefresh() {
        if (this.shouldShowSpinner()) {
            setScreenOverlayVisible(true);
            // 17 is the request code that onDialogResult routes to the system switch handler.
            showDialogSafely(DynamicSystemMenuBottomSheet.Companion.newInstance(this, 17));
        }
    }

    @Override
    public void persistAppSession() {
        PersistAppSessionRequest requestHandler = new PersistAppSessionRequest(
                customerId
        );

        requestHandler.setListener(new MwsRequest<>(requestHandler, getAppComponent()));
        new SessionManager2().submitRequest(requestHandler);
    }

    private void showLoginError() {
        ToolbarCollection clearButtons = new ToolbarCollection();
        this.setToolbarButtons(clearButtons);

        this.setErrorText(this.getLoginErrorMessage());

    }

    @Override
    public void finishActivity() {
        // Posted to the main looper so the toolbar and error text change on the UI thread,
        // whichever thread calls this.
        handler.post(this::showLoginError);
    }

    @Override
    public void showLoadResult() {
        super.showLoadResult();

        // Returning from a native view clears the transition flag and marks a load as pending.
        if (isTransitioningToNativeView()) {
            setTransitioningToNativeView(false);
            loadPending = true;
        }
    }


    /**
     * The callback is stored in bluetoothCallback and completed later by completeEvvaTo
     * with the picked contact.
     */
    @Override
    public void requestCameraPermission(TransitionCallback callback) {
        Context context = getActivity();

        setBluetoothCallback(callback);

        if (hasContactsPermission(context)) {
            launchContactPicker();
        } else {
            // 1111: request code for the contacts permission
            requestPermission(1111, Manifest.permission.READ_CONTACTS);
        }
    }

    @Override
    public void executeJavaScriptCode(String code) {
        // post runs the script on the main thread after any messages already queued there, so
        // scripts run in the order they were sent.
        handler.post(() -> evaluateScript(code));
    }

    public void postBluetoothResult(boolean success) {
        runOnUiThreadSafe(() -> resolveBluetoothCallback(success));
    }

    public void postPushResult(boolean result) {
        runOnUiThreadSafe(() -> resolvePushCallback(result));
    }

    private void onPushEnabled() {
        this.postPushResult(true);
    }

    private void onPushDisabled() {
        this.postPushResult(false);
    }

    public void processBridgeMessage(String message, EmberJavaScriptInterface source) {
        javaScriptInterface.processMessage(message, source);
    }

    @Override
    public void checkBluetoothPermissions(AdvertisingMode mode, TransitionCallback callback) {
        // Only ADVERTISING mode is handled here. For any other mode the callback is stored but
        // this method does not complete it.
        bluetoothCallback = callback;
        bluetoothEnabler = this.getBluetoothEnabler();
        if (mode == AdvertisingMode.ADVERTISING) {
            if (this.bluetoothEnabler.isAdvertisingSupported()) {
                this.postBluetoothResult(true);
                return;
            }
            // The outcome arrives through onPermissionsResult.
            bluetoothEnabler.checkAdvertisePermissions(permissionRequester);
        }
    }

    @Override
    public void enableBluetooth(TransitionCallback callback) {
        bluetoothCallback = callback;
        this.bluetoothEnabler = this.getBluetoothEnabler();
        if (bluetoothEnabler.isBluetoothOn()) {
            postBluetoothResult(true);
        } else {
            // The outcome arrives through resultLauncher in handleBluetoothResult.
            this.bluetoothEnabler.ensureBluetoothEnabled(resultLauncher);
        }
    }

    @Override
    public void enablePushNotifications(TransitionCallback callback) {
        // The result is posted from the push manager callbacks, from onResume, or from
        // onDialogResult. Until then pushCallback stays pending.
        pushCallback = callback;
        if (NotificationSettings.INSTANCE.isEnabled(this.getAppComponent().getContext())) {
            PushNotificationManager.INSTANCE.setPushEnabled(
                    true,
                    true,
                    enableCallback,
                    disableCallback,
                    enableCallback
            );
        } else if (DeviceInfo.isAtLeastAndroid13() && NotificationSettings.shouldShowRationale(this.getActivityHost())) {
            // 1200 is the request code for the notification permission. This path is taken only on
            // Android 13 and later when a rationale applies.
            requestPermissions(1200, NotificationSettings.permissions());
        } else {
            showDialogSafely(NotificationSettings.buildDisabledDialog(this));
        }
    }

    @Override
    public void stopBleAdvertising(TransitionCallback callback) {
        bluetoothCallback = callback;
        getBleAdvertiser().stopAdvertising();
    }

    @Override
    public void startBleAdvertising(TransitionCallback callback) {
        bluetoothCallback = callback;
        getBleAdvertiser().startAdvertising(true, true);
    }

    public void setBluetoothCallback(TransitionCallback callback) {
        this.bluetoothCallback = callback;
    }

    @Override
    public void launchNewContext(Integer target, String relativeUrl) {
        // Deferred through the main handler so the child fragment is attached on the UI thread.
        handler.post(() -> openNewContext(target, relativeUrl));
    }

    @Override
    public void transitionToNativeView(NavigationAction action) {
        setTransitioningToNativeView(true);
        action.apply(getActivityHost());
    }


    @Override
    public void launchBrowser(String url) {
        CustomTabsLauncher.launchCustomTab(
                new CustomTabsIntent.Builder(),
                getActivity(),
                url,
                getAppComponent().getAccountInfo().getToolbarColor(getContext())
        );
    }

    @Override
    public void launchNativeIntent(Intent intent, String title) {
        if (intent == null) {
            Logger2.logError("The 'intent' was null when trying to launch the Activity Intent.");
            return;
        }
        Intent chooser = Intent.createChooser(intent, title);
        this.startActivity(chooser);
    }

    @Override
    public void terminateAppSession(String message) {
        if (!StringUtils.isNullOrEmpty(message)) {
            showBanner(message, true, 1);
        }
        getActivityHost().logout();
    }

    @Override
    public void doCloseWebView(JSONObject result) {
        // Nothing is closed or delivered when the back stack is empty.
        if (this.getActivityHost().getSupportFragmentManager().getBackStackEntryCount() < 1) {
            Logger2.logDebug("Attempting to close WebView with empty back stack or detached fragment");
            return;
        }

        // Results are delivered twice: through the fragment-result API under a key suffixed with
        // urlEnum, and through restoreState (the host activity's fragment results).
        if (this.sendResultsOnFinish) {
            Bundle resultBundle = this.buildResultBundle(result);
            resultBundle.putBoolean("EXTRA_EMBER_WEB_VIEW_RESULT_CLOSE_CLICKED", true);
            resultBundle.putInt("EXTRA_WEB_VIEW_URL_ENUM_RESULT", this.urlEnum);
            if(targetCard != null && !targetCard.isEmpty()) {
                resultBundle.putString("EXTRA_WEBVIEW_TARGET_CARDTYPE",targetCard);
            }
            // The key carries urlEnum as a suffix. For urlEnum 42 it is
            // "WEB_VIEW_FRAGMENT_RESULT_KEY42", so a listener must register with the same value to
            // receive this bundle.
            this.requireActivity().getSupportFragmentManager().setFragmentResult("WEB_VIEW_FRAGMENT_RESULT_KEY" + this.urlEnum, resultBundle);
            this.restoreState(resultBundle);
        }

        // The opening fragment is asked to refresh its UI after this child closes.
        if (parentFragment != null && parentFragment.javaScriptInterface != null)  {
            parentFragment.javaScriptInterface.forceUiUpdate();
        }

        clearFilters();
    }

    public Bundle buildResultBundle(JSONObject result) {
        Bundle resultBundle = new Bundle();
        if (result != null) {
            // Each field is added only if its key is present. A value that fails to parse is
            // stored as -1 for time and device id, or null for the MAC address.
            if (result.has("time")) {
                resultBundle.putLong("EXTRA_EMBER_WEB_VIEW_TIME_RESULT", parseTime(result));
            }
            if (result.has("macAddress")) {
                resultBundle.putString("EXTRA_EMBER_WEB_VIEW_MAC_ADDRESS_RESULT", parseMacAddress(result));
            }
            if (result.has("deviceId")) {
                resultBundle.putInt("EXTRA_EMBER_WEB_VIEW_DEVICE_ID_RESULT", parseDeviceId(result));
            }
        }
        return resultBundle;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (parentFragment != null) {
            getActivityHost().getSupportFragmentManager().putFragment(outState, "PARENT_FRAGMENT_ID", parentFragment);
        }
        super.onSaveInstanceState(outState);
    }


    @Override
    public <T extends ResponseBase> void onWebViewResult(T response, Bundle requestExtras) {
        // Results are accepted only while nothing has loaded yet. Once loadState leaves NONE,
        // later URL responses are ignored.
        if (loadState == AlarmWebViewFragment.LoadState.NONE) {
            super.onWebViewResult(response, requestExtras);
        }
    }

    @Override
    protected void onUrlResponse(GetWebViewUrlResponse response) {
        String url = response.getUrl();
        ArrayList<WebViewUrlItem> urlItems = response.getUrlEntries();
        // url must be non-null. An empty url marks the load as NO_URL and shows the load error
        // instead of loading.
        if (url.isEmpty()) {
            loadState = AlarmWebViewFragment.LoadState.NO_URL;
            this.showLoadError();
            return;
        }
        loadContent(url, urlItems);
    }

    @Override
    public void onDialogResult(int requestCode, int resultCode, Intent intent) {
        super.onDialogResult(requestCode, resultCode, intent);
        setScreenOverlayVisible(false);
        // 17: system switch menu, 2: push notification settings dialog
        if (requestCode == 17) {
            var systemSwitchHandler = new SystemSwitchResultHandler(resultCode, intent, this, this, getResources());
            systemSwitchHandler.handleResult(
                    this.uiCallback,
                    this.resultCallback,
                    this.hostCallback,
                    null,
                    (Flushable) getContext()
            );
        } else if (requestCode == 2) {
            // RESULT_FIRST_USER opens the notification settings and leaves pushCallback pending
            // for onResume. Any other result fails the request.
            if (resultCode == Activity.RESULT_FIRST_USER) {
                startActivity(NotificationSettings.settingsIntent(getContext()));
            } else {
                postPushResult(false);
            }
        } else {
            // intent must be non-null on this path.
            Bundle extras = intent.getBundleExtra("extra_args");

            // 321: contact import dialog
            if (requestCode == 321 && extras != null) {
                ImportContactInfoModel importContactInfoResultData = extras.getParcelable("IMPORTED_CONTACT_DATA_TO_WEBVIEW");
                onContactImported(importContactInfoResultData);
            }

            // For the ONVIF installation screen the view closes whatever the extras hold.
            if (urlEnum == ScreenId.ONVIF_INSTALLATION.getValue()) {
                doCloseWebView(null);
            } else if (extras != null) {
                // Extras map result codes, as strings, to script source. A result code of 3 runs
                // the script stored under "3".
                this.executeJavaScriptCode(extras.getString(String.valueOf(resultCode)));
            } else {
                this.setErrorText(getLoginErrorMessage());
                Logger2.logDebug("Dialog finished without any extraArgs bundle. Unable to make a decision on what to do next, crashing.");
            }
        }

    }


    @Override
    public void onPermissionsResult(Map<String, Boolean> permissionResults) {
        // A single denied permission fails the whole request.
        boolean hasFailedPermission = permissionResults.containsValue(false);
        if (hasFailedPermission) {
            Logger2.logInfo("Bluetooth advertising permissions were not granted");

            postBluetoothResult(false);
        } else {
            Logger2.logInfo("Bluetooth advertising permissions were granted");
            this.postBluetoothResult(true);
        }
    }

    @Override
    public void onDestroyView() {
        this.applyToolbarCollection(new ToolbarCollection());

        // A pending Bluetooth callback is completed with false before the helpers are dropped, so
        // the page is not left waiting once the view is gone. This only happens if a helper was
        // created.
        if (bluetoothCallback != null && (this.bluetoothEnabler != null || this.bleAdvertiser != null)) {
            postBluetoothResult(false);
            this.bluetoothEnabler = null;
            this.bleAdvertiser = null;
        }
        // The bridge is detached while webView is still set, before super tears the view down.
        releaseJavaScriptInterface();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        webViewClient = null;
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The host hands every answer here, since this screen also asks by its own codes; the advertising permissions'
        // answer (permissionRequester) goes on to the activity's result registry, which asked for it.
        requireActivity().getActivityResultRegistry().dispatchResult(requestCode, Activity.RESULT_OK, new Intent()
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, permissions)
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS, grantResults));
        // Matches the 1111 request from requestCameraPermission. The picker opens only when the
        // first result is a grant.
        if (requestCode == 1111 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            launchContactPicker();
        }
    }

    @Override
    public View inflateWebView2(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.inflateWebView2(inflater, container, savedInstanceState);
        // The non-short-circuit & evaluates shouldLock every time. A pending restore survives only
        // for screens whose orientation gets locked.
        restorePending = restorePending & OrientationLocks.INSTANCE.shouldLock(urlEnum);
        OrientationLocks.INSTANCE.applyLock(urlEnum);
        floatingActionButton = rootView.findViewById(ViewIds.fabButton);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The contact dialog is deferred from onActivityResult to onResume, when the fragment is
        // resumed and can show it.
        if (pendingContactIntent != null) {
            showContactInfoDialog(pendingContactIntent);
            pendingContactIntent = null;
        }

        // Rechecks a pending push request after returning to the screen, for example from system
        // settings. It enables push or reports failure.
        if (pushCallback != null) {
            if (NotificationSettings.INSTANCE.isEnabled(this.getAppComponent().getContext())) {
                PushNotificationManager.INSTANCE.setPushEnabled(
                        true,
                        true,
                        enableCallback,
                        disableCallback,
                        enableCallback
                );
            } else {
                this.postPushResult(false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 121: contact picker
        if (requestCode == 121) {
            if (resultCode == Activity.RESULT_OK) {
                // Only a successful pick is kept. Other results leave the contact callback
                // pending.
                pendingContactIntent = data;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Created lazily and reused until onDestroyView drops it.
     */
    public BluetoothEnabler getBluetoothEnabler() {
        if (bluetoothEnabler == null) {
            bluetoothEnabler = new BluetoothEnabler(this, this::onBluetoothChanged);
        }
        return bluetoothEnabler;
    }

    private void onCancelClick(View view) {
        this.doCloseWebView(null);
    }

    @Override
    protected AlarmWebViewClient createWebViewClient() {
        // One client is reused across loads and is cleared in onDestroy.
        if (webViewClient == null) {
            webViewClient = new AlarmWebViewClient(this, progressBar);
        }

        return webViewClient;
    }

    private Unit onAdvertiseChanged(Boolean success) {
        this.postBluetoothResult(success);
        return Unit.INSTANCE;
    }

    private Unit onBluetoothChanged(Boolean success) {
        this.postBluetoothResult(success);
        return Unit.INSTANCE;
    }

    /**
     * Created lazily from the activity's base context and dropped in onDestroyView.
     */
    public BleAdvertiser getBleAdvertiser() {
        if (this.bleAdvertiser == null) {
            this.bleAdvertiser = new BleAdvertiser(this::onAdvertiseChanged, this.requireActivity().getBaseContext());
        }

        return bleAdvertiser;
    }

    private void openNewContext(Integer target, String relativeUrl) {
        // The child inherits this fragment's back arrow, result, portrait and reload settings, and
        // gets an empty title.
        EmberWebViewFragment child = EmberWebViewFragment.newScreenFragmentWithToggles(
                ScreenId.fromValue(target),
                CommonStrings.empty_string,
                this.showBackArrow,
                this.sendResultsOnFinish,
                this.locksToPortrait,
                canReloadUrl);
        // The parent link is set directly and survives recreation through PARENT_FRAGMENT_ID in
        // onSaveInstanceState.
        child.parentFragment = this;
        Bundle args = child.getArguments();

        // buildFragment always sets arguments. The else branch shows a load error instead of
        // attaching a child without them.
        if (args != null) {
            args.putBoolean("SHOW_CLOSE_BUTTON", true);
            args.putString("WEB_VIEW_RELATIVE_URL", relativeUrl);
            this.attachFragment(child, true, false);
        } else {
            loadState = AlarmWebViewFragment.LoadState.NO_URL;
            this.showLoadError();
        }
    }

    private void handleBluetoothResult(ActivityResult result) {
        int resultCode = result.getResultCode();

        if (resultCode == Activity.RESULT_OK) {
            Logger2.logInfo("Bluetooth has been enabled.");
            postBluetoothResult(true);
        } else {
            Logger2.logInfo("Bluetooth enable request denied.");
            postBluetoothResult(false);
        }
    }

    private boolean shouldShowSpinner() {
        return BundleUtils.getBooleanOrDefault(
                this.getArguments(),
                "EXTRA_SHOW_SPINNER_VIEW",
                false
        );
    }


    private String getSpinnerViewTitle() {
        return BundleUtils.getStringOrDefault(
                this.getArguments(),
                "EXTRA_SPINNER_VIEW_TITLE",
                ""
        );
    }

    @Override
    public void setToolbarButtons(ToolbarCollection buttons) {
        this.applyToolbarCollection(buttons);
        this.getActivityHost().invalidateOptionsMenu();
    }

    private void onContactImported(ImportContactInfoModel importContactInfoResultData) {
        runOnUiThreadSafe(() -> completeEvvaTo(importContactInfoResultData));
    }

    /**
     * requestCameraPermission stores its callback in bluetoothCallback, so the imported contact
     * completes that same slot. The slot is then cleared to make it one-shot.
     */
    private void completeEvvaTo(ImportContactInfoModel importedContactData) {
        if (bluetoothCallback != null) {
            bluetoothCallback.complete(ActionResult.success(importedContactData));
            setBluetoothCallback(null);
        }
    }

    /**
     * Needs floatingActionButton from inflateWebView2 and a non-null action bar item, so it only
     * runs once the view is inflated.
     */
    private void updateToolbarState() {
        if (DarkThemeState.isDarkThemeActive()) {
            this.getActivityHost().updateToolbarContentInsets(DisplayUnits.dpToPixelsInt(16.0F));
        }
        final ActionBar actionBar = getActivityHost().getSupportActionBar();

        if (actionBar != null && !DarkThemeState.isDarkThemeActive()) {
            actionBar.setDisplayHomeAsUpEnabled(toolbarCollection.hasPostAction() || !toolbarCollection.hasPrimaryListener());
        } else {
            Logger2.logDebug("getAlarmActivity().getSupportActionBar() returned null.");
        }

        boolean showBackArrow = toolbarCollection.hasPostAction() || this.showBackArrow;

        if (!DarkThemeState.isDarkThemeActive()) {
            getActivityHost().getSupportActionBar().setHomeButtonEnabled(showBackArrow);
        } else if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(showBackArrow);
        }

        View actionBarItem = this.getActionBarItem();

        // The close button replaces the toolbar's primary listener. Clicking it closes the web
        // view without a result object.
        if (showCloseButton) {
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(false);
                actionBar.setHomeButtonEnabled(false);
            }
            actionBarItem.setOnClickListener(this::onCancelClick);
        } else {
            actionBarItem.setOnClickListener(toolbarCollection.getPrimaryListener());
        }


        // The item is visible only when it has a click listener. In dark theme the toolbar inset
        // is then reset to 0.
        if (actionBarItem.hasOnClickListeners()) {
            actionBarItem.setVisibility(View.VISIBLE);

            this.getActivityHost().refreshToolbarNavigation();

            if (actionBar != null && DarkThemeState.isDarkThemeActive()) {
                actionBar.setDisplayHomeAsUpEnabled(false);
                this.getActivityHost().updateToolbarContentInsets(0);
            }
        } else {
            actionBarItem.setVisibility(View.GONE);
        }

        floatingActionButton.setOnClickListener(toolbarCollection.getSecondaryListener());
        floatingActionButton.setVisibility(toolbarCollection.hasSecondaryListener() ? View.VISIBLE : View.GONE);
        // Only the users management screen gives the FAB an accessibility label. All others clear
        // it.
        String contentDesc = urlEnum == ScreenId.USERS_MANAGEMENT.getValue() ? this.getString(StringResources.accessibility_add_user) : "";
        floatingActionButton.setContentDescription(contentDesc);

        this.updateHostBackArrow();
    }

    private void applyToolbarCollection(ToolbarCollection buttons) {
        // Every toolbar change passes through here so the back callback's enabled state stays in
        // step with the new buttons.
        toolbarCollection = buttons;
        this.updateBackCallback();
    }

    private void updateHostBackArrow() {
        if (getActivityHost() instanceof MainActivity) {
            var mainActivity = (MainActivity) getActivityHost();
            if (mainActivity != null) {
                mainActivity.updateBackArrow(this);
            }
        }
    }

    private void setTransitioningToNativeView(boolean transitioning) {
        // Stored in the arguments bundle rather than a field, so the flag survives fragment
        // recreation along with the arguments.
        BaseBundle baseBundle = this.getArguments();
        if (baseBundle != null) {
            baseBundle.putBoolean("TRANSITIONING_TO_NATIVE_VIEW", transitioning);
        }
    }

    private void updateBackCallback() {
        if (backCallback != null) {
            backCallback.setEnabled(isBackCallbackEnabled());
            Logger2.logVerbose("Back navigation callback enabled: " + backCallback.isEnabled());
        }
    }

    private boolean isBackCallbackEnabled() {
        // Enabled when a post action exists, or when a primary listener exists and there is an
        // action bar item to carry it.
        return toolbarCollection.hasPostAction() || (toolbarCollection.hasPrimaryListener() && getActionBarItem() != null);
    }

    private boolean isTransitioningToNativeView() {
        BaseBundle baseBundle = this.getArguments();

        if (baseBundle == null) {
            return false;
        }

        return baseBundle.getBoolean("TRANSITIONING_TO_NATIVE_VIEW", false);
    }

    private void evaluateScript(String code) {
        // webView can be null after the view is destroyed, and then the script is skipped.
        if (webView != null) {
            webView.evaluateJavascript(code, null);
        }
    }


    private boolean hasContactsPermission(Context context) {
        int hasPermissionGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS);
        return hasPermissionGranted == PackageManager.PERMISSION_GRANTED;
    }

    private String getLoginErrorMessage() {
        return this.getString(StringResources.login_dialog_error);
    }

    private void launchContactPicker() {
        Intent i = new Intent(
                Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI
        );
        // Request code 121 is matched in onActivityResult.
        startActivityForResult(i, 121, null);
    }

    private int parseDeviceId(JSONObject jsonObject) {
        if (jsonObject == null) {
            return -1;
        }

        try {
            return jsonObject.getInt("deviceId");
        } catch (JSONException e) {
            Logger2.logErrorPii("Device ID was unable to be parsed: " + jsonObject);
        }

        return -1;
    }


    private String parseMacAddress(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        try {
            return jsonObject.getString("macAddress");
        } catch (JSONException e) {
            Logger2.logErrorPii("Mac Address was unable to be parsed: " + jsonObject);
        }

        return null;
    }

    /**
     * Parses the UTC "time" value of the given object into epoch milliseconds, or -1 if it cannot be parsed.
     */
    public long parseTime(JSONObject jsonObject) {
        if (jsonObject == null) {
            return -1L;
        }

        try {
            // A new SimpleDateFormat is built per call because instances are not thread-safe. The
            // value must include milliseconds and the literal Z, or it fails to parse and -1 is
            // returned.
            String time = jsonObject.getString("time");
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = format.parse(time);
            if (date != null) {
                return date.getTime();
            }
        } catch (JSONException | ParseException e) {
            Logger2.logDebug("Time was unable to be parsed: " + jsonObject);
        }

        return -1L;
    }

    public void showContactInfoDialog(Intent data) {
        // The picked intent must carry a data URI.
        String uri = data.getData().toString();
        // Request code 321 brings the dialog's result back to onDialogResult.
        showDialogSafely(ImportContactInfoDialog.newInstance(uri, 321, getListenerTag()));
    }

    private void reloadAfterLogin() {
        this.loadPending = false;
        this.restorePending = false;
        // Clearing the pending flags and currentUrl makes doRefresh fetch a fresh URL instead of
        // restoring the previous page.
        this.currentUrl = "";
        this.doRefresh();
    }

    @Override
    protected int getCacheMode() {
        // Pages are always fetched from the network, never from the WebView cache.
        return WebSettings.LOAD_NO_CACHE;
    }

    @Override
    protected void onBeforeLoad() {
        // The previous interface is removed and destroyed first, so only one object is ever
        // registered under "NativeBridge".
        releaseJavaScriptInterface();
        javaScriptInterface = new EmberJavaScriptInterface(this, getContext());
        if (webView != null) {
            webView.addJavascriptInterface(javaScriptInterface, "NativeBridge");
        }
    }

    private void releaseJavaScriptInterface() {
        if (webView != null) {
            webView.removeJavascriptInterface("NativeBridge");
        }
        if (javaScriptInterface != null) {
            javaScriptInterface.destroy();
            javaScriptInterface = null;
        }
    }

    @Override
    public void dismissDialog() {
        this.applyToolbarCollection(new ToolbarCollection());
        // The toolbar is cleared at once, and the reload is posted so it runs after the current
        // message finishes.
        handler.post(this::reloadAfterLogin);
    }

    @Override
    public void doGoBack() {
        doCloseWebView(null);
    }


    @Override
    public boolean needsManualLoad() {
        // A manual load is needed when the FAB is hidden, the device is not in portrait, or
        // reloading is disabled. It is never needed while a native-view transition is in flight.
        // Example: FAB visible, portrait, reload allowed and no transition gives false.
        return (!isFabVisible() || this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT || !canReloadUrl) && !isTransitioningToNativeView();
    }


    protected String getTargetIdSuffix() {
        var color = getAppComponent().getAccountInfo().getPrimaryColor(getContext());
        // Integer.toHexString gives lowercase hex with no leading zeros, and only the last six
        // characters are kept. For example, 0xFF112233 becomes "ff112233", and the suffix is
        // "112233".
        return UiUtils.lastSixChars(Integer.toHexString(color));
    }

    @Override
    protected void inflateMenu(Menu menu, MenuInflater inflater) {
        this.updateToolbarState();

        if (toolbarCollection.hasButtons()) {
            for (ToolbarButton button : toolbarCollection.getButtons()) {
                MenuItem item;

                // An icon name that does not map to a known icon falls back to a plain text item.
                if (button.getIcon() != null && !button.getIcon().isEmpty()) {
                    var iconEnum = NotificationIconMapper.Companion.fromIconName(button.getIcon());

                    if (iconEnum != null) {
                        item = addTextActionBarItem(menu, iconEnum.getValue(), button.getText(), IconKind.fromNotificationIcon(iconEnum));
                    } else {
                        item = addSimpleTextItem(menu, button.getText());
                    }

                } else {
                    item = addSimpleTextItem(menu, button.getText());
                }
                // While a button's promise is pending, its action view is replaced by a spinner,
                // and the click listener is attached to that spinner.
                if (button.isPromisePending()) {
                    item.setActionView(LayoutIds.progressbar_spinner);
                }
                item.getActionView().setOnClickListener(button.getClickListener());

            }
        }
    }

    @Override
    public void showConfirmationDialog(AlarmDialogFragmentNew.AlarmDialogFragmentBuilder dialogBuilder) {
        this.showDialogSafely(dialogBuilder.build());
    }

    // ==============================
    // newInstance: the factories above under the one name that their callers use, for a ScreenId or
    // the WebViewItemEnum of the same number
    // ==============================

    public static EmberWebViewFragment newInstance(ScreenId screenId, int title) {
        return newScreenFragment(screenId, title);
    }

    public static EmberWebViewFragment newInstance(WebViewItemEnum webViewItem, int title) {
        return newScreenFragment(ScreenId.findByValue(webViewItem.getValue()), title);
    }

    public static EmberWebViewFragment newInstance(ScreenId screenId, int title, int menuTitleId) {
        return newScreenFragmentWithTitle(screenId, title, menuTitleId);
    }

    public static EmberWebViewFragment newInstance(WebViewItemEnum webViewItem, int title, int menuTitleId) {
        return newScreenFragmentWithTitle(ScreenId.findByValue(webViewItem.getValue()), title, menuTitleId);
    }

    public static EmberWebViewFragment newInstance(ScreenId screenId, int title, int menuTitleId, boolean showBackArrow, boolean isSendingOnFinish, boolean lockPortrait) {
        return newScreenFragmentWithFlags(screenId, title, menuTitleId, showBackArrow, isSendingOnFinish, lockPortrait);
    }

    public static EmberWebViewFragment newInstance(WebViewItemEnum webViewItem, int title, int menuTitleId, boolean showBackArrow, boolean isSendingOnFinish, boolean lockPortrait) {
        return newScreenFragmentWithFlags(ScreenId.findByValue(webViewItem.getValue()), title, menuTitleId, showBackArrow, isSendingOnFinish, lockPortrait);
    }

    public static EmberWebViewFragment newInstance(ScreenId screenId, int title, boolean showBackArrow) {
        return newScreenFragmentOfType(screenId, title, showBackArrow);
    }

    public static EmberWebViewFragment newInstance(WebViewItemEnum webViewItem, int title, boolean showBackArrow) {
        return newScreenFragmentOfType(ScreenId.findByValue(webViewItem.getValue()), title, showBackArrow);
    }

    public static EmberWebViewFragment newInstance(ScreenId screenId, int title, boolean isSendingOnFinish, String targetCard, boolean showBackArrow, boolean lockPortrait, String requestExtras) {
        return newScreenFragmentWithCustomTabs(screenId, title, isSendingOnFinish, targetCard, showBackArrow, lockPortrait, requestExtras);
    }

    public static EmberWebViewFragment newInstance(WebViewItemEnum webViewItem, int title, boolean isSendingOnFinish, String targetCard, boolean showBackArrow, boolean lockPortrait, String requestExtras) {
        return newScreenFragmentWithCustomTabs(ScreenId.findByValue(webViewItem.getValue()), title, isSendingOnFinish, targetCard, showBackArrow, lockPortrait, requestExtras);
    }

    public static EmberWebViewFragment newInstance(ScreenId webViewUrlEnum, int title, boolean showBackArrow, boolean isSendingOnFinish) {
        return newScreenFragmentWithOptions(webViewUrlEnum, title, showBackArrow, isSendingOnFinish);
    }

    public static EmberWebViewFragment newInstance(WebViewItemEnum webViewItem, int title, boolean showBackArrow, boolean isSendingOnFinish) {
        return newScreenFragmentWithOptions(ScreenId.findByValue(webViewItem.getValue()), title, showBackArrow, isSendingOnFinish);
    }

    public static EmberWebViewFragment newInstance(ScreenId screenId, int emptyString, boolean showBackArrow, boolean isSendingOnFinish, boolean locksToPortrait) {
        return newScreenFragmentWithFlagsAndId(screenId, emptyString, showBackArrow, isSendingOnFinish, locksToPortrait);
    }

    public static EmberWebViewFragment newInstance(WebViewItemEnum webViewItem, int emptyString, boolean showBackArrow, boolean isSendingOnFinish, boolean locksToPortrait) {
        return newScreenFragmentWithFlagsAndId(ScreenId.findByValue(webViewItem.getValue()), emptyString, showBackArrow, isSendingOnFinish, locksToPortrait);
    }

    public static EmberWebViewFragment newInstance(ScreenId screenId, int menuTitle, boolean isSendingOnFinish, boolean lockPortrait, boolean canReloadUrl, String requestExtras) {
        return newScreenFragmentWithRequestExtras(screenId, menuTitle, isSendingOnFinish, lockPortrait, canReloadUrl, requestExtras);
    }

    public static EmberWebViewFragment newInstance(WebViewItemEnum webViewItem, int menuTitle, boolean isSendingOnFinish, boolean lockPortrait, boolean canReloadUrl, String requestExtras) {
        return newScreenFragmentWithRequestExtras(ScreenId.findByValue(webViewItem.getValue()), menuTitle, isSendingOnFinish, lockPortrait, canReloadUrl, requestExtras);
    }

    public static EmberWebViewFragment newInstance(ScreenId screenId, int title, boolean showBackArrow, boolean isSendingOnFinish, boolean lockPortrait, boolean canReloadUrl) {
        return newScreenFragmentWithToggles(screenId, title, showBackArrow, isSendingOnFinish, lockPortrait, canReloadUrl);
    }

    public static EmberWebViewFragment newInstance(WebViewItemEnum webViewItem, int title, boolean showBackArrow, boolean isSendingOnFinish, boolean lockPortrait, boolean canReloadUrl) {
        return newScreenFragmentWithToggles(ScreenId.findByValue(webViewItem.getValue()), title, showBackArrow, isSendingOnFinish, lockPortrait, canReloadUrl);
    }

    public static EmberWebViewFragment newInstance(ScreenId screenId, String specificId, int title) {
        return newScreenFragmentForCard(screenId, specificId, title);
    }

    public static EmberWebViewFragment newInstance(WebViewItemEnum webViewItem, String specificId, int title) {
        return newScreenFragmentForCard(ScreenId.findByValue(webViewItem.getValue()), specificId, title);
    }

    public static EmberWebViewFragment newInstance(ScreenId screenId, String specificId, int title, int menuTitle) {
        return newScreenFragmentForCardWithTitle(screenId, specificId, title, menuTitle);
    }

    public static EmberWebViewFragment newInstance(WebViewItemEnum webViewItem, String specificId, int title, int menuTitle) {
        return newScreenFragmentForCardWithTitle(ScreenId.findByValue(webViewItem.getValue()), specificId, title, menuTitle);
    }

    public static EmberWebViewFragment newInstance(ScreenId screenId, String getSpecificId, int title, String queryToken, int menuTitle, boolean showBackArrow, boolean isSendingOnFinish) {
        return newScreenFragmentWithUrlOptions(screenId, getSpecificId, title, queryToken, menuTitle, showBackArrow, isSendingOnFinish);
    }

    public static EmberWebViewFragment newInstance(WebViewItemEnum webViewItem, String getSpecificId, int title, String queryToken, int menuTitle, boolean showBackArrow, boolean isSendingOnFinish) {
        return newScreenFragmentWithUrlOptions(ScreenId.findByValue(webViewItem.getValue()), getSpecificId, title, queryToken, menuTitle, showBackArrow, isSendingOnFinish);
    }

    public static EmberWebViewFragment newInstance(ScreenId screenId, String getSpecificId, int title, String emptyString, int menuTitle, boolean showBackArrow, boolean isSendingOnFinish, boolean lockPortrait) {
        return newScreenFragmentWithAllOptions(screenId, getSpecificId, title, emptyString, menuTitle, showBackArrow, isSendingOnFinish, lockPortrait);
    }

    public static EmberWebViewFragment newInstance(WebViewItemEnum webViewItem, String getSpecificId, int title, String emptyString, int menuTitle, boolean showBackArrow, boolean isSendingOnFinish, boolean lockPortrait) {
        return newScreenFragmentWithAllOptions(ScreenId.findByValue(webViewItem.getValue()), getSpecificId, title, emptyString, menuTitle, showBackArrow, isSendingOnFinish, lockPortrait);
    }

    public static EmberWebViewFragment newInstance(ScreenId screenId, String specificId, int title, String emptyString, boolean showBackArrow, boolean isSendingOnFinish) {
        return newScreenFragmentWithTextFlags(screenId, specificId, title, emptyString, showBackArrow, isSendingOnFinish);
    }

    public static EmberWebViewFragment newInstance(WebViewItemEnum webViewItem, String specificId, int title, String emptyString, boolean showBackArrow, boolean isSendingOnFinish) {
        return newScreenFragmentWithTextFlags(ScreenId.findByValue(webViewItem.getValue()), specificId, title, emptyString, showBackArrow, isSendingOnFinish);
    }

    public static EmberWebViewFragment newInstance(ScreenId screenId, String systemGroupId, int title, String emptyString, boolean showBackArrow, boolean isSendingOnFinish, boolean showBottomNavigation) {
        return newScreenFragmentWithIdAndText(screenId, systemGroupId, title, emptyString, showBackArrow, isSendingOnFinish, showBottomNavigation);
    }

    public static EmberWebViewFragment newInstance(WebViewItemEnum webViewItem, String systemGroupId, int title, String emptyString, boolean showBackArrow, boolean isSendingOnFinish, boolean showBottomNavigation) {
        return newScreenFragmentWithIdAndText(ScreenId.findByValue(webViewItem.getValue()), systemGroupId, title, emptyString, showBackArrow, isSendingOnFinish, showBottomNavigation);
    }

    public static EmberWebViewFragment newInstance(ScreenId screenId, String systemGroupId, int title, boolean showBackArrow) {
        return newScreenFragmentWithIdFlag(screenId, systemGroupId, title, showBackArrow);
    }

    public static EmberWebViewFragment newInstance(WebViewItemEnum webViewItem, String systemGroupId, int title, boolean showBackArrow) {
        return newScreenFragmentWithIdFlag(ScreenId.findByValue(webViewItem.getValue()), systemGroupId, title, showBackArrow);
    }

    public static EmberWebViewFragment newInstance(ScreenId screenId, int title, int systemGroupId, String spinnerTitle, boolean showSpinner, boolean hideBackArrow) {
        return newSystemGroupFragment(screenId, title, systemGroupId, spinnerTitle, showSpinner, hideBackArrow);
    }

    public static EmberWebViewFragment newInstance(WebViewItemEnum webViewItem, int title, int systemGroupId, String spinnerTitle, boolean showSpinner, boolean hideBackArrow) {
        return newSystemGroupFragment(ScreenId.findByValue(webViewItem.getValue()), title, systemGroupId, spinnerTitle, showSpinner, hideBackArrow);
    }
}
