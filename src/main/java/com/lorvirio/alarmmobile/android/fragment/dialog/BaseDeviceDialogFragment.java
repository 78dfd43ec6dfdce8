package com.lorvirio.alarmmobile.android.fragment.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorvirio.alarmmobile.android.presenter.BaseDevicePresenter;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmMVPDialogFragment;

import app.controller.ViewCallbacks;
import app.core2.AlarmAppContract;
import app.core2.AppHolder;

import app.capability.MvpView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import ui.adapters.BasePresenter;

/**
 * A is the device binding type supplied by subclasses. deviceBinding and parentLayout stay null
 * until createCustomView runs.
 */
public abstract class BaseDeviceDialogFragment<C extends ViewCallbacks, V extends MvpView<P>, P extends BaseDevicePresenter<V, C>, A extends BasePresenter> extends AlarmMVPDialogFragment<C, V, P> implements MvpView<P> {

    protected A deviceBinding;

    protected FrameLayout parentLayout;

    /**
     * Returns the deviceId of the device that is being displayed. Returns default value if not found.
     * @return Integer device id
     */
    protected int getDeviceId()
    {
        // Bundle.getInt gives 0 when the key is absent.
        return getArguments().getInt("EXTRA_DEVICE_ID");
    }

    protected abstract A createDeviceBinding();

    /**
     * The application contract that the device dialogs hand their presenters.
     */
    protected AlarmAppContract getAppContract() {
        return new AppHolder().getAppInstance();
    }

    /**
     * Gets the device view, which will be added to the inner frame.
     * @return The device view
     */
    protected View getDeviceView()
    {
        return (View) deviceBinding.getView();
    }

    @Override
    public View createCustomView(Bundle savedInstanceState) {
        // super runs first because the parent layout is looked up in its view. The binding is
        // created before getDeviceView, which reads it.
        View view = super.createCustomView(savedInstanceState);

        deviceBinding = createDeviceBinding();

        parentLayout = view.findViewById(ViewIds.home_view_device_parent_layout);
        parentLayout.addView(getDeviceView());

        return view;
    }

    @Override
    protected View inflateContent(ViewGroup parent) {
        return getLayoutInflater().inflate(LayoutIds.dialog_fragment_content_layout, parent, false);
    }
}
