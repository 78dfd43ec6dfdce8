/*
 * Binds a login selection screen whose root is a NestedScrollView. The root holds an action
 * button, a recycler view of existing logins and an error message for when no login is eligible.
 * inflate builds the tree from its layout and passes the root to bind. bind checks the three
 * children by ID in that order and fails on the first one absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class AmbientSelectLoginBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ActionButton actionButton;

    @NonNull
    public final RecyclerView existingLoginsRecyclerView;

    @NonNull
    public final AlarmTextView noEligibleLoginsErrorMessage;

    private AmbientSelectLoginBinding(@NonNull NestedScrollView rootView,
            @NonNull ActionButton actionButton,
            @NonNull RecyclerView existingLoginsRecyclerView,
            @NonNull AlarmTextView noEligibleLoginsErrorMessage) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.existingLoginsRecyclerView = existingLoginsRecyclerView;
        this.noEligibleLoginsErrorMessage = noEligibleLoginsErrorMessage;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * The parent is passed to the inflater only for layout parameters. The view is attached
     * afterwards, and only when asked, which needs a non-null parent.
     */
    @NonNull
    public static AmbientSelectLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ambient_select_login_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AmbientSelectLoginBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // The three lookups share one exit. Each sets id first, so the exception below names
        // whichever child caused the break.
        missingId: {
            id = R.id.action_button;
            ActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.existing_logins_recycler_view;
            RecyclerView existingLoginsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (existingLoginsRecyclerView == null) {
                break missingId;
            }

            id = R.id.no_eligible_logins_error_message;
            AlarmTextView noEligibleLoginsErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (noEligibleLoginsErrorMessage == null) {
                break missingId;
            }

            // The root must be a NestedScrollView, not merely any view, or this cast throws
            // ClassCastException.
            return new AmbientSelectLoginBinding((NestedScrollView) rootView, actionButton,
                    existingLoginsRecyclerView, noEligibleLoginsErrorMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
