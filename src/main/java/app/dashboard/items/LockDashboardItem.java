/*
 * Shows a lock as a toggle card, with check state and click wiring from PresentableParams and a
 * ShadeRepository for its payload and polling ids. getModel picks one status code in priority
 * order, and getStyleFor gates the busy code on a permission check before styling. Only locked
 * locks are selectable, and the card can be dragged.
 */
package app.dashboard.items;

import androidx.fragment.app.DialogFragment;

import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.AdtDashboardFragment;
import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem;
import com.lorvirio.alarmmobile.android.feature.locks.ui.fragment.LockDialogFragment;
import com.lorvirio.alarmmobile.android.feature.locks.ui.fragment.LocksFragmentV2;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import java.util.Set;

import app.alarmview.AlarmView;
import app.ambient.data.SystemGroupStoreDelegate;
import app.cache2.ActionStyle;
import app.cache2.BoundedCache;
import app.permissions.gates.MobileOfflineStatusGate;
import app.resources2.StringResources;
import app.shades.ShadeRepository;
import app.ui.card.PresentableParams;
import app.ui.card.ToggleCardItem;

public class LockDashboardItem extends ToggleCardItem<LockItem, BoundedCache> implements AlarmView {

    private final ShadeRepository lockSource;

    public LockDashboardItem(int lockId, ShadeRepository lockSource, LockItem item, PresentableParams requirements) {
        super(lockId, requirements.isClickable(), requirements.getOnClickBehavior(), requirements.getOnLongClickBehavior(), requirements.getOnDialogFinishedBehavior(), item, requirements.getResources(), requirements.isChecked(), requirements.isEditable());
        this.lockSource = lockSource;
    }

    @Override
    public boolean isSelectable() {
        // Selectability follows the lock's locked flag, not the checked state passed to the
        // superclass.
        return data.isLocked();
    }

    @Override
    public int getSortOrder() {
        return 1;
    }

    @Override
    public boolean isDraggable() {
        return true;
    }

    @Override
    public Integer getModel() {
        if (isBadged()) {
            return createPayload();
        }
        if (isBusy()) {
            return 13;
        }
        if (isAlarmActive()) {
            return 1000001;
        }
        if (isOfflineStatus()) {
            return 1000000;
        }
        return data.getIndex();
    }

    @Override
    protected ActionStyle getStyleFor(int model) {
        // Model 13 is only shown when the gate allows it, otherwise the default style is used
        int resolved = (model != 13) || (new SystemGroupStoreDelegate().checkPermission(new MobileOfflineStatusGate()))
                ? model
                : 0;
        // Model 13 with the gate denied reaches the superclass as 0; any other model passes
        // through unchanged, and a new delegate and gate are built on each call.
        return super.getStyleFor(resolved);
    }

    public boolean isOfflineStatus() {
        // Both must hold: an offline lock with any index other than 3 is not offline status, so
        // getModel falls through to its index.
        return data.isOffline() && data.getIndex() == 3;
    }

    @Override
    protected Integer createPayload() {
        return lockSource.getShadeTilt(getId());
    }

    public boolean isAlarmActive() {
        return data.isEnabled();
    }

    @Override
    public boolean isBusy() {
        return data.isInMalfunction();
    }

    @Override
    public Set<Integer> getPollingIds() {
        return lockSource.getUnverifiedIds();
    }

    public int getWarningRes() {
        return StringResources.locks_insecure_warning;
    }

    @Override
    public DialogFragment createDialog(int index, String title) {
        return LockDialogFragment.newInstance(getId(), AdtDashboardFragment.class.getCanonicalName(), index, title);
    }

    public boolean isBypassable() {
        return data.hasBypass();
    }

    @Override
    public AlarmFragment getAlarmFragment() {
        return new LocksFragmentV2();
    }

}
