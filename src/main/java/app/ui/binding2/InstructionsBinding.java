/*
 * Binds an already inflated ConstraintLayout to its header, list, button and step image, plus a
 * nested TorriDexHeaderBinding for the included step header. bind walks five ids in order and
 * stops at the first one absent. The step header view is passed to TorriDexHeaderBinding.bind, so
 * this binding holds the nested binding rather than that view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import app.resources2.R;

public final class InstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final ListView listView;

  @NonNull
  public final AlarmButton postInstallButton;

  /**
   * Wraps the view found under simple_text_image_step_header; the view itself is not stored in
   * this class.
   */
  @NonNull
  public final TorriDexHeaderBinding stepHeader;

  @NonNull
  public final ImageView stepImage;

  private InstructionsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView header,
      @NonNull ListView listView, @NonNull AlarmButton postInstallButton,
      @NonNull TorriDexHeaderBinding stepHeader, @NonNull ImageView stepImage) {
    this.rootView = rootView;
    this.header = header;
    this.listView = listView;
    this.postInstallButton = postInstallButton;
    this.stepHeader = stepHeader;
    this.stepImage = stepImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If post_install_button is the first id not found, the break skips the step header and image
    // lookups and the message names post_install_button.
    missingId: {
      id = R.id.instructions_header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.instructions_list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.post_install_button;
      AlarmButton postInstallButton = ViewBindings.findChildViewById(rootView, id);
      if (postInstallButton == null) {
        break missingId;
      }

      id = R.id.simple_text_image_step_header;
      // Kept as a plain View because it is handed on to TorriDexHeaderBinding.bind.
      // Only its presence is checked here.
      View stepHeader = ViewBindings.findChildViewById(rootView, id);
      if (stepHeader == null) {
        break missingId;
      }
      // Runs before the step image lookup, so anything TorriDexHeaderBinding.bind throws comes
      // ahead of the check for a missing step image.
      TorriDexHeaderBinding binding_stepHeader = TorriDexHeaderBinding.bind(stepHeader);

      id = R.id.simple_text_image_step_image;
      ImageView stepImage = ViewBindings.findChildViewById(rootView, id);
      if (stepImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new InstructionsBinding((ConstraintLayout) rootView, header, listView, postInstallButton, binding_stepHeader, stepImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
