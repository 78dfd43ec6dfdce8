/*
 * Defines what a post-installation step screen offers its presenter: adding Done, Next and Skip
 * buttons to a menu, showing or hiding the action button, checking whether navigation is allowed,
 * and opening another step or returning to the configure screen.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui;

import android.view.Menu;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera;
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.BasePostInstallationStepPresenter;

/**
 * Base interface of views that handle post installation steps.
 */
public interface BasePostInstallationStepView<P extends BasePostInstallationStepPresenter>
        extends DraleRoView<P> {
    void addDoneButton(Menu menu);

    void addNextButton(Menu menu);

    void addSkipButton(Menu menu);

    boolean canNavigate();

    void openInstallationStep(SharedInstallingCamera installingCamera, int stepIndex);

    void returnToConfigure();

    void showActionButton();

    void hideActionButton();
}
