/*
 * Handles a thermostat list response by updating the shade repository. Built without a schedule
 * id, it syncs the whole customer for the group and passes the response to the parent handler only
 * when refresh was requested. Built with an id, it sets that schedule's shade state using the
 * stored filter.
 */
package app.schedule;

import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse;

import app.device2.ThermostatStateItem;
import app.teldezo.MwsRequest;
import app.mibelia.TellaDorCallbacks;
import app.shades.ShadeRepository;
import app.shades.ShadeRepositoryFacade;
import app.thermostat.request.GetThermostatsListRequest;

public class ThermostatsListRequest extends MwsRequest<GetThermostatsListResponse> {

	public ThermostatsListRequest(GetThermostatsListRequest request, TellaDorCallbacks router, int id, ThermostatStateItem excluded, String groupName, boolean showRefresh) {
		super(request, router);
		scheduleId = id;
		scheduleFilter = excluded;
		this.groupName = groupName;
		this.refresh = showRefresh;
	}

	public ThermostatsListRequest(GetThermostatsListRequest request, TellaDorCallbacks router, String groupName, boolean showRefresh) {
		// A schedule id of -1 with no filter selects the whole-customer sync in onResponse.
		this(request, router, -1, null, groupName, showRefresh);
	}

	public ThermostatsListRequest(GetThermostatsListRequest request, TellaDorCallbacks router, String groupName) {
		this(request, router, -1, null, groupName, false);
	}

	@Override
	protected void onFinished() {
	}

	@Override
	protected void onResponse(GetThermostatsListResponse resp) {
		// A new facade is created for each response, and this request holds no repository state.
		ShadeRepository repo = new ShadeRepositoryFacade();
		// -1 is the value the shorter constructors set; a -1 passed to the full constructor also
		// takes this branch and ignores the filter.
		if (scheduleId == -1) {
			repo.syncCustomer(getCustomerId(), groupName);
			if (refresh) {
				super.onResponse(resp);
			}
		} else {
			// This branch never calls super.onResponse, so the response is not passed to the
			// parent handler.
			repo.setShadeState(scheduleId, scheduleFilter, getCustomerId(), groupName);
		}
	}

	private final String groupName;

	private final ThermostatStateItem scheduleFilter;

	private final boolean refresh;

	private final int scheduleId;

}
