/*
 * Inflates or wraps a ConstraintLayout row that holds a dot view and two AlarmTextViews, a step
 * number and a step text. inflate creates the row detached, adds it to the parent when asked, and
 * passes it to bind. bind finds the three children in order and builds the binding, or throws a
 * NullPointerException naming the first missing id.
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

import resources.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class LocationSharingStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View stepDot;

  @NonNull
  public final AlarmTextView stepNumber;

  @NonNull
  public final AlarmTextView stepText;

  private LocationSharingStepBinding(@NonNull ConstraintLayout rootView, @NonNull View stepDot,
      @NonNull AlarmTextView stepNumber, @NonNull AlarmTextView stepText) {
    this.rootView = rootView;
    this.stepDot = stepDot;
    this.stepNumber = stepNumber;
    this.stepText = stepText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationSharingStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the row root for bind, while the parent still
    // supplies layout params. Attaching is done with addView, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.welbenor_location_sharing_step_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationSharingStepBinding bind(@NonNull View rootView) {
    // Set before each of the three lookups. Its value at a break is the id that came back null.
    int id;
    missingId: {
      id = R.id.step_dot;
      View stepDot = ViewBindings.findChildViewById(rootView, id);
      if (stepDot == null) {
        break missingId;
      }

      id = R.id.step_number;
      AlarmTextView stepNumber = ViewBindings.findChildViewById(rootView, id);
      if (stepNumber == null) {
        break missingId;
      }

      id = R.id.step_text;
      AlarmTextView stepText = ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all three children are found.
      return new LocationSharingStepBinding((ConstraintLayout) rootView, stepDot, stepNumber,
          stepText);
    }
    // Example: with step_dot and step_number present but step_text missing, the third lookup
    // breaks and the message names step_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
