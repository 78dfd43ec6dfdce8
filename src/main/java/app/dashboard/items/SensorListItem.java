package app.dashboard.items;

import androidx.fragment.app.DialogFragment;

import java.util.Set;

import app.cache2.BoundedCache;
import camera.CameraStatus;
import app.dataitem.DataItemRow;
import app.gate.GateItem;
import app.shades.ShadeRepository;
import app.ui.card.PresentableParams;
import app.ui.card.ToggleCardItem;

/**
 * Toggle card for a gate, as {@link LockDashboardItem} is for a lock: the row's gate gives the
 * state and the remote close support, the repository the polled ids and the commanded state.
 */
public class SensorListItem extends ToggleCardItem<DataItemRow, BoundedCache> {

    private final ShadeRepository gateSource;

    public SensorListItem(int customerId, ShadeRepository gateSource, DataItemRow item, PresentableParams params) {
        super(customerId, params.isClickable(), params.getOnClickBehavior(), params.getOnLongClickBehavior(), params.getOnDialogFinishedBehavior(), item, params.getResources(), params.isChecked(), params.isEditable());
        this.gateSource = gateSource;
    }

    private GateItem getGate() {
        return data.getItem();
    }

    /** The gate's reported state. */
    public int getGateStatus() {
        return getGate().getGateStatus();
    }

    /** The gate's trouble condition ("ti"), whose type is the troubleshooting flow it opens; null without one. */
    public CameraStatus getTroubleshootingFlow() {
        return getGate().getDetails();
    }

    public boolean isCloseSupported() {
        return getGate().getSupportsRemoteClose();
    }

    /** The gate's name. */
    public String getDeviceDescription() {
        return getTitle();
    }

    @Override
    public boolean isBusy() {
        return getGate().isInMalfunction();
    }

    @Override
    protected Integer createPayload() {
        // The state last commanded for this gate.
        return gateSource.getCurrentPosition(getId());
    }

    @Override
    public Set<Integer> getPollingIds() {
        return gateSource.getPendingIds();
    }

    @Override
    public DialogFragment createDialog(int requestCode, String viewMetricLocation) {
        return null;
    }
}
