/*
 * Consumes a security-system list response and updates an arming view for the system at
 * currentIndex. accept works out whether that system is in an arming status, then either shows a
 * command dialog built from the response's options (detailed mode) or sets progress visibility. In
 * detailed mode it also sets sensor visibility from the system's options. It then reports to the
 * AlarmStatusHolder whether the dialog was shown and calls the view's onCancel2. presentAt sets
 * the index before delegating, and the index persists, so later accept calls reuse it.
 */
package app.ui.presenter;

import android.content.Context;

import app.dashboard.items.ActionSetSummary;
import app.dashboard.items.MultipleAlarmsEntry;
import app.util3.CollectionKt;
import app.util3.DataConsumer;
import app.util4.Logger2;

import alarm.state.AlarmStatusHolder;

import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse;

import java.util.ArrayList;

import security.display.ArmingHelper;

public class AlarmArmingBehavior<P extends com.lorvirio.alarmmobile.android.feature.security.view.ArmingSecurityView, T extends GetSecuritySystemListResponse> implements DataConsumer<T> {
    private final int defaultIndex = -1;
    private final Context context;
    private final AlarmStatusHolder completionCallback;
    private final boolean useDetailedList;
    // -1 while the selected system is not yet known
    private int currentIndex = -1;
    private final P view;

    public AlarmArmingBehavior(P view, AlarmStatusHolder completionCallback, Context context, boolean useDetailedList) {
        this.view = view;
        this.completionCallback = completionCallback;
        this.context = context;
        this.useDetailedList = useDetailedList;
    }

    /**
     * Bounds check shared by both item lookups; an index of -1 or one equal to the list size
     * counts as invalid.
     */
    private boolean isValidIndex(int idx, ArrayList<ArmingStateItem> armStates) {
        return !armStates.isEmpty() && idx >= 0 && idx < armStates.size();
    }

    /**
     * True only for a valid index whose item is not ready and whose status is ARM_AWAY, ARM_STAY
     * or ARM_NIGHT; for example, index 2 in a two-item list gives false.
     */
    private boolean isArmingAllowed(int idx, ArrayList<ArmingStateItem> states) {
        if (!isValidIndex(idx, states)) {
            return false;
        }

        ArmingStateItem item = states.get(idx);
        if (item.isReady()) {
            return false;
        }

        switch (item.getStatus()) {
            case ARM_AWAY:
            case ARM_STAY:
            case ARM_NIGHT:
                return true;
        }

        return false;
    }

    /**
     * An item has zones when its options list is non-empty; an invalid index counts as having
     * none.
     */
    private boolean hasZones(int idx, ArrayList<ArmingStateItem> states) {
        if (!isValidIndex(idx, states)) {
            return false;
        }

        ArmingStateItem item = states.get(idx);
        return item.getOptions().size() > 0;
    }

    @Override
    public void accept(T input) {
        if (view == null) {
            Logger2.logDebug("Behavior provider was null for AdtAlarmableBehavior. Not setting any alarm state.");
            return;
        }

        // The index is set to 0 before the null check, so even a null input leaves the index at 0.
        if (currentIndex == -1) {
            Logger2.logDebug("Current index is unknown! Defaulting to 0");
            currentIndex = 0;
        }


        if (input == null) {
            return;
        }

        boolean isCurrentArmingState = isArmingAllowed(currentIndex, input.getArmingStates());

        boolean showProgress = false;
        if (useDetailedList) {
            ArrayList<ActionSetSummary> wrapped = ArmingHelper.wrapItems(input.getOptions());

            boolean isEmpty = CollectionKt.isNullOrEmpty(wrapped);
            // showProgress becomes true only on this branch, so the holder is told the alarm is
            // active only when a dialog was shown.
            if (!isEmpty) {
                view.showCommandDialog(wrapped, new MultipleAlarmsEntry(wrapped, context), isCurrentArmingState, null);
                showProgress = true;
            } else {
                view.setProgressVisible(isCurrentArmingState);
            }

            boolean hasZones = hasZones(currentIndex, input.getArmingStates());
            // Sensors are shown only when the selected item has no options, including when the
            // index is out of range.
            view.setSensorsVisible(!hasZones);
        } else {
            view.setProgressVisible(isCurrentArmingState);
        }

        completionCallback.setAlarmActive(showProgress);

        // Reached on every path that passed both early returns, after the status holder has been
        // updated.
        this.view.onCancel2();
    }

    /**
     * Lets the caller choose which system in the response to present; the index is kept for later
     * accept calls.
     */
    public void presentAt(T input, int index) {
        currentIndex = index;
        accept(input);
    }

}
