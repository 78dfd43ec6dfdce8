/*
 * Binds a frame layout that holds a constraint layout, an icon and two text views. inflate builds
 * the tree and hands its root to bind. bind finds the four children by id and either returns a
 * binding with all of them or throws naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextAlignmentBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final ConstraintLayout constraintLayout;

    /**
     * Looked up under the icon_icon id, not an id named icon.
     */
    public final ImageView icon;

    public final AlarmTextView textNotUsed;

    public final AlarmTextView textUsed;

    private TextAlignmentBinding(FrameLayout rootView,
                                 ConstraintLayout constraintLayout, ImageView icon,
                                 AlarmTextView textNotUsed, AlarmTextView textUsed) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.icon = icon;
        this.textNotUsed = textNotUsed;
        this.textUsed = textUsed;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static TextAlignmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // Passing the parent while not attaching lets the parent shape the root's layout params;
        // when attachToParent is true the parent must be non-null for addView.
        View root = inflater.inflate(LayoutIds.text_alignment_wrapper_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run constraint layout, icon, textNotUsed, then textUsed; a tree missing both text
     * views reports text_not_used, since that check comes first.
     */
    public static TextAlignmentBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = ViewIds.constraint_layout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = ViewIds.icon_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ViewIds.text_not_used;
            AlarmTextView textNotUsed = ViewBindings.findChildViewById(rootView, id);
            if (textNotUsed == null) {
                break missingId;
            }

            id = ViewIds.text_used;
            AlarmTextView textUsed = ViewBindings.findChildViewById(rootView, id);
            if (textUsed == null) {
                break missingId;
            }

            // The FrameLayout cast comes after all four lookups, so a wrong root type shows as
            // ClassCastException only when every child exists.
            return new TextAlignmentBinding((FrameLayout) rootView, constraintLayout, icon,
                    textNotUsed, textUsed);
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
