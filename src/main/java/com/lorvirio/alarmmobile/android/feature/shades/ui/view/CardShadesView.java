/*
 * Card view contract: adds see-all navigation, an empty state, see-all visibility and content
 * display to the shade list calls, plus the dashboard host callbacks.
 */
package com.lorvirio.alarmmobile.android.feature.shades.ui.view;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.feature.shades.presenter.CardShadesPresenter;

import app.dashboard.card.DashboardHostListener;

public interface CardShadesView extends ShadesView<CardShadesPresenter>, DashboardHostListener {
    void openAllShades();

    void showEmptyState();

    void setShowAllVisible(boolean visible);

    void showContent(Bundle inState);
}
