/*
 * Binds a ConstraintLayout-rooted tree holding a banner image, a button and a description text,
 * and keeps them as final fields. bind looks the three ids up in order and, at the first one
 * absent, throws a NullPointerException whose message holds that id's resource name; when all are
 * present it casts the root and builds the instance.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import app.resources2.ViewIds;

/**
 * Binding for the root ConstraintLayout element.
 */
public final class CancelCommandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelCommandBanner;

  @NonNull
  public final AlarmButton cancelCommandButton;

  @NonNull
  public final AlarmTextView cancelCommandDescription;

  private CancelCommandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelCommandBanner, @NonNull AlarmButton cancelCommandButton,
      @NonNull AlarmTextView cancelCommandDescription) {
    this.rootView = rootView;
    this.cancelCommandBanner = cancelCommandBanner;
    this.cancelCommandButton = cancelCommandButton;
    this.cancelCommandDescription = cancelCommandDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelCommandBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, on an early break, it identifies which child was missing;
    // e.g. if banner and button are found but the description is not, it holds
    // ViewIds.cancelCommandDescription.
    int id;
    missingId: {
      id = ViewIds.cancelCommandBanner;
      ImageView cancelCommandBanner = ViewBindings.findChildViewById(rootView, id);
      if (cancelCommandBanner == null) {
        break missingId;
      }

      id = ViewIds.cancelCommandButton;
      AlarmButton cancelCommandButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelCommandButton == null) {
        break missingId;
      }

      id = ViewIds.cancelCommandDescription;
      AlarmTextView cancelCommandDescription = ViewBindings.findChildViewById(rootView, id);
      if (cancelCommandDescription == null) {
        break missingId;
      }

      // Root cast to ConstraintLayout; a root of another type throws ClassCastException here.
      return new CancelCommandBinding((ConstraintLayout) rootView, cancelCommandBanner,
          cancelCommandButton, cancelCommandDescription);
    }
    // Reached only through a break; getResourceName turns the int id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
