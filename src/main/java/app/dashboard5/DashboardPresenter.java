/*
 * Turns dashboard taps into requests. Each action records an analytics event under the inherited
 * title, builds a request, and hands it to the inherited sendRequestWithCallback together with a
 * command object built from the same request and the router. Only the second constructor sets
 * title.
 */
package app.dashboard5;

import app.ambient.data2.SessionApi;
import app.controller.BaseController;
import app.controller.ViewCallbacks;
import app.torvavio.RequestClient;
import app.shades.ShadeRepository;
import app.util2.AnalyticsEvents;

import devicestatus.DeviceStatusRequest;
import devicestatus.request.GetLatestDeviceStatusRequest;

import app.garage.command.OpenCloseJalnoLioCommand;
import garage.request.GetGarageDoorListRequest;
import garage.request.OpenCloseJalnoLioRequest;

import java.util.ArrayList;

public class DashboardPresenter extends BaseController implements DashboardView {

	private final ShadeRepository settings;

	public DashboardPresenter(SessionApi session, RequestClient requestClient, ViewCallbacks.ViewDispatcher router, ShadeRepository settings) {
		super(session, requestClient, router);
		this.settings = settings;
	}

	@Override
	public boolean canHandle(String canonicalName) {
		// Matches two request types by exact canonical name; a null name throws
		// NullPointerException.
		return canonicalName.equals(OpenCloseJalnoLioRequest.class.getCanonicalName())
				|| canonicalName.equals(GetGarageDoorListRequest.class.getCanonicalName());
	}

	public DashboardPresenter(SessionApi session, RequestClient requestClient, ViewCallbacks.ViewDispatcher router, ShadeRepository settings, String title) {
		this(session, requestClient, router, settings);
		this.title = title;
	}

	@Override
	public void openDetails(int openStatus, int deviceType, int id, boolean clearSecondary) {

		AnalyticsEvents.trackGarageDoor(openStatus, title, false);
		// The request takes a list, so the single id is wrapped, and the same list object goes to
		// the command.
		ArrayList<Integer> devices = new ArrayList<Integer>();
		devices.add(id);
		OpenCloseJalnoLioRequest request = new OpenCloseJalnoLioRequest(deviceType, devices, openStatus, clearSecondary);
		sendRequestWithCallback(request, new OpenCloseJalnoLioCommand(request, router, devices, openStatus, "Dashboard"));
	}

	@Override
	public void openCard(int deviceType, int deviceId) {
		AnalyticsEvents.trackGarageDoor(13, title, true);
		// The same value 36 is passed to both the request and its DeviceStatusRequest callback.
		final GetLatestDeviceStatusRequest request = new GetLatestDeviceStatusRequest(deviceId, deviceType, 36);
		sendRequestWithCallback(request, new DeviceStatusRequest(request, router, settings, 36, title));
	}
}
