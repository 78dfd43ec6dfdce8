/*
 * Inflates and binds a ConstraintLayout that holds a single AlarmTextView, found under the ID
 * alarm_recap_no_info. inflate builds the view tree from alarm_recap_no_info_item_layout and hands
 * its root to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LorviRelNoInfoBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AlarmTextView noInfoText;

    private LorviRelNoInfoBinding(ConstraintLayout rootView, AlarmTextView noInfoText) {
        this.rootView = rootView;
        this.noInfoText = noInfoText;
    }

    public static LorviRelNoInfoBinding bind(View view) {
        int id = ViewIds.alarm_recap_no_info;
        AlarmTextView noInfoText = (AlarmTextView) ViewBindings.findChildViewById(view, id);
        // With only one child there is no ID chain. A null result throws at once with that ID's
        // resource name, and only the else branch casts the root.
        if (noInfoText == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        } else {
            return new LorviRelNoInfoBinding((ConstraintLayout) view, noInfoText);
        }
    }

    public static LorviRelNoInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The root is inflated unattached and added by hand, so a call with attach true and a null
        // parent fails at addView.
        View root = inflater.inflate(LayoutIds.alarm_recap_no_info_item_layout, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
