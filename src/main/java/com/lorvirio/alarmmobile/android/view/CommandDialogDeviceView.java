/*
 * The dialog variant of CommandDeviceView, which only redeclares onCommandComplete.
 */
package com.lorvirio.alarmmobile.android.view;

import com.lorvirio.alarmmobile.android.presenter.CommandDevicePresenter;

public interface CommandDialogDeviceView<P extends CommandDevicePresenter> extends CommandDeviceView<P>
{
    @Override
    void onCommandComplete();
}
