/*
 * Shade list view used by both presenters: whole-list display, single-row update, refresh, and a
 * status set to the last sent state number.
 */
package com.lorvirio.alarmmobile.android.feature.shades.ui.view;

import java.util.ArrayList;

import app.dashboard.items.ThermostatSummaryItem;

import app.capability.MvpView;

public interface ShadesView<P> extends MvpView<P> {
    void setShadeStatus(int pinState);
    void showItems(ArrayList<ThermostatSummaryItem> items);
    void updateItem(ThermostatSummaryItem item);
    void refresh();

}
