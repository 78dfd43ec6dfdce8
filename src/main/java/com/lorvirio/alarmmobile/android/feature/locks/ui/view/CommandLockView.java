package com.lorvirio.alarmmobile.android.feature.locks.ui.view;

import com.lorvirio.alarmmobile.android.feature.locks.presenter.LockPresenterImpl;
import com.lorvirio.alarmmobile.android.view.CommandDialogDeviceView;

/**
 * The lock dialog as its presenter's view: a command device dialog for one lock, which sends the
 * state its presenter picks for the chosen command.
 */
public interface CommandLockView extends CommandDialogDeviceView<LockPresenterImpl> {
    void sendCommand(int desiredState, int customerId, int lockId);
}
