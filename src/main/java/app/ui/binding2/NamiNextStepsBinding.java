/*
 * Binds a scrolling layout with a done button and three row items, found by the
 * go_to_notifications, go_to_rules and go_to_schedules ids. Only bind is provided: it takes an
 * inflated root and looks up the button and the three rows in a fixed order. It throws a
 * NullPointerException naming the first missing id, and otherwise casts the root to ScrollView.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.feature.nami.ui.elements.NamiNextStepsRowItem;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import app.resources2.R2;

public final class NamiNextStepsBinding implements ViewBinding {
    /**
     * A ScrollView holds at most one direct child, so the four bound views sit deeper in the tree.
     * findChildViewById searches through the root's children, which reaches them.
     */
    @androidx.annotation.NonNull
    private final ScrollView rootView;

    @androidx.annotation.NonNull
    public final ActionButton doneButton;

    @androidx.annotation.NonNull
    public final NamiNextStepsRowItem goToNotifications;

    @androidx.annotation.NonNull
    public final NamiNextStepsRowItem goToRules;

    @androidx.annotation.NonNull
    public final NamiNextStepsRowItem goToSchedules;

    /**
     * The three NamiNextStepsRowItem parameters share one type, so only their position ties each
     * to goToNotifications, goToRules or goToSchedules.
     */
    private NamiNextStepsBinding(@androidx.annotation.NonNull ScrollView rootView,
            @androidx.annotation.NonNull ActionButton doneButton,
            @androidx.annotation.NonNull NamiNextStepsRowItem goToNotifications,
            @androidx.annotation.NonNull NamiNextStepsRowItem goToRules,
            @androidx.annotation.NonNull NamiNextStepsRowItem goToSchedules) {
        this.rootView = rootView;
        this.doneButton = doneButton;
        this.goToNotifications = goToNotifications;
        this.goToRules = goToRules;
        this.goToSchedules = goToSchedules;
    }

    @Override
    @androidx.annotation.NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static NamiNextStepsBinding bind(@androidx.annotation.NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // Each id is assigned before its lookup, so a break leaves id pointing at the view that
        // was not found.
        missingId: {
            id = R2.ViewIds.done_button;
            ActionButton doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R2.ViewIds.go_to_notifications;
            NamiNextStepsRowItem goToNotifications = ViewBindings.findChildViewById(rootView, id);
            if (goToNotifications == null) {
                break missingId;
            }

            id = R2.ViewIds.go_to_rules;
            NamiNextStepsRowItem goToRules = ViewBindings.findChildViewById(rootView, id);
            if (goToRules == null) {
                break missingId;
            }

            id = R2.ViewIds.go_to_schedules;
            NamiNextStepsRowItem goToSchedules = ViewBindings.findChildViewById(rootView, id);
            if (goToSchedules == null) {
                break missingId;
            }

            // The root is cast to ScrollView only after all four views were found. Any other root
            // class throws a ClassCastException.
            return new NamiNextStepsBinding((ScrollView) rootView, doneButton, goToNotifications, goToRules,
                    goToSchedules);
        }
        // The numeric id is turned into its resource name so the exception names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
