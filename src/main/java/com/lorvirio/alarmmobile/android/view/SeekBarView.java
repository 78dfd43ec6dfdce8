/*
 * Defines a presenter view for seek bar cards that also acts as a DeviceViewListener and accepts a
 * seek bar change listener.
 */
package com.lorvirio.alarmmobile.android.view;

import com.lorvirio.alarmmobile.commonui.view.DeviceViewListener;

import app.ui.card.CardItem;
import ui.adapters.BasePresenter;
import ui.adapters.PresenterView;

public interface SeekBarView<D extends CardItem> extends PresenterView<BasePresenter>, DeviceViewListener {

    void setSeekBarChangeListener(SeekBarPresenter.SeekBarChangeListener<D> seekBarChangeListener);
}
