/*
 * Holds typed references to a ConstraintLayout root and three of its children, so callers skip
 * repeated id lookups. The static bind method is the only way to build an instance. It finds a
 * text view, an image view and a header view in a fixed order, wraps the header in its own
 * CallOutHeaderBinding, and passes everything to the private constructor. If any lookup returns
 * null, control leaves the labeled block and a NullPointerException naming the missing resource is
 * thrown, so a returned binding never holds a null field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.resources2.R2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdditionalLedInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView additionalLedInformation;

  @NonNull
  public final ImageView ledGif;

  @NonNull
  public final CallOutHeaderBinding tutorialHeader;

  private AdditionalLedInfoBinding(@NonNull ConstraintLayout root,
      @NonNull TextView additionalLedInformation, @NonNull ImageView ledGif,
      @NonNull CallOutHeaderBinding tutorialHeader) {
    this.root = root;
    this.additionalLedInformation = additionalLedInformation;
    this.ledGif = ledGif;
    this.tutorialHeader = tutorialHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdditionalLedInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Lookups stop at the first miss; for example, if led_gif is absent, id still holds led_gif
    // when the block is left, the header lookup never runs, and the message names led_gif.
    missingId: {
      id = R2.ViewIds.additional_led_information;
      TextView additionalLedInformation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (additionalLedInformation == null) {
        break missingId;
      }

      id = R2.ViewIds.led_gif;
      ImageView ledGif = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ledGif == null) {
        break missingId;
      }

      id = R2.ViewIds.led_tutorial_camera_installations_header_view;
      View tutorialHeader = ViewBindings.findChildViewById(rootView, id);
      if (tutorialHeader == null) {
        break missingId;
      }
      // The header is wrapped only after its null check, so the nested bind always receives a
      // found view.
      CallOutHeaderBinding binding_tutorialHeader = CallOutHeaderBinding.bind(tutorialHeader);

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new AdditionalLedInfoBinding((ConstraintLayout) rootView, additionalLedInformation,
          ledGif, binding_tutorialHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
