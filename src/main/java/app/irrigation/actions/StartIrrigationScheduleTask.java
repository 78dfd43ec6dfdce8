/*
 * Starts an irrigation schedule locally after the server confirms it, calling runSchedule with the
 * customer id and the schedule id, name and session id given at construction. It accepts any
 * session request typed to the start-schedule response rather than one concrete request class. The
 * response content is unused and onFinished does nothing.
 */
package app.irrigation.actions;

import com.lorvirio.alarmmobile.android.webservice.response.StartIrrigationScheduleResponse;

import app.teldezo.MwsRequest;
import teldezo.request.BaseSessionRequest;
import app.mibelia.TellaDorCallbacks;
import app.shades.ShadeRepositoryFacade;

public class StartIrrigationScheduleTask extends MwsRequest<StartIrrigationScheduleResponse> {
    private final int scheduleId;
    private final String name;
    private final String sessionId;

    public StartIrrigationScheduleTask(BaseSessionRequest<StartIrrigationScheduleResponse> request, TellaDorCallbacks tellaDorCallbacks, int scheduleId, String name, String sessionId) {
        super(request, tellaDorCallbacks);
        this.scheduleId = scheduleId;
        this.name = name;
        this.sessionId = sessionId;
    }

    @Override
    protected void onResponse(StartIrrigationScheduleResponse response) {

        final ShadeRepositoryFacade shadeRepository = new ShadeRepositoryFacade();
        shadeRepository.runSchedule(getCustomerId(), scheduleId, name, sessionId);

    }

    @Override
    protected void onFinished() {

    }
}
