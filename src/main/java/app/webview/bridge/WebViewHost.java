/*
 * Declares the calls a web view bridge can make on its native host. These cover refresh, back and
 * close, session persistence and termination, launching intents, contexts, a contacts picker and a
 * browser, running JavaScript, error handling, title and toolbar setup, bridge properties, native
 * navigation, dialogs, push and Bluetooth enabling, BLE advertising and access to an Android
 * Context. The contacts picker, permission and advertising methods take a TransitionCallback and
 * return void. Unlike EmberWebViewHost it has no camera request, dialog dismissal or loadUrl.
 */
package app.webview.bridge;

import android.content.Context;
import android.content.Intent;

import app.bluetooth2.AdvertisingMode;
import app.navigation.routes.NavigationAction;
import app.toolbar.ToolbarCollection;
import app.toolbar.TransitionCallback;

import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

import org.json.JSONObject;

/**
 * Native operations that a web view host exposes to its JavaScript bridge.
 */
public interface WebViewHost {

    // Navigation / WebView control
    void doRefresh();
    void doGoBack();
    void doCloseWebView(JSONObject response);
    void persistAppSession();
    void terminateAppSession(String eventSessionId);
    void launchNativeAction(Intent intent, String options);
    void launchNewContext(Integer contextTypeId, String returnUrl);
    void launchContactsPicker(TransitionCallback callback);
    void executeJavaScriptCode(String jsToExecute);
    void doHandleApplicationError();
    /**
     * The parameter is named protocol here but url in EmberWebViewHost's launchBrowser.
     */
    void launchBrowser(String protocol);
    void setTitle(String title);
    void setToolbarButtons(ToolbarCollection toolbar);
    void initializeBridgeProperties(String mopUrl, String appRev);
    void transitionToNativeView(NavigationAction navigationAction);

    // Dialogs
    void showConfirmationDialog(AlarmDialogFragmentNew.AlarmDialogFragmentBuilder builder);
    String getDialogListenerTag();

    // Permissions / settings
    void enablePushNotifications(TransitionCallback callback);
    void checkBluetoothPermissions(AdvertisingMode advertisingMode, TransitionCallback callback);
    void enableBluetooth(TransitionCallback callback);

    // BLE advertising
    void startBleAdvertising(TransitionCallback callback);
    void stopBleAdvertising(TransitionCallback callback);

    // Context
    Context getContext();
}
