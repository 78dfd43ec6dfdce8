/*
 * Binds a verbal passcode section: a ConstraintLayout root holding two AlarmTextViews, found by
 * the ids verbal_passcode and verbal_passcode_text. There is no inflate, so bind must be given an
 * existing view. It throws a NullPointerException naming the first of the two ids it cannot find.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class AlarmAssessmentVerbalPasscodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView verbalPasscode;

  @NonNull
  public final AlarmTextView verbalPasscodeText;

  private AlarmAssessmentVerbalPasscodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView verbalPasscode, @NonNull AlarmTextView verbalPasscodeText) {
    this.rootView = rootView;
    this.verbalPasscode = verbalPasscode;
    this.verbalPasscodeText = verbalPasscodeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmAssessmentVerbalPasscodeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.verbal_passcode;
      AlarmTextView verbalPasscode = ViewBindings.findChildViewById(rootView, id);
      if (verbalPasscode == null) {
        break missingId;
      }

      id = R.id.verbal_passcode_text;
      AlarmTextView verbalPasscodeText = ViewBindings.findChildViewById(rootView, id);
      if (verbalPasscodeText == null) {
        break missingId;
      }

      // Built only when both text views exist; the root must be a ConstraintLayout or the cast
      // throws.
      return new AlarmAssessmentVerbalPasscodeBinding((ConstraintLayout) rootView, verbalPasscode,
          verbalPasscodeText);
    }
    // If verbal_passcode is absent, the second lookup never runs, so the message names
    // verbal_passcode even when both views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
