/*
 * Maps a LinearLayout-rooted screen to typed fields for a continue button, a device selection
 * radio layout, a title and description container, and two text views. bind looks up the five
 * children in order, stops at the first missing id and throws a NullPointerException that names
 * it. It casts the root to LinearLayout only after all five are found. There is no inflate method,
 * so callers supply the inflated root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.android.feature.userengagement.common.view.UserEngagementSelectDeviceRadioButtonLayout;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppMigrationDeviceSelectionBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot with its concrete LinearLayout type.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ActionButton appMigrationContinueButton;

    /**
     * The cast in bind requires the view with id device_selection_layout to be this class or a
     * subclass; otherwise it throws ClassCastException.
     */
    @NonNull
    public final UserEngagementSelectDeviceRadioButtonLayout deviceSelectionLayout;

    @NonNull
    public final LinearLayout titleDescContainer;

    @NonNull
    public final AlarmTextView pageDescription;

    @NonNull
    public final AlarmTextView setupPageHeader;

    private AppMigrationDeviceSelectionBinding(@NonNull LinearLayout root,
                                               @NonNull ActionButton appMigrationContinueButton,
                                               @NonNull UserEngagementSelectDeviceRadioButtonLayout deviceSelectionLayout,
                                               @NonNull LinearLayout titleDescContainer, @NonNull AlarmTextView pageDescription,
                                               @NonNull AlarmTextView setupPageHeader) {
        this.root = root;
        this.appMigrationContinueButton = appMigrationContinueButton;
        this.deviceSelectionLayout = deviceSelectionLayout;
        this.titleDescContainer = titleDescContainer;
        this.pageDescription = pageDescription;
        this.setupPageHeader = setupPageHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AppMigrationDeviceSelectionBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, which is the one reported if that lookup
        // fails.
        int id;
        missingId:
        {
            // The order is continue button, device layout, container, description, header. Only
            // the first missing view in this order is reported. For example, if both the
            // description and the header are absent, id is user_engagement_page_description when
            // the break runs, so only that name appears in the message.
            id = ViewIds.app_migration_continue_button;
            ActionButton appMigrationContinueButton = (ActionButton) ViewBindings.findChildViewById(rootView, id);
            if (appMigrationContinueButton != null) {
                id = ViewIds.device_selection_layout;
                UserEngagementSelectDeviceRadioButtonLayout deviceSelectionLayout =
                        (UserEngagementSelectDeviceRadioButtonLayout) ViewBindings.findChildViewById(rootView, id);
                if (deviceSelectionLayout != null) {
                    id = ViewIds.migration_device_selection_title_desc_container;
                    LinearLayout titleDescContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (titleDescContainer != null) {
                        id = ViewIds.user_engagement_page_description;
                        AlarmTextView pageDescription = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
                        if (pageDescription != null) {
                            id = ViewIds.user_engagement_setup_page_header;
                            AlarmTextView setupPageHeader = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
                            if (setupPageHeader != null) {
                                // The root is cast here, after every lookup, so a wrong root type
                                // shows up only when all children are present.
                                return new AppMigrationDeviceSelectionBinding((LinearLayout) rootView, appMigrationContinueButton,
                                        deviceSelectionLayout, titleDescContainer, pageDescription, setupPageHeader);
                            }
                            // Each break leaves the labeled block with id still set to the lookup
                            // that just returned null.
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // For a missing header, this resolves the resource name of
        // user_engagement_setup_page_header, which is appended to the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
