/*
 * Holds the two text views of a verbal passcode block under a ConstraintLayout root. bind looks up
 * verbal_passcode and then verbal_passcode_text, and the returned holder always has both set.
 * There is no inflate, so it binds an existing view only.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VerbalPasscodeBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final AlarmTextView passcode;

  public final AlarmTextView passcodeText;

  private VerbalPasscodeBinding(ConstraintLayout root, AlarmTextView passcode,
      AlarmTextView passcodeText) {
    this.root = root;
    this.passcode = passcode;
    this.passcodeText = passcodeText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static VerbalPasscodeBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block with id still set to the view just
    // sought, so the exception after it reports which of the two is absent.
    missingId: {
      id = ViewIds.verbal_passcode;
      AlarmTextView passcode = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (passcode == null) {
        break missingId;
      }

      id = ViewIds.verbal_passcode_text;
      AlarmTextView passcodeText = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (passcodeText == null) {
        break missingId;
      }

      return new VerbalPasscodeBinding((ConstraintLayout) rootView, passcode, passcodeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
