/*
 * Gives typed access to the child views of a screen rooted at a ScrollView that holds a
 * device-name input, a warning text, a continue button and several texts and icons. bind resolves
 * all eight IDs in a fixed nested order and returns a binding only when every one is present. The
 * first absent ID ends the search and is reported in a NullPointerException, so a caller never
 * gets a binding with a null field. getRoot returns the same root view that was passed to bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppMigrationNameBinding implements ViewBinding {
    private final ScrollView rootView;
    public final ActionButton continueButton;
    public final BrandedEditText deviceNameInput;
    public final TextView emptyNameWarning;
    public final AlarmTextView nameDeviceHeader;
    public final ImageView nameDeviceIcon;
    public final ImageView nameDeviceIconBackground;
    public final AlarmTextView nameDeviceText;
    public final AlarmTextView nameDeviceTip;

    private AppMigrationNameBinding(ScrollView rootView, ActionButton continueButton, BrandedEditText deviceNameInput, TextView emptyNameWarning, AlarmTextView nameDeviceHeader, ImageView nameDeviceIcon, ImageView nameDeviceIconBackground, AlarmTextView nameDeviceText, AlarmTextView nameDeviceTip) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.deviceNameInput = deviceNameInput;
        this.emptyNameWarning = emptyNameWarning;
        this.nameDeviceHeader = nameDeviceHeader;
        this.nameDeviceIcon = nameDeviceIcon;
        this.nameDeviceIconBackground = nameDeviceIconBackground;
        this.nameDeviceText = nameDeviceText;
        this.nameDeviceTip = nameDeviceTip;
    }
    /**
     * Each lookup is nested one level deeper, so a later ID is checked only after every earlier
     * one was found. The final cast of the root to ScrollView throws ClassCastException if the
     * layout's root is another type.
     */
    public static AppMigrationNameBinding bind(View view) {
        int id;
        id = ViewIds.app_migration_continue_button;
        // findChildViewById returns a generic type inferred from this assignment, so a view of the
        // wrong class under this ID fails here with ClassCastException rather than yielding null.
        ActionButton continueButton = ViewBindings.findChildViewById(view, id);
        if (continueButton != null) {
            id = ViewIds.app_migration_device_name_edit_text;
            BrandedEditText deviceNameInput = ViewBindings.findChildViewById(view, id);
            if (deviceNameInput != null) {
                id = ViewIds.app_migration_empty_name_warning;
                TextView emptyNameWarning = ViewBindings.findChildViewById(view, id);
                if (emptyNameWarning != null) {
                    id = ViewIds.app_migration_name_device_header;
                    AlarmTextView nameDeviceHeader = ViewBindings.findChildViewById(view, id);
                    if (nameDeviceHeader != null) {
                        id = ViewIds.app_migration_name_device_icon;
                        ImageView nameDeviceIcon = ViewBindings.findChildViewById(view, id);
                        if (nameDeviceIcon != null) {
                            id = ViewIds.app_migration_name_device_icon_background;
                            ImageView nameDeviceIconBackground = ViewBindings.findChildViewById(view, id);
                            if (nameDeviceIconBackground != null) {
                                id = ViewIds.app_migration_name_device_text;
                                AlarmTextView nameDeviceText = ViewBindings.findChildViewById(view, id);
                                if (nameDeviceText != null) {
                                    id = ViewIds.app_migration_name_device_tip;
                                    AlarmTextView nameDeviceTip = ViewBindings.findChildViewById(view, id);
                                    if (nameDeviceTip != null) {
                                        return new AppMigrationNameBinding((ScrollView) view, continueButton, deviceNameInput, emptyNameWarning, nameDeviceHeader, nameDeviceIcon, nameDeviceIconBackground, nameDeviceText, nameDeviceTip);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the stored integer ID
        // into its full resource name for the message; if only the last view is absent, the
        // message names app_migration_name_device_tip.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
