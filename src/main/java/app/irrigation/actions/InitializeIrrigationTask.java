/*
 * Network task for initializing all irrigation controllers. Once the server replies, onResponse
 * asks a new repository facade to request shades for the current customer, using the session id
 * captured at construction. It ignores the response body and does not call the base onResponse;
 * onFinished is overridden with an empty body.
 */
package app.irrigation.actions;

import com.lorvirio.alarmmobile.android.webservice.response.InitializeAllIrrigationControllersResponse;

import app.teldezo.MwsRequest;
import app.mibelia.TellaDorCallbacks;
import app.shades.ShadeRepositoryFacade;
import app.webservice.request.InitializeAllIrrigationControllersRequest;

public class InitializeIrrigationTask extends MwsRequest<InitializeAllIrrigationControllersResponse> {
    private final String sessionId;


    public InitializeIrrigationTask(InitializeAllIrrigationControllersRequest request, TellaDorCallbacks tellaDorCallbacks, String sessionId) {
        super(request, tellaDorCallbacks);
        this.sessionId = sessionId;
    }

    @Override
    protected void onResponse(InitializeAllIrrigationControllersResponse response) {

        final ShadeRepositoryFacade shadeRepository = new ShadeRepositoryFacade();
        shadeRepository.requestShades(getCustomerId(), sessionId);
    }

    @Override
    protected void onFinished() {

    }
}
