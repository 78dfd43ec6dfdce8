/*
 * Binds the PIN entry layout of the check-in flow: an included toolbar, a countdown progress bar,
 * the PIN field and an instruction text. inflate builds
 * R.layout.safety_button_check_in_enter_pin_fragment and defers to bind, which resolves the ids in
 * order and throws NullPointerException naming the first one missing. The toolbar is wrapped in
 * its own PelreRelToolbarBinding instead of being kept as a bare view, so its children are checked
 * as well.
 */
package com.lorvirio.alarmmobile.feature.pelrerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

public final class PelreRelCheckInEnterPinFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Nested binding for the included toolbar, so callers reach its title and buttons through
   * layoutToolbar instead of searching the root.
   */
  @NonNull
  public final PelreRelToolbarBinding layoutToolbar;

  @NonNull
  public final ProgressBar progressCountDown;

  @NonNull
  public final EditText editTextPin;

  @NonNull
  public final TextView textViewInstruction;

  private PelreRelCheckInEnterPinFragmentBinding(@NonNull View rootView, @NonNull PelreRelToolbarBinding layoutToolbar, @NonNull ProgressBar progressCountDown, @NonNull EditText editTextPin, @NonNull TextView textViewInstruction) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.progressCountDown = progressCountDown;
    this.editTextPin = editTextPin;
    this.textViewInstruction = textViewInstruction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PelreRelCheckInEnterPinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PelreRelCheckInEnterPinFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false stops the inflater from attaching while parent still sets the root's layout params; a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.safety_button_check_in_enter_pin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelreRelCheckInEnterPinFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_toolbar;
      View layoutToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarView == null) {
        break missingId;
      }
      // Runs only after the include root is found; if a child inside the toolbar is missing,
      // PelreRelToolbarBinding.bind throws with that child's id, not with layout_toolbar.
      PelreRelToolbarBinding layoutToolbar = PelreRelToolbarBinding.bind(layoutToolbarView);

      id = R.id.progress_count_down;
      ProgressBar progressCountDown = ViewBindings.findChildViewById(rootView, id);
      if (progressCountDown == null) {
        break missingId;
      }

      id = R.id.edit_text_pin;
      EditText editTextPin = ViewBindings.findChildViewById(rootView, id);
      if (editTextPin == null) {
        break missingId;
      }

      id = R.id.text_view_instruction;
      TextView textViewInstruction = ViewBindings.findChildViewById(rootView, id);
      if (textViewInstruction == null) {
        break missingId;
      }

      return new PelreRelCheckInEnterPinFragmentBinding((View) rootView, layoutToolbar, progressCountDown, editTextPin, textViewInstruction);
    }
    // id holds whichever lookup failed: for example edit_text_pin, if the toolbar and the progress
    // bar were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
