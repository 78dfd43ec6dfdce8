/*
 * Binds a layout with a LinearLayout root holding an ActionButton and a TextView to named fields.
 * inflate creates R.layout.setup_instructions_view and forwards it to bind, while bind alone
 * serves a view built elsewhere; in both cases the button is looked up before the text. Every
 * field is assigned from a lookup that was checked for null, so a returned binding has no null
 * children.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.view.ActionButton;

public final class SetupInstructionsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionButton setupButton;

  @NonNull
  public final TextView setupInstructions;

  private SetupInstructionsViewBinding(@NonNull LinearLayout rootView,
      @NonNull ActionButton setupButton, @NonNull TextView setupInstructions) {
    this.rootView = rootView;
    this.setupButton = setupButton;
    this.setupInstructions = setupInstructions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetupInstructionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setup_instructions_view, parent, false);
    // Adding the view here, instead of letting the inflater attach it, keeps the value passed to
    // bind as the inflated layout itself rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetupInstructionsViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.setup_button;
      ActionButton setupButton = ViewBindings.findChildViewById(rootView, id);
      if (setupButton == null) {
        break missingId;
      }

      id = R.id.setup_instructions;
      TextView setupInstructions = ViewBindings.findChildViewById(rootView, id);
      if (setupInstructions == null) {
        break missingId;
      }

      return new SetupInstructionsViewBinding((LinearLayout) rootView, setupButton,
          setupInstructions);
    }
    // A failure reports the first id that was not found, so if the button is missing the text view
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
