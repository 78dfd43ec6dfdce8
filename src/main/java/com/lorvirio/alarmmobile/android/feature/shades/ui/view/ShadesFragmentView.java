/*
 * View for the full shades screen, which the fragment presenter switches between the empty state
 * and the list.
 */
package com.lorvirio.alarmmobile.android.feature.shades.ui.view;

import com.lorvirio.alarmmobile.android.feature.shades.presenter.ShadesFragmentPresenter;

public interface ShadesFragmentView extends ShadesView<ShadesFragmentPresenter> {
    void showEmpty();

    void showList();
}
