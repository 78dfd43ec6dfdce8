/*
 * Wraps a layout whose root is itself a PhoneNumberInputView, with no child views to look up.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvirio.alarmmobile.android.feature.welbenor.core.view.PhoneNumberInputView;

public final class PhoneNumberInputBinding implements ViewBinding {
  @NonNull
  private final PhoneNumberInputView rootView;

  private PhoneNumberInputBinding(@NonNull PhoneNumberInputView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PhoneNumberInputView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneNumberInputBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored; here it fails at once with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PhoneNumberInputBinding((PhoneNumberInputView) rootView);
  }
}
