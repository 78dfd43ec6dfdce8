/*
 * Declares what the dashboard presenter offers its AdtDashboardView: callbacks for card,
 * card-group, shortcut, tab and thermostat-event interactions, most identified by an adapter
 * position; binding and unbinding of the view; forwarding of activity results; and queries for the
 * displayed titles, selected position, pending changes and edit mode. Through BasePresenter its
 * component type is DashboardView. Only the contract is declared here, so every behaviour,
 * including how positions are checked, comes from implementing classes.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.presenter;

import android.content.Intent;

import app.ui.card.CardItem;
import app.dashboard2.DashboardView;
import app.mvp.BasePresenter;
import app.ui2.MailboxKeyHolder;

import com.lorvirio.alarmmobile.android.feature.garvodor.model.ui.BaaCardGroupIdentifier;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.AdtDashboardView;
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.LauncherShortcut;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyItem;

import java.util.List;

public interface AdtDashboardPresenter extends BasePresenter<AdtDashboardView, DashboardView> {

    void observeCount(MailboxKeyHolder<Integer> observable);

    void onCardGroupClicked(int position, int groupIndex, BaaCardGroupIdentifier identifier);

    void onCardClicked(int position);

    void onShortcutSelected(LauncherShortcut launchable);

    void onDataUpdated(CardItem originalCard);

    void onItemDismissed(int position);

    void onItemLongPressed(int position);

    void onTabSelected(int tabPosition);

    void removeItem(int position);

    void selectTab(int position);

    void onItemRemoved(int position);

    void clearSelection();

    void setExpanded(int expandedPosition);

    void onPositionChanged(int newPosition);

    void onResumeScreen();

    void unbindView();

    void bindView(AdtDashboardView view);

    /**
     * All five layout figures arrive as plain ints, so callers must pass them in the declared
     * order; the compiler cannot catch two swapped arguments.
     */
    void onLayoutChanged(int expansionState, int cardsChanged, int selectedTabPosition, int expandedCardPosition, int cardsLoadedCount);

    void onRetry(int retryPosition);

    void onThermostatEventClicked(ThermostatEventTransparencyItem mEvent, int position);

    void onActivityResultReceived(int requestCode, int resultCode, Intent data);

    void refreshItem(int position);

    List<String> getDisplayedTitles();

    int getSelectedPosition();

    boolean hasPendingChanges();

    boolean isEditMode();

    void refresh();
}
