/*
 * Backs a single-lock command dialog: it finds the lock with its device id in the cached locks
 * list, builds a dashboard item for it, and turns a chosen command into a lock or unlock request
 * sent through its view. The primary and secondary permission checks are the in-app banner and
 * in-app screen lock permissions, and the result of isSecondaryEnabled is passed to the lock
 * factory that builds the item. selectCommand does nothing while no view is attached, and after
 * sending it tells the view that the command is complete.
 */
package com.lorvirio.alarmmobile.android.feature.locks.presenter;

import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem;
import com.lorvirio.alarmmobile.android.feature.locks.ui.view.CommandLockView;
import com.lorvirio.alarmmobile.android.presenter.CommandDevicePresenter;
import com.lorvirio.alarmmobile.android.presenter.CommandDevicePresenterImpl;
import com.lorvirio.alarmmobile.android.view.CommandDialogDeviceView;
import com.lorvirio.alarmmobile.android.webservice.response.GetLocksListResponse;

import app.ambient.data.SystemGroupStore;
import app.core2.AlarmAppContract;
import app.dashboard.items.LockDashboardItem;
import app.items.FactoryRegistry;
import app.torvavio.RequestClient;
import app.util4.Logger2;

import lockcommand.CommandData;
import lockcommand.CommandInteractor;

import dravivo.LocksInAppBanner;
import dravivo.LocksInAppScreen;

import permissions6.PermissionCheck;

public class LockPresenterImpl extends CommandDevicePresenterImpl<CommandLockView, CommandData> implements CommandDevicePresenter<CommandLockView, CommandData>
{
    public LockPresenterImpl(AlarmAppContract app, SystemGroupStore systemGroupStore, RequestClient requestClient, int deviceId)
    {
        super(app, systemGroupStore, requestClient, deviceId);
    }

    @Override
    protected PermissionCheck getPrimaryCommand()
    {
        return new LocksInAppBanner();
    }

    @Override
    protected PermissionCheck getSecondaryCommand()
    {
        return new LocksInAppScreen();
    }

    @Override
    protected CommandInteractor createComponent()
    {
        return new CommandInteractor(mAlarmApplication, mRequestProcessor, this, mAlarmApplication.getRepository());
    }

    @Override
    protected LockDashboardItem loadDeviceData()
    {
        GetLocksListResponse locksListResponse = mAlarmApplication.getResponse(GetLocksListResponse.class);

        // A missing response or an empty list skips the search and falls through to the null
        // return below.
        if (locksListResponse != null && locksListResponse.getLocks().size() > 0)
        {
            for (LockItem lock : locksListResponse.getLocks())
            {
                // The first lock whose id matches is used; if none matches, the loop ends and null
                // is returned after the debug log.
                if (deviceId == lock.getId())
                {
                    return FactoryRegistry.getLockFactory(mAlarmApplication, isSecondaryEnabled()).createItem(lock);
                }
            }
        }

        Logger2.logDebug("Locks - getDialogItem returned null either from a null response, or empty list of devices in the response.");
        return null;
    }

    @Override
    public void selectCommand(int command)
    {
        if (getView() != null)
        {
            // Commands 0 and 1 both send desired state 3, command 2 sends state 2, and any other
            // value sends nothing but still completes.
            switch (command)
            {
                case 0:
                case 1:
                    getView().sendCommand(3, mAlarmApplication.getCustomerId(), deviceId);
                    break;
                case 2:
                    getView().sendCommand(2, mAlarmApplication.getCustomerId(), deviceId);
                    break;
            }

            // The view is read again after sending, and completion is signalled only while it is
            // still attached.
            CommandDialogDeviceView view = (CommandLockView) getView();

            if (view != null)
            {
                view.onCommandComplete();
            }
        }
    }
}
