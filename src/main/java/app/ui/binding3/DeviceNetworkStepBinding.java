/*
 * Gives typed access to the device network step layout, whose root is itself a ComposeView with no
 * looked-up children. inflate builds it detached and adds it to the parent only when asked. bind
 * only checks for null and casts, so it needs a ComposeView root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.lorvirio.alarmmobile.android.R;

/**
 * Typed access to the device network step layout, a single compose view that the action sheet
 * rows fill with their content.
 */
public final class DeviceNetworkStepBinding implements ViewBinding {
    private final ComposeView rootView;

    private DeviceNetworkStepBinding(ComposeView rootView) {
        this.rootView = rootView;
    }

    public static DeviceNetworkStepBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.device_network_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DeviceNetworkStepBinding bind(View rootView) {
        // bind is public, so a null root is rejected here with the argument's name in the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new DeviceNetworkStepBinding((ComposeView) rootView);
    }

    @Override
    public ComposeView getRoot() {
        return rootView;
    }
}
