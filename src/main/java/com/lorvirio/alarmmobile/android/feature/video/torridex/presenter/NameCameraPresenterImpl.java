/*
 * Handles the camera naming step. It enables the next button as the name changes, stores the
 * entered name on the selected camera and sends a request through DeviceNameRequestClient, then
 * acts on the ValidateCameraNameResponse. onResume6 caches the view in nameView and prefills any
 * existing name; the other methods use that cached view. A valid name shows device info unless the
 * camera is in VPN mode, and an invalid name or a failed request brings the next button back.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter;

import app.http.HttpException2;
import android.os.Bundle;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallableModel;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallingVideoDeviceInfo;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera;
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.NameCameraView;
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.ValidateCameraNameResponse;
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl;

import app.torvavio.RequestClient;
import app.core2.AlarmAppContract;
import app.ambient.data.SystemGroupStore;
import app.security.WebRequest;
import app.webservice.coroutine.ResponseBase;

import app.jallenix.wizard.ConnectionMode;

import app.camera.actions.JalleNixRequester;
import app.camera.actions.DeviceNameRequestClient;

import app.util4.StringUtils;

/**
 * Presenter for the {@link NameCameraView}.
 */
public class NameCameraPresenterImpl extends AlarmPresenterImpl<NameCameraView, JalleNixRequester> implements
        NameCameraPresenter {
    /**
     * Set on each onResume6; the handlers that use it without a null check need a resume first.
     */
    private NameCameraView nameView;
    /**
     * Set by onNextClicked and read when the validation response arrives, so the device info uses
     * the name that was submitted.
     */
    String cameraName;
    /**
     * Supplied through setInstallableModel, shown in onStart and attached to the selected camera
     * in onNextClicked.
     */
    private InstallableModel installableModel;


    public NameCameraPresenterImpl(AlarmAppContract host, SystemGroupStore systemState, RequestClient requester) {
        super(host, systemState, requester);
    }

    /**
     * Handles the name validation from webservice
     *
     * @param response response to be handled
     */
    private void handleNameValidation(ValidateCameraNameResponse response) {
        if (nameView == null) {
            return;
        }

        nameView.hideKeyboard();

        if (response.isValid()) {
            SharedInstallingCamera camera = nameView.getInstallingCameraList().getSelectedCamera();

            // Even a valid name gets the empty name error when the selected camera is in VPN mode.
            if (camera.getInstallStatus() == ConnectionMode.VPN_MODE) {
                nameView.showEmptyNameError();
                return;
            }

            InstallingVideoDeviceInfo info =
                    new InstallingVideoDeviceInfo(cameraName, installableModel);
            nameView.showDeviceInfo(info);
        } else {
            // On an invalid name the next button, hidden by onNextClicked, comes back so the user
            // can edit and resend.
            nameView.showNextButton();
            nameView.showError(response.getErrorMessage());
        }
    }

    /**
     * Updates the view depending on whether the name is empty
     */
    private void validateName(String cameraName) {

        // Only the length is checked, so a name made of spaces enables next while an empty one
        // hides it.
        if (cameraName.length() > 0) {
            nameView.showNextButton();
        } else {
            nameView.hideNextButton();
        }
    }

    private void submitCamera(SharedInstallingCamera camera) {

        if (getModel() == null) {
            return;
        }

        // Sends the camera's model name and camera id; without a model nothing is sent.
        getModel().requestJalleNix(camera.getModelName(), camera.getCameraId());
    }

    @Override
    protected JalleNixRequester createComponent() {
        return new DeviceNameRequestClient(host, errorHandler, this);
    }

    @Override
    public void onNameChanged() {
        validateName(nameView.getDeviceName());
    }

    @Override
    public void setInstallableModel(InstallableModel installableModel) {
        this.installableModel = installableModel;
    }

    @Override
    public void onNextClicked() {
        SharedInstallingCamera camera = nameView.getInstallingCameraList().getSelectedCamera();
        cameraName = nameView.getDeviceName();
        // The entered name is stored as the camera's serial number, which onResume6 later reads
        // back to prefill the field.
        camera.setSerialNumber(cameraName);
        camera.setInstallableModel(installableModel);

        // Errors are cleared and next is hidden before the request goes out; an invalid response
        // or a failed request shows next again.
        nameView.showError(null);
        nameView.hideNextButton();
        nameView.clearNameError();
        nameView.showProgress();
        submitCamera(camera);
    }

    @Override
    public void onNameSubmitted() {
        validateName(nameView.getDeviceName());
    }

    @Override
    public void onStart() {
        nameView.showModel(installableModel);
    }

    @Override
    public <T extends WebRequest<?>> void onRequestFailed(T request, HttpException2 httpException) {
        super.onRequestFailed(request, httpException);

        if (nameView == null) {
            return;
        }

        nameView.showNextButton();
    }

    @Override
    public void onResume6() {
        super.onResume6();
        this.nameView = getView();

        // Only a non-empty serial number prefills the field; otherwise the field is left as it is.
        String cameraName = nameView.getInstallingCameraList().getSelectedCamera().getSerialNumber();

        if (!StringUtils.isNullOrEmpty(cameraName)) {
            nameView.setName(cameraName);
        }
    }

    @Override
    public <T extends ResponseBase> void onResponseReceived(T response, Bundle requestKey) {
        // Other response types are ignored.
        if (response instanceof ValidateCameraNameResponse) {
            handleNameValidation((ValidateCameraNameResponse) response);
        }
    }
}
