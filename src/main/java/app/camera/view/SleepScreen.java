/*
 * Declares the contract between a sleep screen view and its listener. The view also takes siren,
 * light-view and camera-state callbacks, and it offers visibility, item list, status, dismissal
 * and loading queries. The nested listener receives navigation, lifecycle, data, selection and
 * privacy-mode events.
 */
package app.camera.view;

import app.devices.ui.BatteryStatus;
import app.livevideo.presenter.LiveVideoPresenter.CameraControl2;
import app.lock3.LockState;
import app.camera2.CameraMember;
import app.siren.CameraSirenListener;
import app.siren.SytaTorListener;
import app.ui.cameraoverlay.CameraLifecycleListener;
import app.ui.cameraoverlay.CameraStateListener;
import camera.light.ui.CameraLightUiState;
import camera.light.ui.CameraLightView;

import java.util.List;

public interface SleepScreen extends CameraSirenListener, CameraLightView, CameraStateListener {

    interface SleepScreenListener extends SytaTorListener, CameraLifecycleListener {

        void onOpen();
        void onClose2();
        void onRefresh();
        void onNext();
        void onBack();
        void onReset2();
        void onDataLoaded(CameraLightUiState state);
        void onItemSelected(CameraMember item);
        /**
         * The interface sets no order between start and end.
         */
        void onRangeChanged(int start, int end);
        void onPause2();
        void onResume();
        void onSave();
        void onDelete();
        void onDone();
        void onStart();
        void onStop();
        void onError();
        void onRetry();
        void refreshPrivacyMode();

    }

    void setVisible(boolean visible);

    void showItems(List<CameraControl2> items, boolean animate);

    void bindView(BatteryStatus action);

    /**
     * error is a boxed Boolean, so null is a possible argument that implementations must handle.
     */
    void setStatus(Boolean error, String msg);

    void onAction(LockState action);

    void dismiss();

    void refresh();

    boolean isEnabled();

    boolean isLoading();
}
