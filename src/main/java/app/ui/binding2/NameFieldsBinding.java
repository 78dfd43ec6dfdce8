/*
 * Holds the first-name and last-name input fields and their labels from an already inflated
 * layout. There is no inflate here, so a caller inflates or includes the layout and passes its
 * root to bind. bind fetches the four views in order and throws a NullPointerException naming the
 * first absent id. Otherwise it returns them with the root cast to LinearLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;
import app.resources2.R2;

public final class NameFieldsBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final BrandedEditText firstNameField;

    @androidx.annotation.NonNull
    public final AlarmTextView firstNameLabel;

    @androidx.annotation.NonNull
    public final BrandedEditText lastNameField;

    @androidx.annotation.NonNull
    public final AlarmTextView lastNameLabel;

    /**
     * The parameters alternate field, label, field, label, using two BrandedEditText and two
     * AlarmTextView. bind must keep that order, because mixed-up arguments still compile.
     */
    private NameFieldsBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull BrandedEditText firstNameField,
            @androidx.annotation.NonNull AlarmTextView firstNameLabel,
            @androidx.annotation.NonNull BrandedEditText lastNameField,
            @androidx.annotation.NonNull AlarmTextView lastNameLabel) {
        this.rootView = rootView;
        this.firstNameField = firstNameField;
        this.firstNameLabel = firstNameLabel;
        this.lastNameField = lastNameField;
        this.lastNameLabel = lastNameLabel;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static NameFieldsBinding bind(@androidx.annotation.NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // Lookups run first name field, first name label, last name field, last name label. Only
        // the first missing one among them is named.
        missingId: {
            id = R2.ViewIds.first_name_field;
            BrandedEditText firstNameField = ViewBindings.findChildViewById(rootView, id);
            if (firstNameField == null) {
                break missingId;
            }

            id = R2.ViewIds.first_name_label;
            AlarmTextView firstNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstNameLabel == null) {
                break missingId;
            }

            id = R2.ViewIds.last_name_field;
            BrandedEditText lastNameField = ViewBindings.findChildViewById(rootView, id);
            if (lastNameField == null) {
                break missingId;
            }

            id = R2.ViewIds.last_name_label;
            AlarmTextView lastNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (lastNameLabel == null) {
                break missingId;
            }

            // The LinearLayout cast runs after all four lookups. Any other root class throws a
            // ClassCastException here.
            return new NameFieldsBinding((LinearLayout) rootView, firstNameField, firstNameLabel, lastNameField,
                    lastNameLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
