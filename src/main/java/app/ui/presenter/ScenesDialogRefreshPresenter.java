/*
 * On each AddSceneEntry it receives, passes the entry to the scenes dialog view's showSceneError
 * method.
 */
package app.ui.presenter;

import app.dashboard.items.AddSceneEntry;

import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.ScenesDialogView;

public class ScenesDialogRefreshPresenter extends ScenesDialogBasePresenter<AddSceneEntry> {
    public ScenesDialogRefreshPresenter(ScenesDialogView view) {
        super(view);
    }

    @Override
    public void accept(AddSceneEntry data) {
        view.showSceneError(data);
    }
}
