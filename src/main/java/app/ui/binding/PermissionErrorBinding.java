/*
 * inflate builds the permission error card and passes it to bind, which checks the icon, title and
 * description in that order and wraps them with the LinearLayout root. The binding holds only
 * these final view references, set once in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

/**
 * Typed access to the permission error card: its icon, title and description.
 */
public final class PermissionErrorBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView icon;

    public final TextView title;

    public final TextView description;

    private PermissionErrorBinding(LinearLayout rootView, ImageView icon, TextView title, TextView description) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.description = description;
    }

    /**
     * Looks up the required children; a missing view throws NullPointerException naming the
     * resource.
     */
    public static PermissionErrorBinding bind(View rootView) {
        // Nested ifs do the work of a labeled block: the throw is reached only when some lookup
        // returned null, and id is updated before each lookup, so it names the first absent view,
        // such as R.id.title when the icon exists but the title does not.
        int id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = R.id.description;
                TextView description = ViewBindings.findChildViewById(rootView, id);
                if (description != null) {
                    // The cast requires a LinearLayout root, or it throws ClassCastException.
                    return new PermissionErrorBinding((LinearLayout) rootView, icon, title, description);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PermissionErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the card itself; attachToParent true needs a
        // non-null parent for addView.
        View view = inflater.inflate(R.layout.permission_error, parent, false);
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
