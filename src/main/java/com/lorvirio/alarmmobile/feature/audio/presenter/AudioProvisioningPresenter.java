/*
 * Declares what the audio provisioning screen asks of its presenter: start, choose a device by
 * position, cancel, retry, finish, and react to status changes carrying a WebViewAction.
 */
package com.lorvirio.alarmmobile.feature.audio.presenter;

import com.lorvirio.alarmmobile.feature.audio.ui.fragment.AudioProvisioningView;

import app.audio.presenter.AudioSessionController;

import app.model3.WebViewAction;

import app.mvp.BasePresenter;

public interface AudioProvisioningPresenter
        extends BasePresenter<AudioProvisioningView, AudioSessionController>
{
    void startProvisioning();

    void selectDevice(final int position);

    void cancel();

    void retry();

    void onFinished();

    void onStatusChanged(final boolean cancelled, final WebViewAction state);
}
