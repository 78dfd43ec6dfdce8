/*
 * Wraps an already inflated contact editing layout whose root is a ConstraintLayout, giving typed
 * access to its name field, phone number input, info texts, scroll view, buttons and a nested
 * toolbar binding. Callers inflate the layout themselves and pass its root to the static bind
 * method, which is the only way to get an instance. bind looks up each required child by ID in a
 * fixed order and hands them to the private constructor only when all are found. If a lookup
 * fails, bind stops there and throws a NullPointerException naming that view, so a caller never
 * receives a binding with absent views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;
import com.lorvirio.alarmmobile.android.feature.welbenor.core.view.PhoneNumberInputView;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;

public final class ContactEditorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AlarmTextView addFromContactListButton;

    @NonNull
    public final AlarmTextView firstNameLabel;

    @NonNull
    public final BrandedEditText nameField;

    @NonNull
    public final AlarmTextView welbenorInfoText;

    @NonNull
    public final AlarmTextView welbenorInfoTitle;

    @NonNull
    public final ScrollView welbenorScrollView;

    @NonNull
    public final PhoneNumberInputView phoneNumberInputView;

    @NonNull
    public final AlarmButton removeButton;

    /**
     * Holds the result of ToolbarBinding.bind on the view with the toolbar ID rather than that
     * view itself.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final ActionButton updateButton;

    private ContactEditorBinding(@NonNull ConstraintLayout rootView,
            @NonNull AlarmTextView addFromContactListButton, @NonNull AlarmTextView firstNameLabel,
            @NonNull BrandedEditText nameField, @NonNull AlarmTextView welbenorInfoText,
            @NonNull AlarmTextView welbenorInfoTitle, @NonNull ScrollView welbenorScrollView,
            @NonNull PhoneNumberInputView phoneNumberInputView, @NonNull AlarmButton removeButton,
            @NonNull ToolbarBinding toolbar, @NonNull ActionButton updateButton) {
        this.rootView = rootView;
        this.addFromContactListButton = addFromContactListButton;
        this.firstNameLabel = firstNameLabel;
        this.nameField = nameField;
        this.welbenorInfoText = welbenorInfoText;
        this.welbenorInfoTitle = welbenorInfoTitle;
        this.welbenorScrollView = welbenorScrollView;
        this.phoneNumberInputView = phoneNumberInputView;
        this.removeButton = removeButton;
        this.toolbar = toolbar;
        this.updateButton = updateButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactEditorBinding bind(@NonNull View rootView) {
        // id holds the ID of the lookup in progress, so when a check fails and control leaves the
        // labelled block, the error message can name exactly that view.
        int id;
        // Each failed check breaks out of this block instead of returning; only the return at its
        // end yields a binding, and leaving it early always reaches the throw below.
        missingId: {
            id = R2.ViewIds.add_from_contact_list_btn;
            // findChildViewById searches beneath rootView, not the root itself, and returns null
            // when nothing has this ID; the assignment casts the result, so a view of another
            // class under this ID throws ClassCastException instead.
            AlarmTextView addFromContactListButton = ViewBindings.findChildViewById(rootView, id);
            if (addFromContactListButton == null) {
                break missingId;
            }

            id = R2.ViewIds.first_name_label;
            AlarmTextView firstNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstNameLabel == null) {
                break missingId;
            }

            id = R2.ViewIds.name_field;
            BrandedEditText nameField = ViewBindings.findChildViewById(rootView, id);
            if (nameField == null) {
                break missingId;
            }

            id = R2.ViewIds.welbenor_info_text;
            AlarmTextView welbenorInfoText = ViewBindings.findChildViewById(rootView, id);
            if (welbenorInfoText == null) {
                break missingId;
            }

            id = R2.ViewIds.welbenor_info_title;
            AlarmTextView welbenorInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (welbenorInfoTitle == null) {
                break missingId;
            }

            id = R2.ViewIds.welbenor_scroll_view;
            ScrollView welbenorScrollView = ViewBindings.findChildViewById(rootView, id);
            if (welbenorScrollView == null) {
                break missingId;
            }

            id = R2.ViewIds.phone_number_input_view;
            PhoneNumberInputView phoneNumberInputView = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberInputView == null) {
                break missingId;
            }

            id = R2.ViewIds.remove_button;
            AlarmButton removeButton = ViewBindings.findChildViewById(rootView, id);
            if (removeButton == null) {
                break missingId;
            }

            id = R2.ViewIds.toolbar;
            // Kept as a plain View because the typed wrapper is built from it right after the null
            // check.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs before update_button is looked up, so it happens even when that later lookup
            // fails and bind throws.
            ToolbarBinding binding = ToolbarBinding.bind(toolbar);

            id = R2.ViewIds.update_button;
            ActionButton updateButton = ViewBindings.findChildViewById(rootView, id);
            if (updateButton == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after every child is found; a root of
            // another class fails here with ClassCastException rather than with the missing-view
            // message.
            return new ContactEditorBinding((ConstraintLayout) rootView, addFromContactListButton,
                    firstNameLabel, nameField, welbenorInfoText, welbenorInfoTitle, welbenorScrollView,
                    phoneNumberInputView, removeButton, binding, updateButton);
        }
        // Example: if name_field is absent, the first two lookups pass, id is left at
        // R2.ViewIds.name_field, and the message ends with that ID's resource name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
