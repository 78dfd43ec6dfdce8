/*
 * Hosts a general web page screen whose URL comes from the server. The factory methods pack the
 * screen enum, an optional specific ID, the title and the flags into the fragment arguments,
 * readArguments unpacks them into the protected fields, and createRefreshRequest turns them into a
 * GetWebViewUrlRequest. onWebViewResult loads the returned URL only when the response's
 * WEB_VIEW_ID matches this fragment's urlEnum; system group URLs load directly. Downloads started
 * from the page go through startDownload, which stores the target file and request in shared
 * fields and enqueues them on the system DownloadManager, asking first for storage permission on
 * older devices. The file is then opened right away if it already exists, or later when the
 * completion broadcast with the matching downloadId arrives.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;

import com.lorvirio.alarmmobile.android.feature.enterprise.webservice.response.GetSystemGroupWebViewUrlResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetWebViewUrlResponse;
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout;

import analytics.VisitorIdProvider;

import app.util4.DeviceInfo;
import app.util4.Logger2;
import app.util4.StringUtils;

import compat.ContextColors;

import app.webview.download.WebViewHelpersKt;

import enterprise.systemgroup.SystemGroupWebViewUrlRequest;


import app.camera.images.ImageFileHelper;

import java.io.File;

import app.model3.WebViewAction;

import app.webservice.request.RequestHandler;
import app.webservice.request.GetWebViewUrlRequest;

import app.res.StringRes;

import app.resources2.StringResources;

import app.screen2.ScreenId;

import app.ui.DarkThemeState;
import app.ui.UiModeHelper;

import app.util2.AlarmWebViewClient;
import app.util2.BundleUtils;

import app.webservice.coroutine.ResponseBase;

public class WebViewBasicFragment extends AlarmWebViewFragment implements VisitorIdProvider {

    /**
     * Request code that ties the storage permission callback in onPermissionsResult to the request
     * made in startDownload.
     */
    private static final int PERMISSION_REQUEST_CODE = 19991;

    /**
     * Numeric value of the ScreenId this fragment shows, or -1 when the arguments lack
     * WEB_VIEW_URL_ENUM; it is sent in the refresh request and compared with each response's
     * WEB_VIEW_ID.
     */
    protected int urlEnum;

    /**
     * Sent with the URL request only when specificId is empty; no factory here writes it, so it
     * defaults to an empty string.
     */
    protected String relativeUrl;
    protected String specificId;
    /**
     * Falls back to the base fragment's customer ID when the arguments do not provide one.
     */
    protected Integer customerId;
    protected int titleResId;
    /**
     * When non-empty, overrides the title returned by getTitleString2.
     */
    protected String titleString;
    /**
     * -1 means no override, and getTitleResId then defers to the superclass.
     */
    protected int menuTitleResId;
    protected boolean showBackArrow;
    protected boolean showCloseButton;
    /**
     * When true, onDialogDismiss builds a result bundle for restoreState before the superclass
     * handles the dismissal.
     */
    protected boolean sendResultsOnFinish;
    protected String targetCard;

    /**
     * Read from LOCKS_TO_PORTRAIT and returned by isFabVisible.
     */
    protected boolean locksToPortrait;

    //indicate whether or not the bottom nav bar should be displayed or hidden
    protected boolean showBottomNav;

    /**
     * ID returned by DownloadManager.enqueue for the latest download; the receiver compares
     * completion broadcasts against it so only this download triggers opening.
     */
    private long downloadId;
    /**
     * Pending target file in the public Downloads directory; set by startDownload and cleared by
     * openDownloadedFile once it is opened, so each download is opened at most once.
     */
    private File downloadFile;
    /**
     * Kept across a permission request so onPermissionsResult can enqueue it after a grant;
     * enqueueDownload clears it.
     */
    private DownloadManager.Request downloadRequest;
    /**
     * Registered in readArguments for ACTION_DOWNLOAD_COMPLETE and unregistered in onDestroy.
     */
    private final BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts for other downloads carry a different ID and are ignored; -1 is used when
            // the extra is absent.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadId == id) {
                openDownloadedFile();
            }
        }
    };

    /**
     * Create a new instance of {@link WebViewBasicFragment}.
     * @param screenId - The enumerated relative URL, see {@link ScreenId}
     * @param titleResId - The string resource ID corresponding to the title of the web page
     */
    public static WebViewBasicFragment newInstance(ScreenId screenId, int titleResId) {
        // Delegates with an empty specific ID, so createRefreshRequest takes the relative URL
        // branch.
        return newInstanceWithSpecificId(screenId, "", titleResId);
    }
    /**
     * Unlike newInstanceWithSpecificId, the back arrow flag comes from the caller rather than the
     * dark theme state, and the caller chooses whether results go to the given card type on
     * dismissal.
     */
    public static WebViewBasicFragment newInstanceWithOptions(ScreenId screenId, int titleResId, boolean sendResults,
                                                              String cardType, boolean showBackArrow){
        return createWithArguments(screenId, "", titleResId, "", showBackArrow, sendResults, cardType);
    }

    /**
     * Create a new instance of {@link WebViewBasicFragment} for a specific ID.
     * @param specificId - For URLs that require a specific ID, the ID to lookup
     */
    public static WebViewBasicFragment newInstanceWithSpecificId(ScreenId screenId,
                                                                 String specificId,
                                                                 int titleResId) {
        // Passes the current dark theme state as the showBackArrow flag and turns off result
        // sending.
        return createWithArguments(screenId, specificId, titleResId, "", DarkThemeState.isDarkThemeActive(), false, null);
    }

    /**
     * Writes the argument keys that readArguments reads; keys not written here, such as
     * WEB_VIEW_RELATIVE_URL, CUSTOMER_ID and MENU_TITLE_RES_ID, fall back to the defaults in
     * readArguments.
     */
    public static <T extends AlarmCardLayout> WebViewBasicFragment createWithArguments(ScreenId url,
                                                                                      String specificId,
                                                                                      int titleResId,
                                                                                      String titleString,
                                                                                      boolean showBackArrow,
                                                                                      boolean sendResultsOnFinish,
                                                                                      String targetCard){
        WebViewBasicFragment fragment = new WebViewBasicFragment();
        Bundle args = new Bundle();
        // Stores the enum's numeric value, which readArguments reads back into urlEnum.
        args.putInt("WEB_VIEW_URL_ENUM", url.getValue());
        args.putString("SPECIFIC_ID", specificId);
        args.putInt("TITLE_RES_ID", titleResId);
        args.putString("TITLE_STRING", titleString);
        args.putBoolean("SHOW_BACK_ARROW", showBackArrow);
        args.putBoolean("SEND_RESULTS_ON_FINISH", sendResultsOnFinish);
        // The key is left out for a null card, so readArguments reads targetCard back as null.
        if(targetCard != null)
            args.putString("TARGET_CARD", targetCard);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public <T extends ResponseBase> void onWebViewResult(T response, Bundle args) {
        // Several web view fragments can receive this response type, so the ID check keeps another
        // screen's URL out. For example, urlEnum 5 ignores a response whose args carry 7, and a
        // missing ID (-1) matches only when urlEnum is also -1.
        if (response instanceof GetWebViewUrlResponse) {
            int id = args.getInt("WEB_VIEW_ID", -1); // Get web view id, if available
            if (id == urlEnum) // Match the request's enum id to this one's
                onUrlResponse((GetWebViewUrlResponse) response);
        } else if(response instanceof GetSystemGroupWebViewUrlResponse){
            // System group responses are not checked against an ID; their URL is loaded as given.
            loadContent((( GetSystemGroupWebViewUrlResponse) response).getWebViewUrl(), null);
        }
    }

    /**
     * Get the enum value corresponding to a particular url
     */
    public int getUrlEnum() {
        return urlEnum;
    }

    /**
     * Get whether or not the current web view is tied to a system group or not.
     * @return true if the arguments have EXTRA_SYSTEM_GROUP set to true, false otherwise.
     */
    protected boolean isSystemGroup() {
        // Reads the flag from the arguments on every call; a missing key yields false.
        return BundleUtils.getBooleanOrDefault(getArguments(), "EXTRA_SYSTEM_GROUP",  false);
    }

    /**
     * Handle the results of the permission request.
     */
    @Override
    public void onPermissionsResult(int requestCode, String[] permissionString, int[] grantResult) {

        super.onPermissionsResult(requestCode, permissionString, grantResult);

        // Only the storage permission request from startDownload is handled here.
        if (requestCode == PERMISSION_REQUEST_CODE) {

            // Open the file automatically if the user gave permission.
            if (grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED
                    && downloadFile != null && downloadRequest != null) {
               // Runs the same enqueue-then-open sequence as the granted path in startDownload; on
               // denial the pending file and request stay set until the next download replaces
               // them.
               enqueueDownload(downloadFile, downloadRequest);
               openDownloadedFile();
            }
        }
    }


    /**
     * Read any arguments provided to the fragment
     */
    @Override
    public void readArguments(Bundle savedInstanceState) {
        super.readArguments(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Defaults are -1 for the enum and the title IDs, empty strings for the URL parts, and
            // false for flags that are absent.
            urlEnum = args.getInt("WEB_VIEW_URL_ENUM", -1);
            relativeUrl = args.getString("WEB_VIEW_RELATIVE_URL", "");
            specificId = args.getString("SPECIFIC_ID", "");
            // getInt returns a primitive, so this assignment never leaves customerId null; the
            // check below covers a missing arguments bundle.
            customerId = args.getInt("CUSTOMER_ID", super.getCustomerId());
            titleResId = args.getInt("TITLE_RES_ID", -1);
            titleString = args.getString("TITLE_STRING", "");
            menuTitleResId = args.getInt("MENU_TITLE_RES_ID", -1);
            showBackArrow = args.getBoolean("SHOW_BACK_ARROW");
            showCloseButton = args.getBoolean("SHOW_CLOSE_BUTTON");
            sendResultsOnFinish = args.getBoolean("SEND_RESULTS_ON_FINISH");
            targetCard = args.getString("TARGET_CARD");
            locksToPortrait = args.getBoolean("LOCKS_TO_PORTRAIT");
            showBottomNav = args.getBoolean("SHOW_BOTTOM_NAV");
        }
        if (customerId == null)
            customerId = super.getCustomerId();

        // The completion receiver is registered only while a context is attached, and onDestroy
        // unregisters it under the same condition.
        if(getContext() != null){
            ContextColors.registerReceiver(getContext(), downloadCompleteReceiver,
                    new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
        }
    }

    @Override
    public boolean isFabVisible() {
        // The FAB is visible exactly when the portrait-lock flag from the arguments is set.
        return locksToPortrait;
    }
    /**
     * Subclasses can return true to skip both the automatic refresh and the download listener in
     * onFragmentStarted.
     */
    protected boolean isDownloadListenerDisabled() {
        return false;
    }


    /**
     * Called from the web view's download listener. The file name is guessed from the URL,
     * Content-Disposition and MIME type, and the path and request are built before the permission
     * check so the same request can be resumed after a grant.
     */
    private void startDownload(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {

        String fileName = WebViewHelpersKt.guessFileName(url, contentDisposition, mimeType);
        downloadFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName);

        try {
            // An IllegalArgumentException from building the request is logged and shown to the
            // user as a generic error.
            downloadRequest = WebViewHelpersKt.createDownloadRequest(fileName, url, userAgent, mimeType, getDownloadDialogMessage(downloadFile));

            // Download file
            if (DeviceInfo.isAtLeastAndroid10() || checkAppPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                enqueueDownload(downloadFile, downloadRequest);
                // Opening right after enqueueing succeeds only if the file already exists;
                // otherwise openDownloadedFile returns early and the completion receiver opens it
                // later.
                openDownloadedFile();

            } else {
                requestPermission(PERMISSION_REQUEST_CODE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        } catch (IllegalArgumentException e) {
            Logger2.logDebug("Error while downloading file: " + e.getMessage());
            showResource(StringRes.generic_unexpected_error);
        }
    }

    private void openDownloadedFile() {
        Context context = getContext();

        // Returns without clearing downloadFile when the file is not there yet, so a later
        // completion broadcast can still open it.
        if (context == null || downloadFile == null || !downloadFile.exists()) {
            return;
        }

        File file = downloadFile;

        //clear the pending file so it is opened only once.
        downloadFile = null;
        // Opens the file through a view intent built by ImageFileHelper.
        context.startActivity(ImageFileHelper.createViewIntent(context, file));
    }


    /**
     * Chooses between the PDF download message and the generic downloading message by passing the
     * file's checksum to ImageFileHelper.isPdf, then resolves the choice to text for the download
     * request.
     */
    private String getDownloadDialogMessage(File file) {
        String checksum = ImageFileHelper.computeChecksum(file);

        int resourceId = ImageFileHelper.isPdf(checksum) ?
                StringResources.billing_pdf_download_dialog_message :
                StringResources.downloading_file;

        return getResources().getString(resourceId);
    }

    /**
     * Enqueues only when the target file does not exist yet and a context is attached; an existing
     * file is left for openDownloadedFile to open directly. The request is cleared in either case,
     * so it cannot be enqueued twice.
     */
    private void enqueueDownload(File file, DownloadManager.Request request) {
        Context context = getContext();
        if (!file.exists() && context != null) {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // Stores the ID so the completion receiver can recognise this download.
            downloadId = downloadManager.enqueue(request);
            showResource(ImageFileHelper.isPdf(ImageFileHelper.computeChecksum(file)) ? StringResources.billing_pdf_download_dialog_message : StringResources.downloading_file);
        }
        downloadRequest = null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the conditional registration in readArguments.
        if(getContext() != null)
            getContext().unregisterReceiver(downloadCompleteReceiver);
    }

    /**
     * Return the menu title, if one was specified, otherwise the default title.
     */
    @Override
    public int getTitleResId() {
        // menuTitleResId takes priority when set; for example, with -1 the superclass title is
        // used.
        if (menuTitleResId != -1)
            return menuTitleResId;
        else
            return super.getTitleResId();
    }

    @Override
    protected boolean isDomStorageEnabled() {
        return true;
    }

    /**
     * Return true, to allow JavaScript to open windows.
     */
    @Override
    protected boolean allowJsWindowOpen() { return true; }

    @Override
    protected boolean isZoomSupported() {
        return true;
    }

    @Override
    protected boolean isJavaScriptEnabled() {
        return true;
    }

    @Override
    public void onDialogDismiss(WebViewAction resultCode, String resultMessage) {

        // Builds the result bundle only when the arguments asked for results. The numeric result
        // code is always included, while the target card type and message are added only for a
        // non-empty target card.
        if(sendResultsOnFinish) {
            Bundle returnArgs = new Bundle();

            if(targetCard != null && !targetCard.isEmpty()) {
                returnArgs.putString("EXTRA_WEBVIEW_TARGET_CARDTYPE", targetCard);
                returnArgs.putString("EXTRA_WEBVIEW_APPMESG", resultMessage);
            }

            returnArgs.putInt("EXTRA_WEBVIEW_APPCODE", resultCode.getValue());
            restoreState(returnArgs);
        }
        super.onDialogDismiss(resultCode,resultMessage);
    }
    @Override
    public String getVisitorId() {

        // Maps the screen enum to an analytics label; any other screen, including -1, reports
        // "dashboard".
        if(getUrlEnum() == ScreenId.UPSELL_OFFERS_DASHBOARD.getValue())
            return "feature suggestions";
        else if(getUrlEnum() == ScreenId.EMBER_HELP.getValue())
            return "support";
        else
            return "dashboard";
    }

    @Override
    public int getTitleId() {
        // Returns the title resource from the arguments, or -1 when none was given.
        return titleResId;
    }

    @Override
    protected AlarmWebViewClient createWebViewClient() {
        return new AlarmWebViewClient(this, progressBar);
    }

    @Override
    public String getTitleString2() {
        // An empty or null titleString falls back to the superclass title.
        if(StringUtils.isNullOrEmpty(titleString)) {
            return super.getTitleString2();
        }
        return titleString;
    }

    @Override
    protected RequestHandler<? extends ResponseBase> createRefreshRequest() {

        Context context = getContext();
        // Returns null when no context is attached, because dark mode is read from the context's
        // resources.
        if(context == null)
            return null;

        // A non-empty specificId takes precedence; for example, specificId "42" sends the ID and
        // ignores relativeUrl.
        if (!StringUtils.isNullOrEmpty(specificId)) // Specific id passed 
            return new GetWebViewUrlRequest(customerId, urlEnum, specificId,
                    UiModeHelper.isResourcesInDarkMode(context.getResources()));
        else // Pass a relative URL
            return new GetWebViewUrlRequest(customerId, urlEnum,
                    UiModeHelper.isResourcesInDarkMode(context.getResources()), relativeUrl);
    }

    @Override
    public void onFragmentStarted() {
        super.onFragmentStarted();
        // When the listener is disabled, this method skips both the refresh and the download hook.
        if (!isDownloadListenerDisabled()) {
            if (!shouldShowError()) // Don't reload if error message is shown
                doRefresh(); // Reload content from server
            // Handle downloads started from the page
            if (webView != null) {
                // Set again on every start; each page download is forwarded to startDownload.
                webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) ->
                    startDownload(url, userAgent, contentDisposition, mimeType, contentLength));
            }
        }
    }

    @Override
    public boolean isPanelVisible() {
        // Handle back button
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean matchesRequestType(String cardId) {
        // The expected request type depends on the system group flag and is compared by canonical
        // class name.
        if(isSystemGroup()){
            return cardId.equals(SystemGroupWebViewUrlRequest.class.getCanonicalName());
        } else {
            return cardId.equals(GetWebViewUrlRequest.class.getCanonicalName());
        }
    }

    @Override
    public boolean isTransitionEnabled() { return titleResId != -1; }

    @Override
    public boolean isBackArrowShown() {
        return showBackArrow;
    }

    @Override
    public boolean isToolbarEnabled() {
        // The bottom nav flag from the arguments decides whether the toolbar is enabled.
        return showBottomNav;
    }
}
