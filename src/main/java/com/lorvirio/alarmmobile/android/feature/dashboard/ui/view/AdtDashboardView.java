/*
 * Declares the commands a dashboard presenter sends to its screen. It is bound to
 * AdtDashboardPresenter through MvpView and also extends ArmingSecurityView, so one implementation
 * takes the arming calls as well. Every method except isPanelReady is a void show or hide command
 * carrying data or an id. isPanelReady returns a value the caller can check before acting.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.ui.view;

import android.content.Intent;

import com.lorvirio.alarmmobile.android.feature.dashboard.presenter.AdtDashboardPresenter;
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.SecurityShortcutDetails;
import com.lorvirio.alarmmobile.android.feature.security.view.ArmingSecurityView;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyItem;

import app.ui.card.CardItem;
import app.ui.card.CardSpanItem;

import java.util.ArrayList;

import app.capability.MvpView;

import app.dashboard.items.CountedItem;
import app.dashboard4.DashboardLayoutParams;
import app.alarmview.AlarmView;
import arming.ArmingState;
import app.request.RequestAndState;

public interface AdtDashboardView extends MvpView<AdtDashboardPresenter>, ArmingSecurityView
{
    void dismiss();

    void setBusy(boolean isBusy);

    void setRefreshEnabled(boolean enabled);

    void showDeviceList(ArrayList<AlarmView> devices);

    void showDeviceDetails(AlarmView device);

    void showLoading();

    void showNoItems();

    void showLoadError();

    void showEmptyState();

    void showRetry();

    void showCount(int count);

    void showTitleRes(int titleRes);

    void showMessageRes(int messageRes);

    void showTroubleList();

    void showTroubleDetails(CountedItem device);

    void showPanelStatus(DashboardLayoutParams status);

    void showPanelDetails(DashboardLayoutParams status);

    void showWelcome();

    void showSyncing();

    void showOfflineBanner();

    void showHome();

    void showAlarmList();

    void showDeviceStatus();

    void showSecurityPanel();

    void showThermostatList();

    void showLights();

    void showDoorLocks();

    void showCameraList();

    void showVideo();

    void showSceneList();

    void showRefreshing();

    void showNoNetwork();

    void hideVideo();

    void showSecurityShortcut(SecurityShortcutDetails shortcutDetails);

    void showRange(RequestAndState<Integer, Integer> range);

    /**
     * Forwards an Activity result with its raw request and result codes; as with Android's
     * onActivityResult, the Intent may be null.
     */
    void onActivityResultReceived(int requestCode, int resultCode, Intent data);
    
    void showTroubleItem(CountedItem itemRequest);

    void showCards(ArrayList<CardItem> cards, int offsetDays);

    void showCarDetails(CardSpanItem car);

    void showWeather(ArmingState state);

    void showThermostatEvent(ThermostatEventTransparencyItem state);

    /**
     * This is the only query in the contract, and implementations decide what ready means.
     */
    boolean isPanelReady();

    void showAlarmDialog();
}
