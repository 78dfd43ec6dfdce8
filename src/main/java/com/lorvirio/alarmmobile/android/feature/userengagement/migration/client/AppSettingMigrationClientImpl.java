/*
 * Sends the app-setting migration request to the server and records which kind of migration the
 * user picked. The presenter calls sendMigrationSettingsRequest with the wizard's final choices.
 * When the user sets up the device as new, the request is queued with a callback that only logs
 * the result. Otherwise it goes through queueBaseModelRequest with no callback of its own.
 * isUpdateRelevant limits the client to MigrateAppSettingsRequest.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.client;

import com.lorvirio.alarmmobile.android.feature.userengagement.migration.webservice.request.MigrateAppSettingsRequest;
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.webservice.response.MigrateAppSettingsResponse;
import com.lorvirio.alarmmobile.android.presenter.AlarmClient;
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl;
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import com.lorvirio.alarmmobile.core.util.BaseLogger;
import app.torvavio.RequestClient;
import app.security.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class AppSettingMigrationClientImpl extends AlarmClientImpl implements AppSettingMigrationClient {

    public AppSettingMigrationClientImpl(final AlarmApplication alarmApplication, final RequestClient processor, AlarmClient.AlarmClientListener listener) {
        super(alarmApplication, processor, listener);
    }

    @Override
    public void sendMigrationSettingsRequest(int customerId, boolean pushNotificationEnabled, boolean geoDeviceEnabled, String alias, String deviceID, boolean removeExistingDevices, boolean setUpAsNew, String firebaseToken) {
        // Only the set-up-as-new path attaches a callback here, and that callback only writes to
        // the log.
        if (setUpAsNew) {
            queueBaseRequest(new MigrateAppSettingsRequest(customerId, pushNotificationEnabled, geoDeviceEnabled, alias, deviceID, removeExistingDevices, setUpAsNew, firebaseToken),
                    new DummyMigrateAppSettingsRequestListener());
        } else {
            queueBaseModelRequest(new MigrateAppSettingsRequest(customerId, pushNotificationEnabled, geoDeviceEnabled, alias, deviceID, removeExistingDevices, setUpAsNew, firebaseToken));
        }

        // Picks the analytics label: setUpAsNew wins, then removeExistingDevices; for example
        // setUpAsNew false with removeExistingDevices true gives "Replace".
        String migrationActionString = setUpAsNew ? "Set Up as New" : removeExistingDevices ? "Replace" : "Copy";

        Map<String, String> keyValuesMap = new HashMap<>();
        keyValuesMap.put("Type", migrationActionString);
        // The event is logged as soon as the request is queued, before any response, so it is
        // recorded whether or not the migration later succeeds.
        ADCAnalyticsUtilsActions.feature("App Setting Migration", "App Setting Migration Wizard", "Migration Completed", keyValuesMap);
    }

    /**
     * Its result and failure handlers only log; neither passes anything back to the presenter.
     */
    private class DummyMigrateAppSettingsRequestListener implements ResultCallback<MigrateAppSettingsResponse> {
        @Override
        public void onResult(MigrateAppSettingsResponse response) {
            BaseLogger.v("MigrateAppSettingsRequest complete.");
        }

        @Override
        public void onFailure(Throwable exception) {
            BaseLogger.w("MigrateAppSettingsRequest failed.");
        }
    }

    @Override
    public boolean isUpdateRelevant(String className){
        // Only the exact canonical name of MigrateAppSettingsRequest matches; subclasses and other
        // requests are not relevant.
        return className.equals(MigrateAppSettingsRequest.class.getCanonicalName());
    }
}
