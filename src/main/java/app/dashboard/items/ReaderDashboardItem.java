/*
 * Shows an access-control reader as a toggle card, with click wiring and check state from
 * PresentableParams. Its polling ids come from ReaderUtils over the ShadeRepository and are
 * recomputed on every call, and getModel checks them before falling back to the toggle card's own
 * model. The dialog and full screen are the reader ones.
 */
package app.dashboard.items;

import androidx.fragment.app.DialogFragment;

import com.lorvirio.alarmmobile.android.feature.accesscontrol.ReaderItem;
import com.lorvirio.alarmmobile.android.feature.accesscontrol.view.AccessControlFragmentV2;
import com.lorvirio.alarmmobile.android.feature.accesscontrol.view.ReaderDialogFragment;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.AdtDashboardFragment;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import java.util.Set;

import accesscontrol2.ReaderUtils;
import app.alarmview.AlarmView;
import app.cache2.BoundedCache;
import app.shades.ShadeRepository;
import app.ui.card.PresentableParams;
import app.ui.card.ToggleCardItem;

public class ReaderDashboardItem extends ToggleCardItem<ReaderItem, BoundedCache> implements AlarmView {

    private final ShadeRepository readerSource;

    public ReaderDashboardItem(int switchId, ShadeRepository readerSource, ReaderItem item, PresentableParams requirements) {
        super(switchId, requirements.isClickable(), requirements.getOnClickBehavior(), requirements.getOnLongClickBehavior(), requirements.getOnDialogFinishedBehavior(), item, requirements.getResources(), requirements.isChecked(), requirements.isEditable());
        this.readerSource = readerSource;
    }

    @Override
    public int getSortOrder() {
        return 7;
    }

    @Override
    public Integer getModel() {
        if (isRegistered()) {
            return 3523;
        }
        if (isAlarmActive() && !isPolling(getId())) {
            return 1000001;
        }
        return super.getModel();
    }

    @Override
    protected Integer createPayload() {
        // Payload is the repository's getShadeLimit value for this reader's id.
        return readerSource.getShadeLimit(getId());
    }

    public boolean isRegistered() {
        // Recomputes the whole polling set on each call just to test this one id.
        return ReaderUtils.getPollingIds(readerSource).contains(getId());
    }

    public boolean isAlarmActive() {
        return data.isEnabled();
    }

    @Override
    public Set<Integer> getPollingIds() {
        return ReaderUtils.getPollingIds(readerSource);
    }

    @Override
    public DialogFragment createDialog(int index, String title) {
        return ReaderDialogFragment.newInstance(getId(), AdtDashboardFragment.class.getCanonicalName(), index, title);
    }

    @Override
    public AlarmFragment getAlarmFragment() {
        return new AccessControlFragmentV2();
    }

}
