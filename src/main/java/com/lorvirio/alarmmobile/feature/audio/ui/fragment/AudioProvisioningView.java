/*
 * Declares the calls AudioProvisioningPresenter makes on its screen while setting up audio:
 * listing and selecting connection types, showing credentials and zones, hiding the keyboard, and
 * moving through the waiting, started, success, completed, retry and error displays.
 */
package com.lorvirio.alarmmobile.feature.audio.ui.fragment;

import com.lorvirio.alarmmobile.feature.audio.presenter.AudioProvisioningPresenter;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioConnectionTypeEnum;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem;

import app.capability.MvpView;

import java.util.List;

public interface AudioProvisioningView extends MvpView<AudioProvisioningPresenter> {

    void showConnectionType(AudioConnectionTypeEnum connectionTypeEnum);

    void showProvisioningStarted();

    void showSuccess();

    void showRetry();

    void showConnectionTypes(
        List<AudioConnectionTypeEnum> connectionTypeEnumList,
        int selectedPosition);

    void showWaiting();

    void showNetworkError();

    void selectConnectionType(AudioConnectionTypeEnum typeEnum);

    void hideKeyboard();

    /**
     * Unlike showNetworkError, this error names the connection type it concerns.
     */
    void showConnectionError(AudioConnectionTypeEnum connectionTypeEnum);

    void showCompleted();

    void showCredentials(String ssid,
                         String password);

    void showZones(List<AudioZoneItem> zones);
}
