/*
 * Declares the calls an Ember bridge can make on its native host. These cover launching intents,
 * contexts and a browser, keeping or ending the app session, running JavaScript, going back or
 * closing, Bluetooth, push and camera permissions, BLE advertising, dialogs, toolbar buttons and
 * native navigation. Methods that take a TransitionCallback return void. Compared with WebViewHost
 * it adds getWebViewFragment, loadUrl, dismissDialog, finishActivity and requestCameraPermission,
 * and it drops doRefresh, setTitle and getContext.
 */
package app.webview.bridge;

import android.content.Intent;

import app.bluetooth2.AdvertisingMode;
import app.navigation.routes.NavigationAction;
import app.toolbar.ToolbarCollection;
import app.toolbar.TransitionCallback;

import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

import org.json.JSONObject;

/**
 * Native operations that an Ember web view host exposes to its JavaScript bridge.
 */
public interface EmberWebViewHost {
    // Intent utils
    void launchNewContext(Integer contextTypeId, String returnUrl);
    /**
     * WebViewHost declares the same signature as launchNativeAction.
     */
    void launchNativeIntent(Intent intent, String options);
    void launchBrowser(String url);
    void persistAppSession();
    void terminateAppSession(String eventSessionId);
    void doGoBack();
    void executeJavaScriptCode(String jsCodeToExecute);
    void doCloseWebView(JSONObject response);

    // Permissions and settings
    void checkBluetoothPermissions(AdvertisingMode mode, TransitionCallback callback);
    void enableBluetooth(TransitionCallback callback);
    void enablePushNotifications(TransitionCallback callback);
    void startBleAdvertising(TransitionCallback callback);
    void stopBleAdvertising(TransitionCallback callback);


    // Dialog API
    void showConfirmationDialog(AlarmDialogFragmentNew.AlarmDialogFragmentBuilder builder);
    /**
     * WebViewHost calls this getDialogListenerTag.
     */
    String getListenerTag();
    void dismissDialog();

    void finishActivity();

    void requestCameraPermission(TransitionCallback callback);

    EmberWebViewFragment getWebViewFragment();

    void setToolbarButtons(ToolbarCollection toolbar);

    void loadUrl(String url);

    void transitionToNativeView(NavigationAction navigationAction);
}
