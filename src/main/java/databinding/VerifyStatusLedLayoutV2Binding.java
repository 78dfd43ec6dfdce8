/*
 * Binds verify_status_led_layout_v2, a FrameLayout root with two buttons and an image view.
 * inflate creates the tree, and bind resolves done_button, led_status_image and next_button in
 * that order, throwing on the first that is absent. A binding exists only when all three are
 * present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of verify_status_led_layout_v2: the views its screen reads, looked up by id.
 */
public final class VerifyStatusLedLayoutV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final ImageView ledStatusImage;

  @NonNull
  public final Button nextButton;

  private VerifyStatusLedLayoutV2Binding(@NonNull FrameLayout rootView, @NonNull Button doneButton, @NonNull ImageView ledStatusImage, @NonNull Button nextButton) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.ledStatusImage = ledStatusImage;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyStatusLedLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyStatusLedLayoutV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root. addView then attaches it when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.verify_status_led_layout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyStatusLedLayoutV2Binding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the id that failed.
    int id;
    missingId: {
      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.led_status_image;
      ImageView ledStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (ledStatusImage == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The cast of the root to FrameLayout throws ClassCastException if the layout's root is of a
      // different class.
      return new VerifyStatusLedLayoutV2Binding((FrameLayout) rootView, doneButton, ledStatusImage, nextButton);
    }
    // Example: if next_button is missing, the first two lookups succeed, id is left at
    // R.id.next_button, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
