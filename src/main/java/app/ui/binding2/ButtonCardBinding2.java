/*
 * Wraps a card layout whose root is a MaterialCardView and gives direct access to its one required
 * child, the AlarmTextView with id button_text. bind looks that child up under the given root and
 * throws a NullPointerException naming the missing id if it is absent. Otherwise it keeps both
 * views in a new binding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.card.MaterialCardView;

import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonCardBinding2 implements ViewBinding {

  @NonNull
  private final MaterialCardView buttonsLayout;

  @NonNull
  public final AlarmTextView buttonText;

  private ButtonCardBinding2(@NonNull final MaterialCardView buttonsLayout,
      @NonNull final AlarmTextView buttonText) {
    this.buttonsLayout = buttonsLayout;
    this.buttonText = buttonText;
  }

  @NonNull
  @Override
  public MaterialCardView getRoot() {
    return buttonsLayout;
  }

  @NonNull
  public static ButtonCardBinding2 bind(@NonNull final View rootView) {
    final int buttonId = ViewIds.button_text;

    final AlarmTextView buttonText = (AlarmTextView) ViewBindings.findChildViewById(rootView, buttonId);
    if (buttonText == null) {
      final String missingId = rootView.getResources().getResourceName(buttonId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root itself is cast, so a root that is not a MaterialCardView throws ClassCastException
    // here, and only after the child lookup has succeeded.
    return new ButtonCardBinding2((MaterialCardView) rootView, buttonText);
  }
}
