/*
 * Builds one shared BridgeAction instance for each ToolbarAction that createAction knows, lazily
 * and only once, and looks actions up by feature. Both getAction and getEnabledFeatureIdsJson call
 * initActionMap first, so the map exists before it is read. The lazy build uses double-checked
 * locking on a volatile field. Features without a case in createAction are left out of the map, so
 * getAction returns null for them. getEnabledEventIdsJson works apart from the map.
 */
package app.bridge.action;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import app.camera.installs.FeatureType;
import app.toolbar.ToolbarAction;
import app.util4.Logger2;

/**
 * Registry of the bridge actions, keyed by their feature.
 */
public class BridgeActionRegistry {
    /**
     * Gson is thread-safe, so one static instance serves every caller.
     */
    private static final Gson gson = new Gson();

    /**
     * Stays null until the first lookup. It is volatile, so a thread that sees the non-null
     * reference also sees the fully filled map written before it.
     */
    private static volatile HashMap<ToolbarAction, BridgeAction> actionMap = null;
    private static final Object actionMapLock = new Object();

    /**
     * Makes a new action for a feature. The registry calls this once per enum value, so each
     * returned object is shared by every later execute call. The default branch returns null,
     * which keeps any feature without a case out of the map.
     */
    private static BridgeAction createAction(ToolbarAction actionFeature) {
        switch (actionFeature) {
            case NO_ACTION:
                return new NoOpAction();
            case INITIALIZE:
                return new InitializeAction();
            case SET_TITLE:
                return new SetTitleAction();
            case SET_TOOLBAR_BUTTONS:
                return new SetToolbarButtonsAction();
            case SHOW_CONFIRMATION_DIALOG:
                return new ShowConfirmationDialogAction();
            case REFRESH_WEBVIEW:
                return new RefreshWebViewAction();
            case RELOAD_ASSOCIATED_SYSTEMS:
                return new ReloadAssociatedSystemsAction();
            case LAUNCH_SHARE_ACTION_DIALOG:
                return new LaunchShareActionDialogAction();
            case TRANSITION_TO_NATIVE_VIEW:
                return new EmberNativeViewTransition();
            case CLOSE_WEB_VIEW:
                return new CloseWebViewAction();
            case GO_BACK:
                return new GoBackAction();
            case HANDLE_APPLICATION_ERROR:
                return new HandleApplicationErrorAction();
            case TERMINATE_APP_SESSION:
                return new TerminateAppSessionCommand();
            case LAUNCH_NEW_CONTEXT:
                return new LaunchNewContextCommand();
            case LAUNCH_BROWSER:
                return new LaunchBrowserCommand();
            case CLOSE_WEB_VIEW_V2:
                return new CloseWebViewCommand();
            case LAUNCH_CONTACTS_PICKER_SCREEN:
                return new LaunchContactsPickerCommand();
            case PERSIST_SESSION:
                return new PersistSessionCommand();
            case ENABLE_PUSH_NOTIFICATIONS:
                return new EnablePushNotificationsCommand();
            case ENABLE_BLUETOOTH:
                return new EnableBluetoothCommand();
            case CHECK_BLUETOOTH_PERMISSIONS:
                return new CheckBluetoothPermissionsCommand();
            case START_BLE_ADVERTISING:
                return new StartBleAdvertisingCommand();
            case STOP_BLE_ADVERTISING:
                return new StopBleAdvertisingCommand();
            default:
                Logger2.logDebug("Unknown feature class for featureEnum=" + actionFeature);
                return null;
        }
    }

    /**
     * The first null check skips locking once the map is built. The second check, under the lock,
     * stops two threads that both saw null from building it twice. The map is filled in a local
     * and assigned last, so a reader never gets a partly filled map.
     */
    private static void initActionMap() {
        if (actionMap != null) {
            return;
        }
        synchronized (actionMapLock) {
            if (actionMap != null) {
                return;
            }
            HashMap<ToolbarAction, BridgeAction> newActionMap = new HashMap<>();
            for (ToolbarAction f : ToolbarAction.values()) {
                BridgeAction action = createAction(f);
                if (action != null) {
                    newActionMap.put(f, action);
                }
            }
            actionMap = newActionMap;
        }
    }

    /**
     * Returns the action registered for the given feature.
     *
     * @param actionFeature The feature.
     * @return The action, or null if none is registered.
     */
    public static BridgeAction getAction(ToolbarAction actionFeature) {
        initActionMap();
        if (!actionMap.containsKey(actionFeature)) {
            return null;
        }

        return actionMap.get(actionFeature);
    }

    /**
     * Collects getValue of each registered action whose feature reports native support, as a JSON
     * array of integers. With values 3 and 7 enabled the result is [3,7] or [7,3], because HashMap
     * iteration order is not defined. With none enabled it is [].
     */
    public static String getEnabledFeatureIdsJson() {
        initActionMap();

        ArrayList<Integer> enabledJsonFeatureIds = new ArrayList<>();
        for (BridgeAction action : actionMap.values()) {
            if (action.isNativeEnabled()) {
                enabledJsonFeatureIds.add(action.getFeatureEnum().getValue());
            }
        }

        return gson.toJson(enabledJsonFeatureIds);
    }

    /**
     * Needs no action map. It walks FeatureType in declaration order and keeps the values whose
     * isSupported is true, so the output order follows the enum.
     */
    public static String getEnabledEventIdsJson() {
        ArrayList<Integer> enabledEventIds = new ArrayList<>();
        for (FeatureType type : FeatureType.values()) {
            if (type.isSupported()) {
                enabledEventIds.add(type.getValue());
            }
        }
        return gson.toJson(enabledEventIds);
    }
}
