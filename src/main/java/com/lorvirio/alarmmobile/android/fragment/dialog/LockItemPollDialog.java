/*
 * Specialises the multi-state polling dialog for locks. It supplies lock resources and accepts
 * only updates from the lock-list request. It turns a GetLocksListResponse into its LockItem list
 * and reads polling lock ids and desired lock states from the application-wide polling manager.
 * newInstance creates the concrete lock dialog and hands it to the base class's static newInstance
 * together with all the settings.
 */
package com.lorvirio.alarmmobile.android.fragment.dialog;

import android.os.Bundle;
import android.os.Parcelable;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem;
import feature.locks.GetLocksListRequest;
import com.lorvirio.alarmmobile.android.util.ItemResourceUtils;
import com.lorvirio.alarmmobile.android.util.MultiStateItem;
import com.lorvirio.alarmmobile.android.util.collection.BaseResourcesCollection;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetLocksListResponse;
import app.dialog.DialogListener;

import java.util.ArrayList;
import java.util.Set;

public class LockItemPollDialog extends MultiStateItemPollDialog {

    /**
     * Returns the base type, but the object returned is always a LockItemPollDialog.
     */
    public static MultiStateItemPollDialog newInstance(DialogListener target, ArrayList<? extends Parcelable> items,
                                                       int titleResourceId, int requestCode,
                                                       int positiveButtonResourceId, int negativeButtonResourceId,
                                                       int pollIntervalMs, int brandingColor, int maxItemsSelected,
                                                       boolean useLeftButtonForActions, boolean displaySecondLevelFilter,
                                                       Bundle extraArgs) {

        LockItemPollDialog dialog = new LockItemPollDialog();
        // The new dialog is passed in as the first argument and returned afterwards; whatever this
        // call returns is not used.
        MultiStateItemPollDialog.newInstance(dialog, target, items, titleResourceId, requestCode, positiveButtonResourceId,
                negativeButtonResourceId, pollIntervalMs, brandingColor, maxItemsSelected, useLeftButtonForActions,
                displaySecondLevelFilter, extraArgs);
        return dialog;
    }

    @Override
    BaseResourcesCollection getItemResources(Bundle args) {
        return ItemResourceUtils.getLockResources(getContext());
    }

    @Override
    boolean isUpdateRelevant(String checkRequestIdentifier) {
        // Only updates from GetLocksListRequest count. They are matched by canonical class name, so a
        // renamed or moved request class would stop matching.
        return GetLocksListRequest.class.getCanonicalName().equals(checkRequestIdentifier);
    }

    @Override
    <T extends BaseMwsResponse> ArrayList<? extends MultiStateItem> getMultiStateItemList(T response,
                                                                                       Bundle args) {
        // Any other response type yields an empty list, and so does null, because instanceof is
        // false for null.
        if (response instanceof GetLocksListResponse) {
            return getLockList((GetLocksListResponse) response);
        }
        return new ArrayList<>();
    }

    private ArrayList<LockItem> getLockList(GetLocksListResponse response) {
        // A null locks list becomes an empty list, so callers never receive null from this path.
        return (response != null && response.getLocks() != null) ? response.getLocks() : new ArrayList<LockItem>();
    }

    @Override
    Set<Integer> getPollingIds() {
        // The ids come from the shared polling manager, not from this dialog's arguments, so they
        // reflect whatever polling is active app-wide.
        return AlarmMobile.getApplicationInstance().getUberPollingManager().getPollingLockIds();
    }

    @Override
    int getDesiredState(int itemId) {
        // The item id is passed straight through to the polling manager, which decides the desired
        // state.
        return AlarmMobile.getApplicationInstance().getUberPollingManager().getDesiredLockState(itemId);
    }
}
