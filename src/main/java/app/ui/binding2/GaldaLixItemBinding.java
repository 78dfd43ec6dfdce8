/*
 * Wraps the view tree of the filtering group row in an object whose final fields hold each
 * required child, so callers skip repeated lookups. inflate builds the tree from
 * LayoutIds.mvtu_filtering_groups_item_row and hands its root to bind, and bind can also take a
 * tree inflated elsewhere. bind finds five children by id and throws at the first one absent. Only
 * when all five exist does it cast the root to ConstraintLayout and call the private constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * This class implements {@link ViewBinding} function.
 * It is used to bind {@code mvtu_filtering_groups_item_row.xml} layout.
 */
public final class GaldaLixItemBinding implements ViewBinding {
    /**
     * This is the same object that bind received; container below is a separate child found by id,
     * not this root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imgFirst;

    @NonNull
    public final ImageView imgSecond;

    @NonNull
    public final AlarmTextView txtItemName;

    /**
     * Only bind calls this, after every lookup has succeeded, so no argument is null here.
     */
    private GaldaLixItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull View divider, @NonNull ImageView imgFirst, @NonNull ImageView imgSecond, @NonNull AlarmTextView txtItemName) {
        this.rootView = rootView;
        this.container = container;
        this.divider = divider;
        this.imgFirst = imgFirst;
        this.imgSecond = imgSecond;
        this.txtItemName = txtItemName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * ViewBindings.findChildViewById searches the descendants of rootView, so an id on the root
     * itself never matches. Each id is stored before its lookup so that a break reports the view
     * that failed. For example, a row lacking img_second throws with that resource name after the
     * three earlier lookups succeeded.
     */
    public static GaldaLixItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ViewIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.img_first;
            ImageView imgFirst = ViewBindings.findChildViewById(rootView, id);
            if (imgFirst == null) {
                break missingId;
            }

            id = ViewIds.img_second;
            ImageView imgSecond = ViewBindings.findChildViewById(rootView, id);
            if (imgSecond == null) {
                break missingId;
            }

            id = ViewIds.txt_item_name;
            AlarmTextView txtItemName = ViewBindings.findChildViewById(rootView, id);
            if (txtItemName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, and it
            // runs only after all five lookups pass.
            return new GaldaLixItemBinding((ConstraintLayout) rootView, container, divider,
                    imgFirst, imgSecond, txtItemName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static GaldaLixItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the row rather than parent, while
        // parent still supplies layout parameters. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(LayoutIds.mvtu_filtering_groups_item_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
