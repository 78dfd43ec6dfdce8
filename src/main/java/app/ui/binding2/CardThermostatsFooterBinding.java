/*
 * Wraps the thermostats card footer layout, a LinearLayout root holding a content list and a
 * separator view. inflate builds the layout and passes its root to bind. bind finds the two
 * children by id in order and creates the binding only if both exist; otherwise it throws, naming
 * the id that was not found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

public final class CardThermostatsFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * An inner LinearLayout found by id, distinct from the root that getRoot returns.
     */
    @NonNull
    public final LinearLayout contentList;

    @NonNull
    public final View contentSeparator;

    private CardThermostatsFooterBinding(@NonNull LinearLayout rootView,
                                         @NonNull LinearLayout contentList,
                                         @NonNull View contentSeparator) {
        this.rootView = rootView;
        this.contentList = contentList;
        this.contentSeparator = contentSeparator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardThermostatsFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps the footer root as the result. It is added to parent only when
        // requested, and that needs a non-null parent.
        View root = inflater.inflate(R2.LayoutIds.card_thermostats_footer_content_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardThermostatsFooterBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Because success returns from inside the block, the code after it runs only when a lookup
        // broke out.
        missingId: {
            id = R2.ViewIds.footer_content_list;
            LinearLayout contentList = ViewBindings.findChildViewById(rootView, id);
            if (contentList == null) {
                break missingId;
            }

            id = R2.ViewIds.footer_content_separator;
            // Typed as View, so any view type with this id is accepted.
            View contentSeparator = ViewBindings.findChildViewById(rootView, id);
            if (contentSeparator == null) {
                break missingId;
            }

            return new CardThermostatsFooterBinding((LinearLayout) rootView, contentList, contentSeparator);
        }
        // For example, if footer_content_list is missing, id is still
        // R2.ViewIds.footer_content_list and the separator is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
