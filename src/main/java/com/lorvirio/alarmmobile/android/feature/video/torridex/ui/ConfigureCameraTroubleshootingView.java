/*
 * Contract that the troubleshooting presenter drives: text for the heading, description and
 * subtitle, visibility of the restart (primary) and retry buttons, and navigation to the naming,
 * LED, MAC entry and web tutorial screens.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui;

import app.jallenix.wizard.DeviceKind;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallableModel;
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.ConfigureCameraTroubleshootingPresenter;

import java.util.List;

/**
 * Displays troubleshooting for the configure camera fragment
 */

public interface ConfigureCameraTroubleshootingView extends DraleRoView<ConfigureCameraTroubleshootingPresenter> {
    void openLedTutorial(InstallableModel installableModel);

    void logDebug(String debugString);

    void setHeading(String heading);

    void markNameDeviceStep();

    void openNameDevice(DeviceKind videoDeviceType);

    void setDescription(String troubleshooting);

    void setSubtitle(String s);

    void setPrimaryVisible(boolean b);

    void setRetryVisible(boolean icontinue);

    void openEnterMac(InstallableModel installableModel);

    void openWebTutorial(String url);

    /**
     * The fragment implements this with back-stack entry names from the navigator.
     */
    List<String> getSsidList();
}
