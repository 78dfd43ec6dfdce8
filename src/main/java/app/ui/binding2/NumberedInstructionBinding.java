/*
 * Gives typed access to the numbered_instruction_text layout: a description text, a number text
 * and the ConstraintLayout that holds the number. inflate builds the layout and passes it to bind,
 * which requires all three children and needs the root to be a ConstraintLayout. getRoot returns
 * that root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

public final class NumberedInstructionBinding implements ViewBinding {
  @NonNull
  public final TextView descText;

  @NonNull
  public final ConstraintLayout numberContainer;

  @NonNull
  public final TextView numberText;

  @NonNull
  private final ConstraintLayout rootView;

  private NumberedInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descText, @NonNull ConstraintLayout numberContainer,
      @NonNull TextView numberText) {
    this.rootView = rootView;
    this.descText = descText;
    this.numberContainer = numberContainer;
    this.numberText = numberText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberedInstructionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If instruction_desc_text is missing, the break leaves at once and the message names it
    // without the other two ids being looked up.
    missingId: {
      id = R.id.instruction_desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // This container is a ConstraintLayout of its own, separate from the root, and must be
      // present like the two texts.
      id = R.id.instruction_number_container;
      ConstraintLayout numberContainer = ViewBindings.findChildViewById(rootView, id);
      if (numberContainer == null) {
        break missingId;
      }

      id = R.id.instruction_number_text;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new NumberedInstructionBinding((ConstraintLayout) rootView, descText, numberContainer,
          numberText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NumberedInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToParent controls the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.numbered_instruction_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
