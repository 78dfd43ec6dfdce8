/*
 * Binds an inflated shades card whose LinearLayout root must contain a see-all text view and a
 * RecyclerView. bind looks them up in that order and throws a NullPointerException naming the
 * first ID that is missing.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import app.resources2.ViewIds;

public final class ShadesCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final AlarmTextView cardShadesSeeAll;

    @NonNull
    public final RecyclerView shadesRecyclerView;

    private ShadesCardBinding(@NonNull LinearLayout root,
            @NonNull AlarmTextView cardShadesSeeAll, @NonNull RecyclerView shadesRecyclerView) {
        this.root = root;
        this.cardShadesSeeAll = cardShadesSeeAll;
        this.shadesRecyclerView = shadesRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShadesCardBinding bind(@NonNull View rootView) {
        // Keeps the current lookup ID available after the labeled block ends, for the error
        // message.
        int id;
        missingId: {
            id = ViewIds.card_shades_see_all;
            AlarmTextView cardShadesSeeAll = ViewBindings.findChildViewById(rootView, id);
            if (cardShadesSeeAll != null) {
                id = ViewIds.shades_recycler_view;
                RecyclerView shadesRecyclerView = ViewBindings.findChildViewById(rootView, id);
                if (shadesRecyclerView != null) {
                    // Both children were found at this point; the root cast still requires a
                    // LinearLayout.
                    return new ShadesCardBinding((LinearLayout) rootView, cardShadesSeeAll, shadesRecyclerView);
                }
            }
            // For example, if the RecyclerView is missing, id is shades_recycler_view here.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
