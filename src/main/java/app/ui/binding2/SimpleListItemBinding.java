/*
 * Binds a list item layout whose single TextView is also its root, so the root and the text field
 * refer to the same view. Inflating and binding are separate steps: inflate builds the view and
 * can attach it, then hands it to bind, which only checks for null and casts.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.resources2.R2;

public final class SimpleListItemBinding implements ViewBinding {
    private final TextView root;

    public final TextView text;

    private SimpleListItemBinding(TextView root, TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    public TextView getRoot() {
        return root;
    }

    public static SimpleListItemBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must add the returned root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    public static SimpleListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false to the inflater still lets the parent supply layout parameters while the
        // code adds the view itself; if attachToParent is true, parent must not be null or addView
        // fails.
        View view = inflater.inflate(R2.LayoutIds.tv_simple_list_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SimpleListItemBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The body of this binding is the only view in the layout.
        TextView text = (TextView) rootView;
        // Both fields receive the same object, so text and getRoot() return the same TextView.
        return new SimpleListItemBinding((TextView) rootView, text);
    }
}
