/*
 * Binds the save_camera_group_name_dialog layout, with a FrameLayout root, to its EditText with ID
 * edit_text. Both inflate overloads feed the new root to bind, which returns only when edit_text
 * is found and throws with that ID's resource name otherwise.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * The name field of the camera group name dialog.
 */
public final class SaveCameraGroupNameDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText editText;

  private SaveCameraGroupNameDialogBinding(@NonNull FrameLayout rootView, @NonNull EditText editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveCameraGroupNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveCameraGroupNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.save_camera_group_name_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveCameraGroupNameDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_text;
      // Null here means no view below the root carries edit_text, which sends control past the
      // return to the exception.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout.
      return new SaveCameraGroupNameDialogBinding((FrameLayout) rootView, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
