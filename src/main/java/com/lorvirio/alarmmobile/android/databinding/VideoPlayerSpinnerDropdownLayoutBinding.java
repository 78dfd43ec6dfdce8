/*
 * Binds a dropdown row whose root is a ConstraintLayout holding a divider, a selection image and a
 * text. Callers either inflate the row, where the no-parent overload forwards null and false to
 * the full one, or bind an already inflated view. Both paths end in bind, which looks up the three
 * children in order and throws, naming the missing id, at the first one absent.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class VideoPlayerSpinnerDropdownLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final AlarmTextView txtContent;

  private VideoPlayerSpinnerDropdownLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull ImageView imgSelected,
      @NonNull AlarmTextView txtContent) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.imgSelected = imgSelected;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerSpinnerDropdownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, so the layout
    // params on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerSpinnerDropdownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Adding on the next lines instead keeps the return value the
    // inflated root, so bind always receives that root.
    View root = inflater.inflate(R.layout.video_player_spinner_dropdown_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerSpinnerDropdownLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.img_selected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.txt_content;
      AlarmTextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; bind on any other view throws
      // ClassCastException even if all three children were found.
      return new VideoPlayerSpinnerDropdownLayoutBinding((ConstraintLayout) rootView, bottomDivider,
          imgSelected, txtContent);
    }
    // For example, a row with bottom_divider and img_selected but no txt_content reports
    // txt_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
