/*
 * Presenter contract for the full shades screen: it combines the base presenter with the seek-bar
 * callbacks and adds nothing else.
 */
package com.lorvirio.alarmmobile.android.feature.shades.presenter;

import com.lorvirio.alarmmobile.android.view.SeekBarPresenter;

import com.lorvirio.alarmmobile.android.feature.shades.ui.view.ShadesFragmentView;

import app.mvp.BasePresenter;
import shadesmodel.ShadesCardModel;

public interface ShadesFragmentPresenter extends BasePresenter<ShadesFragmentView, ShadesCardModel>, SeekBarPresenter.SeekBarChangeListener {

}
