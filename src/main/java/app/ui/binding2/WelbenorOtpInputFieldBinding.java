/*
 * Wraps an OTP input field layout whose only element is an AlarmTextView, exposing it solely
 * through getRoot(). inflate inflates detached, optionally attaches it to parent, and then calls
 * bind, which casts the root and does no child lookups.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import app.resources2.LayoutIds;

public final class WelbenorOtpInputFieldBinding implements ViewBinding {
    @NonNull
    private final AlarmTextView root;

    /**
     * There are no child fields; the root view is the whole binding.
     */
    private WelbenorOtpInputFieldBinding(@NonNull AlarmTextView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public AlarmTextView getRoot() {
        return root;
    }

    @NonNull
    public static WelbenorOtpInputFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached; when attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(LayoutIds.welbenor_otp_input_field_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelbenorOtpInputFieldBinding bind(@NonNull View rootView) {
        // Turns a null argument into a NullPointerException with the message "rootView", since the
        // cast below would otherwise let null through.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an AlarmTextView throws ClassCastException.
        return new WelbenorOtpInputFieldBinding((AlarmTextView) rootView);
    }
}
