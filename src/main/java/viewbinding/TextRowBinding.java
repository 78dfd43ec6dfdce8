/*
 * Binds the five views of a text-row layout whose root is a LinearLayout: an arrow image, top and
 * bottom dividers, a glyph and a text view. inflate creates the layout and hands its root to bind.
 * bind resolves each child by id in order and, on the first miss, reports that id's resource name
 * in a NullPointerException. A binding is built only once all lookups succeed.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirio.alarmmobile.core.view.RtlImageView;

import resources.Ids;
import resources.Layouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RtlImageView rowArrow;

    @NonNull
    public final View rowDividerBottom;

    @NonNull
    public final View rowDividerTop;

    @NonNull
    public final ImageView rowGlyph;

    @NonNull
    public final TextView rowText;

    private TextRowBinding(@NonNull LinearLayout rootView, @NonNull RtlImageView rowArrow,
            @NonNull View rowDividerBottom, @NonNull View rowDividerTop,
            @NonNull ImageView rowGlyph, @NonNull TextView rowText) {
        this.root = rootView;
        this.rowArrow = rowArrow;
        this.rowDividerBottom = rowDividerBottom;
        this.rowDividerTop = rowDividerTop;
        this.rowGlyph = rowGlyph;
        this.rowText = rowText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TextRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params; the view is
        // added separately below only when asked.
        View root = inflater.inflate(Layouts.alarm_text_row, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextRowBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by resource name.
        int id;
        missingId: {
            id = Ids.row_arrow;
            RtlImageView rowArrow = ViewBindings.findChildViewById(rootView, id);
            if (rowArrow == null) {
                break missingId;
            }

            id = Ids.row_divider_bottom;
            View rowDividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (rowDividerBottom == null) {
                break missingId;
            }

            id = Ids.row_divider_top;
            View rowDividerTop = ViewBindings.findChildViewById(rootView, id);
            if (rowDividerTop == null) {
                break missingId;
            }

            id = Ids.row_glyph;
            ImageView rowGlyph = ViewBindings.findChildViewById(rootView, id);
            if (rowGlyph == null) {
                break missingId;
            }

            id = Ids.row_text;
            TextView rowText = ViewBindings.findChildViewById(rootView, id);
            if (rowText == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other type throws
            // ClassCastException.
            return new TextRowBinding((LinearLayout) rootView, rowArrow, rowDividerBottom,
                    rowDividerTop, rowGlyph, rowText);
        }
        // Reached only through a break, with id holding the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
