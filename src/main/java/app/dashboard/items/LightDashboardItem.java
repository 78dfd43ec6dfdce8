/*
 * Shows one light as a dashboard card whose click wiring, resources and edit flag come from
 * PresentableParams. The constructor reads a seek-bar label format and a minimum-brightness colour
 * from the Context once, so later calls need no Context. The description switches to a formatted
 * dim level when the light can dim and is on, and the primary action depends on the light's index.
 */
package app.dashboard.items;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.lorvirio.alarmmobile.android.R;

import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.AdtDashboardFragment;
import com.lorvirio.alarmmobile.android.feature.lights.ui.fragment.LightDialogFragment;
import com.lorvirio.alarmmobile.android.feature.lights.ui.fragment.LightsFragment;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import java.util.HashSet;
import java.util.Set;

import app.alarmview.AlarmView;
import app.cache2.BoundedCache;
import app.resources2.StringResources;
import app.shades.ShadeRepository;
import app.util3.DataConsumer;
import app.ui.card.ContentCardItem;
import app.ui.card.PresentableParams;

public class LightDashboardItem extends ContentCardItem<LightItem, BoundedCache> implements AlarmView {

    private final String seekBarLabel;
    private final int minBrightness;

    public LightDashboardItem(int switchId, ShadeRepository stateSource, LightItem item, Context context, PresentableParams requirements) {
        super(switchId, requirements.isClickable(), requirements.getOnClickBehavior(), requirements.getOnLongClickBehavior(), requirements.getOnDialogFinishedBehavior(), item, requirements.getResources(), requirements.isEditable());
        seekBarLabel = context.getString(StringResources.seekbar_label);
        minBrightness = ContextCompat.getColor(context, R.color.min_brightness);
    }

    @Override
    public int getSortOrder() {
        return 1;
    }

    @Override
    protected Integer createPayload() {
        // Payload is the light's index, the same value getPrimaryAction tests against zero.
        return data.getIndex();
    }

    public int getBrightness() {
        // Brightness here is the secondary colour of the style chosen for the current model, not a
        // level read from data.
        return getStyleFor(getModel()).getSecondaryColor();
    }

    /**
     * What LightDimmerPresenter hands the seek bar as its minimum, which the light's seek bar view
     * tints the bar with (BrandedSeekBar.setColor): a colour, the colour resource under its name.
     */
    public int getMinBrightness() {
        return minBrightness;
    }

    @Override
    public Set<Integer> getPollingIds() {
        // Nothing to poll; a fresh empty set is returned on every call.
        return new HashSet<>();
    }

    @Override
    public DialogFragment createDialog(int index, String title) {
        return LightDialogFragment.newInstance(getId(), AdtDashboardFragment.class.getCanonicalName(), index, title);
    }

    @Override
    public DataConsumer getPrimaryAction() {
        // Index 0 routes the tap to the secondary action, any other index to the primary one.
        return (data.getIndex() != 0) ? primaryAction : secondaryAction;
    }

    @Override
    public AlarmFragment getAlarmFragment() {
        return new LightsFragment();
    }

    @Override
    public String getDescription() {
        // Dimmable lights that are on show their level instead of the default description
        return (data.getSupportsDimming() && (!data.getSupportsDimming() || data.getLightOnState()))
                ? String.format(seekBarLabel, data.getLightLevelPercent())
                : super.getDescription();
    }

}
