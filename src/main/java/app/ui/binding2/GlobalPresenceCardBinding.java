/*
 * Binds a presence card laid out in a ConstraintLayout: an RtlImageView, a mode icon, a mode text
 * and a progress bar. Only bind exists, so the caller inflates the layout and passes in its root.
 * bind finds the four ids in order and throws a NullPointerException naming the first one missing;
 * otherwise it returns a binding whose fields are all non-null.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

import app.resources2.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GlobalPresenceCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RtlImageView carrot;

  public final ImageView modeIcon;

  public final AlarmTextView modeText;

  public final BrandedProgressBar progressBar;

  private GlobalPresenceCardBinding(ConstraintLayout rootView, RtlImageView carrot,
      ImageView modeIcon, AlarmTextView modeText, BrandedProgressBar progressBar) {
    this.rootView = rootView;
    this.carrot = carrot;
    this.modeIcon = modeIcon;
    this.modeText = modeText;
    this.progressBar = progressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups stop at the first miss. For example, if the mode icon is missing, only the carrot
   * lookup has run, id holds the mode icon's id, and modeText and progressBar are never searched
   * for.
   */
  public static GlobalPresenceCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.global_presence_card_carrot;
      RtlImageView carrot = ViewBindings.findChildViewById(rootView, id);
      if (carrot == null) {
        break missingId;
      }

      id = R.id.global_presence_card_mode_icon;
      ImageView modeIcon = ViewBindings.findChildViewById(rootView, id);
      if (modeIcon == null) {
        break missingId;
      }

      id = R.id.global_presence_card_mode_text;
      AlarmTextView modeText = ViewBindings.findChildViewById(rootView, id);
      if (modeText == null) {
        break missingId;
      }

      id = R.id.global_presence_card_progress_bar;
      BrandedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens last, so a root of another type fails with
      // ClassCastException only after all four views were found.
      return new GlobalPresenceCardBinding((ConstraintLayout) rootView, carrot, modeIcon, modeText,
          progressBar);
    }
    // Reached only through a break. getResourceName expands the numeric id into its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
