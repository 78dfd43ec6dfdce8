/*
 * Drives the scenes dialog, which shows either the list of scenes or one selected scene. loadItems
 * builds the list from the cached action-set response, the selection is tracked in two fields, and
 * handleActionResult either returns to the list or runs the selected scene through the model.
 * showSelectedSet then uses the same state to choose between showing the chosen scene again and
 * dismissing the dialog.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.presenter;

import app.core2.AlarmAppContract;
import app.dashboard2.SceneRunnerPresenter;
import app.dashboard2.SceneRunnerView;
import app.ambient.data.SystemGroupStore;
import app.events.model.ControlItemContract;
import app.dashboard.items.ActionSetDashboardItem;
import app.dashboard.items.ActionSetEntry;
import app.dashboard.items.AddSceneEntry;
import app.permissions.gates.ChangeActionsPermission;
import presence2.GlobalPresenceCheck;
import app.torvavio.RequestClient;
import app.ui.presenter.ScenesDialogRefreshPresenter;
import app.ui.presenter.ScenesDialogSelectPresenter;

import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.ScenesDialogView;
import com.lorvirio.alarmmobile.android.webservice.response.ActionSet;
import com.lorvirio.alarmmobile.android.webservice.response.GetActionSetsResponse;

import java.util.ArrayList;

public class ScenesDialogPresenterImpl extends BaseRecyclableItemsDialogPresenterImpl<ScenesDialogView, SceneRunnerView, ActionSetEntry>
        implements ScenesDialogPresenter {

    // Used to determine whether the dialog is showing the list of scenes or an individual scene.
    private boolean showingSceneList = true;

    // Used to keep track of the ActionSet the user has selected.
    private ActionSetEntry selectedEntry;

    public ScenesDialogPresenterImpl(AlarmAppContract host, SystemGroupStore systemGroupStore, RequestClient errorHandler) {
        super(host, systemGroupStore, errorHandler);
    }

    @Override
    public ArrayList<ActionSetEntry> loadItems() {
        ArrayList<ActionSetEntry> entries = new ArrayList<>();

        // Returns an empty list when detached, when no action-set response is cached, or when
        // there is no view.
        if (isAttached()) {

            GetActionSetsResponse actionSetsResponse = host.getCachedResponse(GetActionSetsResponse.class);
            ScenesDialogView popup = getView();

            if (actionSetsResponse != null && popup != null) {
                // Each action set becomes one entry with its own select presenter bound to the
                // current view and the global presence permission result; the add-scene entry,
                // when permitted, is always last.
                for (ActionSet actionSetItem : actionSetsResponse.getActionSets()) {
                    entries.add(new ActionSetDashboardItem(actionSetItem,
                            new ScenesDialogSelectPresenter(getView()),
                            validator.checkPermission(new GlobalPresenceCheck())));
                }

                // Add scene
                if (validate(new ChangeActionsPermission())) {
                    entries.add(new AddSceneEntry(getView().getViewContext(),
                            new ScenesDialogRefreshPresenter(getView()),
                            validator.checkPermission(new GlobalPresenceCheck())));
                }
            }
        }

        return entries;
    }

    @Override
    protected SceneRunnerView createComponent() {
        return new SceneRunnerPresenter(host, errorHandler, this);
    }

    @Override
    public void handleActionResult(ScenesDialogView popup, ControlItemContract controlItem) {
        // Talk-back id 0 returns to the list and forgets the selection; 1 runs the selected scene;
        // any other id changes nothing. Case 1 reads selectedEntry, so it needs a prior
        // selectActionSet with no case-0 reset in between.
        switch (controlItem.getTalkBackId()) {
            case 0:
                showingSceneList = true;
                selectedEntry = null;
                popup.showSceneLoading();
                break;
            case 1:
                showingSceneList = false;
                long id = selectedEntry.getActionSet().getActionSetId();
                // The action set's type is passed on as the run's source.
                int partitionName = selectedEntry.getActionSet().getType();
                getModel().runScene(host.getCustomerId(), id, partitionName);
                popup.showSceneEmpty();
                break;
        }
    }

    @Override
    public void selectActionSet(ScenesDialogView popup, ActionSetEntry clickedEntry) {
        // The selection and the switch away from the list are recorded before the entry's data
        // consumer is invoked.
        selectedEntry = clickedEntry;
        showingSceneList = false;
        clickedEntry.getDataConsumer().accept(clickedEntry);
    }

    @Override
    public void showSelectedSet(ScenesDialogView popup) {
        // showingSceneList starts true, so before any selection this dismisses; after
        // selectActionSet(A) it shows A again, and after a talk-back 0 result it dismisses once
        // more.
        if (showingSceneList) {
            popup.dismissScenes();
        } else {
            popup.showSceneItem(selectedEntry);
        }
    }

}
