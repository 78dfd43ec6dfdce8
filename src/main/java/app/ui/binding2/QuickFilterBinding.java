/*
 * Binds a form view tree that is already inflated: there is no inflate method here, so the caller
 * inflates the layout and passes its root to bind. bind looks up four required children in a fixed
 * order: an edit field, a label, a text-input layout and a Compose host. It either returns an
 * object holding them with the root, or throws for the first one it does not find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class QuickFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText quickFilterNameEdit;

    @NonNull
    public final TextView labelName;

    @NonNull
    public final TextInputLayout quickFilterNameLayout;

    /**
     * A ComposeView placed inside this classic view layout; the binding only holds the reference
     * and never sets any content on it.
     */
    @NonNull
    public final ComposeView timeframeContainer;

    /**
     * Private, so only bind creates instances, after all four lookups have succeeded.
     */
    private QuickFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText quickFilterNameEdit,
            @NonNull TextView labelName,
            @NonNull TextInputLayout quickFilterNameLayout,
            @NonNull ComposeView timeframeContainer) {
        this.rootView = rootView;
        this.quickFilterNameEdit = quickFilterNameEdit;
        this.labelName = labelName;
        this.quickFilterNameLayout = quickFilterNameLayout;
        this.timeframeContainer = timeframeContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuickFilterBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump to the shared error code after it.
        // Because id is reassigned before every lookup, it always holds the view that was not
        // found. For example, if label_name is missing, the edit field is found, id becomes
        // label_name, the check breaks, and the message names that resource.
        missingId: {
            id = R2.id.edit_text_quick_filter_name;
            TextInputEditText quickFilterNameEdit = ViewBindings.findChildViewById(rootView, id);
            if (quickFilterNameEdit == null) {
                break missingId;
            }

            id = R2.id.label_name;
            TextView labelName = ViewBindings.findChildViewById(rootView, id);
            if (labelName == null) {
                break missingId;
            }

            id = R2.id.layout_quick_filter_name;
            TextInputLayout quickFilterNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (quickFilterNameLayout == null) {
                break missingId;
            }

            id = R2.id.timeframe_container;
            ComposeView timeframeContainer = ViewBindings.findChildViewById(rootView, id);
            if (timeframeContainer == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new QuickFilterBinding((ConstraintLayout) rootView, quickFilterNameEdit,
                    labelName, quickFilterNameLayout, timeframeContainer);
        }
        // getResourceName returns the package:type/entry form of the name, and throws
        // Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
