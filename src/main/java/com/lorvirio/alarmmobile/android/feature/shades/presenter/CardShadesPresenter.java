/*
 * Presenter contract for the dashboard shade card: seek-bar callbacks, plus a check for a changed
 * shades response, see-all handling and starting a load.
 */
package com.lorvirio.alarmmobile.android.feature.shades.presenter;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.view.SeekBarPresenter;

import com.lorvirio.alarmmobile.android.feature.shades.ui.view.CardShadesView;

import app.mvp.BasePresenter;
import shadesmodel.ShadesCardModel;

public interface CardShadesPresenter extends BasePresenter<CardShadesView, ShadesCardModel>, SeekBarPresenter.SeekBarChangeListener {

    boolean hasChanged();

    void onSeeAllClicked();

    void loadData(Bundle inState, boolean forceUpdate);
}
