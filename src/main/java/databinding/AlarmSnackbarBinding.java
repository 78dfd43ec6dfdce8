/*
 * Inflates or wraps the snackbar layout with its action button and message text. Unlike the
 * FrameLayout bindings, it has a single inflate overload taking an explicit parent, carries no
 * nullness annotations, and expects a LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

/**
 * Typed access to the snackbar layout: the message text and the action button, both required.
 */
public final class AlarmSnackbarBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button snackbarAction;

    public final TextView snackbarText;

    private AlarmSnackbarBinding(LinearLayout rootView, Button snackbarAction, TextView snackbarText) {
        this.rootView = rootView;
        this.snackbarAction = snackbarAction;
        this.snackbarText = snackbarText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false. With true and a null parent, addView
     * fails after the layout has been inflated.
     */
    public static AlarmSnackbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.alarm_snackbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AlarmSnackbarBinding bind(View rootView) {
        int id;
        missingId: {
            // The action button is checked before the text, so a layout lacking both reports
            // snackbar_action.
            id = R.id.snackbar_action;
            Button snackbarAction = ViewBindings.findChildViewById(rootView, id);
            if (snackbarAction == null) {
                break missingId;
            }

            id = R.id.snackbar_text;
            TextView snackbarText = ViewBindings.findChildViewById(rootView, id);
            if (snackbarText == null) {
                break missingId;
            }

            // Casting to LinearLayout throws ClassCastException if bind is given another root
            // type.
            return new AlarmSnackbarBinding((LinearLayout) rootView, snackbarAction, snackbarText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
