/*
 * Content card over a Shade whose mode and setpoint can be overridden locally. getModel and
 * getEffectiveSetpoint prefer the override fields once they are set, and otherwise fall back to
 * the superclass model and the displayed position. Position is the repository's height while the
 * card is badged and the shade's stored position otherwise, and mode 2 forces a displayed position
 * of 0. Button values use the active style when the model equals 2 or 3, and otherwise the style
 * for that mode. Equality and hashing include both overrides, so setting one changes equality.
 */
package app.dashboard.items;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import java.util.Objects;
import java.util.Set;

import app.cache2.BoundedCache;
import app.resources2.StringResources;
import app.shades.ShadeRepository;
import app.ui.card.ContentCardItem;
import app.ui.card.PresentableParams;
import app.shades.Shade;

public class ThermostatSummaryItem extends ContentCardItem<Shade, BoundedCache> {
    /**
     * Null until set; the int setters cannot restore null, so once set an override stays in force
     * for this instance.
     */
    private Integer overriddenMode;
    private Integer overriddenSetpoint;
    private final ShadeRepository thermostatRepository;
    private final String seekbarLabel;
    private final String openCommand;
    private final String closeCommand;

    public ThermostatSummaryItem(int id, ShadeRepository repository, Shade shade,
                                 Context context, PresentableParams params) {
        super(id, params.isClickable(), params.getOnClickBehavior(),
                params.getOnLongClickBehavior(), params.getOnDialogFinishedBehavior(),
                shade, params.getResources(), params.isEditable());
        thermostatRepository = repository;
        seekbarLabel = context.getString(StringResources.seekbar_label);
        openCommand = context.getString(StringResources.open_command);
        closeCommand = context.getString(StringResources.close);
    }

    @Override
    public int getSortOrder() {
        return 1;
    }

    @Override
    public Integer getModel() {
        // Callers compare this Integer with int literals, which unboxes it; a null result there
        // would throw NullPointerException.
        return overriddenMode != null ? overriddenMode : super.getModel();
    }

    public int getStatusValue() {
        return getStyle().getSecondaryBackground();
    }

    @Override
    protected Integer createPayload() {
        // The payload is the room the repository records for this shade's id.
        return thermostatRepository.getShadeRoom(getId());
    }

    public int getDisplayedPosition() {
        // Model 2 pins the shown position to 0; for example, model 3 with a height of 40 shows 40.
        return getModel() == 2 ? 0 : getCurrentPosition();
    }

    public int getCurrentPosition() {
        // While badged, the repository's height for the item id replaces the stored position.
        return isBadged()
                ? thermostatRepository.getShadeHeight(data.getItemId())
                : data.getPosition();
    }

    public int getHeatCommandValue() {
        // Model 2 gets the current style's secondary background; any other model gets the
        // background of the mode-2 style.
        return getModel() == 2 ? getStatusValue() : getStyleFor(2).getBackground();
    }

    public String getCloseLabel() {
        // Joins the command word and the title with a space, so "Close" and "Kitchen" give "Close
        // Kitchen".
        return String.format("%1$s %2$s", closeCommand, getTitle());
    }

    public int getAutoModeValue() {
        return getModel() == 2 ? getStyle().getColor() : getStyleFor(2).getColor();
    }

    public int getCoolCommandValue() {
        // Same choice as getHeatCommandValue, but keyed on model 3.
        return getModel() == 3 ? getStatusValue() : getStyleFor(3).getBackground();
    }

    public String getOpenLabel() {
        return String.format("%1$s %2$s", openCommand, getTitle());
    }

    public int getFanModeValue() {
        return getModel() == 3 ? getStyle().getColor() : getStyleFor(3).getColor();
    }

    public int getEffectiveSetpoint() {
        // An override of 55 is returned even when model 2 would display 0.
        return overriddenSetpoint != null ? overriddenSetpoint : getDisplayedPosition();
    }

    public boolean isActive() {
        return data.supportsPosition();
    }

    public void setOverriddenMode(int mode) {
        overriddenMode = mode;
    }

    public void setOverriddenSetpoint(int setpoint) {
        overriddenSetpoint = setpoint;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ThermostatSummaryItem otherItem = (ThermostatSummaryItem) obj;
        // openCommand and closeCommand are not compared, and hashCode leaves them out as well.
        return Objects.equals(data, otherItem.data) &&
                Objects.equals(seekbarLabel, otherItem.seekbarLabel) &&
                Objects.equals(overriddenMode, otherItem.overriddenMode) &&
                Objects.equals(overriddenSetpoint, otherItem.overriddenSetpoint);
    }

    @Override
    public Set<Integer> getPollingIds() {
        // Polling for this card uses the repository's closed ids, not its open ids.
        return thermostatRepository.getClosedIds();
    }

    @Override
    public int hashCode() {
        return Objects.hash(data, seekbarLabel, overriddenMode, overriddenSetpoint);
    }

    @Override
    public DialogFragment createDialog(int i, String str) {
        return null;
    }

    @Override
    public String getDescription() {
        // With position support and model 3, a second line shows seekbarLabel filled with the
        // displayed position, for example 40.
        return data.supportsPosition() && getModel() == 3
                ? super.getDescription() + "\n" + String.format(seekbarLabel, getDisplayedPosition())
                : super.getDescription();
    }
}
