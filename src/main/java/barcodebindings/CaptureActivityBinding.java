/*
 * Wraps the inflated capture_activity layout and its four required child views: a back button, the
 * barcode view, the toolbar and a torch button. Both inflate overloads end in bind, which resolves
 * every id or throws.
 */
package barcodebindings;

import android.view.LayoutInflater;
import android.view.View;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of capture_activity: the views its screen reads, looked up by id.
 */
public final class CaptureActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final DecoratedBarcodeView barcodeView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageButton torchButton;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field is ever
   * null.
   */
  private CaptureActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageButton backButton, @NonNull DecoratedBarcodeView barcodeView, @NonNull Toolbar toolbar, @NonNull ImageButton torchButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.barcodeView = barcodeView;
    this.toolbar = toolbar;
    this.torchButton = torchButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptureActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes attachToRoot false even when attaching. A given parent only supplies layout params
    // here, and the addView below does the attaching; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.capture_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptureActivityBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break leaves it naming the first missing view.
    // Lookups run in alphabetical order of id name.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.barcode_view;
      DecoratedBarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.torch_button;
      ImageButton torchButton = ViewBindings.findChildViewById(rootView, id);
      if (torchButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new CaptureActivityBinding((FrameLayout) rootView, backButton, barcodeView, toolbar, torchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
