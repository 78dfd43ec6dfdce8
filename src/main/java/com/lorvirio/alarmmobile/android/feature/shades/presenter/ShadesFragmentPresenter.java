package com.lorvirio.alarmmobile.android.feature.shades.presenter;

import com.lorvirio.alarmmobile.android.view.SeekBarPresenter;

import presenters.BasePresenter;

/**
 * Full shades screen presenter; it adds nothing to its parent interfaces.
 */
public interface ShadesFragmentPresenter extends BasePresenter, SeekBarPresenter.SeekBarChangeListener {

}
