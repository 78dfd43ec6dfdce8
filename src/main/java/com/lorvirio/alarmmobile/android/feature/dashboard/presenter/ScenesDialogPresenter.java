package com.lorvirio.alarmmobile.android.feature.dashboard.presenter;

import app.dashboard2.SceneRunnerView;
import app.events.model.ControlItemContract;
import app.dashboard.items.ActionSetEntry;

import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.ScenesDialogView;

/**
 * Contract for the scenes dialog. It switches between the scene list and a single selected scene.
 */
public interface ScenesDialogPresenter extends BaseRecyclableItemsDialogPresenter<ScenesDialogView, SceneRunnerView> {
    /**
     * Handles the result of a control item action.
     *
     * @param popup             to update the popup UI.
     * @param controlItem       that contains a talkBackId to distinguish between item states.
     */
    void handleActionResult(ScenesDialogView popup, ControlItemContract controlItem);

    /**
     * User has selected an ActionSet
     *
     * @param popup    dialog of the selection.
     * @param clickedEntry ActionSet Entry selected by the user.
     */
    void selectActionSet(ScenesDialogView popup, ActionSetEntry clickedEntry);

    /**
     * Shows the previously selected ActionSet, or dismisses the scenes when the list is showing.
     *
     * @param popup used to show a previously selected ActionSet.
     */
    void showSelectedSet(ScenesDialogView popup);
}
