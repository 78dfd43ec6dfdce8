/*
 * Shows a light group as a dashboard card whose click wiring, resources and edit flag come from
 * PresentableParams. Its payload is the group's index, it asks for no polling, a tap opens the
 * group dialog tied to this card's id, and the full screen is the lights list.
 */
package app.dashboard.items;

import androidx.fragment.app.DialogFragment;

import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.AdtDashboardFragment;
import com.lorvirio.alarmmobile.android.feature.lights.ui.fragment.LightGroupDialogFragment;
import com.lorvirio.alarmmobile.android.feature.lights.ui.fragment.LightsFragment;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightGroupItem;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import java.util.HashSet;
import java.util.Set;

import app.alarmview.AlarmView;
import app.cache2.BoundedCache;
import app.shades.ShadeRepository;
import app.ui.card.ContentCardItem;
import app.ui.card.PresentableParams;

public class LightGroupDashboardItem extends ContentCardItem<LightGroupItem, BoundedCache> implements AlarmView {

    public LightGroupDashboardItem(int switchId, ShadeRepository stateSource, LightGroupItem item, PresentableParams requirements) {
        super(switchId, requirements.isClickable(), requirements.getOnClickBehavior(), requirements.getOnLongClickBehavior(), requirements.getOnDialogFinishedBehavior(), item, requirements.getResources(), requirements.isEditable());
    }

    @Override
    public int getSortOrder() {
        return 1;
    }

    @Override
    protected Integer createPayload() {
        // Payload is the group's index as held in data.
        return data.getIndex();
    }

    @Override
    public Set<Integer> getPollingIds() {
        // A new empty set each call, so a caller changing it affects no later call.
        return new HashSet<>();
    }

    @Override
    public DialogFragment createDialog(int index, String title) {
        return LightGroupDialogFragment.newInstance(getId(), AdtDashboardFragment.class.getCanonicalName(), index, title);
    }

    @Override
    public AlarmFragment getAlarmFragment() {
        // A new fragment instance on every call.
        return new LightsFragment();
    }

}
