/*
 * Wraps the inflated arming_options_dialog layout, a FrameLayout root holding a bypass optional
 * text view and a linear layout. Both inflate overloads end in bind, which returns a binding only
 * when both views are found.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of arming_options_dialog: the views its screen reads, looked up by id.
 */
public final class ArmingOptionsDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bypassOptionalText;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Called only from bind, after both lookups succeed.
   */
  private ArmingOptionsDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView bypassOptionalText, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.bypassOptionalText = bypassOptionalText;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArmingOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArmingOptionsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached; a given parent only supplies layout params. addView attaches the root
    // when asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.arming_options_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArmingOptionsDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that view's id. bypass_optional_text is
    // checked before linear_layout, so if both are absent the message names bypass_optional_text.
    missingId: {
      id = R.id.bypass_optional_text;
      TextView bypassOptionalText = ViewBindings.findChildViewById(rootView, id);
      if (bypassOptionalText == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new ArmingOptionsDialogBinding((FrameLayout) rootView, bypassOptionalText, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
