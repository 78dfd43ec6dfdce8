/*
 * Binds an inflated sync row whose root is a ConstraintLayout and that holds a button, an icon, a
 * progress spinner and a text view. bind looks them up by their ids in that order and throws
 * NullPointerException naming the first one that is missing. There is no inflate method, so the
 * caller must pass the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class SyncDeviceNamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from ViewIds.sync_mobile_device_names_button; like the other three views, it is
   * required, so it is never null once bind returns.
   */
  @NonNull
  public final ActionButton syncButton;

  @NonNull
  public final ImageView syncIcon;

  @NonNull
  public final BrandedProgressBar syncSpinner;

  @NonNull
  public final AlarmTextView syncText;

  private SyncDeviceNamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton syncButton, @NonNull ImageView syncIcon,
      @NonNull BrandedProgressBar syncSpinner, @NonNull AlarmTextView syncText) {
    this.rootView = rootView;
    this.syncButton = syncButton;
    this.syncIcon = syncIcon;
    this.syncSpinner = syncSpinner;
    this.syncText = syncText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncDeviceNamesBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the required view that was not found.
    int id;
    // All four lookups are required; the first null breaks out, so later ids are not looked up and
    // id names the view that failed.
    missingId: {
      id = ViewIds.sync_mobile_device_names_button;
      ActionButton syncButton = ViewBindings.findChildViewById(rootView, id);
      if (syncButton == null) {
        break missingId;
      }

      id = ViewIds.sync_mobile_device_names_icon;
      ImageView syncIcon = ViewBindings.findChildViewById(rootView, id);
      if (syncIcon == null) {
        break missingId;
      }

      id = ViewIds.sync_mobile_device_names_spinner;
      BrandedProgressBar syncSpinner = ViewBindings.findChildViewById(rootView, id);
      if (syncSpinner == null) {
        break missingId;
      }

      id = ViewIds.sync_mobile_device_names_text;
      AlarmTextView syncText = ViewBindings.findChildViewById(rootView, id);
      if (syncText == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new SyncDeviceNamesBinding((ConstraintLayout) rootView, syncButton, syncIcon,
          syncSpinner, syncText);
    }
    // For example, if the spinner is absent, the button and icon lookups pass, id holds
    // ViewIds.sync_mobile_device_names_spinner, and that resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
