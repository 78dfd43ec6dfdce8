/*
 * Mirrors a controller power change locally. When the response arrives, setControllerState
 * receives the customer id, the controller id and action code given at construction, and the
 * session id. The action code is passed through untouched, so its meaning is settled between the
 * caller and the repository. Response content is unused and onFinished does nothing.
 */
package app.irrigation.actions;

import com.lorvirio.alarmmobile.android.webservice.response.TurnOnOffIrrigationControllerResponse;

import teldezo.request.BaseSessionRequest;
import app.mibelia.TellaDorCallbacks;
import app.shades.ShadeRepositoryFacade;
import app.teldezo.MwsRequest;

public class TurnOnOffIrrigationControllerTask extends MwsRequest<TurnOnOffIrrigationControllerResponse> {


    private final int action;
    private final int controllerId;
    private final String sessionId;

    /**
     * The constructor takes controllerId before action, the reverse of the field order, so callers
     * must follow the parameter order.
     */
    public TurnOnOffIrrigationControllerTask(BaseSessionRequest<TurnOnOffIrrigationControllerResponse> request, TellaDorCallbacks tellaDorCallbacks, int controllerId, int action, String sessionId) {
        super(request, tellaDorCallbacks);

        this.controllerId = controllerId;
        this.action = action;
        this.sessionId = sessionId;
    }

    @Override
    protected void onResponse(TurnOnOffIrrigationControllerResponse response) {

        final ShadeRepositoryFacade shadeRepository = new ShadeRepositoryFacade();
        shadeRepository.setControllerState(getCustomerId(), controllerId, action, sessionId);

    }

    @Override
    protected void onFinished() {

    }
}
