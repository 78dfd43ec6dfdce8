/*
 * Binds a card layout whose root is a MaterialCardView and holds its one required text child. bind
 * looks the text view up by ID and throws a NullPointerException naming that ID if it is absent;
 * otherwise it wraps the cast root and the text view.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.card.MaterialCardView;

import app.resources2.R2;

public final class ButtonCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AlarmTextView buttonText;

  private ButtonCardBinding(@NonNull MaterialCardView rootView,
      @NonNull AlarmTextView buttonText) {
    this.rootView = rootView;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R2.ViewIds.button_text;
      // The assignment casts the found view to AlarmTextView, so a view of another type under this
      // ID fails with ClassCastException.
      AlarmTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      return new ButtonCardBinding((MaterialCardView) rootView, buttonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
