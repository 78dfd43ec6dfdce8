/*
 * Presents one light, chosen by device id, inside a command dialog, with in-app default and
 * setting permission checks as its primary and secondary commands. Each operation re-reads the
 * cached lights list from the host through loadDeviceData, finds the matching LightItem and wraps
 * it in a dashboard item. The operation then mutates that item's level or on state and pushes it
 * to the view. It sends it through the BaseLightPresenter component's addLight, except in
 * setDimmerLevel, which only redraws. Every operation returns quietly when the light cannot be
 * found.
 */
package com.lorvirio.alarmmobile.android.feature.lights.presenter;

import com.lorvirio.alarmmobile.android.feature.lights.ui.view.CommandLightView;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.GetLightsListResponse;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;
import com.lorvirio.alarmmobile.android.presenter.CommandDevicePresenterImpl;

import app.ambient.data.SystemGroupStoreDelegate;
import app.ambient.data2.SessionManager2;
import app.core2.AlarmAppContract;
import app.dashboard.items.LightDashboardItem;
import app.items.FactoryRegistry;
import app.lights4.LightsInAppDefault;
import app.lights4.LightsInAppSetting;
import app.lights3.BaseLightPresenter;
import app.lights3.LightListener;
import app.ui.card.AbstractCardItem;
import app.util4.Logger2;
import permissions6.PermissionCheck;

/**
 * Presenter for light devices.
 */
public class LightPresenterImpl extends CommandDevicePresenterImpl<CommandLightView, LightListener>
        implements LightPresenter {

    /**
     * Primary constructor for Light Presenters.
     *
     * @param host     the app contract
     * @param deviceId the target device id for this instance
     */
    public LightPresenterImpl(AlarmAppContract host, int deviceId) {
        // Passes a fresh SystemGroupStoreDelegate, so each presenter instance gets its own
        // delegate.
        super(host, new SystemGroupStoreDelegate(), deviceId);
    }

    @Override
    protected PermissionCheck getPrimaryCommand() {
        // The primary command's permission check is the in-app default for lights.
        return new LightsInAppDefault();
    }

    @Override
    protected PermissionCheck getSecondaryCommand() {
        // The secondary command is gated on the in-app lights setting, and isSecondaryEnabled
        // later feeds the item factory.
        return new LightsInAppSetting();
    }

    @Override
    protected BaseLightPresenter createComponent() {
        // The component is what actually submits light changes; callers null-check getComponent
        // before using it.
        return new BaseLightPresenter(host, new SessionManager2(), this);
    }

    @Override
    protected app.dashboard.items.LightDashboardItem loadDeviceData() {
        // Reads whatever lights list the host has cached; it does not fetch a new one, so results
        // are only as fresh as the last response.
        GetLightsListResponse response = host.getResponse
                (GetLightsListResponse.class);

        // A null response or an empty list falls through to the null return below, as does a list
        // with no light whose id matches deviceId.
        if (response != null && response.getLightsList().size() > 0) {

            for (LightItem lightItem : response.getLightsList()) {
                if (deviceId == lightItem.getLightId()) {
                    // Returns on the first id match, so if ids repeated, only the earliest entry
                    // would ever be used.
                    return FactoryRegistry.getLightItemFactory(host, isSecondaryEnabled()).createItem(lightItem);
                }
            }
        }
        Logger2.logDebug("Lights - getDialogItem returned null either from a null response, or empty list of devices in the response.");
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setPowerLevel(int progress) {
        // Callers must handle null here: no cached response or no matching light makes this a
        // silent no-op.
        LightDashboardItem deviceItem = loadDeviceData();
        if (deviceItem == null) {
            return;
        }
        LightItem item = deviceItem.getData();
        item.setRawLightLevel(progress);
        // Any nonzero level counts as on, so dragging to 0 turns the light off and, for example,
        // 35 turns it on at 35.
        item.setLightOnState(progress != 0);

        // Redraws before the network call so the view reflects the new level immediately.
        refreshView();

        if (getComponent() != null) {
            // This path passes true to addLight, whereas selectCommand passes false.
            getComponent().addLight(host.getCustomerId(), item, true);
        }
    }

    @Override
    public void setDimmerLevel(int progress) {
        // Called while the user is still dragging, so it only updates the item's level and the
        // shown state; no command is sent from here.
        Logger2.logInfo("seekbar changed dimmer value: " + progress);
        AbstractCardItem baseDeviceItem = loadDeviceData();
        if (baseDeviceItem == null) {
            return;
        }
        // The cast relies on the item built by loadDeviceData carrying a LightItem as its data.
        LightItem lightItem = ((LightItem) baseDeviceItem.getData());
        lightItem.setRawLightLevel(progress);
        getView().showDeviceState(baseDeviceItem);
    }

    @Override
    public void selectCommand(int option) {
        // Without a component no command could be sent, so the selection is dropped before any
        // lookup happens.
        if (getComponent() == null) {
            return;
        }

        LightDashboardItem deviceItem = loadDeviceData();
        if (deviceItem == null) {
            return;
        }
        LightItem lightItem = deviceItem.getData();

        // Option 0 turns the light on and option 1 turns it off; any other value sends nothing but
        // still reports completion to the view.
        if (option == 0) {
            lightItem.setLightOnState(true);
            int levelPercent = lightItem.getLightLevelPercent();
            // Non-dimmable lights keep their stored level; only dimmable ones get a level written
            // back.
            if (lightItem.getSupportsDimming()) {
                //if the level is zero... turn on fully
                levelPercent = levelPercent == 0 ? 100 : levelPercent;

                lightItem.setRawLightLevel(levelPercent);
            }

            getComponent().addLight(host.getCustomerId(), lightItem, false);

        } else if (option == 1) {
            lightItem.setLightOnState(false);
            getComponent().addLight(host.getCustomerId(), lightItem, false);
        }

        // Runs even for unknown options, so the view always hears about completion once a light
        // was found.
        getView().onCommandComplete();
    }
}
