/*
 * Gives typed access to a layout whose root is a ConstraintLayout holding one required
 * AlarmTextView. inflate builds the layout and passes its root to bind. bind can also wrap a view
 * that already exists: it finds the text view by ID and keeps the root for getRoot.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class TitleItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AlarmTextView titleText;

    private TitleItemBinding(
            ConstraintLayout rootView,
            AlarmTextView titleText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    public static TitleItemBinding bind(View rootView) {
        int id;
        View view = rootView;
        id = ui.R.id.title_text;
        AlarmTextView titleText;
        titleText = (AlarmTextView) ViewBindings.findChildViewById(view, id);
        // A layout without the title_text child fails here, and the message gives that ID's
        // resource name.
        if (titleText == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException if the root is not a ConstraintLayout.
        return new TitleItemBinding(
                (ConstraintLayout) rootView,
                titleText
        );
    }

    public static TitleItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root, which is what bind needs.
        // addView then attaches it only when asked, and that step requires a non-null parent.
        View view = inflater.inflate(ui.R.layout.title_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
