/*
 * Binds the ambient_location_tips_dialog tree to typed fields for a close button, two tip texts, a
 * title and the tips container. bind resolves the close button first. It then takes the root
 * itself as locationTips instead of searching for it, and then resolves the three texts. The first
 * missing view stops the sequence and is reported by resource name. Because locationTips and
 * getRoot refer to one object, changes made through either affect the same layout.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class AmbientLocationTipsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RtlImageView closeButton;

  @NonNull
  public final ConstraintLayout locationTips;

  @NonNull
  public final AlarmTextView tip1;

  @NonNull
  public final AlarmTextView tip2;

  @NonNull
  public final AlarmTextView tipsTitle;

  private AmbientLocationTipsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RtlImageView closeButton, @NonNull ConstraintLayout locationTips,
      @NonNull AlarmTextView tip1, @NonNull AlarmTextView tip2, @NonNull AlarmTextView tipsTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.locationTips = locationTips;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tipsTitle = tipsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmbientLocationTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. A true attachToParent adds the root by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.ambient_location_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmbientLocationTipsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can report which view is missing.
    int id;
    missingId: {
      id = R.id.close_button;
      RtlImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root layout itself is the location tips container.
      ConstraintLayout locationTips = (ConstraintLayout) rootView;

      // The cast above runs before these lookups. A root that is not a ConstraintLayout therefore
      // throws ClassCastException even when tip1 or the later texts are absent.
      id = R.id.tip1;
      AlarmTextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip2;
      AlarmTextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.tips_title;
      AlarmTextView tipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as locationTips, so both fields hold the same
      // object.
      return new AmbientLocationTipsDialogBinding((ConstraintLayout) rootView, closeButton,
          locationTips, tip1, tip2, tipsTitle);
    }
    // For example, if only tips_title is absent, the earlier steps succeed and id is tips_title
    // when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
