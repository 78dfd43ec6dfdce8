/*
 * Binds a ScrollView-rooted screen that holds a back button, two text views and an image. bind
 * requires all four children and a ScrollView root. It runs the lookups in order and reports the
 * first failure by resource name through a NullPointerException. There is no inflate method, so
 * callers pass the inflated root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImeiConfirmationBinding implements ViewBinding {
    /**
     * Because a ScrollView holds a single direct child, the four views sit deeper in the tree.
     * findChildViewById reaches them by searching inside each child.
     */
    @NonNull
    private final ScrollView root;

    @NonNull
    public final ActionButton backToDashboardButton;

    @NonNull
    public final AlarmTextView confirmImeiNumberText;

    @NonNull
    public final RtlImageView deviceImagePlaceholder;

    @NonNull
    public final AlarmTextView letsGetStartedText;

    private ImeiConfirmationBinding(@NonNull ScrollView root,
                                    @NonNull ActionButton backToDashboardButton,
                                    @NonNull AlarmTextView confirmImeiNumberText,
                                    @NonNull RtlImageView deviceImagePlaceholder,
                                    @NonNull AlarmTextView letsGetStartedText) {
        this.root = root;
        this.backToDashboardButton = backToDashboardButton;
        this.confirmImeiNumberText = confirmImeiNumberText;
        this.deviceImagePlaceholder = deviceImagePlaceholder;
        this.letsGetStartedText = letsGetStartedText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static ImeiConfirmationBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The order is back button, IMEI text, device image, getting-started text. Only the
            // first absent one in this order is named.
            id = ViewIds.back_to_dashboard_button;
            ActionButton backToDashboardButton = (ActionButton) ViewBindings.findChildViewById(rootView, id);
            if (backToDashboardButton != null) {
                id = ViewIds.confirm_imei_number_text;
                AlarmTextView confirmImeiNumberText = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
                if (confirmImeiNumberText != null) {
                    id = ViewIds.device_image_placeholder;
                    // The cast requires the view with device_image_placeholder to be an
                    // RtlImageView.
                    RtlImageView deviceImagePlaceholder = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
                    if (deviceImagePlaceholder != null) {
                        id = ViewIds.lets_get_started_text;
                        AlarmTextView letsGetStartedText = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
                        if (letsGetStartedText != null) {
                            // The root is cast to ScrollView here, after all four lookups.
                            return new ImeiConfirmationBinding((ScrollView) rootView, backToDashboardButton,
                                    confirmImeiNumberText, deviceImagePlaceholder, letsGetStartedText);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // For example, a missing lets_get_started_text alone produces the prefix followed by that
        // id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
