/*
 * Binds the settings variant of a dropdown row: a ConstraintLayout root with a divider, an icon
 * image and a text. Both inflate overloads feed into bind, the short one by passing a null parent
 * and no attach. bind resolves bottom_divider, img_icon and txt_content in that order. It either
 * returns a binding with all three or throws, naming the first missing id.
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

public final class VideoPlayerSpinnerDropdownSettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final AlarmTextView txtContent;

  private VideoPlayerSpinnerDropdownSettingsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull ImageView imgIcon, @NonNull AlarmTextView txtContent) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.imgIcon = imgIcon;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerSpinnerDropdownSettingsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false means the row is returned detached, and the layout params on its
    // XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerSpinnerDropdownSettingsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps root as the inflated view; inflating attached
    // would return parent instead, which bind would then try to cast and search.
    View root = inflater.inflate(R.layout.video_player_spinner_dropdown_settings_layout, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerSpinnerDropdownSettingsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // This row expects img_icon where the plain dropdown row expects img_selected.
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txt_content;
      AlarmTextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      return new VideoPlayerSpinnerDropdownSettingsLayoutBinding((ConstraintLayout) rootView,
          bottomDivider, imgIcon, txtContent);
    }
    // Because id is overwritten before each search, a row lacking only img_icon reports img_icon,
    // and txt_content is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
