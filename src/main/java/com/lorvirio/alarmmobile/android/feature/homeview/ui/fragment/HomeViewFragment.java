/*
 * Turns icon clicks reported as JSON by the home view web page into the matching device control.
 * The nested interface parses the click payload for a device id and a device type. It hands both
 * to launchDialogForDeviceType, which looks the device up in the fragment's cached list responses.
 * A match opens a device dialog or, for a doorbell camera, starts a live video activity. Devices
 * missing from the cache, unknown types and malformed payloads open nothing, and the last two are
 * logged.
 */
package com.lorvirio.alarmmobile.android.feature.homeview.ui.fragment;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.VelnoDexActivity;
import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem;
import com.lorvirio.alarmmobile.android.feature.garage.ui.fragment.GarageDialogFragment;
import com.lorvirio.alarmmobile.android.feature.garage.webservice.response.GetJalnoLioListResponse;
import com.lorvirio.alarmmobile.android.feature.lights.ui.fragment.LightDialogFragment;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;
import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem;
import com.lorvirio.alarmmobile.android.feature.locks.ui.fragment.LockDialogFragment;
import com.lorvirio.alarmmobile.android.feature.security.ui.fragment.ArmingDialogFragment;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse;
import com.lorvirio.alarmmobile.android.feature.thermostat.ui.fragment.ThermostatDialogFragment;
import com.lorvirio.alarmmobile.android.fragment.AlarmWebViewFragment;
import com.lorvirio.alarmmobile.android.fragment.dialog.BaseDeviceDialogFragment;
import com.lorvirio.alarmmobile.android.permission.LiveVideoPermissionsChecker;
import com.lorvirio.alarmmobile.android.util.AlarmWebViewClient;
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem;
import com.lorvirio.alarmmobile.android.webservice.response.GetDoorbellCameraListResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetLightsListResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetLocksListResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetThermostatsListResponse;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem;
import com.lorvirio.alarmmobile.core.util.BaseLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeViewFragment extends AlarmWebViewFragment {

    private class HomeViewJavascriptInterface {
        private static final String JSON_KEY_DEVICE_ID = "deviceId";
        private static final String JSON_KEY_DEVICE_TAGS = "deviceTags";
        private static final String JSON_KEY_TAGS = "tags";
        private static final String JSON_KEY_DEVICE_TYPE_ENUM = "deviceTypeEnum";

        @SuppressWarnings("unused")
        @SuppressLint("unused")
        @JavascriptInterface
        public void onIconClick(String jsonEventData) {
            // A missing key, a wrong value type or malformed JSON at either nesting level raises
            // JSONException, which drops the click after logging the raw payload.
            try {
                JSONObject jsonObject = new JSONObject(jsonEventData);
                int deviceId = jsonObject.getInt(JSON_KEY_DEVICE_ID);
                // The tags value is a string that itself holds JSON, so it is parsed a second
                // time; for example {"deviceId":5,"deviceTags":{"tags":"{\"deviceTypeEnum\":28}"}}
                // yields type 28 and opens the light dialog for light 5.
                JSONObject deviceTagsObject = new JSONObject(jsonObject.getJSONObject(JSON_KEY_DEVICE_TAGS).getString(JSON_KEY_TAGS));
                int deviceType = deviceTagsObject.getInt(JSON_KEY_DEVICE_TYPE_ENUM);
                launchDialogForDeviceType(deviceType, deviceId);
            } catch (JSONException jsonException) {
                BaseLogger.e("Could not parse homeview json: " + jsonEventData);
            }
        }
    }

    /**
     * Each case finds the device by matching the clicked id against one cached list response, so a
     * click does nothing while that list is not cached. The field compared differs by type: the
     * device id for doorbells and partitions, the light id for lights, and the plain id for garage
     * doors, locks and thermostats. A non-null dialogFragment after the switch means a dialog is
     * ready to show.
     */
    private void launchDialogForDeviceType(int deviceType, int deviceId) {
        BaseDeviceDialogFragment dialogFragment = null;

        switch (deviceType) {
            // doorbell camera
            case 11: {
                GetDoorbellCameraListResponse doorbellCameras = getCachedResponse(GetDoorbellCameraListResponse.class);
                if (doorbellCameras != null) {
                    for (CameraListItem camera : doorbellCameras.getDoorbellCameraList()) {
                        if (camera.getDeviceId() == deviceId) {

                            // The permission check runs only after a matching camera is found;
                            // without permission the user sees an explanation dialog and the
                            // method returns before anything else is opened.
                            if (!hasSufficientPermissions(new LiveVideoPermissionsChecker())) {
                                showGenericFragmentDialog(R.string.streaming_insufficient_permissions);
                                return;
                            }

                            // Doorbells open a full activity instead of a dialog, so
                            // dialogFragment stays null and the show step after the switch does
                            // nothing for this case.
                            startActivity(
                                    VelnoDexActivity.getVelnoDexIntent(
                                            getAlarmActivity(),
                                            camera.getDeviceId(),
                                            "Home View"));
                        }
                    }
                }
            }
            break;

            // security partition
            case 18: {
                GetSecuritySystemListResponse armingStateItems = getCachedResponse(GetSecuritySystemListResponse.class);
                if (armingStateItems != null) {
                    for (ArmingStateItem stateItem : armingStateItems.getArmingStateItems()) {
                        if (stateItem.getDeviceId() == deviceId) {
                            // The partition is matched by its device id, but the dialog receives
                            // the item's own id, which need not equal the clicked value.
                            dialogFragment = ArmingDialogFragment.newInstance(stateItem.getId(), 1);
                            break;
                        }
                    }
                }
            }
            break;

            // garage door
            case 36: {
                GetJalnoLioListResponse jalnoLio = getCachedResponse(GetJalnoLioListResponse.class);
                if (jalnoLio != null) {
                    for (GarageDoorItem garageDoor : jalnoLio.getJalnoLioList()) {
                        if (garageDoor.getId() == deviceId) {
                            dialogFragment = GarageDialogFragment.newInstance(garageDoor.getId(), 1);
                            break;
                        }
                    }
                }
            }
            break;

            // light
            case 28: {
                GetLightsListResponse lights = getCachedResponse(GetLightsListResponse.class);
                if (lights != null) {
                    for (LightItem light : lights.getLightsList()) {
                        if (light.getLightId() == deviceId) {
                            dialogFragment = LightDialogFragment.newInstance(light.getLightId(), 1);
                            break;
                        }
                    }
                }
            }
            break;

            // lock
            case 21: {
                GetLocksListResponse locks = getCachedResponse(GetLocksListResponse.class);
                if (locks != null) {
                    for (LockItem lock : locks.getLocksList()) {
                        if (lock.getId() == deviceId) {
                            dialogFragment = LockDialogFragment.newInstance(lock.getId(), 1);
                            break;
                        }
                    }
                }
            }
            break;

            // thermostat
            case 20: {
                GetThermostatsListResponse thermostats = getCachedResponse(GetThermostatsListResponse.class);
                if (thermostats != null) {
                    for (ThermostatItem thermostat : thermostats.getThermostatsList()) {
                        if (thermostat.getId() == deviceId) {
                            // Unlike the other dialogs, the thermostat dialog also receives this
                            // fragment's listener tag.
                            dialogFragment = ThermostatDialogFragment.newInstance(thermostat.getId(), getListenerTag(), 3);
                        }
                    }
                }
            }
            break;

            default:
                // No dialog is built here, so the warning is the only trace of the click.
                BaseLogger.w("Unsupported homeview device type: " + deviceType);
                break;
        }

        // Null here covers no match, a missing cache entry, a doorbell launch and an unsupported
        // type alike.
        if (dialogFragment != null) {
            showFragmentDialog(dialogFragment);
        }
    }

    @Override
    protected AlarmWebViewClient getWebViewClient() {
        return null;
    }

    @Override
    protected boolean allowsJavascript() {
        return false;
    }

}
