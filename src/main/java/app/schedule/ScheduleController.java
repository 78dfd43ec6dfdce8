/*
 * Claims only requests named by GetRTSListRequest's canonical class name. For each one it builds
 * that request from the schedule id and flags, and sends it with the caller's bundle through the
 * default listener path.
 */
package app.schedule;

import android.os.Bundle;

import app.controller.BaseController;
import app.core2.AlarmAppContract;
import app.torvavio.RequestClient;
import app.thermostat.request.GetRTSListRequest;

public class ScheduleController extends BaseController implements ThermostatRequestHandler {

	public ScheduleController(AlarmAppContract api, RequestClient requestor, ViewDispatcher view) {
		super(api, requestor, view);
	}

	@Override
	public boolean canHandle(String name) {
		return GetRTSListRequest.class.getCanonicalName().equals(name);
	}

	@Override
	public void sendThermostatRequest(int scheduleId, boolean noDisplay, boolean updateNames, Bundle hashcode) {
		sendRequestWithBundle(new GetRTSListRequest(scheduleId, noDisplay, updateNames), hashcode);
	}
}
