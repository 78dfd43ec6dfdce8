/*
 * Binds a LinearLayout row with a divider, a glyph image and a text view. bind looks them up in
 * that order, throws a NullPointerException naming the first one missing, and then casts the root.
 * There is no inflate method, so the caller provides the inflated row.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconTextRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * A plain View, so its lookup has no cast and only its absence can make bind fail.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView glyph;

    @NonNull
    public final AlarmTextView text;

    private IconTextRowBinding(@NonNull LinearLayout root, @NonNull View divider, @NonNull ImageView glyph,
                               @NonNull AlarmTextView text) {
        this.root = root;
        this.divider = divider;
        this.glyph = glyph;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static IconTextRowBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                // Reached only when the divider exists. A missing glyph reports the id glyph.
                id = ViewIds.glyph;
                ImageView glyph = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (glyph != null) {
                    id = ViewIds.text;
                    AlarmTextView text = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
                    if (text != null) {
                        // The root cast to LinearLayout is the last step, after all three children
                        // have been found.
                        return new IconTextRowBinding((LinearLayout) rootView, divider, glyph, text);
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // Looks up the resource name of whichever of divider, glyph or text failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
