/*
 * Wraps the card issues layout: a LinearLayout root with a divider, an inner issues LinearLayout
 * and a nested trouble beeps row bound through GearGlyphBinding. Only bind is provided, so the
 * caller supplies an already inflated root. bind finds each child by id in order and throws,
 * naming the first one absent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

/**
 * Binding for the card issues layout.
 */
public final class CardIssuesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout issuesRoot;

    @NonNull
    public final View divider;

    @NonNull
    public final GearGlyphBinding troubleBeepsRow;

    /**
     * Parameters arrive in lookup order, with divider before issuesRoot, which differs from the
     * field order.
     */
    private CardIssuesBinding(@NonNull LinearLayout rootView,
                              @NonNull View divider,
                              @NonNull LinearLayout issuesRoot,
                              @NonNull GearGlyphBinding troubleBeepsRow) {
        this.rootView = rootView;
        this.issuesRoot = issuesRoot;
        this.divider = divider;
        this.troubleBeepsRow = troubleBeepsRow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardIssuesBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R2.ViewIds.card_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R2.ViewIds.card_issues_root;
            LinearLayout issuesRoot = ViewBindings.findChildViewById(rootView, id);
            if (issuesRoot == null) {
                break missingId;
            }

            id = R2.ViewIds.trouble_beeps_row;
            // Found as a plain View because it is the root of a nested layout.
            // GearGlyphBinding.bind resolves that layout's own children.
            View troubleBeepsRow = ViewBindings.findChildViewById(rootView, id);
            if (troubleBeepsRow == null) {
                break missingId;
            }
            GearGlyphBinding binding_troubleBeepsRow = GearGlyphBinding.bind(troubleBeepsRow);

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new CardIssuesBinding((LinearLayout) rootView, divider, issuesRoot, binding_troubleBeepsRow);
        }
        // For example, if card_issues_root is missing after the divider is found, id holds
        // R2.ViewIds.card_issues_root and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
