/*
 * Follows a turn-on-zones request by passing the customer id, controller id, zone id list and
 * session id to moveZones on a new repository facade. Both id lists are stored by reference, not
 * copied. The response body is not read and onFinished is empty.
 */
package app.irrigation.actions;

import com.lorvirio.alarmmobile.android.webservice.response.TurnOnIrrigationZonesResponse;

import java.util.ArrayList;

import app.teldezo.MwsRequest;
import app.mibelia.TellaDorCallbacks;
import app.shades.ShadeRepositoryFacade;
import app.webservice.request.TurnOnIrrigationZonesRequest;

public class TurnOnIrrigationZonesTask extends MwsRequest<TurnOnIrrigationZonesResponse> {
    private final int controllerId;
    /**
     * Only this list reaches moveZones, as the same object the caller passed in, so later edits by
     * the caller are seen.
     */
    private final ArrayList<Integer> zoneIds;
    private final String sessionId;
    private final ArrayList<Integer> zoneIdsExtra;

    public TurnOnIrrigationZonesTask(TurnOnIrrigationZonesRequest request, TellaDorCallbacks tellaDorCallbacks, int controllerId, ArrayList<Integer> zoneIds, ArrayList<Integer> zoneIdsExtra, String sessionId) {
        super(request, tellaDorCallbacks);

        this.controllerId = controllerId;
        this.zoneIds = zoneIds;
        this.zoneIdsExtra = zoneIdsExtra;
        this.sessionId = sessionId;
    }

    @Override
    protected void onResponse(TurnOnIrrigationZonesResponse response) {

        final ShadeRepositoryFacade shadeRepository = new ShadeRepositoryFacade();
        shadeRepository.moveZones(getCustomerId(), controllerId, zoneIds, sessionId);

    }

    @Override
    protected void onFinished() {

    }
}
