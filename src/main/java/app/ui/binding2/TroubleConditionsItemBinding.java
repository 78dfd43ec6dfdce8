/*
 * Binds the menu_item_trouble_conditions layout: a FrameLayout root with a number TextView and a
 * trouble ImageView. Both inflate overloads lead to bind. bind casts the root first, then looks up
 * both children and throws a NullPointerException naming the first one that is missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

public final class TroubleConditionsItemBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final FrameLayout rootFrame;

    public final TextView numberText;

    public final ImageView troubleImage;

    private TroubleConditionsItemBinding(FrameLayout rootView,
        FrameLayout rootFrame, TextView numberText,
        ImageView troubleImage) {
      this.rootView = rootView;
      this.rootFrame = rootFrame;
      this.numberText = numberText;
      this.troubleImage = troubleImage;
    }

    @Override
    public FrameLayout getRoot() {
      return rootView;
    }

    /**
     * This shortcut inflates with no parent and without attaching, so the caller must add the
     * returned root to a hierarchy itself.
     */
    public static TroubleConditionsItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    public static TroubleConditionsItemBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.menu_item_trouble_conditions, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    public static TroubleConditionsItemBinding bind(View rootView) {
      int id;
      missingId: {
        // Unlike the lookups, the cast happens before any id check, so a root that is not a
        // FrameLayout throws ClassCastException whether or not its children are present.
        FrameLayout rootFrame = (FrameLayout) rootView;

        id = R.id.numberText;
        TextView numberText = ViewBindings.findChildViewById(rootView, id);
        if (numberText == null) {
          break missingId;
        }

        id = R.id.troubleImage;
        ImageView troubleImage = ViewBindings.findChildViewById(rootView, id);
        if (troubleImage == null) {
          break missingId;
        }

        // rootFrame is passed both as the root and as rootFrame, so the two fields hold the same
        // view.
        return new TroubleConditionsItemBinding(rootFrame, rootFrame, numberText, troubleImage);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
