/*
 * Binds a ConstraintLayout-rooted card that holds an account-connect area, its container, an icon,
 * button text, a description and a logo. bind finds the six children in a fixed order and reports
 * the first missing id through a NullPointerException. When all are found, it passes them with the
 * cast root to the private constructor. Callers must inflate the layout and pass in its root.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConnectAccountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Typed as a plain View, so bind does no cast for it and a view of any class with this id is
     * accepted.
     */
    @NonNull
    public final View connectAccountButton;

    @NonNull
    public final ConstraintLayout connectAccountButtonContainer;

    /**
     * The icon and the logo are both RtlImageView, and bind casts both of them.
     */
    @NonNull
    public final RtlImageView icon;

    @NonNull
    public final AlarmTextView connectButtonText;

    @NonNull
    public final AlarmTextView connectInvitationDescription;

    @NonNull
    public final RtlImageView logo;

    private ConnectAccountBinding(@NonNull ConstraintLayout root, @NonNull View connectAccountButton,
                                  @NonNull ConstraintLayout connectAccountButtonContainer, @NonNull RtlImageView icon,
                                  @NonNull AlarmTextView connectButtonText,
                                  @NonNull AlarmTextView connectInvitationDescription,
                                  @NonNull RtlImageView logo) {
        this.root = root;
        this.connectAccountButton = connectAccountButton;
        this.connectAccountButtonContainer = connectAccountButtonContainer;
        this.icon = icon;
        this.connectButtonText = connectButtonText;
        this.connectInvitationDescription = connectInvitationDescription;
        this.logo = logo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConnectAccountBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.connect_account_button;
            // This lookup has no cast, so it can fail only when the view is absent, never because
            // of its type.
            View connectAccountButton = ViewBindings.findChildViewById(rootView, id);
            if (connectAccountButton != null) {
                id = ViewIds.connect_account_button_container;
                ConstraintLayout connectAccountButtonContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (connectAccountButtonContainer != null) {
                    // The field is named icon but the id is connect_account_button_icon, so a
                    // change to that layout id must be matched here.
                    id = ViewIds.connect_account_button_icon;
                    RtlImageView icon = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
                    if (icon != null) {
                        id = ViewIds.connect_button_text;
                        AlarmTextView connectButtonText = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
                        if (connectButtonText != null) {
                            id = ViewIds.connect_invitation_description;
                            AlarmTextView connectInvitationDescription = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
                            if (connectInvitationDescription != null) {
                                // Last lookup. The logo field is bound to the id logo_image.
                                id = ViewIds.logo_image;
                                RtlImageView logo = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
                                if (logo != null) {
                                    // The only place a binding is created, reached once all six
                                    // lookups have returned non-null.
                                    return new ConnectAccountBinding((ConstraintLayout) rootView, connectAccountButton,
                                            connectAccountButtonContainer, icon, connectButtonText,
                                            connectInvitationDescription, logo);
                                }
                                // Each of these breaks leaves id set to the lookup that failed
                                // just above it.
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // The message names the first absent view in lookup order. For example, a missing
        // description reports connect_invitation_description even if the logo is also gone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
