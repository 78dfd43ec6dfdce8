/*
 * Presenter that switches a single light. addLight reads a dimming value from the LightItem,
 * records an analytics event, wraps one dimming command in a TurnLightsOnOffWithDimmingRequest and
 * sends it through BaseController with a callback. canHandle tells the controller which responses
 * belong here: those for the lights-list and on/off request classes.
 */
package app.lights3;

import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;

import app.ambient.data2.SessionApi;
import app.controller.BaseController;
import app.controller.ViewCallbacks;
import com.lorvirio.alarmmobile.android.util.LightsUtils;
import app.teldezo.MwsRequest;
import app.torvavio.RequestClient;
import app.util2.AnalyticsEvents;
import lights.webservice.GetLightsListRequest;
import lights.webservice.LightGroupCommand;
import lights.webservice.SingleLightCommandWithDimming;
import lights.webservice.TurnLightsOnOffWithDimmingRequest;

import java.util.ArrayList;

public class BaseLightPresenter extends BaseController implements LightListener {
    public BaseLightPresenter(SessionApi requestFactory, RequestClient requester, ViewCallbacks.ViewDispatcher dispatcher) {
        super(requestFactory, requester, dispatcher);
    }

    public BaseLightPresenter(SessionApi requestFactory, RequestClient requester, ViewCallbacks.ViewDispatcher dispatcher, String title) {
        this(requestFactory, requester, dispatcher);
        // The stored title is passed to the analytics event that addLight records.
        this.title = title;
    }

    @Override // app.lights3.LightListener
    public void addLight(int oldUUID, LightItem item, boolean screenOn) {
        ArrayList<SingleLightCommandWithDimming> singleLightCommandsWithDimming = new ArrayList<>();
        ArrayList<LightGroupCommand> singleLightCommands = new ArrayList<>();
        int i = LightsUtils.getDimmingValueFromLightItem(item);
        // Tracking runs before the request is built, so the event is recorded even if sending
        // later fails.
        AnalyticsEvents.trackLight(screenOn, item.getLightOnState(), false, this.title);
        singleLightCommandsWithDimming.add(LightsUtils.buildLightCommand(item, i, false));
        // The request carries the one dimming command and an empty group-command list, with
        // oldUUID as its first argument.
        TurnLightsOnOffWithDimmingRequest turnLightsOnOffWithDimmingRequest = new TurnLightsOnOffWithDimmingRequest(oldUUID, singleLightCommandsWithDimming, singleLightCommands);
        sendRequestWithCallback(turnLightsOnOffWithDimmingRequest, new MwsRequest<>(turnLightsOnOffWithDimmingRequest, this.router));
    }

    @Override // app.controller.BaseController
    public boolean canHandle(String responseClass) {
        // Matches by canonical class name. responseClass must not be null, since equals is called
        // on it.
        return responseClass.equals(GetLightsListRequest.class.getCanonicalName()) || responseClass.equals(TurnLightsOnOffWithDimmingRequest.class.getCanonicalName());
    }
}
