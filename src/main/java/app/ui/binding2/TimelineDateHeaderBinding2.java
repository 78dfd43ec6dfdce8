/*
 * Binds a timeline date header whose ConstraintLayout root holds a button frame, an expand-all
 * button and the header text. The static bind looks up the three required children in order and
 * builds the binding only when all are present. It then casts the passed view to ConstraintLayout,
 * so it must be given that layout's root. Any missing child stops binding with an exception naming
 * its id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;
import com.lorvirio.alarmmobile.android.view.DefaultButton;

public final class TimelineDateHeaderBinding2 implements ViewBinding {
    private final ConstraintLayout root;

    public final FrameLayout buttonFrame;
    public final DefaultButton expandAllButton;
    public final TextView headerText;

    private TimelineDateHeaderBinding2(
        ConstraintLayout root,
        FrameLayout buttonFrame,
        DefaultButton expandAllButton,
        TextView headerText) {
        this.root = root;
        this.buttonFrame = buttonFrame;
        this.expandAllButton = expandAllButton;
        this.headerText = headerText;
    }

    /**
     * Each lookup runs only if the one before it succeeded, so the frame is checked first, then
     * the button, then the text.
     */
    public static TimelineDateHeaderBinding2 bind(View view) {
        int id;
        id = R2.ViewIds.timeline_date_header_button_frame;
        FrameLayout buttonFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (buttonFrame != null) {
            id = R2.ViewIds.timeline_date_header_expand_all_button;
            DefaultButton expandAllButton = (DefaultButton) ViewBindings.findChildViewById(view, id);
            if (expandAllButton != null) {
                id = R2.ViewIds.timeline_date_header_text;
                TextView headerText = (TextView) ViewBindings.findChildViewById(view, id);
                if (headerText != null) {
                    // The cast happens only after all three children are found; a root of another
                    // class throws ClassCastException here.
                    return new TimelineDateHeaderBinding2((ConstraintLayout) view, buttonFrame,
                            expandAllButton, headerText);
                }
            }
        }
        // Reached only when a lookup returned null; id then holds the failing view's id, for
        // example timeline_date_header_text when only the text is absent.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
