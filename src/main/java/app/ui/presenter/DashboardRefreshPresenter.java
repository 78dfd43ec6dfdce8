/*
 * On each AlarmView it receives, passes the item to the dashboard view's showCarDetails method.
 */
package app.ui.presenter;

import app.alarmview.AlarmView;

import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.AdtDashboardView;

public class DashboardRefreshPresenter extends DashboardPresenterBase {

    public DashboardRefreshPresenter(AdtDashboardView view) {
        super(view);
    }

    @Override
    public void accept(AlarmView data) {
        view.showCarDetails(data);
    }
}
