/*
 * Ties the device_dialog layout to a LinearLayout root, a nested header binding and a FrameLayout
 * container. bind finds the header view, hands its inner lookups to
 * DeviceDialogHeaderBinding.bind, and then finds the container. Both inflate overloads funnel into
 * bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

/**
 * Typed access to the device dialog layout: the included header and the container that the
 * dialog's content and close button are added to.
 */
public final class DeviceDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * This field holds a binding, not a view, and its own fields reach the header's title and
     * glyph.
     */
    public final DeviceDialogHeaderBinding header;

    public final FrameLayout dialogFragmentContainer;

    private DeviceDialogBinding(LinearLayout rootView, DeviceDialogHeaderBinding header, FrameLayout dialogFragmentContainer) {
        this.rootView = rootView;
        this.header = header;
        this.dialogFragmentContainer = dialogFragmentContainer;
    }

    /**
     * Looks up the required children; a missing view throws NullPointerException naming the
     * resource.
     */
    public static DeviceDialogBinding bind(View rootView) {
        // id is reassigned before each lookup, so the exception below names whichever view was not
        // found.
        int id = R.id.header;
        View header = ViewBindings.findChildViewById(rootView, id);
        if (header != null) {
            // This runs before the container lookup. A header missing its title or glyph therefore
            // throws from the header binding with that inner id, even when the container is also
            // absent.
            DeviceDialogHeaderBinding headerBinding = DeviceDialogHeaderBinding.bind(header);
            id = R.id.dialog_fragment_container;
            FrameLayout dialogFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (dialogFragmentContainer != null) {
                // Throws ClassCastException if the root is not a LinearLayout.
                return new DeviceDialogBinding((LinearLayout) rootView, headerBinding, dialogFragmentContainer);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DeviceDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DeviceDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, since addView is called on it.
        View view = inflater.inflate(R.layout.device_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
