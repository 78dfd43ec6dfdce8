/*
 * Binds a ConstraintLayout-rooted view holding a logo, a phone icon, a phone number text and a
 * schedule button. bind looks up these four in order, throws a NullPointerException naming the
 * first id not found, and casts the root only after all four succeed. Callers inflate the layout
 * themselves and pass in the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhoneScheduleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * logo and phoneIcon are plain ImageViews, bound to the ids logo and phone_icon.
     */
    @NonNull
    public final ImageView logo;

    @NonNull
    public final ImageView phoneIcon;

    @NonNull
    public final AlarmTextView phoneNumber;

    /**
     * Bound to the id schedule_service_button, not to an id matching the field name.
     */
    @NonNull
    public final ActionButton scheduleButton;

    private PhoneScheduleBinding(@NonNull ConstraintLayout root, @NonNull ImageView logo, @NonNull ImageView phoneIcon,
                                 @NonNull AlarmTextView phoneNumber, @NonNull ActionButton scheduleButton) {
        this.root = root;
        this.logo = logo;
        this.phoneIcon = phoneIcon;
        this.phoneNumber = phoneNumber;
        this.scheduleButton = scheduleButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PhoneScheduleBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The logo is looked up first, so a layout missing everything reports logo.
            id = ViewIds.logo;
            ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logo != null) {
                id = ViewIds.phone_icon;
                ImageView phoneIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (phoneIcon != null) {
                    id = ViewIds.phone_number;
                    AlarmTextView phoneNumber = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
                    if (phoneNumber != null) {
                        id = ViewIds.schedule_service_button;
                        ActionButton scheduleButton = (ActionButton) ViewBindings.findChildViewById(rootView, id);
                        if (scheduleButton != null) {
                            // The only success path, reached after four non-null lookups.
                            return new PhoneScheduleBinding((ConstraintLayout) rootView, logo, phoneIcon, phoneNumber,
                                    scheduleButton);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // Turns the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
