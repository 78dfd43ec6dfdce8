/*
 * Gives a screen typed access to one layout: a root FrameLayout, a text view kept as
 * hiddenEditText, and a frame holding the code fields. Both inflate overloads inflate the layout,
 * optionally attach it, then hand the root to bind. bind resolves each child by id and passes them
 * to the private constructor, and it also works alone on a view inflated elsewhere. All references
 * are final, so the object stays tied to the single view tree it was built from.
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
 * Typed views of noonlight_otp: the views its screen reads, looked up by id.
 */
public final class NoonlightOtpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView hiddenEditText;

  @NonNull
  public final FrameLayout otpFieldsContainer;

  private NoonlightOtpBinding(@NonNull FrameLayout rootView, @NonNull TextView hiddenEditText, @NonNull FrameLayout otpFieldsContainer) {
    this.rootView = rootView;
    this.hiddenEditText = hiddenEditText;
    this.otpFieldsContainer = otpFieldsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoonlightOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoonlightOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters only, and attaching happens below. So attachToParent
    // true with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.noonlight_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoonlightOtpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hidden_edit_text;
      TextView hiddenEditText = ViewBindings.findChildViewById(rootView, id);
      if (hiddenEditText == null) {
        break missingId;
      }

      id = R.id.otp_fields_container;
      FrameLayout otpFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (otpFieldsContainer == null) {
        break missingId;
      }

      return new NoonlightOtpBinding((FrameLayout) rootView, hiddenEditText, otpFieldsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
