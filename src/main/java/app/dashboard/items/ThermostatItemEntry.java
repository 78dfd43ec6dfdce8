/*
 * Polling dashboard card for one thermostat. Most values are read from the ThermostatItem, with a
 * desired ThermostatState from the ShadeRepository laid over them. That state is fetched only in
 * the constructor and only if isPolling accepts this id; when it is present, its mode and
 * setpoints take precedence over the item's fields. Icon, color, layout and description are looked
 * up in the style map by the current mode, or under key 100000 when ThermostatUiFlag is on and the
 * item reports a malfunction. Clicks open ThermostatDialogFragment, or ThermostatsFragment with
 * this id selected.
 */
package app.dashboard.items;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.AdtDashboardFragment;
import com.lorvirio.alarmmobile.android.feature.thermostat.ui.fragment.ThermostatsFragment;
import com.lorvirio.alarmmobile.android.feature.thermostat.ui.fragment.dialog.ThermostatDialogFragment;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyItem;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import app.alarmview.AlarmView;
import app.cache2.BoundedCache;
import app.device2.ThermostatState;
import app.device2.ThermostatStateItem;
import app.shades.ShadeRepository;
import app.ui.card.AbstractPollingCardItem;
import app.ui.card.PresentableParams;
import ui.spans.SpanFormatter;
import thermostat.AlertEvent;
import thermostat.FanMode;
import thermostat.TemperatureMode;
import thermostat.flags.ThermostatUiFlag;

public class ThermostatItemEntry extends AbstractPollingCardItem<ThermostatItem, BoundedCache, ThermostatState> implements AlarmView {
    private final ShadeRepository repository;
    /**
     * Snapshot taken only in the constructor; null when the id was not polling then, and not
     * reassigned afterwards.
     */
    private ThermostatState thermostatState;
    private SpanFormatter formatter;

    public ThermostatItemEntry(int id, ShadeRepository shadeRepository, ThermostatItem thermostatItem, PresentableParams presentableParams) {
        super(id, presentableParams.isClickable(), presentableParams.getOnClickBehavior(), presentableParams.getOnLongClickBehavior(), presentableParams.getOnDialogFinishedBehavior(), thermostatItem, presentableParams.getResources(), presentableParams.isEditable());
        this.repository = shadeRepository;
        // getId reads data, the item the superclass constructor received, so this check works only
        // after super has run.
        if (isPending())
            this.thermostatState = this.getThermostatState();
        this.formatter = new SpanFormatter();
    }

    @Override
    public int getSortOrder() {
        return 2;
    }

    public double getCoolSetpoint() {
        // The desired cool setback wins when present, else the item's getTemperature; for example,
        // a desired 72.0 is shown even while the item still reports 75.0.
        return (this.thermostatState != null && this.thermostatState.getAcSetBack() != null) ? this.thermostatState.getAcSetBack() : data.getTemperature();
    }

    public Double getHeatSetpoint() {
        return data.getTargetTemperature();
    }

    public int getModeIconValue() {
        return style.get(this.getCurrentMode()).getBackground();
    }

    public int getFanValue() {
        return data.getRunCount();
    }

    protected ThermostatState getThermostatState() {
        return this.repository.getDesiredState(getId());
    }

    public CharSequence getCurrentSetpointLabel() {
        double heatSetpointValue;
        // AUTO, HEAT and AUX_HEAT show the heat setpoint, COOL shows the cool setpoint, and every
        // other mode returns null; the default label sits before COOL, but Java matches case
        // labels regardless of their order.
        switch (TemperatureMode.fromValue(this.getCurrentMode())) {
            case AUTO_MODE:
            case HEAT_MODE:
            case AUX_HEAT_MODE:
                heatSetpointValue = this.getHeatSetpointValue();
                return this.formatter.formatTemperature(heatSetpointValue);
            default:
                return null;
            case COOL_MODE:
                heatSetpointValue = this.getCoolSetpoint();
                return this.formatter.formatTemperature(heatSetpointValue);
        }
    }

    @Override
    public ThermostatStateItem getModel() {
        // Always null; this card exposes no model object.
        return null;
    }

    public CharSequence getAutoLabel() {
        // In auto mode getCurrentSetpointLabel gives the heat setpoint and this method gives the
        // cool one; every other mode returns null.
        return (this.getCurrentMode() != TemperatureMode.AUTO_MODE.getValue()) ? null : this.formatter.formatTemperature(this.getCoolSetpoint());
    }

    public ArrayList<ThermostatEventTransparencyItem> getEventTransparencyItems() {
        // A null item yields a new empty list.
        return this.data != null ? data.getTransparencyItems() : new ArrayList<ThermostatEventTransparencyItem>();
    }

    public Double getHumidity() {
        return data.getMaxTemperature();
    }

    public double getHeatSetpointValue() {
        // The desired heater setback wins when present, else the item's getSetpoint.
        return (this.thermostatState != null && this.thermostatState.getHeaterSetBack() != null) ? this.thermostatState.getHeaterSetBack() : data.getSetpoint();
    }

    public int getScheduleMode() {
        return data.getLevelValue();
    }

    public int getScheduleHold() {
        return data.getSubMode();
    }

    public int getFanMode() {
        return data.getMode();
    }

    public int getFanTimeout() {
        return data.getHoldType();
    }

    public boolean isOnline() {
        return data.isCooling();
    }

    @Override
    public boolean isBusy() {
        return data.isInMalfunction();
    }

    public int getBatteryLevel() {
        return data.getFanSpeed();
    }

    @Override
    public int getCount() {
        // Returns a style color; the key 100000 replaces the mode key only when ThermostatUiFlag
        // is enabled and isBusy is true, and the same rule holds for icon, layout and accent.
        if (ThermostatUiFlag.INSTANCE.isEnabled() && this.isBusy())
            return style.get(100000).getColor();
        return style.get(this.getCurrentMode()).getColor();
    }

    public ArrayList<Integer> getSensorIds() {
        return data.getEventIds();
    }

    public double getTemperature() {
        return data.getHumidity();
    }

    public List<FanMode> getSchedules() {
        return data.getPeriods();
    }

    public ArrayList<Integer> getRuleIds() {
        return data.getScheduleIdList();
    }

    public List<Integer> getZoneIds() {
        return data.getZoneIds();
    }

    @Override
    public int getIcon() {
        if (ThermostatUiFlag.INSTANCE.isEnabled() && this.isBusy())
            return style.get(100000).getIcon();
        return style.get(this.getCurrentMode()).getIcon();
    }

    @Override
    public int getId() {
        return data.getId();
    }

    @Override
    public Set<Integer> getPollingIds() {
        // Polling for this card is keyed on the repository's open ids.
        return this.repository.getOpenIds();
    }

    public boolean isPending() {
        // Evaluated on every call, whereas thermostatState was fixed at construction.
        return this.isPolling(this.getId());
    }

    public boolean isEmergency() {
        return data.isActive();
    }

    public boolean isLocked() {
        return data.isDirty();
    }

    @Override
    public DialogFragment createDialog(int type, String label) {
        // type is ignored; the dialog receives this id, the dashboard class name, the fixed code 3
        // and the label.
        return ThermostatDialogFragment.newInstance(this.getId(), AdtDashboardFragment.class.getCanonicalName(), 3, label);
    }

    public int getUnitMode() {
        return data.getIndex();
    }

    public int getCurrentMode() {
        // The desired temperature mode wins when set, else the item's status code; the non-busy
        // style lookups key on this value.
        return (this.thermostatState != null && this.thermostatState.getTemperatureMode() != null) ? this.thermostatState.getTemperatureMode() : data.getStatusCode();
    }

    @Override
    public int getPriority2() {
        if (ThermostatUiFlag.INSTANCE.isEnabled() && this.isBusy())
            return style.get(100000).getIcon();
        // The normal path uses getIconHd, while the busy path returns getIcon.
        return style.get(this.getCurrentMode()).getIconHd();
    }

    public int getLastEventType() {
        // Falls back to AlertEvent.NONE when the item has no schedule rule.
        return data.getScheduleRule() != null ? data.getScheduleRule().getErrorCode() : AlertEvent.NONE.getValue();
    }

    public boolean isPollingEnabled() {
        return data.isAuto();
    }

    @Override
    public int getLayoutRes() {
        if (ThermostatUiFlag.INSTANCE.isEnabled() && this.isBusy())
            return style.get(100000).getBackground();
        return style.get(this.getCurrentMode()).getBackground();
    }

    @Override
    public AlarmFragment getAlarmFragment() {
        Bundle bundle = new Bundle();
        // The list fragment receives this thermostat's id under EXTRA_SELECT_THERMOSTAT_ID.
        bundle.putInt("EXTRA_SELECT_THERMOSTAT_ID", data.getId());
        return ThermostatsFragment.newInstance(bundle);
    }

    @Override
    public int getAccent() {
        // Outside the busy case the inherited accent is kept instead of a mode-based value.
        if (ThermostatUiFlag.INSTANCE.isEnabled() && this.isBusy())
            return style.get(100000).getColorText();
        return super.getAccent();
    }

    @Override
    public String getTitle() {
        return data.getLabel();
    }

    @Override
    public String getDescription() {
        if (ThermostatUiFlag.INSTANCE.isEnabled() && this.isBusy()) {
            // While busy, a polling id gets getPollingStr and any other id gets getStr.
            if (isPending()) {
                return style.get(100000).getPollingStr();
            } else {
                return style.get(100000).getStr();
            }
        }
        return style.get(this.getCurrentMode()).getStr();
    }

    @Override
    protected ThermostatState createPayload() {
        // The payload while this thermostat is polling is its desired state.
        return getThermostatState();
    }

}
