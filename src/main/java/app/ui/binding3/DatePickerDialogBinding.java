/*
 * Gives typed access to the date picker dialog's title and picker under a LinearLayout root. Both
 * inflate overloads build the layout detached and pass it to bind. The one-argument form uses no
 * parent and never attaches, while the three-argument form adds the view to the parent only when
 * asked.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

/**
 * Typed access to the date picker dialog layout: its title and the date picker.
 */
public final class DatePickerDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView title;

    public final DatePicker datePicker;

    private DatePickerDialogBinding(LinearLayout rootView, TextView title, DatePicker datePicker) {
        this.rootView = rootView;
        this.title = title;
        this.datePicker = datePicker;
    }

    /**
     * Looks up the required children; a missing view throws NullPointerException naming the
     * resource.
     */
    public static DatePickerDialogBinding bind(View rootView) {
        int id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        // The nested checks reuse id: it names the title until the title is found and the date
        // picker after that, so the error below names whichever lookup failed.
        if (title != null) {
            id = R.id.date_picker;
            DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
            if (datePicker != null) {
                return new DatePickerDialogBinding((LinearLayout) rootView, title, datePicker);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DatePickerDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root
        // is inflated without them.
        return inflate(inflater, null, false);
    }

    public static DatePickerDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.date_picker_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
