/*
 * Inflates or wraps the safety card's active check-in layout and hands out its text view and
 * permission error row as typed fields. Both paths end in bind, which looks up each child by id
 * and either builds the binding or throws with the missing view's resource name. The permission
 * error row is passed through PermissionErrorBinding.bind, so it comes out as a nested binding,
 * not a plain view.
 */
package checkin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import app.ui.binding.PermissionErrorBinding;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

/**
 * Typed views of welbenor_card_active_check_in_view, the safety card's state while a check-in
 * runs: its text and the permission error row.
 */
public final class ActiveCheckInViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView checkInText;

  @NonNull
  public final PermissionErrorBinding permissionErrorView;

  private ActiveCheckInViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView checkInText, @NonNull PermissionErrorBinding permissionErrorView) {
    this.rootView = rootView;
    this.checkInText = checkInText;
    this.permissionErrorView = permissionErrorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveCheckInViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false always returns the layout's own root, which bind
    // expects; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.welbenor_card_active_check_in_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveCheckInViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found;
    // only a complete set reaches the constructor.
    missingId: {
      id = R.id.check_in_text;
      AlarmTextView checkInText = ViewBindings.findChildViewById(rootView, id);
      if (checkInText == null) {
        break missingId;
      }

      id = R.id.permission_error_view;
      View permissionErrorView = ViewBindings.findChildViewById(rootView, id);
      if (permissionErrorView == null) {
        break missingId;
      }
      PermissionErrorBinding binding_permissionErrorView = PermissionErrorBinding.bind(permissionErrorView);

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ActiveCheckInViewBinding((ConstraintLayout) rootView, checkInText,
          binding_permissionErrorView);
    }
    // For example, when the text is found but the error row is not, id is
    // R.id.permission_error_view, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
