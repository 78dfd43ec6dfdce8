/*
 * The MVP view for a device command screen: it shows a device's state and per-page command
 * progress, and is told when the command completes.
 */
package com.lorvirio.alarmmobile.android.view;

import com.lorvirio.alarmmobile.android.presenter.CommandDevicePresenter;

import app.ui.card.CardItem;
import app.capability.MvpView;

public interface CommandDeviceView <P extends CommandDevicePresenter> extends MvpView<P> {
    void showDeviceState(CardItem device);
    void updateCommandState(int pageIndex, boolean updating, boolean open);

    void onCommandComplete();
}
