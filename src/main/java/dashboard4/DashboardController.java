/*
 * Declares the dashboard calls a view can make: load arming state for a customer's alarms, and
 * request a report.
 */
package dashboard4;

import app.controller.ViewCallbacks;

import java.util.ArrayList;

import arming.ArmingState;

public interface DashboardController extends ViewCallbacks {
    void loadDashboard(int customerId, ArrayList<Integer> alarms, ArmingState armingState);

    void requestReport(int alarmId, String name, int type, int start, int end);
}
