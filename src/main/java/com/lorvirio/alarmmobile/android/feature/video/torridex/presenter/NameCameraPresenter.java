package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallableModel;

import app.mvp.BasePresenter;
import app.camera.actions.JalleNixRequester;
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.NameCameraView;

/**
 * Interface for Camera name presenter which responds to web service callbacks
 */
public interface NameCameraPresenter extends BasePresenter<NameCameraView, JalleNixRequester> {
    /**
     * Called to update validity of name
     */
    void onNameChanged();

    /**
     * Sets the selected InstallableModel.
     *
     * @param installableModel selected model to be configured
     */
    void setInstallableModel(InstallableModel installableModel);

    /**
     * Stores the entered name on the selected camera, updates the view and sends the request to the web service.
     */
    void onNextClicked();

    /**
     * Like onNameChanged, this only updates the view depending on whether the entered name is
     * empty.
     */
    void onNameSubmitted();
}
