/*
 * Declares the dashboard actions a screen can ask for: loading the dashboard and its card data,
 * updating a light and changing arming state, all implemented by DashboardPresenter.
 */
package app.dashboard2;

import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;

import app.controller.ViewCallbacks;

import arming.ArmingState;

import java.util.ArrayList;
import java.util.Set;

import security.arming2.ArmingOption;

public interface DashboardView extends ViewCallbacks {
    void requestDashboard(int customerId, boolean totalUpdate);

    void updateLight(int deviceId, LightItem device);

    void loadCardData(int customerId);

    void changeArmingState(int customerId, ArmingState armingState, Set<ArmingOption> armingOptions, ArrayList<Integer> partitionList);
}
