/*
 * On each AlarmView it receives, passes the item to the dashboard view's showDeviceDetails method.
 */
package app.ui.presenter;

import app.alarmview.AlarmView;

import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.AdtDashboardView;

public class DashboardStatusPresenter extends DashboardPresenterBase {

    public DashboardStatusPresenter(AdtDashboardView view) {
        super(view);
    }

    @Override
    public void accept(AlarmView data) {
        view.showDeviceDetails(data);
    }
}
