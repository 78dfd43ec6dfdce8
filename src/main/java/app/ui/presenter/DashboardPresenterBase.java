/*
 * Fixes the base presenter to a dashboard view and AlarmView items, so its subclasses only
 * implement accept.
 */
package app.ui.presenter;

import app.alarmview.AlarmView;

import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.AdtDashboardView;

public abstract class DashboardPresenterBase extends BasePresenter<AdtDashboardView, AlarmView> {
    public DashboardPresenterBase(AdtDashboardView view) {
        super(view);
    }
}
