/*
 * Turns a JSON message from the web view into a native navigation step. execute reads
 * nativeViewId, maps it to a FeatureType and, in one switch, builds the matching NavigationAction,
 * pulling customer, group, device and other fields from the same JSON through the private parse
 * helpers. A built action goes to the host's transitionToNativeView and the method returns null
 * for success. An unmatched feature, or matter install with its flag off, is logged and returned
 * as the result of createError. In the settings cases a bad device ID leaves the action null, so
 * nothing happens but success is still reported.
 */
package app.bridge.action;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraInstalledFromWeb;

import app.camera.installs.CameraInstalledFromWebParser;
import app.camera.installs.FeatureType;
import app.navigation.routes.ActionSetsRoute;
import app.navigation.routes.AppearanceSettingsRoute;
import app.navigation.routes.AudioProvisioningRoute;
import app.navigation.routes.TorriDexRoute;
import app.navigation.routes.CarsGroupRoute;
import app.navigation.routes.CarsRoute;
import app.navigation.routes.CytaFenRoute;
import app.navigation.routes.DoorbellNavigationAction;
import app.navigation.routes.DoorbellSettingsRoute;
import app.navigation.routes.IntercomEnrollmentRoute;
import app.navigation.routes.LocationRoute;
import app.navigation.routes.MatterInstallRoute;
import app.navigation.routes.NamiGetStartedRoute;
import app.navigation.routes.NamiLandingRoute;
import app.navigation.routes.NavigationAction;
import app.navigation.routes.NestSettingsRoute;
import app.navigation.routes.PersonalSafetyRoute;
import app.navigation.routes.PlacesRoute;
import app.navigation.routes.SalesforceLiveChatRoute;
import app.navigation.routes.SettingsFrameworkRoute;
import app.navigation.routes.ShortcutsRoute;
import app.navigation.routes.RaldeToRoute;
import app.navigation.routes.SummaryNavigationAction;
import app.navigation.routes.ThermostatNavigationAction;
import app.navigation.routes.ThermostatSettingsRoute;
import app.navigation.routes.VideoNativeBridgeRoute;
import app.navigation.routes.VideoSettingsRoute;
import app.toolbar.ActionResult;
import app.toolbar.ToolbarAction;
import app.toolbar.TransitionCallback;
import app.util2.FeatureFlags;
import app.util4.Logger2;
import app.webview.bridge.WebViewHost;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Transition from the WebView to a native view
 */
public class EmberNativeViewTransition extends BridgeAction {

    /**
     * Fallback from parseCustomerId and parseGroupId when the field is missing or not an integer;
     * being public and non-final, reassigning it changes every later fallback.
     */
    public static int defaultId = -1;
    /**
     * Fallback for parseLoginName, returned only when the lookup itself throws, since a missing
     * loginName already gives optString's empty string.
     */
    public static String defaultLoginName = "";

    /**
     * Package-private; ties this action to ToolbarAction.TRANSITION_TO_NATIVE_VIEW through the
     * BridgeAction superclass.
     */
    EmberNativeViewTransition() {
        super(ToolbarAction.TRANSITION_TO_NATIVE_VIEW);
    }

    @Override
    public ActionResult execute(final WebViewHost webViewHost, JSONObject jsonData, TransitionCallback callback) {
        // A missing nativeViewId falls back to the value of FeatureType.UNKNOWN, which has no case
        // below, so when fromValue maps it back to UNKNOWN it lands in default and returns an
        // error.
        FeatureType feature = FeatureType.fromValue(jsonData.optInt("nativeViewId", FeatureType.UNKNOWN.getValue()));
        NavigationAction navigationAction;

        switch (feature) {
            case HOME:
                // A customerId or groupId that will not parse becomes defaultId (-1 unless
                // reassigned) and is still passed on to SummaryNavigationAction.
                int customerId = parseCustomerId(jsonData);
                int locationId = parseGroupId(jsonData);
                navigationAction = new SummaryNavigationAction(customerId, locationId);
                break;
            case DOORBELL_INSTALL: {
                navigationAction = new DoorbellNavigationAction();
                break;
            }
            case CAMERA_INSTALL: {
                navigationAction = new TorriDexRoute();
                // The route starts without cameras and is replaced by one carrying the parsed list
                // only when the parser returns non-null; an empty list still counts as found.
                ArrayList<CameraInstalledFromWeb> cameraInstalledFromWebs = CameraInstalledFromWebParser.parseCamerasInstalledFromWeb(jsonData);
                if(null != cameraInstalledFromWebs) {
                    navigationAction = new TorriDexRoute(cameraInstalledFromWebs);
                }
                break;
            }
            case THERMOSTATS: {
                // customerId was declared in the HOME case; Java scopes a switch's plain case
                // bodies together, so later cases assign it without redeclaring.
                customerId = parseCustomerId(jsonData);
                navigationAction = new ThermostatNavigationAction(customerId);
                break;
            }
            case PANEL_SETTINGS:
                navigationAction = new SettingsFrameworkRoute();
                break;
            case THERMOSTAT_SETTINGS: {
                int thermostatId = parseDeviceId(jsonData);
                // parseDeviceId gives -1 for a missing or non-numeric deviceID; then the action
                // stays null, the final check skips navigation, and success is still returned.
                if (thermostatId != -1) {
                    navigationAction = new ThermostatSettingsRoute(thermostatId);
                } else {
                    // Invalid device ID value.
                    navigationAction = null;
                }
                break;
            }
            case NORDEVIO_SETTINGS:
                navigationAction = new LocationRoute();
                break;
            case VIDEO_SETTINGS:
                int cameraId = parseDeviceId(jsonData);
                // Unlike the settings cases that give up on -1, video settings still navigates,
                // passing a null camera id to the route.
                navigationAction = new VideoSettingsRoute(cameraId != -1 ? cameraId : null);
                break;
            case DOORBELL_SETTINGS: {
                int bridgeId = parseDeviceId(jsonData);
                if (bridgeId != -1) {
                    // macAddress defaults to an empty string when absent, and the third argument
                    // is always false here.
                    String macAddress = jsonData.optString("macAddress", "");
                    navigationAction = new DoorbellSettingsRoute(bridgeId, macAddress, false);
                } else {
                    navigationAction = null;
                }
                break;
            }
            case AUDIO_SETTINGS: {
                navigationAction = new AudioProvisioningRoute();
                break;
            }
            case CAR_SETTINGS:
            case CAR_SETTINGS_V2:
                // Both car settings values share this branch, reading deviceID as a subscriber id;
                // the two flags are parsed from strings, so anything but a case-insensitive "true"
                // gives false.
                int subscriberId = parseDeviceId(jsonData);
                if (subscriberId != -1) {
                    navigationAction = new CarsGroupRoute(subscriberId, parseShowBackArrow(jsonData), parseReturnToWebView(jsonData));
                } else {
                    // Invalid device ID value.
                    navigationAction = null;
                }
                break;
            case VIDEO: {
                customerId = parseCustomerId(jsonData);
                navigationAction = new VideoNativeBridgeRoute(customerId);
                break;
            }
            case NEST_VIDEO_SETTINGS:
                navigationAction = new NestSettingsRoute();
                break;
            case CAR_LOCATION:
                customerId = parseCustomerId(jsonData);
                navigationAction = new CarsRoute(customerId);
                break;
            case PERSONAL_SAFETY:
                customerId = parseCustomerId(jsonData);
                navigationAction = new PersonalSafetyRoute(customerId);
                break;
            case APPEARANCE_SETTINGS:
                navigationAction = new AppearanceSettingsRoute();
                break;
            case SHORTCUTS:
                navigationAction = new ShortcutsRoute();
                break;
            case SCENES:
                navigationAction = new ActionSetsRoute();
                break;
            case SMART_ARMING:
                // Smart arming and matter install routes need the host's context, taken at the
                // moment the message is handled.
                navigationAction = new RaldeToRoute(webViewHost.getContext());
                break;
            case PLACES:
                navigationAction = new PlacesRoute();
                break;
            case MATTER_INSTALL: {
                // Matter install is gated by a feature flag; with it off the request is handled
                // like an unknown view and returns an error without navigating.
                if(FeatureFlags.isMobileViewAlternateEnabled()) {
                    navigationAction = new MatterInstallRoute(webViewHost.getContext());
                } else{
                    // Default to error
                    String error = "Trying to transition from Ember WebView to unknown NativeViewEnum: " + feature;
                    Logger2.logDebug(error);
                    return createError(error);
                }
                break;
            }
            case DEVICE_NOTIFICATIONS:
                navigationAction = new CytaFenRoute();
                break;
            case SALESFORCE_CHAT:
                customerId = parseCustomerId(jsonData);
                String loginName = parseLoginName(jsonData);
                navigationAction = new SalesforceLiveChatRoute(customerId, loginName);
                break;
            case NAMI_INSTALL:
                navigationAction = new NamiGetStartedRoute();
                break;
            case ENABLE_INTERCOM_NOTIFICATIONS:
                navigationAction = new IntercomEnrollmentRoute();
                break;
            case NAMI_SETTINGS:
                navigationAction = new NamiLandingRoute();
                break;
            default:
                // Default to error
                String error = "Trying to transition from Ember WebView to unknown NativeViewEnum: " + feature.toString();
                Logger2.logDebug(error);
                return createError(error);
        }

        // Only the device-id checks above leave this null; navigation is then skipped but the
        // method still returns success.
        if (navigationAction != null) {
            webViewHost.transitionToNativeView(navigationAction);
        }

        // Returns null for success
        return null;
    }

    /**
     * A missing key yields an empty string, which parses to false; for example "TRUE" gives true
     * while "1" or "yes" gives false.
     */
    private boolean parseReturnToWebView(JSONObject jsonData) {
        return Boolean.parseBoolean(jsonData.optString("returnToWebView"));
    }

    private boolean parseShowBackArrow(JSONObject jsonData) {
        return Boolean.parseBoolean(jsonData.optString("showBackArrow"));
    }

    /**
     * deviceID is read as a string, so both 42 and "42" in the JSON give 42, while "abc" or a
     * missing key fails to parse, is logged and becomes -1; a real ID of -1 cannot be told apart
     * from a failure.
     */
    private int parseDeviceId(JSONObject deviceIdJsonData) {
        try {
            String deviceId = deviceIdJsonData.optString("deviceID");
            return Integer.parseInt(deviceId);
        } catch (NumberFormatException e) {
            Logger2.logDebug("Invalid device ID in JSON data object when transitioning from EmberWebView: " + e.toString());
            return -1;
        }
    }

    /**
     * Same string-then-parse approach as parseDeviceId but silent on failure, returning defaultId
     * rather than a fixed -1.
     */
    private int parseCustomerId(JSONObject customerIdJsonData) {
        try {
            String customerId = customerIdJsonData.optString("customerId");
            return Integer.parseInt(customerId);
        } catch (NumberFormatException e) {
            return defaultId;
        }
    }

    /**
     * Parsed like customerId; only the HOME case reads it.
     */
    private int parseGroupId(JSONObject jsonData) {
        try {
            String groupId = jsonData.optString("groupId");
            return Integer.parseInt(groupId);
        } catch (NumberFormatException e) {
            return defaultId;
        }
    }

    /**
     * optString returns an empty string for a missing key rather than throwing, so
     * defaultLoginName is reached only if the lookup itself throws.
     */
    private String parseLoginName(JSONObject loginNameJsonData) {
        try {
            return loginNameJsonData.optString("loginName");
        } catch (Exception e) {
            return defaultLoginName;
        }
    }
}
