package com.lorvirio.alarmmobile.android.presenter;

import com.lorvirio.alarmmobile.android.view.CommandDeviceView;

import app.controller.ViewCallbacks;

/**
 * Device presenter whose view reacts to command selection.
 */
public interface CommandDevicePresenter<V extends CommandDeviceView, C extends ViewCallbacks> extends
        BaseDevicePresenter<V, C> {
    /**
     * Takes the id of the command view that was selected, not a command value.
     */
    void selectCommand(int commandViewId);

}
