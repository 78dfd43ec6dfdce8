/*
 * Device presenter whose data is a CardItem. refreshView loads the card, shows it on the
 * CommandDeviceView and then pushes the current value, the secondary command's availability and
 * the refreshable flag. Subclasses provide loadDeviceData and the primary and secondary
 * PermissionCheck commands, which validate turns into enabled flags.
 */
package com.lorvirio.alarmmobile.android.presenter;

import com.lorvirio.alarmmobile.android.view.CommandDeviceView;

import app.ambient.data.SystemGroupStore;
import app.ambient.data2.SessionManager2;
import app.controller.ViewCallbacks;
import app.core2.AlarmAppContract;
import app.torvavio.RequestClient;
import app.ui.card.CardItem;

import permissions6.PermissionCheck;

public abstract class CommandDevicePresenterImpl<V extends CommandDeviceView, C extends ViewCallbacks>
        extends BaseDevicePresenterImpl<V, C, CardItem>
        implements CommandDevicePresenter<V, C> {

    @Override protected void refreshView() {
        CommandDeviceView view = getView();
        // With no attached view there is nothing to draw, so the refresh is dropped.
        if (view == null) {
            return;
        }
        CardItem dataCard = loadDeviceData();
        // With no card there is no state to show, so the view is told the command completed
        // instead.
        if (dataCard == null) {
            view.onCommandComplete();
            return;
        }
        view.showDeviceState(dataCard);
        // getCurrentValue calls loadDeviceData again, so the card is loaded twice per refresh.
        view.updateCommandState(getCurrentValue(), isSecondaryEnabled(), isRefreshable());
    }

    protected int getCurrentValue() {
        CardItem device = loadDeviceData();
        if (device != null) {
            // The card's model must be an Integer: any other type throws ClassCastException, and a
            // null model throws NullPointerException on unboxing.
            return (Integer) device.getModel();
        }
        return 0;
    }

    protected abstract PermissionCheck getPrimaryCommand();

    protected abstract PermissionCheck getSecondaryCommand();

    protected boolean isPrimaryEnabled() {
        return validate(getPrimaryCommand());
    }

    protected boolean isSecondaryEnabled() {
        return validate(getSecondaryCommand());
    }

    public CommandDevicePresenterImpl(AlarmAppContract hostContainer, SystemGroupStore sessionManager, int deviceId) {
        // A new SessionManager2 is passed as the request client to the four-argument super
        // constructor.
        super(hostContainer, sessionManager, new SessionManager2(), deviceId);
    }

    public CommandDevicePresenterImpl(AlarmAppContract hostContainer, SystemGroupStore sessionManager,
            RequestClient requestSender, int deviceId) {
        super(hostContainer, sessionManager, requestSender, deviceId);
    }

    /**
     * Default passed to updateCommandState on every refresh; subclasses override it to change that
     * flag.
     */
    protected boolean isRefreshable() {
        return true;
    }

}
