/*
 * Declares the restart, back and retry button handlers of the camera troubleshooting screen, for a
 * presenter whose component is a LoginCommandHandler.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter;

import app.mvp.BasePresenter;
import app.controller.LoginCommandHandler;
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.ConfigureCameraTroubleshootingView;

/**
 * Presenter for ConfigureCameraTroubleshootingView handles buttons and routing
 */
public interface ConfigureCameraTroubleshootingPresenter extends BasePresenter<ConfigureCameraTroubleshootingView, LoginCommandHandler> {
    void onRestartClicked();

    void onBackClicked();

    void onRetryClicked();
}
