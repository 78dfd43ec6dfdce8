/*
 * Gives typed access to the credentials_action_required layout's title, subtitle, two buttons and
 * icon. inflate builds the view tree and passes its root to bind, and bind can also take a tree
 * inflated elsewhere. bind returns a binding only when all five views are found under the root and
 * throws otherwise, so no field of a returned instance is null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.android.view.DefaultButton;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

/** View binding for {@code @layout/credentials_action_required}. */
public final class CredentialsActionRequiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DefaultButton actionButton;

  @NonNull
  public final ActionButton enableButton;

  @NonNull
  public final ImageView iconActionRequired;

  @NonNull
  public final AlarmTextView subtitle;

  @NonNull
  public final AlarmTextView title;

  private CredentialsActionRequiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView subtitle, @NonNull AlarmTextView title,
      @NonNull DefaultButton actionButton, @NonNull ActionButton enableButton,
      @NonNull ImageView iconActionRequired) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.enableButton = enableButton;
    this.iconActionRequired = iconActionRequired;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CredentialsActionRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself rather than parent. A
    // non-null parent still supplies layout params, and the attaching is done by hand below.
    View root = inflater.inflate(LayoutIds.credentials_action_required, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CredentialsActionRequiredBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its ID left in id.
    int id;
    // Lookups run in this order and stop at the first miss. If both access_subtitle and
    // access_title are absent, the error names access_subtitle.
    missingId: {
      id = ViewIds.access_subtitle;
      AlarmTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.access_title;
      AlarmTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.action_button;
      DefaultButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.enable_button;
      ActionButton enableButton = ViewBindings.findChildViewById(rootView, id);
      if (enableButton == null) {
        break missingId;
      }

      id = ViewIds.icon_action_required;
      ImageView iconActionRequired = ViewBindings.findChildViewById(rootView, id);
      if (iconActionRequired == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new CredentialsActionRequiredBinding((ConstraintLayout) rootView, subtitle, title,
          actionButton, enableButton, iconActionRequired);
    }
    // getResourceName turns the int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
