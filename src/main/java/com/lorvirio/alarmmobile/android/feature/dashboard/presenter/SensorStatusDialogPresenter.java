/*
 * Contract for the sensor-status dialog presenter, whose view shows SensorDashboardItem rows,
 * adding queries for whether the security-system and security-alarm sections appear.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.presenter;

import app.controller.LoginCommandHandler;
import app.dashboard.items.SensorDashboardItem;

import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.BaseRecyclableItemsDialogView;

public interface SensorStatusDialogPresenter extends BaseRecyclableItemsDialogPresenter<BaseRecyclableItemsDialogView<SensorStatusDialogPresenter, SensorDashboardItem>, LoginCommandHandler> {
    boolean shouldShowSecuritySystem();
    boolean shouldShowSecurityAlarm();
}
