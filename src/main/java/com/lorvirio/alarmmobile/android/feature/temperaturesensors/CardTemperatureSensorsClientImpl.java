/*
 * Client for the temperature-sensor card presenter. It keeps the base client's request handling
 * and narrows which finished requests count as updates to the thermostat list request, matched by
 * its canonical class name.
 */
package com.lorvirio.alarmmobile.android.feature.temperaturesensors;

import com.lorvirio.alarmmobile.android.presenter.AlarmClient;
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import app.schedule.ThermostatsListRequest;
import app.torvavio.RequestClient;

public class CardTemperatureSensorsClientImpl extends AlarmClientImpl implements AlarmClient {

    public CardTemperatureSensorsClientImpl(AlarmApplication application, RequestClient requestProcessor, AlarmClientListener listener) {
        super(application, requestProcessor, listener);
    }

    @Override
    public boolean isUpdateRelevant(String requestClassName) {
        // This is an exact string match, so a null name or the name of any other request class,
        // subclasses included, gives false.
        return ThermostatsListRequest.class.getCanonicalName().equals(requestClassName);
    }
}
