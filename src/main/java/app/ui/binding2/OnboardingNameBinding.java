/*
 * Binds a ConstraintLayout holding two BrandedEditText fields with labels, an ActionButton, a
 * title, a ScrollView and a toolbar into one typed holder. bind looks up eight children by id in
 * order and wraps the toolbar child with ToolbarBinding.bind. It throws naming the first id it
 * cannot find. There is no inflate, so callers pass a root that is already inflated.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;

public final class OnboardingNameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final BrandedEditText firstNameField;

    @NonNull
    public final AlarmTextView firstNameLabel;

    @NonNull
    public final BrandedEditText lastNameField;

    @NonNull
    public final AlarmTextView lastNameLabel;

    @NonNull
    public final ActionButton nextButton;

    @NonNull
    public final AlarmTextView welbenorInfoTitle;

    /**
     * Found under the id welbenor_scroll_view, although the field is named scrollView.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * A nested binding built from the toolbar child, not the view itself.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Only bind calls this, and only after every lookup succeeded.
     */
    private OnboardingNameBinding(@NonNull ConstraintLayout root, @NonNull BrandedEditText firstNameField,
            @NonNull AlarmTextView firstNameLabel, @NonNull BrandedEditText lastNameField,
            @NonNull AlarmTextView lastNameLabel, @NonNull ActionButton nextButton,
            @NonNull AlarmTextView welbenorInfoTitle, @NonNull ScrollView scrollView,
            @NonNull ToolbarBinding toolbar) {
        this.root = root;
        this.firstNameField = firstNameField;
        this.firstNameLabel = firstNameLabel;
        this.lastNameField = lastNameField;
        this.lastNameLabel = lastNameLabel;
        this.nextButton = nextButton;
        this.welbenorInfoTitle = welbenorInfoTitle;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static OnboardingNameBinding bind(@NonNull View view) {
        // Set before each lookup; after a failed check it names the view that was absent.
        int id;
        id = app.resources2.R2.ViewIds.first_name_field;
        // findChildViewById skips view itself and returns null when no child has the id. A child
        // of another class fails here with ClassCastException instead.
        BrandedEditText firstNameField = ViewBindings.findChildViewById(view, id);
        if (firstNameField != null) {
            id = app.resources2.R2.ViewIds.first_name_label;
            AlarmTextView firstNameLabel = ViewBindings.findChildViewById(view, id);
            if (firstNameLabel != null) {
                id = app.resources2.R2.ViewIds.last_name_field;
                BrandedEditText lastNameField = ViewBindings.findChildViewById(view, id);
                if (lastNameField != null) {
                    id = app.resources2.R2.ViewIds.last_name_label;
                    AlarmTextView lastNameLabel = ViewBindings.findChildViewById(view, id);
                    if (lastNameLabel != null) {
                        id = app.resources2.R2.ViewIds.next_button;
                        ActionButton nextButton = ViewBindings.findChildViewById(view, id);
                        if (nextButton != null) {
                            id = app.resources2.R2.ViewIds.welbenor_info_title;
                            AlarmTextView welbenorInfoTitle = ViewBindings.findChildViewById(view, id);
                            if (welbenorInfoTitle != null) {
                                id = app.resources2.R2.ViewIds.welbenor_scroll_view;
                                ScrollView scrollView = ViewBindings.findChildViewById(view, id);
                                if (scrollView != null) {
                                    id = app.resources2.R2.ViewIds.toolbar;
                                    // Taken as a plain View because it is passed to
                                    // ToolbarBinding.bind, and the field stores the resulting
                                    // binding instead.
                                    View toolbar = ViewBindings.findChildViewById(view, id);
                                    if (toolbar != null) {
                                        // Called only once the toolbar view exists, so a missing
                                        // toolbar child reports toolbar in the message below.
                                        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);
                                        return new OnboardingNameBinding((ConstraintLayout) view, firstNameField, firstNameLabel,
                                                lastNameField, lastNameLabel, nextButton, welbenorInfoTitle, scrollView,
                                                toolbarBinding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the fields and labels are found but next_button is not, id holds
        // next_button, and getResourceName yields its full resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
