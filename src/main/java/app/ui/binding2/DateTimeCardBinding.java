/*
 * Binds a MaterialCardView root to its date-time text, icon and subtitle children. bind looks up
 * all three by ID and either returns a binding holding them or throws an exception naming the
 * first one missing.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.card.MaterialCardView;

import resources.R;

public final class DateTimeCardBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView root;

    @NonNull
    public final AlarmTextView dateTime;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final AlarmTextView subtitle;

    private DateTimeCardBinding(@NonNull MaterialCardView root, @NonNull AlarmTextView dateTime, @NonNull ImageView icon, @NonNull AlarmTextView subtitle) {
        this.root = root;
        this.dateTime = dateTime;
        this.icon = icon;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    /**
     * Lookups run in the order date_time, icon, subtitle. The first null breaks out with id still
     * set to that view's ID, and the exception message names it by resource name.
     */
    @NonNull
    public static DateTimeCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.date_time;
            AlarmTextView dateTime = ViewBindings.findChildViewById(rootView, id);
            if (dateTime == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.subtitle;
            AlarmTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // rootView must itself be a MaterialCardView; any other type fails here with
            // ClassCastException, after all three children were found.
            return new DateTimeCardBinding((MaterialCardView) rootView, dateTime, icon, subtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
