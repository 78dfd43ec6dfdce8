/*
 * Dashboard card for scenes, with a fixed title and icon, no model, a count of 0 and empty
 * description, whose id is the scene id passed in. Its pressed state is reported through isBadged
 * and ends one second after the first query that follows a press; setPressed restarts that window.
 * Dialogs open ScenesDialogFragment. The three nested FragmentFactory subclasses build the single,
 * create and list action-set fragments from a Bundle.
 */
package app.dashboard.items;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.AdtDashboardFragment;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.ScenesDialogFragment;
import com.lorvirio.alarmmobile.android.fragment.ActionSetsFragment;
import com.lorvirio.alarmmobile.android.fragment.CreateActionSetFragment;
import com.lorvirio.alarmmobile.android.fragment.SingleActionSetFragment;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import app.alarmview.AlarmView;
import app.events.model.IconIds;
import app.resources2.StringResources;
import app.ui.card.AbstractCardItem;
import app.util3.DataConsumer;
import app.util3.FragmentFactory;

public class ActionSetsEntry extends AbstractCardItem implements AlarmView {
    private final String title;
    private final int sceneId;
    private boolean pressed;
    /**
     * Zero means isBadged has not yet seen the current press.
     */
    private long lastTapTime = 0;

    public ActionSetsEntry(int id, boolean clickable, boolean pressed, DataConsumer dataConsumer, Context context, int sceneId) {
        // The same DataConsumer fills both consumer slots and the other slots get null; the title
        // is read from the Context once here and kept in title.
        super(null, null, id, clickable, dataConsumer, dataConsumer, null, false);
        this.pressed = pressed;
        this.title = context.getString(StringResources.action_set_title);
        this.sceneId = sceneId;
    }

    @Override
    public int getSortOrder() {
        // Position among dashboard cards: ThermostatSummaryItem uses 1, ThermostatItemEntry 2 and
        // WeatherEntry 4.
        return 3;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
        // Clearing the timestamp restarts the one-second window from the next isBadged call.
        this.lastTapTime = 0L;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getModel() {
        return null;
    }

    @Override
    public CharSequence getDescription() {
        return "";
    }

    @Override
    public int getIcon() {
        // getIcon and getPriority2 return the same IconIds value.
        return getPriority2();
    }

    @Override
    public int getId() {
        // The card id reported here is the scene id, not the id handed to the superclass.
        return sceneId;
    }

    // The pressed state expires one second after it is first queried.
    @Override
    public boolean isBadged() {
        if (pressed) {
            long now = System.currentTimeMillis();
            // The first query after a press stamps the time and still reports pressed.
            if (lastTapTime == 0) {
                lastTapTime = now;
            } else if (now - lastTapTime > 1000) {
                pressed = false;
                lastTapTime = 0;
                return false;
            }
        }
        return pressed;
    }

    @Override
    public DialogFragment createDialog(int i, String str) {
        // i is ignored; str is passed on with this dashboard fragment's canonical class name and
        // the fixed code 4.
        return ScenesDialogFragment.newInstance(AdtDashboardFragment.class.getCanonicalName(), 4, str);
    }

    @Override
    public int getPriority2() {
        return IconIds.scenesAlias;
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public AlarmFragment getAlarmFragment() {
        return null;
    }

    public static class SingleActionSetFragmentFactory extends FragmentFactory {
        @Override
        public Fragment createFragment(Bundle bundle) {
            // The bundle is forwarded unchanged.
            return SingleActionSetFragment.newInstance(bundle);
        }
    }

    public static class CreateActionSetFragmentFactory extends FragmentFactory {
        @Override
        public Fragment createFragment(Bundle bundle) {
            return CreateActionSetFragment.newInstance(bundle);
        }
    }

    public static class ActionSetsFragmentFactory extends FragmentFactory {
        @Override
        public Fragment createFragment(Bundle bundle) {
            // The bundle is ignored; the list fragment is built without arguments.
            return ActionSetsFragment.newInstance();
        }
    }
}
