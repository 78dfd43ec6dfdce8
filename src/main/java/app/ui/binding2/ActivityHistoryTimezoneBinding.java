/*
 * Holds typed references to the root ConstraintLayout, two text views and a check icon of the
 * timezone history layout. Callers either inflate the layout through inflate, which then hands the
 * root to bind, or pass an existing view straight to bind. bind looks up each child by ID in a
 * fixed order and throws on the first one it cannot find, so a constructed instance always has
 * every field set.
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

import app.resources2.R2;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class ActivityHistoryTimezoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AlarmTextView label;

  @NonNull
  public final AlarmTextView secondaryLabel;

  @NonNull
  public final ImageView checkIcon;

  private ActivityHistoryTimezoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView label, @NonNull AlarmTextView secondaryLabel,
      @NonNull ImageView checkIcon) {
    this.root = rootView;
    this.label = label;
    this.secondaryLabel = secondaryLabel;
    this.checkIcon = checkIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityHistoryTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters without adding
    // the view, so bind always receives the inflated root itself and adding is done separately.
    View root = inflater.inflate(R2.LayoutIds.activity_history_timezone, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryTimezoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R2.ViewIds.text_label;
      AlarmTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R2.ViewIds.text_secondary_label;
      AlarmTextView secondaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLabel == null) {
        break missingId;
      }

      id = R2.ViewIds.timezone_check_icon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      return new ActivityHistoryTimezoneBinding((ConstraintLayout) rootView, label,
          secondaryLabel, checkIcon);
    }
    // id still holds the lookup that just failed, so the message names the first missing view;
    // getResourceName turns that numeric ID into its package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
