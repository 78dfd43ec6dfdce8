/*
 * Binds a ConstraintLayout-rooted layout holding title, name and body texts and an image. It
 * offers a one-argument inflate that builds an unparented tree and a three-argument inflate that
 * can attach to a parent. Both forms end in bind, which resolves the four children by ID and
 * throws with the first missing ID's resource name.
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

public final class DialogSimpleTextImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView simpleTextImageDialogBody;

  @NonNull
  public final ImageView simpleTextImageDialogImage;

  @NonNull
  public final AlarmTextView simpleTextImageDialogName;

  @NonNull
  public final AlarmTextView simpleTextImageDialogTitle;

  private DialogSimpleTextImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView simpleTextImageDialogBody,
      @NonNull ImageView simpleTextImageDialogImage,
      @NonNull AlarmTextView simpleTextImageDialogName,
      @NonNull AlarmTextView simpleTextImageDialogTitle) {
    this.rootView = rootView;
    this.simpleTextImageDialogBody = simpleTextImageDialogBody;
    this.simpleTextImageDialogImage = simpleTextImageDialogImage;
    this.simpleTextImageDialogName = simpleTextImageDialogName;
    this.simpleTextImageDialogTitle = simpleTextImageDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the tree is built with no parent. With no parent,
   * LayoutInflater creates no layout params from the root's layout_ attributes, and the caller
   * decides sizing when it places the view.
   */
  @NonNull
  public static DialogSimpleTextImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the returned view is this layout's root, then adds it to parent by hand.
   * A true attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static DialogSimpleTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_simple_text_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the camel-case IDs in the order body, image, name, title. The root is cast to
   * ConstraintLayout only when building the result, after all four are found, so a wrong root type
   * fails there with ClassCastException.
   */
  @NonNull
  public static DialogSimpleTextImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.simpleTextImageDialogBody;
      AlarmTextView simpleTextImageDialogBody = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextImageDialogBody == null) {
        break missingId;
      }

      id = R.id.simpleTextImageDialogImage;
      ImageView simpleTextImageDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextImageDialogImage == null) {
        break missingId;
      }

      id = R.id.simpleTextImageDialogName;
      AlarmTextView simpleTextImageDialogName = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextImageDialogName == null) {
        break missingId;
      }

      id = R.id.simpleTextImageDialogTitle;
      AlarmTextView simpleTextImageDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextImageDialogTitle == null) {
        break missingId;
      }

      return new DialogSimpleTextImageBinding((ConstraintLayout) rootView,
          simpleTextImageDialogBody, simpleTextImageDialogImage, simpleTextImageDialogName,
          simpleTextImageDialogTitle);
    }
    // Reached only after a break, with id left at the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
