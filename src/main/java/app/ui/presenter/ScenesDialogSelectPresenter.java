/*
 * On each ActionSetDashboardItem it receives, passes the item to the scenes dialog view's
 * showSceneDetails method.
 */
package app.ui.presenter;

import app.dashboard.items.ActionSetDashboardItem;

import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.ScenesDialogView;

public class ScenesDialogSelectPresenter extends ScenesDialogBasePresenter<ActionSetDashboardItem> {
    public ScenesDialogSelectPresenter(ScenesDialogView view) {
        super(view);
    }

    @Override
    public void accept(ActionSetDashboardItem data) {
        view.showSceneDetails(data);
    }
}
