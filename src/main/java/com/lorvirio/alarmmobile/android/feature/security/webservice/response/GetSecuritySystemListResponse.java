/*
 * Collects a site's security data for display: arming states per partition, sensor statuses, panic
 * items, camera status extras, cancel or verify alarm info and a display mode. Apart from the
 * no-argument constructor, each constructor assembles one of these from a dashboard, doorbell,
 * widget or scenes response, and some of them take secondary values from an optional earlier
 * security response and sensor response. setArmingStates rebuilds a lookup map keyed by arming
 * mode, which getArmingStateById reads. isEligible and isFirstStateEnabled report whether there is
 * anything to arm and whether the first state is enabled.
 */
package com.lorvirio.alarmmobile.android.feature.security.webservice.response;

import androidx.annotation.Nullable;

import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.CynoRelAlarm;
import com.lorvirio.alarmmobile.android.feature.devicecontrols.webservice.GetWidgetItemsResponse;
import com.lorvirio.alarmmobile.android.feature.scenes.webservice.GetScenesItemsResponse;
import com.lorvirio.alarmmobile.android.feature.sensor.webservice.response.GetSensorStatusItemListResponse;
import com.lorvirio.alarmmobile.android.feature.video.doorbell.webservice.response.GetDoorbellAssociatedItemsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;
import com.lorvirio.alarmmobile.android.webservice.response.PanicItem;
import com.lorvirio.alarmmobile.android.webservice.response.SensorStatusItem;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import app.util3.CollectionKt;
import camera.CameraStatus;
import app.model4.ProvisioningEntry;
import app.cylanix.CylaNixType;

import eligibility.Eligible;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import display.ArmingDisplayState;

@SuppressWarnings("unused")
public class GetSecuritySystemListResponse extends BaseMwsResponse implements Eligible, ArmingDisplayState {
    /**
     * Nullable, yet getOptions, findFirstIndexWithOptions and buildArmingStateMap iterate it
     * without a null check, so callers of those must know it is set.
     */
    private @Nullable ArrayList<ArmingStateItem> armingStates;
    /**
     * Derived from armingStates and rebuilt only by setArmingStates, never by direct assignment to
     * the list.
     */
    private HashMap<Integer, ArmingStateItem> armingStatesById;
    @Deprecated
    private @Nullable List<SensorStatusItem> sensors;
    private ArrayList<PanicItem> panicItems;
    private int siteId;
    private @Nullable CynoRelAlarm cynoRelInfo;
    /**
     * Keeps DEFAULT unless a constructor or setDisplayMode replaces it, as the widget and scenes
     * constructors do only when given a security response.
     */
    private CylaNixType displayMode = CylaNixType.DEFAULT;
    private ArrayList<CameraStatus> extraItems;
    /**
     * Not part of equals or hashCode, so two responses that differ only in this flag compare
     * equal.
     */
    private boolean loaded;

    public GetSecuritySystemListResponse() {
        super();
    }

    /**
     * Every value is copied straight from the dashboard response through the setters, so the
     * by-mode map is also built here.
     */
    public GetSecuritySystemListResponse(GetDashboardResponse response) {
        setTokenStatus(response.getTokenStatus());
        setSiteId(response.getArmedCount());
        setArmingStates(response.getArmingStates());
        setSensors(response.getSensorStatuses());
        setExtraItems(response.getCameraStatuses());
        setCynoRelInfo(response.getCynoRelAlarm());
        setDisplayMode(response.getCylaNixType());
    }

    /**
     * With no security response, this falls back to an empty extras list, CynoRelAlarm(0L, 0)
     * and the DEFAULT display mode.
     */
    public GetSecuritySystemListResponse(GetDoorbellAssociatedItemsResponse doorbellResponse,
                                         @Nullable GetSecuritySystemListResponse armingStates,
                                         @Nullable GetSensorStatusItemListResponse sensorStatuses) {
        setTokenStatus(doorbellResponse.getTokenStatus());
        setSiteId(doorbellResponse.getDeviceCount());
        setArmingStates(doorbellResponse.getArmingStateItems());
        setSensors(sensorStatuses != null ? sensorStatuses.getSensors() : new ArrayList<SensorStatusItem>());
        setExtraItems(armingStates != null ? armingStates.getExtraItems() : new ArrayList<CameraStatus>());
        setCynoRelInfo(armingStates != null ? armingStates.getCynoRelInfo()
                : new CynoRelAlarm(0L, 0));
        setDisplayMode(armingStates != null ? armingStates.getDisplayMode()
                : CylaNixType.DEFAULT);
    }

    /**
     * Later items overwrite earlier ones with the same arming mode, for example two items with
     * mode 2 leave only the second in the map.
     */
    private void buildArmingStateMap() {
        armingStatesById = new HashMap<>();
        for (ArmingStateItem armingState : armingStates) {
            armingStatesById.put(armingState.getArmingMode(), armingState);
        }
    }

    /**
     * Concatenates each item's provisioning options in list order, skipping items whose options
     * are null or empty.
     */
    public ArrayList<ProvisioningEntry> getOptions() {
        ArrayList<ProvisioningEntry> options = new ArrayList<>();
        for (ArmingStateItem armingStateItem : armingStates) {
            if (!CollectionKt.isNullOrEmpty(armingStateItem.getOptions())) {
                options.addAll(armingStateItem.getOptions());
            }
        }
        return options;
    }

    /**
     * Returns null when no non-empty list has been set yet, or when no item has that arming mode.
     */
    public ArmingStateItem getArmingStateById(int type) {
        return armingStatesById == null ? null : armingStatesById.get(type);
    }

    public ArrayList<ArmingStateItem> getArmingStates() {
        return armingStates;
    }

    public CynoRelAlarm getCynoRelInfo() {
        return cynoRelInfo;
    }

    /**
     * Returns 0 both when the first item has options and when no item has any, for example items
     * with option lists empty, empty and non-empty give 2, and three empty lists give 0.
     */
    public int findFirstIndexWithOptions() {
        for (int i = 0; i < armingStates.size(); i++) {
            if (!CollectionKt.isNullOrEmpty(armingStates.get(i).getOptions())) {
                return i;
            }
        }
        return 0;
    }

    public int getSiteId() {
        return siteId;
    }

    public ArrayList<PanicItem> getPanicItems() {
        return panicItems;
    }

    public CylaNixType getDisplayMode() {
        return displayMode;
    }

    @Deprecated
    public List<SensorStatusItem> getSensors() {
        return sensors;
    }

    public ArrayList<CameraStatus> getExtraItems() {
        return extraItems;
    }

    /**
     * Compares siteId, arming states, sensors, the derived map, alarm info, display mode and
     * extras; panicItems and loaded are not compared, and hashCode uses the same set.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        GetSecuritySystemListResponse that = (GetSecuritySystemListResponse) object;
        if (siteId != that.siteId) {
            return false;
        }
        if (!Objects.equals(armingStates, that.armingStates)) {
            return false;
        }
        if (!Objects.equals(sensors, that.sensors)) {
            return false;
        }
        if (!Objects.equals(armingStatesById, that.armingStatesById)) {
            return false;
        }
        if (!Objects.equals(cynoRelInfo, that.cynoRelInfo)) {
            return false;
        }
        if (!Objects.equals(displayMode, that.displayMode)) {
            return false;
        }
        return Objects.equals(extraItems, that.extraItems);
    }

    @Override
    public boolean isEligible() {
        return armingStates != null && !armingStates.isEmpty();
    }

    @Override
    public boolean isFirstStateEnabled() {
        // Reads the first item's stored enabled flag through isEnabled2, not its ready flag.
        return armingStates != null && !armingStates.isEmpty() && armingStates.get(0).isEnabled2();
    }

    @Override
    public int hashCode() {
        int result = siteId;
        result = 31 * result + Objects.hashCode(armingStates);
        result = 31 * result + Objects.hashCode(sensors);
        result = 31 * result + Objects.hashCode(armingStatesById);
        result = 31 * result + Objects.hashCode(extraItems);
        result = 31 * result + Objects.hashCode(cynoRelInfo);
        result = 31 * result + Objects.hashCode(displayMode);
        return result;
    }

    /**
     * The map is rebuilt only for a non-empty list, so passing null or an empty list keeps the map
     * from an earlier non-empty call.
     */
    public void setArmingStates(ArrayList<ArmingStateItem> armingStates) {
        this.armingStates = armingStates;
        if (armingStates != null && armingStates.size() > 0) {
            buildArmingStateMap();
        }
    }

    public void setCynoRelInfo(CynoRelAlarm cynoRelInfo) {
        this.cynoRelInfo = cynoRelInfo;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public void setPanicItems(ArrayList<PanicItem> panicItems) {
        this.panicItems = panicItems;
    }

    public void setDisplayMode(CylaNixType displayMode) {
        this.displayMode = displayMode;
    }

    public void setSensors(List<SensorStatusItem> sensors) {
        this.sensors = sensors;
    }

    public void setExtraItems(ArrayList<CameraStatus> extraItems) {
        this.extraItems = extraItems;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Without a security response, cynoRelInfo stays null and displayMode keeps its DEFAULT
     * initial value.
     */
    public GetSecuritySystemListResponse(GetWidgetItemsResponse widgetItemsResponse,
                                         GetSecuritySystemListResponse securityResponse,
                                         GetSensorStatusItemListResponse sensorResponse) {
        setTokenStatus(widgetItemsResponse.getTokenStatus());
        setSiteId(widgetItemsResponse.getStatusCode());
        setArmingStates(widgetItemsResponse.getArmingStates());
        // A missing sensor or security response gives empty sensor and extras lists instead of
        // null.
        setSensors(sensorResponse != null ? sensorResponse.getSensors() : new ArrayList<>());
        setExtraItems(securityResponse != null ? securityResponse.getExtraItems() : new ArrayList<>());
        if (securityResponse != null) {
            setCynoRelInfo(securityResponse.getCynoRelInfo());
            setDisplayMode(securityResponse.getDisplayMode());
        }
    }

    /**
     * Copies the scenes response's arming states into a new ArrayList, so that list must be
     * non-null, and later changes to the source list do not affect this response.
     */
    public GetSecuritySystemListResponse(GetScenesItemsResponse scenesResponse,
                                         GetSecuritySystemListResponse armingStates) {
        setTokenStatus(scenesResponse.getTokenStatus());
        setSiteId(scenesResponse.getSceneCount());
        setArmingStates(new ArrayList<>(scenesResponse.getArmingStates()));
        setSensors(scenesResponse.getSensorStatuses());
        setExtraItems(armingStates != null ? armingStates.getExtraItems() : new ArrayList<>());
        if (armingStates != null) {
            setCynoRelInfo(armingStates.getCynoRelInfo());
            setDisplayMode(armingStates.getDisplayMode());
        }
    }
}
