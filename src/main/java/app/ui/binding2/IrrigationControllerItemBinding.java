/*
 * Binds a LinearLayout list item that holds a name text and two icon image views. inflate builds
 * the item from irrigation_controller_list_item, attaches it to the parent if asked, and calls
 * bind. bind finds the name, the done icon and the watering icon in that order and throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.Layouts;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IrrigationControllerItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final AlarmTextView nameText;

    /**
     * doneIcon and wateringIcon are separate ImageViews with their own ids, controlled
     * independently by callers.
     */
    @NonNull
    public final ImageView doneIcon;

    @NonNull
    public final ImageView wateringIcon;

    private IrrigationControllerItemBinding(@NonNull LinearLayout root, @NonNull AlarmTextView nameText,
                                            @NonNull ImageView doneIcon, @NonNull ImageView wateringIcon) {
        this.root = root;
        this.nameText = nameText;
        this.doneIcon = doneIcon;
        this.wateringIcon = wateringIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static IrrigationControllerItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the item view is returned and the parent serves only for
        // layout params.
        View root = inflater.inflate(Layouts.irrigation_controller_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IrrigationControllerItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The field nameText is bound to the id controller_name_text, and the icons to
            // done_icon_image_view and watering_icon_image_view.
            id = ViewIds.controller_name_text;
            AlarmTextView nameText = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText != null) {
                id = ViewIds.done_icon_image_view;
                ImageView doneIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (doneIcon != null) {
                    id = ViewIds.watering_icon_image_view;
                    ImageView wateringIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (wateringIcon != null) {
                        // The root is cast after all three lookups succeed.
                        return new IrrigationControllerItemBinding((LinearLayout) rootView, nameText, doneIcon,
                                wateringIcon);
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // id holds the first failing lookup, so a missing watering icon is reported only if the
        // name and the done icon were both found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
