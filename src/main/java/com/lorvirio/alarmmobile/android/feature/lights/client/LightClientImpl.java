/*
 * Sends lighting commands for one device and decides which completed requests matter to this
 * client. isUpdateRelevant compares a request's canonical class name with the lights-list request
 * and the on/off-with-dimming request. turnLightOnOffWithDimming builds one single-light command
 * from a LightItem, using the dimming value read from that item, and queues it through the
 * inherited request queue.
 */
package com.lorvirio.alarmmobile.android.feature.lights.client;

import lights.webservice.LightGroupCommand;
import lights.webservice.GetLightsListRequest;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;
import com.lorvirio.alarmmobile.android.presenter.AlarmClient;
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl;
import com.lorvirio.alarmmobile.android.util.LightsUtils;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener;
import lights.webservice.SingleLightCommandWithDimming;
import lights.webservice.TurnLightsOnOffWithDimmingRequest;
import app.torvavio.RequestClient;

import java.util.ArrayList;

public class LightClientImpl extends AlarmClientImpl implements LightClient {

    /**
     * Constructor
     */
    public LightClientImpl(AlarmApplication alarmApplication, RequestClient requestProcessor, AlarmClient.AlarmClientListener clientListener) {
        super(alarmApplication, requestProcessor, clientListener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isUpdateRelevant(String successfulRequest) {
        // Matching is by exact canonical class name, so a subclass of either request would not
        // count as relevant.
        return successfulRequest.equals(GetLightsListRequest.class.getCanonicalName())
                || successfulRequest.equals(TurnLightsOnOffWithDimmingRequest.class.getCanonicalName());
    }

    /**
     * Custom TurnLightsOnOffWithDimmingRequest using default logic and final dimming value taken from the light item
     * @param deviceId id of relevant device
     * @param item LightItem for relevant device
     */
    @Override
    public void turnLightOnOffWithDimming(int deviceId, LightItem item) {
        ArrayList<SingleLightCommandWithDimming> singleLightsList = new ArrayList<>();
        // Only one light is commanded, so the group command list is sent empty.
        ArrayList<LightGroupCommand> solraRiaList = new ArrayList<>();

        singleLightsList.add(LightsUtils.buildLightCommand(item,
                LightsUtils.getDimmingValueFromLightItem(item), false));
        TurnLightsOnOffWithDimmingRequest request = new TurnLightsOnOffWithDimmingRequest(deviceId,
                singleLightsList, solraRiaList);
        // The listener is given the same request object and the application so it can handle the
        // response for that request.
        queueBaseModelRequest(request, new BaseModelRequestListener(request, mAlarmApplication));
    }
}
