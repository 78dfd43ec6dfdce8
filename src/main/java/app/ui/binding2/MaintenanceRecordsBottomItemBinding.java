/*
 * Wraps a layout whose single top-level element is a DefaultButton, exposing that button as both
 * the root and the button field. inflate inflates detached, optionally attaches it to parent, and
 * then calls bind, which does no child lookups at all.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvirio.alarmmobile.android.view.DefaultButton;
import app.resources2.LayoutIds;

public final class MaintenanceRecordsBottomItemBinding implements ViewBinding {
    @NonNull
    private final DefaultButton root;

    @NonNull
    public final DefaultButton button;

    private MaintenanceRecordsBottomItemBinding(@NonNull DefaultButton root,
            @NonNull DefaultButton button) {
        this.root = root;
        this.button = button;
    }

    @Override
    @NonNull
    public DefaultButton getRoot() {
        return root;
    }

    @NonNull
    public static MaintenanceRecordsBottomItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to parent only when attachToParent is true, and parent must be
        // non-null in that case.
        View root = inflater.inflate(LayoutIds.document_settings_maintenance_records_bottom_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaintenanceRecordsBottomItemBinding bind(@NonNull View rootView) {
        // An explicit check gives a null argument a NullPointerException with the message
        // "rootView". Without it, the cast on the next line would accept null and the binding
        // would store it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No findChildViewById is needed because the button is the root itself; a root of another
        // type throws ClassCastException.
        DefaultButton view = (DefaultButton) rootView;
        // Both fields get the same view object.
        return new MaintenanceRecordsBottomItemBinding(view, view);
    }
}
