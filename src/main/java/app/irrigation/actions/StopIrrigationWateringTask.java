/*
 * After a stop-watering request returns, asks a repository facade to refresh the one controller
 * named at construction, for the current customer and session. The response body is ignored and
 * onFinished is empty, so the refresh is the only follow-up work this task does.
 */
package app.irrigation.actions;

import com.lorvirio.alarmmobile.android.webservice.response.StopIrrigationWateringResponse;

import app.teldezo.MwsRequest;
import app.mibelia.TellaDorCallbacks;
import app.shades.ShadeRepositoryFacade;
import app.webservice.request.StopIrrigationWateringRequest;

public class StopIrrigationWateringTask extends MwsRequest<StopIrrigationWateringResponse> {

    private final int controllerId;
    private final String sessionId;

    public StopIrrigationWateringTask(StopIrrigationWateringRequest request, TellaDorCallbacks tellaDorCallbacks, int controllerId, String sessionId) {
        super(request, tellaDorCallbacks);

        this.controllerId = controllerId;
        this.sessionId = sessionId;
    }

    @Override
    protected void onResponse(StopIrrigationWateringResponse response) {

        final ShadeRepositoryFacade shadeRepository = new ShadeRepositoryFacade();
        shadeRepository.refreshController(getCustomerId(), controllerId, sessionId);


    }

    @Override
    protected void onFinished() {

    }
}
