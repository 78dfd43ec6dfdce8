/*
 * Dialog fragment for one lock that creates its presenter and command buttons, and sends the lock
 * or unlock request itself when the presenter asks. The presenter is built with the id from
 * getDeviceId, and the buttons receive whether the in-app screen lock permission is granted.
 * updateCommandState and sendCommand both wrap the single device id in a one-element list, because
 * the button and request APIs take lists of ids.
 */
package com.lorvirio.alarmmobile.android.feature.locks.ui.fragment;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.feature.locks.presenter.LockPresenterImpl;
import com.lorvirio.alarmmobile.android.feature.locks.ui.view.CommandLockView;
import com.lorvirio.alarmmobile.android.fragment.dialog.CommandDeviceDialogFragment;
import com.lorvirio.alarmmobile.android.view.CommandButtonsView;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.BaseDialogFragment;

import app.ambient.data.SystemGroupStoreDelegate;
import app.ambient.data2.SessionManager2;
import app.resources2.StringResources;
import app.locks2.LockUnlockLocksCommand;
import feature.locks.LockUnlockLocksRequest;

import lockbuttons.LockCommandButtons;

import lockcommand.CommandData;

import dravivo.LocksInAppScreen;

import java.util.ArrayList;

public class LockDialogFragment extends CommandDeviceDialogFragment<CommandData, CommandLockView, LockPresenterImpl, LockCommandButtons> implements CommandLockView
{
    public static LockDialogFragment newInstance(int titleRes, String title, int titleMsg, String titleStr)
    {
        LockDialogFragment fragment = new LockDialogFragment();
        Bundle args = BaseDialogFragment.createArgs(titleRes, title, titleMsg, titleStr);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public LockPresenterImpl createPresenter()
    {
        return new LockPresenterImpl(getAppContract(), new SystemGroupStoreDelegate(), new SessionManager2(), getDeviceId());
    }

    @Override
    public LockCommandButtons createControls()
    {
        // The permission result is checked once, when the controls are created, and is not
        // re-checked later.
        return new LockCommandButtons(getActivity(), new CommandButtonsView(getContext()), presenterHelper, new SystemGroupStoreDelegate().checkPermission(new LocksInAppScreen()));
    }

    @Override
    public void updateCommandState(int imageId, boolean showProgress, boolean hideButtons)
    {
        ArrayList<Integer> ids = new ArrayList<Integer>();
        ids.add(getDeviceId());

        // showProgress is not passed on; only the image id and the hide flag reach the buttons.
        controls.updateButtons(imageId, hideButtons, ids);
    }

    /**
     * Sends the lock or unlock command for this one lock, as the locks card does.
     */
    @Override
    public void sendCommand(int desiredState, int customerId, int lockId)
    {
        ArrayList<Integer> lockIds = new ArrayList<Integer>();
        lockIds.add(lockId);
        // true is passed as the request's final flag, and the listener below gets the same id list
        // and desired state, tagged with the Dashboard source label.
        LockUnlockLocksRequest request = new LockUnlockLocksRequest(customerId, lockIds, desiredState, true);
        request.setListener(new LockUnlockLocksCommand(request, getAppContract(), lockIds, desiredState, "Dashboard"));
        new SessionManager2().submitRequest(request);
    }

    @Override
    protected int getTitleResId()
    {
        return StringResources.dialog_locks;
    }
}
