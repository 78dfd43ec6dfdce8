/*
 * Inflates or wraps the barcode-scan layout and exposes its scanning indicator and scanning text
 * as final fields. Both inflate overloads end in bind, and bind is the only path that builds an
 * instance, because the constructor is private. As a result, every instance has passed bind's
 * checks. bind looks each id up under the given root in turn. On the first id it cannot find, it
 * throws with that id's resource name instead of returning a partly filled binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of activity_barcode_scan: the views its screen reads, looked up by id.
 */
public final class ActivityBarcodeScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View scanningIndicator;

  @NonNull
  public final TextView scanningText;

  private ActivityBarcodeScanBinding(@NonNull FrameLayout rootView, @NonNull View scanningIndicator, @NonNull TextView scanningText) {
    this.rootView = rootView;
    this.scanningIndicator = scanningIndicator;
    this.scanningText = scanningText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params.
    // Attaching is done by hand below, so bind always receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_barcode_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scanning_indicator;
      View scanningIndicator = ViewBindings.findChildViewById(rootView, id);
      if (scanningIndicator == null) {
        break missingId;
      }

      id = R.id.scanning_text;
      TextView scanningText = ViewBindings.findChildViewById(rootView, id);
      if (scanningText == null) {
        break missingId;
      }

      return new ActivityBarcodeScanBinding((FrameLayout) rootView, scanningIndicator, scanningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
