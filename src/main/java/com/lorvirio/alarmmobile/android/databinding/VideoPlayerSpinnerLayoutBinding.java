/*
 * Binds the collapsed spinner view: a ConstraintLayout root with a selection image and a text.
 * inflate creates the tree from the spinner layout and passes its root to bind, and the
 * one-argument overload is the same call with no parent. bind checks img_select and then
 * txt_content, and throws on the first that is absent.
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

public final class VideoPlayerSpinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final AlarmTextView txtContent;

  private VideoPlayerSpinnerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSelect, @NonNull AlarmTextView txtContent) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached root with no layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the returned view is the root rather than parent. Attaching,
    // when asked, is done next and requires a non-null parent.
    View root = inflater.inflate(R.layout.video_player_spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerSpinnerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.txt_content;
      AlarmTextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // Reached only with both children found; the cast then requires the root itself to be a
      // ConstraintLayout.
      return new VideoPlayerSpinnerLayoutBinding((ConstraintLayout) rootView, imgSelect,
          txtContent);
    }
    // With img_select present and txt_content missing, id holds R.id.txt_content, and
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
