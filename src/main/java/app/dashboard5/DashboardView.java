/*
 * Dashboard actions: open a device card, or send an open/close command for one device.
 */
package app.dashboard5;

import app.controller.ViewCallbacks;

public interface DashboardView extends ViewCallbacks {
	public void openCard(int cardType, int id);
	public void openDetails(int openStatus, int deviceType, int primaryId, boolean clearSecondary);
}
