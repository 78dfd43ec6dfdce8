/*
 * Wraps a sensor status item for display, reading most values straight from the item and pending
 * state from a ShadeRepository. Ids in the repository's ready set count as polling; for them the
 * reachable flag splits bypassed from active, and it also seeds the open flag at construction.
 * Device status 3 selects full opacity and the open_sensor icon; other statuses get 0.5 and
 * closed_sensor.
 */
package app.dashboard.items;

import com.lorvirio.alarmmobile.android.webservice.response.SensorStatusItem;

import java.util.ArrayList;
import java.util.Set;

import app.resources2.ColorResources;
import app.shades.ShadeRepository;
import app.ui.card.TitledItem;
import security.display.DeviceStatusTextMapper;
import app.sensor.SensorStateContract;

public class SensorDashboardItem implements TitledItem, SensorStateContract {

    private final SensorStatusItem sensorItem;
    private final ShadeRepository stateSource;
    /**
     * Set once in the constructor and afterwards only through setOpen; it is not recomputed when
     * the repository changes.
     */
    private boolean open;

    /**
     * E.g. an id outside the ready set starts open only when the item supports bypass and is
     * bypassed, the same test isFaultCondition uses.
     */
    public SensorDashboardItem(SensorStatusItem item, ShadeRepository stateSource) {
        sensorItem = item;
        this.stateSource = stateSource;
        // A pending state from the source wins over the item's own bypass flags
        open = stateSource.getReadyIds().contains(item.getId())
                ? stateSource.isShadeReachable(item.getId())
                : item.getSupportsBypass() && item.isSensorBypassed();
    }

    @Override
    public boolean hasPollingIds() {
        return isPolling(sensorItem.getId());
    }

    @Override
    public boolean isPolling(int id) {
        return stateSource.getReadyIds().contains(id);
    }

    @Override
    public String getLabel() {
        return sensorItem.getDeviceName();
    }

    public float getAlpha() {
        return (sensorItem.getDeviceStatus() == 3) ? 1.0f : 0.5f;
    }

    public int getIconRes() {
        return (sensorItem.getDeviceStatus() == 3) ? ColorResources.open_sensor : ColorResources.closed_sensor;
    }

    public CharSequence getFullDescription() {
        return getLabel() + "\n" + getStatusDetail();
    }

    public int getSensorId() {
        return sensorItem.getId();
    }

    public int getSensorType() {
        return sensorItem.getDeviceStatus();
    }

    @Override
    public Set<Integer> getPollingIds() {
        return stateSource.getReadyIds();
    }

    public int getStatusColor() {
        // Returns the mapper's int for the device's type, status and roles.
        return new DeviceStatusTextMapper().getDeviceStatusText(sensorItem.getDeviceType(), sensorItem.getDeviceStatus(), sensorItem.getDeviceRoles());
    }

    public int getZone() {
        return sensorItem.getPartitionDeviceId();
    }

    public ArrayList<Integer> getLinkedIds() {
        // Copies the partition list into a new ArrayList, so changes to the result do not reach
        // the item.
        return new ArrayList<>(sensorItem.getPartitionList());
    }

    public String getStatusDetail() {
        return sensorItem.getPrimaryDeviceStatusText();
    }

    public String getSubtitle() {
        return sensorItem.getSecondaryDeviceStatusText();
    }

    public int getSensorKey() {
        // Same value as getSensorId.
        return sensorItem.getId();
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isBypassed() {
        // Polling and reachable; isActiveSensor is the polling-and-unreachable case, and a sensor
        // that is not polling is neither.
        return hasPollingIds() && stateSource.isShadeReachable(sensorItem.getId());
    }

    public boolean isActiveSensor() {
        return hasPollingIds() && !stateSource.isShadeReachable(sensorItem.getId());
    }

    public boolean isFaultCondition() {
        return sensorItem.getSupportsBypass() && sensorItem.isSensorBypassed();
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isSupervised() {
        return sensorItem.getSupportsBypass();
    }

}
