/*
 * Holds typed references to the views of one inflated settings-group row, so callers avoid
 * repeated lookups. inflate creates the view tree and hands its root to bind. bind looks up each
 * child by id, stops at the first one that is absent, and otherwise builds the binding through the
 * private constructor. Every reference is final and fixed at construction.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class DeviceSettingsChildGroupBinding implements ViewBinding {
    /**
     * This is the same view object as layout. getRoot returns it typed as ConstraintLayout.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final AlarmTextView categoryValue;

    /**
     * This is not a separate child: bind fills it by casting the root, so it always equals
     * rootView.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout layout;

    @androidx.annotation.NonNull
    public final AlarmTextView name;

    @androidx.annotation.NonNull
    public final AlarmTextView info;

    @androidx.annotation.NonNull
    public final ImageView warningIcon;

    /**
     * Arguments are positional, and three of them share the type AlarmTextView, so a reordered
     * call in bind would still compile but would attach text views to the wrong fields.
     */
    private DeviceSettingsChildGroupBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull AlarmTextView categoryValue,
            @androidx.annotation.NonNull AlarmTextView name,
            @androidx.annotation.NonNull ImageView warningIcon,
            @androidx.annotation.NonNull AlarmTextView info,
            @androidx.annotation.NonNull ConstraintLayout layout) {
        this.rootView = rootView;
        this.categoryValue = categoryValue;
        this.name = name;
        this.warningIcon = warningIcon;
        this.info = info;
        this.layout = layout;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static DeviceSettingsChildGroupBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done separately below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R2.LayoutIds.device_settings_child_group_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DeviceSettingsChildGroupBinding bind(@androidx.annotation.NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        missingId: {
            id = R2.ViewIds.setting_group_category_value;
            // findChildViewById searches the views under rootView, and its generic return type is
            // inferred from the variable, so a view of another class with this id fails with a
            // ClassCastException.
            AlarmTextView categoryValue = ViewBindings.findChildViewById(rootView, id);
            if (categoryValue == null) {
                break missingId;
            }

            id = R2.ViewIds.setting_group_name;
            AlarmTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R2.ViewIds.setting_group_warning_icon;
            ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
            if (warningIcon == null) {
                break missingId;
            }

            id = R2.ViewIds.settings_info;
            AlarmTextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the root is not a ConstraintLayout. It runs
            // only after all four children were found.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            return new DeviceSettingsChildGroupBinding((ConstraintLayout) rootView, categoryValue, name,
                    warningIcon, info, layout);
        }
        // This line is reached only through break, when id still holds the first id whose view was
        // absent. For example, if the row has no view with setting_group_name, the message carries
        // that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
