/*
 * Binds open_close_device_fragment_v2, a FrameLayout root holding a no-device text and a connected
 * layout that is itself wrapped by StatusLayoutBinding. inflate creates the tree and calls bind.
 * bind finds the text first, then the connected layout's root, hands that subtree to
 * StatusLayoutBinding.bind and throws naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * This class implements {@link ViewBinding} function.
 * It is used to bind {@code open_close_device_fragment_v2.xml} layout.
 */
public final class OpenCloseDeviceFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * This is a nested binding for the connected subtree; callers reach its views through this
     * object rather than through a View field.
     */
    @NonNull
    public final StatusLayoutBinding connectedLayout;

    @NonNull
    public final AlarmTextView noDeviceFoundText;

    private OpenCloseDeviceFragmentBinding(@NonNull FrameLayout rootView, @NonNull AlarmTextView noDeviceFoundText, @NonNull StatusLayoutBinding connectedLayout) {
        this.rootView = rootView;
        this.noDeviceFoundText = noDeviceFoundText;
        this.connectedLayout = connectedLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Both children are required at bind time, so a layout lacking either one throws; the text's
     * id is checked first.
     */
    public static OpenCloseDeviceFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.no_device_found_text;
            AlarmTextView noDeviceFoundText = ViewBindings.findChildViewById(rootView, id);
            if (noDeviceFoundText == null) {
                break missingId;
            }

            id = ViewIds.open_close_device_connected_layout;
            View connectedLayout = ViewBindings.findChildViewById(rootView, id);
            if (connectedLayout == null) {
                break missingId;
            }
            // This runs only after the subtree root is found, so StatusLayoutBinding.bind never
            // receives null from here.
            StatusLayoutBinding binding_connectedLayout = StatusLayoutBinding.bind(connectedLayout);

            return new OpenCloseDeviceFragmentBinding((FrameLayout) rootView, noDeviceFoundText,
                    binding_connectedLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static OpenCloseDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, so the FrameLayout itself is returned and bound. It is
        // added to parent only when asked, and parent must then be non-null.
        View root = inflater.inflate(LayoutIds.open_close_device_fragment_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
