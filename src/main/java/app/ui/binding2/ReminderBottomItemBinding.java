/*
 * Inflates and binds a LinearLayout with a single DefaultButton under
 * bottom_item_set_reminder_button. inflate builds the view tree from
 * document_settings_reminder_bottom_item, adds it to the parent only on request, then hands the
 * root to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.android.view.DefaultButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReminderBottomItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final DefaultButton setReminderButton;

    private ReminderBottomItemBinding(LinearLayout rootView, DefaultButton setReminderButton) {
        this.rootView = rootView;
        this.setReminderButton = setReminderButton;
    }
    public static ReminderBottomItemBinding bind(View view) {
        int id = ViewIds.bottom_item_set_reminder_button;
        DefaultButton setReminderButton = (DefaultButton) ViewBindings.findChildViewById(view, id);
        // The single lookup needs no chained `id`; a null result throws right away with the
        // button's resource name.
        if (setReminderButton == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        } else {
            return new ReminderBottomItemBinding((LinearLayout) view, setReminderButton);
        }
    }

    public static ReminderBottomItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attachToRoot is false so inflate returns this layout's own root rather than the parent.
        // The manual addView means parent must be non-null when attach is true.
        View root = inflater.inflate(LayoutIds.document_settings_reminder_bottom_item, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
