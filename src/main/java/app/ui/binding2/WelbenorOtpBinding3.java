/*
 * Binds R.layout.welbenor_otp_view: a BrandedEditText with the hidden_edit_text ID and a
 * LinearLayout with the otp_fields_container ID, under a ConstraintLayout root. inflate builds the
 * tree, and bind finds both children by ID, edit text first, returning the binding only when both
 * are present. A missing child raises NullPointerException with that child's resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;

public final class WelbenorOtpBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedEditText hiddenEditText;

  /**
   * Only the container is bound. Any views inside it have no fields here and must be reached
   * through it.
   */
  @NonNull
  public final LinearLayout otpFieldsContainer;

  private WelbenorOtpBinding3(@NonNull ConstraintLayout rootView,
      @NonNull BrandedEditText hiddenEditText, @NonNull LinearLayout otpFieldsContainer) {
    this.rootView = rootView;
    this.hiddenEditText = hiddenEditText;
    this.otpFieldsContainer = otpFieldsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelbenorOtpBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. Attachment is a separate addView call that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.welbenor_otp_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelbenorOtpBinding3 bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // If hidden_edit_text is absent, id keeps that resource and the container lookup is skipped.
    missingId: {
      id = R.id.hidden_edit_text;
      BrandedEditText hiddenEditText = ViewBindings.findChildViewById(rootView, id);
      if (hiddenEditText == null) {
        break missingId;
      }

      id = R.id.otp_fields_container;
      LinearLayout otpFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (otpFieldsContainer == null) {
        break missingId;
      }

      return new WelbenorOtpBinding3((ConstraintLayout) rootView, hiddenEditText,
          otpFieldsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
