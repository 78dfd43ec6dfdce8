/*
 * Drives the camera installation progress screen by polling two installation progress delegates
 * that share the session's camera list, merging each progress response into that list and giving
 * the view the old and new screen state. createComponent builds both delegates and a composite
 * listener that routes responses to this presenter and to both request dispatchers. onCreate
 * attaches the delegates, onStart starts polling and two timers, and onStop stops all of it. One
 * timer runs a prerequisite check on the newest camera, whose result returns through onResult; the
 * other shows a connection failure dialog. Any progress response cancels both timers.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter;

import app.http.HttpException2;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import app.camera.install.ConfigureCameraFooterViewData;
import app.camera.install.ConfigureCameraViewData;
import app.camera.install.InstallationStatus;
import app.camera.install.InstallationStatusKt;

import app.jallenix.wizard.CommandHelperWrapper;
import app.jallenix.wizard.DeviceKind2;
import app.jallenix.wizard.InstallingCameraList;

import app.camera.actions.DraleRoProgressDelegate;
import app.camera.actions.DeviceInstallationProgressDelegate;
import app.camera.actions.InstallActions;
import app.camera.actions.InstallActionsImpl;

import app.camera.ui.DraleRoNavigator;
import app.camera.ui.FinishCountdownTimer;
import app.camera.ui.InstallationInfoResponseKt;

import app.controller.ViewCallbacks;

import app.core2.AlarmAppContract;
import app.ambient.data.SystemGroupStore;
import app.torvavio.RequestClient;
import app.security.WebRequest;
import app.webservice.coroutine.ResponseBase;

import app.model4.IntStringMap;

import app.util2.CompositeRequestListener;
import app.util2.PollingController;

import app.video.clips.ResolutionCapabilitiesHelper;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraInstalledFromWeb;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraModel;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallableModel;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallingCamera;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PrerequisiteInstallationInfoWrapper;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera;
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.ConfigureCameraView;
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetAllUninstalledDevicesInCurrentNetworkResponse;
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDraleRoProgressResponse;
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDeviceInstallationProgressResponse;
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl;

import jallenix.InstallationProgressMappingKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Presenter for the {@link ConfigureCameraView}.
 */
public class ConfigureCameraPresenterImpl extends AlarmPresenterImpl<ConfigureCameraView, InstallActions>
    implements ConfigureCameraPresenter,
    BaseWirelessCameraCommandsPresenter.ResultCallback,
    BaseWirelessCameraCommandsPresenter.ReplacementSource {

    /**
     * Given to both delegates when onCreate attaches them to the model.
     */
    private final Handler handler;
    
    /**
     * Fires runPrerequisiteCheck. It is started in onStart and cancelled in onStop, when a
     * progress response arrives, and by handleTimeout once it shows the failure dialog.
     */
    private final FinishCountdownTimer pollTimer = new FinishCountdownTimer(60000, 60000, this::runPrerequisiteCheck);
    
    /**
     * Fires handleTimeout. It is started in onStart and cancelled in onStop or when a progress
     * response arrives, so it only reaches handleTimeout when no progress response came since the
     * last start.
     */
    private final FinishCountdownTimer timeoutTimer = new FinishCountdownTimer(45000, 45000, this::handleTimeout);

    /**
     * Holds the cameras given to the constructor until onResume6 moves them into the installing
     * list. It is then replaced by a new empty list, so a later resume does not apply them again.
     */
    private ArrayList<CameraInstalledFromWeb> pendingCameras = new ArrayList<>();
    
    /**
     * The last state pushed to the view. publishProgress passes it as the previous state next to
     * the new one, handleDeviceProgress reuses its footer and clearInstallingFlag reuses its
     * header.
     */
    private ConfigureCameraViewData progressState = new ConfigureCameraViewData();
    
    /**
     * Created in createComponent and used by onCreate, onStart, onStop, onReady and onResult, so
     * those calls need createComponent to have run first.
     */
    private DeviceInstallationProgressDelegate cameraInstaller;
    
    /**
     * Its dispatcher status is the only one getInstallState reports, which is what onCancel and
     * onNext use.
     */
    private DraleRoProgressDelegate videoDeviceInstaller;


    /**
     * Constructor.
     *
     * @param handler handler passed to the installation progress delegates
     * @param cameras cameras installed from the web, applied on resume when not empty
     */
    public ConfigureCameraPresenterImpl(AlarmAppContract host, SystemGroupStore systemState, RequestClient requester,
                                        Handler handler, ArrayList<CameraInstalledFromWeb> cameras) {
        super(host, systemState, requester);
        this.handler = handler;

        // Only a non-empty list replaces the default. An empty argument leaves pendingCameras as
        // the presenter's own empty list, and onResume6 then skips the web camera step.
        if(!cameras.isEmpty()){
            pendingCameras = cameras;
        }
    }

    /**
     * Returns the current polling status of the camera installation progress.
     */
    private PollingController.PollStatus getInstallState() {
    
        // Only the video device delegate's dispatcher is consulted; the other delegate's status
        // does not affect the result.
        return this.videoDeviceInstaller.getRequestDispatcher().getStatus();
    }

    /**
     * Handles a GetAllUninstalledDevicesInCurrentNetworkResponse.
     *
     * @param event event
     */
    private void handleUninstalledDevices(GetAllUninstalledDevicesInCurrentNetworkResponse event, Bundle requestKey) {
        final ConfigureCameraView view = getView();

        if (view == null) {
            return;
        }

        // Any camera in the response opens the ethernet device search; an empty list sends the
        // user to model selection instead.
        if (event.getCameras().size() > 0) {
            view.openSearchEthernetDevices();
            
        } else {
            view.openSelectCameraModel();
        }
    }


    /**
     * Handles a GetDraleRoProgressResponse.
     *
     * @param event event
     */
    private void handleCameraProgress(GetDraleRoProgressResponse event, Bundle requestKey) {
        final ConfigureCameraView view = getView();

        if (view == null) {
            return;
        }
        
        // The published list gets a new SharedInstallingCamera built from each camera before that
        // camera's installing state is replaced. The status below is computed from the updated
        // session list.
        List<SharedInstallingCamera> cameras = new ArrayList<>(getInstallingCameras().getCameras().size());
        for (SharedInstallingCamera camera : getInstallingCameras().getCameras()) {
            cameras.add(new SharedInstallingCamera(camera));
            // Progress entries are matched by serial number; a camera with no entry keeps its
            // previous installing state.
            InstallingCamera installingCamera = (InstallingCamera) event.getInstallingCameras().get(camera.getSerialNumber());
            if (installingCamera != null) {
                camera.setInstallingCamera(installingCamera);
            }
        }

        InstallationStatus status = InstallationStatusKt.toInstallationStatus(getInstallingCameras());

        // Unlike device progress, this footer is rebuilt with installing set to true, and whether
        // another device can be added comes from the response.
        ConfigureCameraFooterViewData footerViewData = new ConfigureCameraFooterViewData(true,
                                                                                         event.getCanInstallAnotherDevice());

        publishProgress(cameras, new ConfigureCameraViewData(status,
                                                             footerViewData));
    }

    /**
     * Handles a GetDeviceInstallationProgressResponse.
     *
     * @param event event
     */
    private void handleDeviceProgress(GetDeviceInstallationProgressResponse event) {
        final ConfigureCameraView view = getView();

        if (view == null) {
            return;
        }

        List<SharedInstallingCamera> cameras = new ArrayList<>(getInstallingCameras().getCameras().size());
        // The device response is first turned into a map keyed by serial number, so each camera in
        // the session can be matched.
        Map<String, InstallingCamera> cameraMap = InstallationProgressMappingKt.toInstallingCameraMap(event);

        for (SharedInstallingCamera camera : getInstallingCameras().getCameras()) {
            cameras.add(new SharedInstallingCamera(camera));
            InstallingCamera installingCamera = cameraMap.get(camera.getSerialNumber());
            if (installingCamera != null) {
                camera.setInstallingCamera(installingCamera);

                // A dialog is shown for each matched camera that carries modal information, so one
                // response can open several dialogs.
                if (installingCamera.getModalInformation() != null) {
                    view.showCameraDialog(installingCamera);
                }
            }
        }

        InstallationStatus status = InstallationStatusKt.toInstallationStatus(getInstallingCameras());

        // The footer stays the one from the previous state; only the header status changes.
        publishProgress(cameras, new ConfigureCameraViewData(status,
                                                             progressState.getFooter()));
    }

    
    /**
     * Shows the connection failure dialog and cancels the prerequisite check timer,
     * unless there is no view or {@link #isViewFinishing()} returns true.
     */
    private void handleTimeout() {
        
        ConfigureCameraView view = getView();

        // isViewFinishing is true when the view reports a network connection, so the dialog
        // appears only when the attached view reports none.
        if (view == null || isViewFinishing()) {
            return;
        }
     
        view.showConnectFailureDialog();

        // Stops the prerequisite check timer so that no check starts after the failure has been
        // shown.
        this.pollTimer.cancel();
    }

    /**
     * Replaces the footer with a non-installing one while keeping the current header.
     */
    private void clearInstallingFlag() {
        ConfigureCameraFooterViewData footer = new ConfigureCameraFooterViewData(false);
        // Called from onReady2; the header from the last published state is kept, so only the
        // installing flag is dropped.
        this.progressState = new ConfigureCameraViewData(progressState.getHeader(), footer);
    }

    /**
     * Stops the polling and timeout timers for installation progress responses.
     *
     * @param response Sent by web service
     * @param <T>      ResponseBase based type
     */
    private <T extends ResponseBase> void stopTimersForResponse(T response) {
        // Only the two progress response types stop the timers; an uninstalled devices response
        // leaves them running.
        if (response instanceof GetDraleRoProgressResponse ||
            response instanceof GetDeviceInstallationProgressResponse) {
            
            pollTimer.cancel();
            timeoutTimer.cancel();
        }
    }

    /**
     * Runs the prerequisite check for the last camera in the installing list.
     */
    
    private void runPrerequisiteCheck() {
        
        InstallingCameraList installingCameras = getInstallingCameras();

        if (installingCameras.getCameras().isEmpty()) {
            return;
        }

        // Only the newest camera is checked; with three cameras the index is 3 - 1 = 2.
        SharedInstallingCamera camera = installingCameras.getCamera(installingCameras.getCameraCount() - 1);

        PrerequisiteInstallationInfoWrapper info = camera.getPrerequisiteInfo();
        
        // Without prerequisite info, or without connection info to use, there is nothing to test,
        // so the check is skipped silently.
        if (info == null || info.getConnectionInfoToUse() == null) {
            return;
        }

        // This presenter is passed twice to the wrapper; it implements both
        // BaseWirelessCameraCommandsPresenter callbacks, onResult and getReplacements. The last
        // argument comes from the camera info flag of the installation info response.
        new PresenterFactory()
                .createFromWrapper(info,
                                   new CommandHelperWrapper(this, null, this),
                                   null,
                                   InstallationInfoResponseKt.isCameraInfoFlagSet(info.getInstallationInfoResponse()))
                .startTests();
    }

    /**
     * Gives updatedCamera a new installing state built from camera's step, ids, serial number and
     * model name, plus the given name and the two flags. The two leading boolean literals are the
     * same on every call.
     */
    private void applyInstallingState(SharedInstallingCamera updatedCamera, SharedInstallingCamera camera, String name,
                                      boolean showResolution, boolean showAudio) {
        
        updatedCamera.setInstallingCamera(new InstallingCamera(
                    true,
                    false,
                    camera.getStepIndex(),
                    camera.getCameraId(),
                    camera.getSerialNumber(),
                    camera.getModelName(),
                    camera.getRecoveryId(),
                    name,
                    showAudio,
                    showResolution));
    }

    @Override
    public void onResult(Boolean stillConnectedToCamera) {
        // A true result stops polling on both dispatchers before warning the user, so no further
        // progress is requested while still connected to the camera.
        if (stillConnectedToCamera) {
            videoDeviceInstaller.getRequestDispatcher().stopPolling();
            cameraInstaller.getRequestDispatcher().stopPolling();
            getView().showStillConnectedWarning();
        }
    }

    @Override
    public void loadImage(ImageView imageView, String url) {
        final ConfigureCameraView view = getView();

        if (view == null) {
            return;
        }

        view.loadImage(imageView, url);
    }

    /**
     * The view receives the previous and new state together. The new state then becomes
     * progressState even when no view is attached, so the next update compares against it.
     */
    private void publishProgress(List<SharedInstallingCamera> cameras, ConfigureCameraViewData progress) {
        ConfigureCameraView view = getView();
        if (view != null) {
            view.updateCameras(progressState, progress, cameras);
        }

        progressState = progress;
    }

    @Override
    public void applyCameraSettings(String serialNumber, boolean showResolution, boolean showAudio) {
        
        InstallingCameraList installingCameras = getInstallingCameras();

        if (installingCameras.getCameras().isEmpty()) {
            return;
        }

        // The newest camera is the one updated, whatever serialNumber is passed; that argument
        // becomes the name in its new installing state.
        SharedInstallingCamera selectedCamera = installingCameras.getCamera(installingCameras.getCameraCount() - 1);
        List<SharedInstallingCamera> cameras = new ArrayList<>(installingCameras.getCameras().size());

        for (SharedInstallingCamera camera : installingCameras.getCameras()) {
            cameras.add(new SharedInstallingCamera(camera));
            // Matching is by serial number, so every list entry that shares the newest camera's
            // serial number is updated.
            if (camera.getSerialNumber().equals(selectedCamera.getSerialNumber())) {
                applyInstallingState(camera, selectedCamera, serialNumber, showResolution, showAudio);
            }
        }

        InstallationStatus status = InstallationStatusKt.toInstallationStatus(installingCameras);
        // Here the footer is always installing and always allows another device.
        ConfigureCameraFooterViewData footerViewData = new ConfigureCameraFooterViewData(true, true);

        publishProgress(cameras, new ConfigureCameraViewData(status,
                                                             footerViewData));
    }

    @Override
    protected InstallActions createComponent() {
        // Both delegates get the same session list for the current customer, so their progress
        // updates land in one shared list.
        InstallingCameraList installingCameras = DraleRoNavigator.getSession(host.getCustomerId());
        
        videoDeviceInstaller = new DraleRoProgressDelegate(installingCameras);
        videoDeviceInstaller.getRequestDispatcher().setPollInterval(5000);
        
        cameraInstaller = new DeviceInstallationProgressDelegate(installingCameras);
        cameraInstaller.getRequestDispatcher().setPollInterval(5000);
        
        // Responses reach this presenter and both request dispatchers through the composite
        // listener passed to InstallActionsImpl.
        List<ViewCallbacks.ViewDispatcher> listeners = Arrays.asList(this,
                                                       cameraInstaller.getRequestDispatcher(),
                                                       videoDeviceInstaller.getRequestDispatcher());
        
        CompositeRequestListener delegate = new CompositeRequestListener(listeners);
        
        return new InstallActionsImpl(host, errorHandler, delegate);
    }

    @Override
    public void selectCamera(String cameraSerialNumber) {
        
        // Selection applies only when isViewFinishing is false, that is, with no view or with a
        // view reporting no network connection. The chosen serial number becomes the name, with
        // flags true and false.
        if (!isViewFinishing()) {
            applyCameraSettings(cameraSerialNumber, true, false);
        }
    }
    /**
     * Reads the list from the view, so callers need an attached view.
     */
    public InstallingCameraList getInstallingCameras() {
        return getView().getInstallingCameraList();
    }

    @Override
    public void onTabSelected(int cameraIndex) {
        // cameraIndex must be a valid index into the installing list.
        getView().openInstallationStep(getInstallingCameras().getCamera(cameraIndex));
    }

    @Override
    public void onCancel() {
        
        PollingController.PollStatus status = getInstallState();
        getView().trackInstallEvent(status);

        // While the video device dispatcher has not finished, with or without errors, the user is
        // asked to confirm leaving. Once it has finished, the progress indicator is shown instead.
        if (status != PollingController.PollStatus.FINISHED &&
            status != PollingController.PollStatus.FINISHED_WITH_ERRORS) {
            getView().showReturnDialog();
            
        } else {
            getView().setProgressVisible();
        }
    }

    /**
     * Returns true if a view is attached and reports a network connection.
     * @return whether the attached view reports a network connection
     */
    public boolean isViewFinishing() {

        ConfigureCameraView view = getView();

        return view != null && view.hasNetworkConnection();
    }

    @Override
    public void onRetry() {
        ConfigureCameraView view = getView();

        if (view == null) {
            return;
        }

        view.setProgressVisible();
    }

    @Override
    public void setProgress(int selectedCameraIndex) {
        SharedInstallingCamera camera = getInstallingCameras().getCamera(selectedCameraIndex);

        // Only unfinished cameras open troubleshooting, which receives the same index; a tap on a
        // finished camera does nothing.
        if (!camera.isFinished()) {
            getView().trackDrillDown();
            getView().openTroubleshooting(selectedCameraIndex);
        }
    }

    @Override
    public void onSave() {
        final ConfigureCameraView view = getView();
        InstallingCameraList installingCameras = getInstallingCameras();

        if (view != null && !installingCameras.getCameras().isEmpty()) {
            // As in runPrerequisiteCheck, the newest camera is the one opened; an empty list or a
            // missing view does nothing.
            SharedInstallingCamera camera = installingCameras.getCamera(installingCameras.getCameraCount() - 1);
            view.openInstallationCommands(camera);
        }
    }

    @Override
    public IntStringMap getReplacements() {
        // Returns a new empty map on each call, so the prerequisite tests get no replacements.
        return new IntStringMap();
    }

    @Override
    public void setCamera(SharedInstallingCamera selectedCamera) {

        InstallActions model = getModel();

        if (model == null) {
            return;
        }

        InstallableModel installableModel = selectedCamera.getInstallableModel();

        // Models that are not a CameraModel, including null, send nothing.
        if (!(installableModel instanceof CameraModel)) {
            return;
        }

        CameraModel selectedModel = (CameraModel) installableModel;

        // A doorbell connection type sends resolution capabilities built from the host context;
        // any other type sends a close.
        if (selectedModel.getConnectionType() == DeviceKind2.DOORBELL) {
            model.sendResolution(new ResolutionCapabilitiesHelper(host.getContext()));
        } else {
            model.sendClose();
        }
    }

    // Lifecycle

    @Override
    public void onReady2() {
        super.onReady2();
        // Runs after the base handling, so the installing flag is cleared on each ready callback.
        clearInstallingFlag();
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        
        InstallActions model = getModel();
        
        // Without a model the delegates stay detached.
        if (model != null) {
            this.videoDeviceInstaller.attach(model, this.handler);
            this.cameraInstaller.attach(model, this.handler);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Start polling.
        this.videoDeviceInstaller.getRequestDispatcher().startPolling();
        this.cameraInstaller.getRequestDispatcher().startPolling();
        
        // Both timers restart on every start, so each visible period gets its own check and its
        // own timeout.
        this.pollTimer.start();
        this.timeoutTimer.start();
    }

    @Override
    public void onStop() {
        super.onStop();

        this.videoDeviceInstaller.getRequestDispatcher().stopPolling();
        this.cameraInstaller.getRequestDispatcher().stopPolling();
        
        this.pollTimer.cancel();
        
        this.timeoutTimer.cancel();
    }

    @Override
    public <T extends WebRequest<?>> void onRequestFailed(T request, HttpException2 httpException) {

        ConfigureCameraView view = getView();

        if (view == null) {
            return;
        }
        // A failed request only hides refreshing; polling and the timers keep running.
        view.hideRefreshing();
    }

    @Override
    public void onResume6() {
        super.onResume6();

        // Web cameras replace the installing list once, then the pending list is emptied.
        if (!pendingCameras.isEmpty()) {
            getInstallingCameras().replaceWithWebCameras(pendingCameras);
            pendingCameras = new ArrayList<>();
        }

        SharedInstallingCamera camera = getInstallingCameras().getSelectedCamera();

        // A selected camera with an identity is reset to step 0, stamped with the current time in
        // milliseconds and appended to the list. The selection is then cleared, so the next resume
        // does not add it again.
        if (camera.hasIdentity()) {
            camera.setInstallStep(0);
            camera.setInstalledAt(System.currentTimeMillis());

            getInstallingCameras().addSelectedCamera();
            getInstallingCameras().clearSelectedCamera();
        }
    }


    @Override
    public void loadPreview(ImageView imageView) {
        final ConfigureCameraView view = getView();

        if (view == null) {
            return;
        }

        view.clearImage(imageView);
    }

    @Override
    public <T extends ResponseBase> void onResponseReceived(T response, Bundle requestKey) {
        // Timers are cancelled before dispatch, so a progress response stops the timeout even when
        // no view is attached to handle it.
        stopTimersForResponse(response);

        if (response instanceof GetDraleRoProgressResponse) {
            handleCameraProgress((GetDraleRoProgressResponse) response, requestKey);
            
        } else if (response instanceof GetAllUninstalledDevicesInCurrentNetworkResponse) {
            handleUninstalledDevices((GetAllUninstalledDevicesInCurrentNetworkResponse) response, requestKey);
            
        } else if (response instanceof GetDeviceInstallationProgressResponse) {
            handleDeviceProgress((GetDeviceInstallationProgressResponse) response);
        }
    }

    @Override
    public void onNext() {
        
        ConfigureCameraView view = getView();
        
        // The install state is recorded before the reset is sent; both the view and the model must
        // be present here.
        view.trackSelectionEvent(getInstallState());
        
        getModel().sendReset();
    }    
    @Override
    public void onReady() {
        
        // Requests progress from both delegates as soon as the ready callback arrives.
        this.videoDeviceInstaller.sendPollRequest();
        this.cameraInstaller.sendPollRequest();
    }
}
