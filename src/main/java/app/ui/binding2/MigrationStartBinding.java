/*
 * Binds a migration start page whose root is a ScrollView to four children: a continue button, a
 * selection layout, a description text and a header text. bind checks the ids in that order and
 * throws naming the first missing one. Otherwise it casts the root and builds the instance through
 * the private constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.feature.userengagement.common.view.UserEngagementRadioButtonLayout;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.R2;

public final class MigrationStartBinding implements ViewBinding {
    /**
     * A ScrollView accepts only one direct child, so the four views found by bind lie inside that
     * child rather than directly under this root.
     */
    @NonNull
    private final ScrollView root;

    @NonNull
    public final ActionButton continueButton;

    @NonNull
    public final UserEngagementRadioButtonLayout startSelectionLayout;

    @NonNull
    public final AlarmTextView descriptionText;

    @NonNull
    public final AlarmTextView headerText;

    private MigrationStartBinding(@NonNull final ScrollView root,
                                  @NonNull final ActionButton continueButton,
                                  @NonNull final UserEngagementRadioButtonLayout startSelectionLayout,
                                  @NonNull final AlarmTextView descriptionText,
                                  @NonNull final AlarmTextView headerText) {
        this.root = root;
        this.continueButton = continueButton;
        this.startSelectionLayout = startSelectionLayout;
        this.descriptionText = descriptionText;
        this.headerText = headerText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static MigrationStartBinding bind(@NonNull final View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R2.ViewIds.app_migration_continue_button;
            ActionButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R2.ViewIds.app_migration_start_selection;
            // Typed as UserEngagementRadioButtonLayout, so the view under
            // app_migration_start_selection must be that class or a subclass, or this assignment
            // throws ClassCastException.
            UserEngagementRadioButtonLayout startSelectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (startSelectionLayout == null) {
                break missingId;
            }

            // The two text ids carry a user_engagement prefix while the first two carry
            // app_migration; the field names drop both prefixes.
            id = R2.ViewIds.user_engagement_page_description;
            AlarmTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R2.ViewIds.user_engagement_setup_page_header;
            AlarmTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            // Runs only after all four lookups succeed; rootView is cast to ScrollView here, so a
            // non-ScrollView root throws ClassCastException only when no child is missing.
            return new MigrationStartBinding((ScrollView) rootView, continueButton,
                    startSelectionLayout, descriptionText, headerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, with id set to the failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
