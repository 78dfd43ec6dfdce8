/*
 * Inflates or binds a spinner-style layout whose ConstraintLayout root holds an anchor view, a
 * chevron image and three text views. inflate builds the tree, optionally adds it to the parent,
 * and then calls bind, which looks up the five children in order and hands them to the private
 * constructor. The first missing id is named in a NullPointerException, so every field of a
 * returned object is non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

/**
 * Holds references to the views of a layout, looked up by id.
 */
public final class VideoSpinnerLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View anchor;

  public final ImageView chevronDown;

  public final TextView groupName;

  public final TextView groupNameHeader;

  public final TextView selectedItem;

  private VideoSpinnerLayoutBinding(ConstraintLayout rootView, View anchor,
      ImageView chevronDown, TextView groupName,
      TextView groupNameHeader, TextView selectedItem) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.chevronDown = chevronDown;
    this.groupName = groupName;
    this.groupNameHeader = groupNameHeader;
    this.selectedItem = selectedItem;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding whose root was inflated from video_spinner_layout; attachToParent decides
   * only whether the root is added to parent.
   */
  public static VideoSpinnerLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the addView below is the single place where attaching
    // happens; parent still provides layout parameters.
    View root = inflater.inflate(R2.LayoutIds.video_spinner_layout, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VideoSpinnerLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R2.ViewIds.anchor;
      // A plain View, so it is not cast and only its presence is checked.
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R2.ViewIds.chevron_down;
      ImageView chevronDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chevronDown == null) {
        break missingId;
      }

      id = R2.ViewIds.group_name;
      TextView groupName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R2.ViewIds.group_name_header;
      TextView groupNameHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupNameHeader == null) {
        break missingId;
      }

      id = R2.ViewIds.selected_item;
      TextView selectedItem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectedItem == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeeded, so a wrong
      // root type fails here with ClassCastException.
      return new VideoSpinnerLayoutBinding((ConstraintLayout) rootView, anchor, chevronDown,
          groupName, groupNameHeader, selectedItem);
    }
    // Reached only through a break; id holds the id of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
