/*
 * Wraps the install-another-device layout: a ConstraintLayout root, exposed also as layout, with a
 * button wrapper view, a right chevron image, a footer message and the install text. Only bind is
 * offered, so the caller inflates the layout and passes its root. bind finds the children by id in
 * order, casting the root partway through. It builds the binding only if all four lookups succeed;
 * otherwise it throws, naming the missing id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

import app.resources2.R2;

/**
 * View for install another device data.
 */
public final class InstallAnotherDeviceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View buttonWrapper;

    @NonNull
    public final RtlImageView chevronRight;

    @NonNull
    public final TextView footerMessage;

    @NonNull
    public final AlarmTextView installAnotherDeviceText;

    @NonNull
    public final ConstraintLayout layout;

    /**
     * layout receives the same object as rootView, and the other parameters follow bind's lookup
     * order.
     */
    private InstallAnotherDeviceBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull View buttonWrapper,
                                        @NonNull RtlImageView chevronRight,
                                        @NonNull ConstraintLayout layout,
                                        @NonNull TextView footerMessage,
                                        @NonNull AlarmTextView installAnotherDeviceText) {
        this.rootView = rootView;
        this.buttonWrapper = buttonWrapper;
        this.chevronRight = chevronRight;
        this.layout = layout;
        this.footerMessage = footerMessage;
        this.installAnotherDeviceText = installAnotherDeviceText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InstallAnotherDeviceBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R2.ViewIds.button_wrapper;
            // Typed as plain View, so any view with this id qualifies.
            View buttonWrapper = ViewBindings.findChildViewById(rootView, id);
            if (buttonWrapper == null) {
                break missingId;
            }

            id = R2.ViewIds.chevron_right;
            RtlImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
            if (chevronRight == null) {
                break missingId;
            }

            // This cast runs after two lookups. If button_wrapper or chevron_right is missing, the
            // missing-view error comes first. Otherwise, a root that is not a ConstraintLayout
            // throws ClassCastException here.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R2.ViewIds.footer_message;
            TextView footerMessage = ViewBindings.findChildViewById(rootView, id);
            if (footerMessage == null) {
                break missingId;
            }

            id = R2.ViewIds.install_another_device_text;
            AlarmTextView installAnotherDeviceText = ViewBindings.findChildViewById(rootView, id);
            if (installAnotherDeviceText == null) {
                break missingId;
            }

            return new InstallAnotherDeviceBinding((ConstraintLayout) rootView, buttonWrapper, chevronRight, layout, footerMessage, installAnotherDeviceText);
        }
        // For example, if footer_message is absent, id holds R2.ViewIds.footer_message and
        // install_another_device_text is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
