/*
 * Listener for the thermostat-list request. When the response arrives with a valid token, it
 * starts polling temperature sensors through the application's polling manager.
 */
package com.lorvirio.alarmmobile.android.feature.temperaturesensors;

import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener;
import teldezo.request.BaseSessionRequest;
import com.lorvirio.alarmmobile.android.webservice.response.GetThermostatsListResponse;

import java.util.ArrayList;

public class TemperatureSensorsRequestListener extends BaseModelRequestListener<GetThermostatsListResponse> {
    /**
     * The ids given at construction; they are passed unchanged to the polling manager.
     */
    private ArrayList<Integer> mThermostatSensorsIds;

    public TemperatureSensorsRequestListener(BaseSessionRequest<GetThermostatsListResponse> originatingRequest, AlarmApplication alarmApplication, ArrayList<Integer> thermostatsIds) {
        super(originatingRequest, alarmApplication);
        mThermostatSensorsIds = thermostatsIds;
    }

    @Override
    protected void notifyTokenValid(GetThermostatsListResponse response) {
        // The response body is not read here; only the stored ids and the customer id start the
        // polling.
        mApplication.getUberPollingManager().startPollingTemperatureSensors(mThermostatSensorsIds, getCustomerId());
    }
}
