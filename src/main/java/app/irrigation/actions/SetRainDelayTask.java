/*
 * Applies a rain delay locally after the server accepts it. onResponse passes the customer id,
 * controller id, day count and session id to setMoveDuration on a fresh repository facade. Nothing
 * from the response is read, and the empty onFinished leaves the task with no cleanup of its own.
 */
package app.irrigation.actions;

import com.lorvirio.alarmmobile.android.webservice.response.SetIrrigationRainDelayResponse;

import app.teldezo.MwsRequest;
import app.mibelia.TellaDorCallbacks;
import app.shades.ShadeRepositoryFacade;
import app.webservice.request.SetIrrigationRainDelayRequest;

public class SetRainDelayTask extends MwsRequest<SetIrrigationRainDelayResponse> {
    private final int controllerId;
    /**
     * The day count is forwarded as given, with no range check here.
     */
    private final int days;
    private final String sessionId;

    public SetRainDelayTask(SetIrrigationRainDelayRequest request, TellaDorCallbacks tellaDorCallbacks, int controllerId, int days, String sessionId) {
        super(request, tellaDorCallbacks);
        this.controllerId = controllerId;
        this.days = days;
        this.sessionId = sessionId;
    }

    @Override
    protected void onResponse(SetIrrigationRainDelayResponse response) {

        final ShadeRepositoryFacade shadeRepository = new ShadeRepositoryFacade();
        shadeRepository.setMoveDuration(getCustomerId(), controllerId, days, sessionId);


    }

    @Override
    protected void onFinished() {

    }
}
