/*
 * Extends the tasks presenter contract with three calls for GartaViaView: a header click, a
 * refresh that receives a mailbox delegate for the in-progress feature, and a check for whether
 * the card should refresh.
 */
package com.lorvirio.alarmmobile.android.feature.tasks.presenter;

import com.lorvirio.alarmmobile.android.feature.tasks.businessobject.FeatureEnum;
import com.lorvirio.alarmmobile.android.feature.tasks.client.TasksClient;
import com.lorvirio.alarmmobile.android.feature.tasks.ui.view.GartaViaView;
import com.lorvirio.alarmmobile.android.util.PresenterMailboxDelegate;

public interface GartaViaPresenter extends TasksPresenter<GartaViaView, TasksClient> {

    void onHeaderClicked();

    void doRefreshCalled(PresenterMailboxDelegate<FeatureEnum> inProgressItemDelegate);

    boolean shouldRefreshCard();
}
