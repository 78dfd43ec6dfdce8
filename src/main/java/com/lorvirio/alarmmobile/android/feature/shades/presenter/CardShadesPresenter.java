package com.lorvirio.alarmmobile.android.feature.shades.presenter;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.view.SeekBarPresenter;

import presenters.BasePresenter;

/**
 * Presenter for the dashboard shades card.
 */
public interface CardShadesPresenter extends BasePresenter, SeekBarPresenter.SeekBarChangeListener {

    boolean hasChanged();

    void onSeeAllClicked();

    void loadData(Bundle inState, boolean forceUpdate);
}
