/*
 * Inflates or binds a setup layout with a LinearLayout root, a custom action button and an
 * instructions text view. inflate builds the tree from its layout resource, optionally attaches
 * it, and passes it to bind, which must find both children or throw.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirio.alarmmobile.commonui.view.ActionButton;

import app.resources2.R2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SetupInstructionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ActionButton setupButton;

    @NonNull
    public final TextView setupInstructions;

    private SetupInstructionsBinding(@NonNull LinearLayout rootView,
            @NonNull ActionButton setupButton, @NonNull TextView setupInstructions) {
        this.rootView = rootView;
        this.setupButton = setupButton;
        this.setupInstructions = setupInstructions;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SetupInstructionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false with a parent applies that parent's layout params; attaching is a
        // separate step that needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R2.LayoutIds.setup_instructions_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SetupInstructionsBinding bind(@NonNull View rootView) {
        // Every required child view must be present; a missing one leads to the exception below.
        int id;
        missingId: {
            // The button is checked before the text, so a root missing both reports the button's
            // id.
            id = R2.ViewIds.setup_button;
            ActionButton setupButton = ViewBindings.findChildViewById(rootView, id);
            if (setupButton == null) {
                break missingId;
            }

            id = R2.ViewIds.setup_instructions;
            TextView setupInstructions = ViewBindings.findChildViewById(rootView, id);
            if (setupInstructions == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; another root type throws
            // ClassCastException after both lookups succeed.
            return new SetupInstructionsBinding((LinearLayout) rootView, setupButton,
                    setupInstructions);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
