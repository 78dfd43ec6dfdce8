package com.lorvirio.alarmmobile.android.presenter;

import com.lorvirio.alarmmobile.android.view.CommandDeviceView;
import com.lorvirio.alarmmobile.android.view.SingleCommandCheckBoxCard;

import app.controller.ViewCallbacks;

/**
 * Command presenter that can also wire a single-command checkbox card to its listener.
 */
public interface CommandCheckBoxPresenter<V extends CommandDeviceView, C extends ViewCallbacks> extends CommandDevicePresenter<V, C> {
    void bindCheckBoxListener(SingleCommandCheckBoxCard card);
}
