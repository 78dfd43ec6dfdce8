/*
 * Exposes an ArmingDashboardItem model to a SimpleDeviceView. Each method forwards straight to the
 * model and adds no logic: it returns the model's invalid and valid arming states and whether the
 * model reports itself armable. The view and model are stored by BasePresenter.
 */
package com.lorvirio.alarmmobile.android.view;

import com.lorvirio.alarmmobile.android.feature.security.businessobject.ArmingStateWithInvalidArmingOptions;
import com.lorvirio.alarmmobile.android.feature.security.businessobject.ArmingStateWithValidArmingOptions;
import com.lorvirio.alarmmobile.commonui.view.SimpleDeviceView;

import java.util.List;

import app.dashboard.items.ArmingDashboardItem;
import ui.adapters.BasePresenter;

public class ArmingOptionsPresenter extends BasePresenter<SimpleDeviceView, ArmingDashboardItem, Integer> {

    public ArmingOptionsPresenter(SimpleDeviceView view, ArmingDashboardItem item) {
        super(view, item);
    }

    public List<ArmingStateWithInvalidArmingOptions> getInvalidArmingStates() {
        return model.getInvalidStates();
    }

    public List<ArmingStateWithValidArmingOptions> getValidArmingStates() {
        return model.getValidStates();
    }

    public boolean isArmingEnabled() {
        return model.isArmable();
    }
}
