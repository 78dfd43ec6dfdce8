/*
 * Wraps an item layout whose only bound view is its LinearLayout root, so bind() does no child
 * lookups and simply casts the view it is given. inflate() creates the tree from the layout
 * resource, attaches it to the parent only when asked, and returns the binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.resources2.LayoutIds;

public final class RemoveDeviceItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    private RemoveDeviceItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public static RemoveDeviceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is fixed at false so the inflated item itself comes back; attachToParent true
        // then calls addView and so needs a non-null parent.
        View view = inflater.inflate(LayoutIds.video_settings_remove_device_item, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static RemoveDeviceItemBinding bind(View view) {
        // The explicit null check turns a null argument into a NullPointerException with the
        // message rootView, since a cast of null would pass without error and store null in the
        // binding.
        if (view == null) throw new NullPointerException("rootView");
        return new RemoveDeviceItemBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
