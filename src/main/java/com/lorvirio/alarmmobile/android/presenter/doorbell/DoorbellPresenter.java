/*
 * Declares the operations of a doorbell screen presenter, tied through BasePresenter to a
 * DoorbellView and a DoorbellEvents model. Its methods cover camera selection by position or
 * device id, recovery hand-off with DoorbellRecoveryInfo, visibility refresh and button actions;
 * hasMultipleCameras is the only method returning a value.
 */
package com.lorvirio.alarmmobile.android.presenter.doorbell;

import com.lorvirio.alarmmobile.android.fragment.DoorbellFragment;
import com.lorvirio.alarmmobile.android.fragment.DoorbellView;
import com.lorvirio.alarmmobile.android.webservice.response.DoorbellRecoveryInfo;

import app.doorbell.events.DoorbellEvents;
import app.mvp.BasePresenter;

public interface DoorbellPresenter extends BasePresenter<DoorbellView, DoorbellEvents>
{
    void onCameraDetails();

    void setEnabledState(boolean show);

    void setSelectedIndex(int selectedDoorbellIndex);

    void onCameraChanged(DoorbellView view, int position);

    void onFragmentRecovery(DoorbellFragment fragment, DoorbellRecoveryInfo doorbellRecoveryInfo);

    void onTestPressed();

    void onDeviceSelected(int deviceId);

    void onViewRequested();

    void onRecoveryInfo(DoorbellRecoveryInfo info);

    void refreshVisibility();

    boolean hasMultipleCameras();

    void onAddPressed();

    void onWakeUpPressed();

    void onIssuesPressed();
}
