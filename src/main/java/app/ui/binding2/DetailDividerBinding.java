/*
 * Binds a ConstraintLayout row with a title text, a detail text, a start guideline and an included
 * divider, whose root is wrapped in DividerBinding. bind checks the children in the order detail,
 * divider, guideline, title, and throws naming the first one it cannot find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.resources2.ViewIds;
import app.ui.binding3.DividerBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailDividerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView detailText;
    public final DividerBinding divider;
    public final Guideline startGuideline;
    public final TextView titleText;

    private DetailDividerBinding(ConstraintLayout rootView, TextView detailText, DividerBinding divider, Guideline startGuideline, TextView titleText) {
        this.rootView = rootView;
        this.detailText = detailText;
        this.divider = divider;
        this.startGuideline = startGuideline;
        this.titleText = titleText;
    }
    public static DetailDividerBinding bind(View view) {
        int id;
        // detailText and titleText are filled from the IDs detail and title, which do not match
        // the field names.
        id = ViewIds.detail;
        TextView detailText = ViewBindings.findChildViewById(view, id);
        if (detailText != null) {
            id = ViewIds.divider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider != null) {
                // DividerBinding.bind runs as soon as the divider view is found, so an error
                // inside the divider layout surfaces before the guideline and title are looked up.
                DividerBinding dividerBinding = DividerBinding.bind(divider);
                id = ViewIds.startGuideline;
                Guideline startGuideline = ViewBindings.findChildViewById(view, id);
                if (startGuideline != null) {
                    id = ViewIds.title;
                    TextView titleText = ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        return new DetailDividerBinding((ConstraintLayout) view, detailText, dividerBinding, startGuideline, titleText);
                    }
                }
            }
        }
        // Only IDs looked up on this root reach the message here; a missing view inside the
        // divider is reported by DividerBinding.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
