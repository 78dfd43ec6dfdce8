/*
 * Wraps the card_arming_option_row layout, whose LinearLayout root holds one BrandedCheckBox. Both
 * inflate variants funnel into bind. bind finds the checkbox by control_checkbox and returns an
 * instance holding both views, or throws a NullPointerException naming the missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import com.lorvirio.alarmmobile.commonui.view.BrandedCheckBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ArmingOptionRowBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final BrandedCheckBox controlCheckbox;

    private ArmingOptionRowBinding(LinearLayout rootView,
            BrandedCheckBox controlCheckbox) {
        this.rootView = rootView;
        this.controlCheckbox = controlCheckbox;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached.
     */
    public static ArmingOptionRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ArmingOptionRowBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then adding the view by hand lets parent supply
        // layout params while bind still receives the inflated root rather than the parent. parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.card_arming_option_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ArmingOptionRowBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.control_checkbox;
            BrandedCheckBox controlCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (controlCheckbox == null) {
                break missingId;
            }

            return new ArmingOptionRowBinding((LinearLayout) rootView, controlCheckbox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
