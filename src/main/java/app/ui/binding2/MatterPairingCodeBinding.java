/*
 * Inflates or binds the manual pairing-code layout: a ConstraintLayout with title, instructions
 * and error texts, a BrandedEditText for the code and a next button. inflate builds the tree
 * without attaching, adds it to the parent on request, then calls bind. bind finds the five ids in
 * a fixed order and throws a NullPointerException with the resource name of the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * Binding for the root ConstraintLayout element.
 */
public final class MatterPairingCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView error;

  @NonNull
  public final AlarmTextView instructions;

  @NonNull
  public final ActionButton nextButton;

  @NonNull
  public final BrandedEditText pairingCodeInput;

  @NonNull
  public final AlarmTextView title;

  /**
   * Three parameters in a row are AlarmTextView, so a swap among instructions, title and error
   * still compiles; bind's argument order must match exactly.
   */
  private MatterPairingCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView instructions, @NonNull AlarmTextView title,
      @NonNull AlarmTextView error, @NonNull BrandedEditText pairingCodeInput,
      @NonNull ActionButton nextButton) {
    this.rootView = rootView;
    this.error = error;
    this.instructions = instructions;
    this.nextButton = nextButton;
    this.pairingCodeInput = pairingCodeInput;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatterPairingCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees this layout's root; the parent, if any, only supplies
    // layout params here.
    View root = inflater.inflate(LayoutIds.matter_collect_manual_pairing_code_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatterPairingCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is instructions, title, error, input, next; e.g. if both the error text and
      // the next button are missing, the message names the error text.
      id = ViewIds.enter_setup_code_instructions;
      AlarmTextView instructions = ViewBindings.findChildViewById(rootView, id);
      if (instructions == null) {
        break missingId;
      }

      id = ViewIds.enter_setup_code_title;
      AlarmTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.manual_pairing_code_error;
      AlarmTextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = ViewIds.manual_pairing_code_input;
      BrandedEditText pairingCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (pairingCodeInput == null) {
        break missingId;
      }

      id = ViewIds.next_button;
      ActionButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Root must be a ConstraintLayout or the cast throws ClassCastException.
      return new MatterPairingCodeBinding((ConstraintLayout) rootView, instructions, title, error,
          pairingCodeInput, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
