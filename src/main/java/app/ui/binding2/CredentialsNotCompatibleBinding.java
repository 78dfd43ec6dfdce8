/*
 * Gives typed access to a ConstraintLayout screen with an action button, an error icon, a subtitle
 * and a title. inflate creates the view tree from its layout resource and hands it to bind. bind
 * finds the four children in a fixed order and builds the binding through the private constructor.
 * A missing child stops bind at that point and raises a NullPointerException carrying the resource
 * name of the absent id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.R2;
import com.lorvirio.alarmmobile.android.view.DefaultButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CredentialsNotCompatibleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final DefaultButton actionButton;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final AlarmTextView subtitle;

  @NonNull
  public final AlarmTextView title;

  private CredentialsNotCompatibleBinding(@NonNull ConstraintLayout root,
      @NonNull DefaultButton actionButton, @NonNull ImageView errorIcon,
      @NonNull AlarmTextView subtitle, @NonNull AlarmTextView title) {
    this.root = root;
    this.actionButton = actionButton;
    this.errorIcon = errorIcon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CredentialsNotCompatibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root the parent's layout parameters
    // without attaching it, so the view is attached at most once, in the next step.
    View root = inflater.inflate(R2.LayoutIds.mobile_credentials_device_not_compatible, parent, false);
    // When attachToParent is true the caller must supply a parent; the root is added as its last
    // child before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CredentialsNotCompatibleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each step assigns id before searching, so a break leaves id at the view that failed; with
    // the title absent, the three earlier views are found and the message reports
    // credentials_title.
    missingId: {
      id = R2.ViewIds.credentials_action_button;
      DefaultButton actionButton = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R2.ViewIds.credentials_error_icon;
      ImageView errorIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R2.ViewIds.credentials_subtitle;
      AlarmTextView subtitle = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R2.ViewIds.credentials_title;
      AlarmTextView title = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // all lookups have succeeded.
      return new CredentialsNotCompatibleBinding((ConstraintLayout) rootView, actionButton,
          errorIcon, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
