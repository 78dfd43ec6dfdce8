/*
 * Specializes the item dialog contract for scenes, which lists ActionSetEntry items. It adds
 * loading, empty and error states, dismissal, and showing either a single scene or its details.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.ui.view;

import com.lorvirio.alarmmobile.android.feature.dashboard.presenter.ScenesDialogPresenter;

import app.dashboard.items.ActionSetDashboardItem;
import app.dashboard.items.ActionSetEntry;
import app.dashboard.items.AddSceneEntry;

public interface ScenesDialogView extends BaseRecyclableItemsDialogView<ScenesDialogPresenter, ActionSetEntry>
{
    void showSceneLoading();

    void showSceneEmpty();

    void showSceneError(AddSceneEntry scene);

    void dismissScenes();

    void showSceneItem(ActionSetEntry action);

    void showSceneDetails(ActionSetDashboardItem action);
}
