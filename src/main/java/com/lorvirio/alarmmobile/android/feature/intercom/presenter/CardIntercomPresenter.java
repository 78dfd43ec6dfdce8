package com.lorvirio.alarmmobile.android.feature.intercom.presenter;

import app.intercom4.IntercomRequestService;
import app.model3.WebViewAction;
import app.mvp.BasePresenter;
import com.lorvirio.alarmmobile.android.feature.intercom.ui.view.CardIntercomView;

/**
 * Presenter of the intercom dashboard card. A Java interface, so that the card layout reads
 * isReadersUpdated() as the property isReadersUpdated.
 */
public interface CardIntercomPresenter extends BasePresenter<CardIntercomView, IntercomRequestService> {
    boolean isReadersUpdated();

    void handleAppCode(WebViewAction appCode);

    void onDeviceButtonClicked(int deviceId, CharSequence deviceName, int deviceStatus, int buttonId);

    void onDeviceStatusChanged(boolean shouldShowActionSheet, int deviceId, CharSequence deviceName, int status, int currentIndex);

    void onRetryClicked();

    void refreshReaders();

    void startDeviceAction(int deviceId);

    void showProvisioning();
}
