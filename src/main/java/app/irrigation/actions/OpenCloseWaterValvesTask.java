/*
 * Request task that, once the open/close water valves call returns, applies the requested action
 * to the given valve ids through setShadesMode for the current customer. The valve list, action
 * code and session id are fixed at construction and passed on unchanged. The response body is not
 * read, and onFinished does nothing.
 */
package app.irrigation.actions;

import com.lorvirio.alarmmobile.android.webservice.response.OpenCloseWaterValvesResponse;

import java.util.ArrayList;

import app.teldezo.MwsRequest;
import app.mibelia.TellaDorCallbacks;
import app.shades.ShadeRepositoryFacade;
import app.webservice.request.OpenCloseWaterValvesRequest;

public class OpenCloseWaterValvesTask extends MwsRequest<OpenCloseWaterValvesResponse> {
    private final int action;
    /**
     * Only the reference is stored, so changes the caller makes to the list before the response
     * arrives reach the repository call.
     */
    private final ArrayList<Integer> valveIds;
    private final String sessionId;

    public OpenCloseWaterValvesTask(OpenCloseWaterValvesRequest request, TellaDorCallbacks tellaDorCallbacks,
                                    ArrayList<Integer> valveIds, int action, String sessionId) {
        super(request, tellaDorCallbacks);
        this.valveIds = valveIds;
        this.action = action;
        this.sessionId = sessionId;
    }

    @Override
    protected void onResponse(OpenCloseWaterValvesResponse response) {

        final ShadeRepositoryFacade shadeRepository = new ShadeRepositoryFacade();
        shadeRepository.setShadesMode(valveIds, action, getCustomerId(), sessionId);

    }

    @Override
    protected void onFinished() {

    }
}
