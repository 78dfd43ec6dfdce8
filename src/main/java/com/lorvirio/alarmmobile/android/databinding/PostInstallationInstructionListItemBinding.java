/*
 * Binds one numbered instruction row, a number label beside its text, to typed fields. inflate
 * creates the row under a parent and delegates to bind, which looks up the two text views in order
 * and throws on the first missing one.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class PostInstallationInstructionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView instructionNumber;

  @NonNull
  public final TextView instructionText;

  private PostInstallationInstructionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView instructionNumber, @NonNull TextView instructionText) {
    this.rootView = rootView;
    this.instructionNumber = instructionNumber;
    this.instructionText = instructionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostInstallationInstructionListItemBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the row, not the parent; the parent still
    // supplies layout params, and the row is added afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.post_installation_instruction_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostInstallationInstructionListItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.instruction_number;
      TextView instructionNumber = ViewBindings.findChildViewById(rootView, id);
      if (instructionNumber == null) {
        break missingId;
      }

      id = R.id.instruction_text;
      TextView instructionText = ViewBindings.findChildViewById(rootView, id);
      if (instructionText == null) {
        break missingId;
      }

      // Both children were found, so the instance always holds two non-null text views; the root
      // cast fails with a ClassCastException if the root is not a LinearLayout.
      return new PostInstallationInstructionListItemBinding((LinearLayout) rootView,
          instructionNumber, instructionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
