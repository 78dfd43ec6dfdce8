/*
 * Feeds the sensor-status dialog from cached responses: loadItems keeps only the security sensors
 * from the cached sensor list and wraps them for display with the host repository. Both visibility
 * queries share one check, so the security-system and security-alarm sections always appear or
 * hide together. Commands go to a handler that does nothing.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.presenter;

import app.remote.arming.RemoteArmingPermitted;
import app.controller.LoginCommandHandler;
import app.controller.NoOpCommandHandler;
import app.core2.AlarmAppContract;
import app.ambient.data.SystemGroupStore;
import app.dashboard.items.SensorDashboardItem;
import app.torvavio.RequestClient;
import security.display.SecurityViewUtils;

import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.BaseRecyclableItemsDialogView;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse;
import com.lorvirio.alarmmobile.android.feature.sensor.webservice.response.GetSensorStatusItemListResponse;
import com.lorvirio.alarmmobile.android.webservice.response.SensorStatusItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class SensorsStatusesDialogPresenterImpl extends BaseRecyclableItemsDialogPresenterImpl<BaseRecyclableItemsDialogView<SensorStatusDialogPresenter, SensorDashboardItem>, LoginCommandHandler, SensorDashboardItem>
                                                        implements SensorStatusDialogPresenter {

    public SensorsStatusesDialogPresenterImpl(AlarmAppContract host, SystemGroupStore systemGroupStore, RequestClient errorHandler) {
        super(host, systemGroupStore, errorHandler);
    }

    private boolean hasSecuritySystemItems() {
        GetSecuritySystemListResponse response = host.getCachedResponse(GetSecuritySystemListResponse.class);
        // Needs RemoteArmingPermitted and at least one arming state in the cached security-system
        // list; an uncached response or an empty list gives false.
        return validate(new RemoteArmingPermitted()) && (response != null && response.getArmingStates().size() > 0);
    }

    @Override
    public ArrayList<SensorDashboardItem> loadItems() {
        GetSensorStatusItemListResponse response = host.getCachedResponse(GetSensorStatusItemListResponse.class);
        // With no cached sensor list the dialog gets an empty list; unlike the scenes dialog,
        // attachment and the view are not checked here.
        if (response == null) {
            return new ArrayList<>();
        } else {
            // filter returns a new list holding only the sensors whose isSecuritySensor is true,
            // in their original order.
            List<SensorStatusItem> finalList = CollectionsKt.filter(response.getSensors(), (SensorStatusItem sensor) -> sensor.isSecuritySensor());
            return SecurityViewUtils.wrapSensors(finalList, host.getRepository());
        }
    }

    @Override
    protected LoginCommandHandler createComponent() {
        return new NoOpCommandHandler();
    }

    @Override
    public boolean shouldShowSecuritySystem() {
        return hasSecuritySystemItems();
    }

    @Override
    public boolean shouldShowSecurityAlarm() {
        return hasSecuritySystemItems();
    }
}
