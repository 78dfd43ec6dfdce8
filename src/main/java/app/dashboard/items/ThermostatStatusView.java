/*
 * Adapts a CameraStatus into a labeled item, mapping each accessor to one status field, with the
 * device name as the label.
 */
package app.dashboard.items;

import app.ui.card.TitledItem;

import camera.CameraStatus;

public class ThermostatStatusView implements TitledItem {
    private final CameraStatus status;

    public ThermostatStatusView(CameraStatus status) {
        this.status = status;
    }

    @Override
    public String getLabel() {
        return status.getDeviceName();
    }

    public int getMode() {
        return status.getBatteryLevel();
    }

    public int getSetpoint() {
        return status.getErrorCode();
    }

    public boolean isHeating() {
        return status.isFatal();
    }

    public boolean isCooling() {
        return status.isConnected();
    }

    public boolean isActive() {
        // Active when the status is connected or fatal.
        return isCooling() || isHeating();
    }
}
