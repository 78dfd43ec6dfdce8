/*
 * Adapts the generic multi-state poll dialog to security system arming states. The overrides give
 * the base class the items taken from a GetSecuritySystemListResponse, the partition ids being
 * polled, each partition's desired state, and which device type the dialog accepts. newInstance
 * builds the arguments with the base class helper.
 */
package com.lorvirio.alarmmobile.android.fragment.dialog;

import android.os.Bundle;
import android.os.Parcelable;

import app.dialog.DialogListener;

import app.model2.MenuItem2;

import app.webservice.coroutine.ResponseBase;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse;

import java.util.ArrayList;
import java.util.Set;

import security.arming.SecurityPollType;

/**
 * Poll dialog for arming state items.
 */
public class ArmingStateItemPollDialog extends MultiStateItemPollDialog {

    @Override
    protected <T extends ResponseBase> ArrayList<? extends MenuItem2> loadPollItems(T response, Bundle args) {
        // Any other response type yields an empty list instead of an error.
        if (response instanceof GetSecuritySystemListResponse) {
            return extractArmingStates((GetSecuritySystemListResponse) response);
        }

        return new ArrayList<>();
    }

    @Override
    protected Set<Integer> getPollingIds() {
        // Partition ids come from the app repository, so the polled set matches the partitions the
        // repository is tracking.
        return AlarmMobile.getInstance().getRepository().getPollingPartitionIds();
    }

    @Override
    protected int getThemeResId() {
        return 18;
    }

    @Override
    protected int getStateForItem(int value) {
        // Looks up the desired state for the given partition id and returns its raw integer value.
        return AlarmMobile.getInstance().getRepository().getDesiredPartitionState(value).getValue();
    }

    @Override
    protected boolean isDeviceAllowed(String deviceCanonicalName) {
        // Accepts only an exact match on SecurityPollType's canonical name; a null argument gives
        // false.
        return SecurityPollType.class.getCanonicalName().equals(deviceCanonicalName);
    }

    private ArrayList<ArmingStateItem> extractArmingStates(GetSecuritySystemListResponse response) {
        // A null response or a null arming state list both give an empty list.
        return (response != null && response.getArmingStates() != null)
            ? response.getArmingStates()
            : new ArrayList<>();
    }

    public static MultiStateItemPollDialog newInstance(
        DialogListener listener,
        ArrayList<? extends Parcelable> menuItems,
        ArrayList<Integer> selectedIndices,
        int minCount,
        int maxCount,
        int iconId,
        int negativeButtonTextId,
        int positiveButtonTextId,
        int requestCode,
        boolean showSearch,
        boolean isRefreshButtons,
        Bundle extraArgs
    ) {
        ArmingStateItemPollDialog dialog = new ArmingStateItemPollDialog();
        // The shared helper builds the bundle, so this dialog's arguments use the same keys as the
        // other poll dialogs.
        Bundle args = createArguments(listener, menuItems, selectedIndices, minCount, maxCount, iconId, negativeButtonTextId, positiveButtonTextId, requestCode, showSearch, isRefreshButtons, extraArgs);
        dialog.setArguments(args);
        return dialog;
    }
}
