/*
 * Base dialog for a device that can be commanded: it shows the device's state and a row of command
 * buttons. BaseDeviceDialogFragment.createCustomView first builds the device binding and adds its
 * view; this class then creates the button adapter and adds its view to the controls layout. The
 * presenter reports back through showDeviceState, updateCommandState and onCommandComplete, and a
 * completed command closes the dialog.
 */
package com.lorvirio.alarmmobile.android.fragment.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.controller.ViewCallbacks;

import app.resources2.ViewIds;

import ui.adapters.BasePresenter;

import app.ui.card.CardItem;

import app.ui.controls.CommandButtonsAdapter;
import app.ui.controls.CommandDeviceListener;

import com.lorvirio.alarmmobile.android.presenter.CommandDevicePresenter;
import com.lorvirio.alarmmobile.android.view.CommandDeviceView;
import com.lorvirio.alarmmobile.android.view.CommandDialogDeviceView;
import com.lorvirio.alarmmobile.commonui.view.SimpleDeviceView;

/** A dialog for items that can be controlled. */
public abstract class CommandDeviceDialogFragment <C extends ViewCallbacks, V extends CommandDeviceView<P>, P extends CommandDevicePresenter<V, C>, B extends CommandButtonsAdapter> extends BaseDeviceDialogFragment<C, V, P, BasePresenter> implements CommandDialogDeviceView<P>
{
    /**
     * Container found in the custom view that receives the controls' view.
     */
    protected LinearLayout controlsLayout;

    protected B controls;

    /**
     * Built in onCreate around the presenter.
     */
    protected CommandDeviceListener<P> presenterHelper;

    /**
     *  Creates the device binding backed by a simple device view.
     *  @return The device binding
     */
    @Override
    public BasePresenter createDeviceBinding()
    {
        // The device view is a SimpleDeviceView wrapped in a BasePresenter whose second argument
        // is null.
        return new BasePresenter<>(new SimpleDeviceView(getActivity()), null);
    }

    /**
     * Creates the button adapter that will be displayed in the layout
     * @return The buttons
     */
    protected abstract B createControls();

    @Override
    public View createCustomView(Bundle savedInstanceState)
    {
        // The super call must come first: it creates deviceBinding and inflates the layout that
        // holds the controls container.
        View view = super.createCustomView(savedInstanceState);
        controls = createControls();

        controlsLayout = (LinearLayout)view.findViewById(ViewIds.home_view_controls_layout);
        controlsLayout.addView(controls.getControlsView());

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Runs after super.onCreate so that getPresenter can return the presenter the helper
        // wraps.
        super.onCreate(savedInstanceState);

        presenterHelper = new CommandDeviceListener<>(getPresenter());
    }

    @Override
    public void onCommandComplete()
    {
        // A finished command closes the dialog.
        dismiss();
    }

    @Override
    public void showDeviceState(CardItem item)
    {
        deviceBinding.setItem(item);
    }

    @Override
    public void updateCommandState(int commandId, boolean isEnabled, boolean showAsSelected)
    {
        // Hands the enabled and selected flags for one command to the button adapter.
        controls.applyCommand(commandId, isEnabled, showAsSelected);
    }
}
